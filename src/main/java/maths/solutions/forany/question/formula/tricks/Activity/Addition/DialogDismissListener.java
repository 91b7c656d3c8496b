package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses only the dialog it was built with; the AdditionLevelActivity
 * behind it stays open.
 */
class DialogDismissListener implements View.OnClickListener {
    private final AdditionLevelActivity activity;
    private final Dialog dialog;

    DialogDismissListener(AdditionLevelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
