/*
 * Confirm button for a dialog in PercentageDataUpdateActivity: it closes the activity's adDialog,
 * restarts the level, then closes the dialog it was built with.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.app.Dialog;
import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final PercentageDataUpdateActivity activity;

    /**
     * Dismissed last, after restartLevel has run.
     */
    final Dialog dialog;

    DialogConfirmClickListener(PercentageDataUpdateActivity percentageDataUpdateActivity, Dialog dialog) {
        this.activity = percentageDataUpdateActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.adDialog.dismiss();
        this.activity.restartLevel();
        this.dialog.dismiss();
    }
}
