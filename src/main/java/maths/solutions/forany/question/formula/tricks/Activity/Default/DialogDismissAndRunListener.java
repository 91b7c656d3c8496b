/*
 * Click handler that first closes the activity's adDialog if it is showing, then calls the
 * activity's retryInterstitial() on every click.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;

class DialogDismissAndRunListener implements View.OnClickListener{

    final SplashHomeActivity activity;
    DialogDismissAndRunListener(SplashHomeActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.adDialog.isShowing() && activity.adDialog != null) {
            activity.adDialog.dismiss();
        }
        // Runs even when the dialog was already closed.
        activity.retryInterstitial();
    }
}
