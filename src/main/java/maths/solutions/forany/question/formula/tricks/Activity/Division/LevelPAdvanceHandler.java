package maths.solutions.forany.question.formula.tricks.Activity.Division;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;

/**
 * Runs when the unlock ad closes: charges AppState.unlockCost and opens the level after the tapped row in
 * the P list (division key "16").
 */
class LevelPAdvanceHandler implements AdShowHelper.AdCallback {
    final DivisionLevelActivity activity;
    final int position;

    LevelPAdvanceHandler(DivisionLevelActivity divisionLevelActivity, int position) {
        activity = divisionLevelActivity;
        this.position = position;
    }

    // Deducts the cost from the score, updates the next level and refreshes the list.
    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // position is the tapped row's index; position + 1 targets the entry after it.
        activity.database.setDivisionBy40Score(position + 1, 1);
        // Clear before refilling, otherwise every row would appear twice.
        activity.levelItems.clear();
        activity.levelItems.addAll(activity.database.getDivisionBy40Levels());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
