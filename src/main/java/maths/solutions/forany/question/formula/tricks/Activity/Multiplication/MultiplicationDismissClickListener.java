/*
 * Click listener that first dismisses the activity's ad dialog and then finishes
 * MultiplicationActivity, so the dialog is not left showing over a closing screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.view.View;

class MultiplicationDismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        activity.adDialog.dismiss();
        activity.finish();
    }
    final MultiplicationActivity activity;

    MultiplicationDismissClickListener(MultiplicationActivity multiplicationActivity) {
        this.activity = multiplicationActivity;
    }
}
