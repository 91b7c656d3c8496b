/*
 * Click handler whose only effect is to dismiss the splash activity's shared adDialog while it is
 * showing; if the dialog is hidden, the click does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {

    final SplashHomeActivity activity;

    DialogDismissClickListener(SplashHomeActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.adDialog.isShowing() && activity.adDialog != null) {
            activity.adDialog.dismiss();
        }
    }
}
