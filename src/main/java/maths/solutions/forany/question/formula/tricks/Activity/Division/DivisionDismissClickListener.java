/*
 * Handles a click in the ad dialog by dismissing activity.adDialog first and then finishing the
 * activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;

class DivisionDismissClickListener implements View.OnClickListener {
    final DivisionActivity activity;

    DivisionDismissClickListener(DivisionActivity divisionActivity) {
        activity = divisionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.adDialog.dismiss();
        activity.finish();
    }
}
