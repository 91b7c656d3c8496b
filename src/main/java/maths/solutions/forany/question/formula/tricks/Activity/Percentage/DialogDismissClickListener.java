/*
 * Click listener that closes the dialog it was built with whenever its view is clicked; the dialog
 * and activity are fixed at construction.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final PercentageLevelActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(PercentageLevelActivity levelActivity, Dialog dialog2) {
        activity = levelActivity;
        dialog = dialog2;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
