/*
 * Closes an alert dialog when its button is pressed by calling cancel(), which also fires any
 * cancel listener set on that dialog; the activity is not touched.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final AddDataUpdateActivity activity;

    DialogCancelListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
