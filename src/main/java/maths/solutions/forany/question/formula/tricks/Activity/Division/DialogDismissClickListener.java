/*
 * View click handler that dismisses the dialog it was built with and changes nothing else on the
 * level screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final DivisionLevelActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(DivisionLevelActivity divisionlevelactivity, Dialog dialog) {
        this.activity = divisionlevelactivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
