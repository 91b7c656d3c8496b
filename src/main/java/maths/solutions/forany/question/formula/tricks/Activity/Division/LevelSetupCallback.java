package maths.solutions.forany.question.formula.tricks.Activity.Division;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Handles the end of an ad on the level screen for the entry at index level. It marks the
 * following entry (level + 1) with 1 in the levels of division key "9".
 */
class LevelSetupCallback implements AdShowHelper.AdCallback {
    final DivisionLevelActivity activity;
    final int level;

    LevelSetupCallback(DivisionLevelActivity divisionlevelactivity, int i) {
        activity = divisionlevelactivity;
        level = i;
    }

    // Charges the cost from the score, then reloads the level list.
    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        activity.database.setDivisionBy6Score(level + 1, 1);
        // The list is cleared and refilled in place, so any holder of this same list sees the new
        // levels.
        activity.levelItems.clear();
        activity.levelItems.addAll(activity.database.getDivisionBy6Levels());
        // The label is read back from prefs, so it shows the saved score.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
