package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.DialogInterface;

/**
 * "No" on the exit dialog: closes it and the quiz goes on.
 */
class ExponentiationDismissListenerNo implements DialogInterface.OnClickListener {
    final ExponentiaionDataUpdateActivity activity;

    ExponentiationDismissListenerNo(ExponentiaionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
