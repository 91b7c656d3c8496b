package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that closes the dialog it was built with when its view is tapped. Nothing else in
 * the level activity changes.
 */
class LevelDialogDismissListener implements View.OnClickListener {
    final MultiplicationLevelActivity levelActivity;
    final Dialog dialog;

    LevelDialogDismissListener(MultiplicationLevelActivity multiplicationLevelActivity, Dialog dialog) {
        this.levelActivity = multiplicationLevelActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
