/*
 * Dialog button listener that cancels the dialog it is attached to, whichever button fired it; it
 * holds a SquareDataUpdateActivity reference.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final SquareDataUpdateActivity activity;
    CancelDialogClickListener(SquareDataUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
        dialogInterface.cancel();
    }
}
