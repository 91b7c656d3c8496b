package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.DialogInterface;

/**
 * "Yes" on the exit dialog: leaves the quiz for the level grid.
 */
class ExponentiationDismissListener2Yes implements DialogInterface.OnClickListener {
    final ExponentiaionDataUpdateActivity activity;

    ExponentiationDismissListener2Yes(ExponentiaionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.exitToLevels();
    }
}
