/*
 * Dialog button listener that only cancels the dialog it belongs to; the stored activity and the
 * button index are not used.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.DialogInterface;

class PercentageDialogCancelListener implements DialogInterface.OnClickListener {
    final PercentageDataUpdateActivity activity;

    PercentageDialogCancelListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
