/*
 * Dialog button handler whose click just cancels the dialog it was called from, whichever button
 * index is passed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final NthRootDataUpdateActivity activity;

    CancelDialogListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
