/*
 * Dialog button handler that cancels the dialog it belongs to, whatever button index i is, and
 * cancel also fires the dialog's cancel listener if one is set.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final DivisionDataUpdateActivity activity;

    DialogCancelListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
