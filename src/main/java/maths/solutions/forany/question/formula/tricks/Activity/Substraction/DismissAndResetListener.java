/*
 * Click listener that closes the activity's adDialog, restarts the round through restartRound, and
 * then closes the dialog it was given, in that order.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.view.View;

class DismissAndResetListener implements android.view.View.OnClickListener {
    final SubstractDataUpdateActivity activity;
    final android.app.Dialog dialog;
    DismissAndResetListener(SubstractDataUpdateActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public void onClick(View v) {
        // activity.adDialog must be non-null at click time, or dismiss throws before the round
        // restarts.
        activity.adDialog.dismiss();
        activity.restartRound();
        dialog.dismiss();
    }
}
