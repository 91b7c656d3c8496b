package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog: the level grid's tutorial dialog, or the quiz's level-complete dialog,
 * whose Home button then leaves the quiz for the level grid.
 */
class ExponentiationDialogDismissListener implements View.OnClickListener {
    final ExponentiaionDataUpdateActivity activity;
    final Dialog dialog;

    ExponentiationDialogDismissListener(ExponentiationLevelActivity activity, Dialog dialog) {
        this.activity = null;
        this.dialog = dialog;
    }

    ExponentiationDialogDismissListener(ExponentiaionDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (activity != null) {
            activity.exitToLevels();
        }
    }
}
