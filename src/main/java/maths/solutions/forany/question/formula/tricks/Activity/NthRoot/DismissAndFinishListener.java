/*
 * Click handler that closes the activity's full-screen dialog and then finishes the activity, so
 * the dialog is removed while its activity is still alive.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {
    final NthRootActivity activity;

    DismissAndFinishListener(NthRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullScreenDialog.dismiss();
        activity.finish();
    }
}
