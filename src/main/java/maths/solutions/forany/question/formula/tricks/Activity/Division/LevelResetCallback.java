package maths.solutions.forany.question.formula.tricks.Activity.Division;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Handles the end of an ad on the level screen for the entry at index level. It marks the
 * following entry (level + 1) with 1 in the levels of division key "6".
 */
class LevelResetCallback implements AdShowHelper.AdCallback {
    final DivisionLevelActivity activity;
    final int level;

    LevelResetCallback(DivisionLevelActivity divisionlevelactivity, int i) {
        activity = divisionlevelactivity;
        level = i;
    }

    // Charges the cost from the score, then reloads the level list.
    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        activity.database.updateDivisionBy0_5Score(level + 1, 1);
        // The list is cleared and refilled in place, so anything holding this same list sees the
        // reloaded levels.
        activity.levelItems.clear();
        activity.levelItems.addAll(activity.database.getDivisionBy05LevelStars());
        // The label is read back from prefs, not from activity.score.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
