package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.view.View;

import app.levels.adapter.ExponentiationLevelAdapter;

/**
 * Passes a tapped level row to the grid with the topic number ("exp" "1" to "9") and the row's
 * status, which decides between opening and unlocking the level.
 */
class ExponentiationDigitSelectListener implements ExponentiationLevelAdapter.ExponentiationItemClickCallback {
    final ExponentiationLevelActivity activity;

    ExponentiationDigitSelectListener(ExponentiationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.openLevel(activity.levels.get(position).getStatus(), Integer.parseInt(activity.expression), position);
    }
}
