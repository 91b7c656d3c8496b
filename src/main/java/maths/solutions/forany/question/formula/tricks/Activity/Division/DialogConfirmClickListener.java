/*
 * On click, closes the activity's adDialog, then calls resetAfterLevel, then dismisses the dialog
 * that was passed in. The passed dialog is dismissed last, after the level has been reset.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.app.Dialog;
import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final DivisionDataUpdateActivity activity;
    final Dialog dialog;

    DialogConfirmClickListener(DivisionDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.adDialog.dismiss();
        this.activity.resetAfterLevel();
        this.dialog.dismiss();
    }
}
