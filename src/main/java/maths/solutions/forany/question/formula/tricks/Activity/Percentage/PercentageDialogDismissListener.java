/*
 * Click listener that dismisses the activity's adDialog and then finishes the activity, closing
 * the screen behind the dialog.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.View;

class PercentageDialogDismissListener implements View.OnClickListener {
    final PercentageActivity activity;

    PercentageDialogDismissListener(PercentageActivity percentageActivity) {
        this.activity = percentageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.adDialog.dismiss();
        activity.finish();
    }
}
