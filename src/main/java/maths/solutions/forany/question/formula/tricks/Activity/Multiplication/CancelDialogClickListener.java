/*
 * Dialog button listener that cancels the dialog given to onClick, which runs any cancel listener
 * that dialog has; which button was pressed is ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
    final MultiplicationDataUpdateActivity activity;

    CancelDialogClickListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity) {
        this.activity = multiplicationDataUpdateActivity;
    }
}
