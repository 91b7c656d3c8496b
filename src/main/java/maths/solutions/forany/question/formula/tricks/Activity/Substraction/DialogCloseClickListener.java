/*
 * Click listener that dismisses the dialog it was built with when the bound view is tapped;
 * onClick uses only the dialog and not the activity it holds.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.view.View;

class DialogCloseClickListener implements android.view.View.OnClickListener {
    final SubtractionLevelActivity activity;
    final android.app.Dialog dialog;
    DialogCloseClickListener(SubtractionLevelActivity activity, android.app.Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    public void onClick(View v) {
        dialog.dismiss();
    }
}
