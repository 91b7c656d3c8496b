package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Runs once the ad completes. For example, a score of 50 with unlockCost 20 leaves 30.
 */
class LevelRetryCallbackA implements AdShowHelper.AdCallback {
    final MultiplicationLevelActivity activity;
    final int index;

    LevelRetryCallbackA(MultiplicationLevelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onComplete() {
        // Spend points, mark the next level and refresh the list
        activity.score = activity.score - AppState.unlockCost;
        // Saved first, because the label below reads the score back from prefs.
        PrefsHelper.setIntPref(activity, "score", activity.score);
        activity.levelDataHelper.setLevelStateAa(index + 1, 1);
        // Cleared and refilled in place, so the same items object is kept.
        activity.items.clear();
        activity.items.addAll(activity.levelDataHelper.getLevelsHa());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
