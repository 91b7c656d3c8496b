/*
 * Completion hook for AdShowHelper: once its ad finishes, onComplete edits the grid's shared state
 * in order, score first, then the stored level row, the in-memory list and the views.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Topic 8 (a⁶): spends points to unlock the level after step, then refreshes the list and the score.
 */
class ExponentiationNextLevelCallback implements AdShowHelper.AdCallback {
    final ExponentiationLevelActivity activity;
    final int step;

    ExponentiationNextLevelCallback(ExponentiationLevelActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // Writes row step + 1 with value 1 in this topic's table, the row after the tapped one.
        activity.levelDataHelper.updateExponentiation6Score(step + 1, 1);
        // Refilled in place rather than replaced, so anything holding this list sees the rebuilt
        // rows.
        activity.levels.clear();
        activity.levels.addAll(activity.levelDataHelper.getExponentiation6Stars());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
