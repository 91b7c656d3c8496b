/*
 * Dialog button handler that only cancels the dialog it is attached to, leaving the activity's
 * state as it was.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SubstractDataUpdateActivity activity;

    CancelDialogListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
