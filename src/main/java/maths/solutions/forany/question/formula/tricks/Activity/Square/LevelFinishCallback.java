/*
 * When AdShowHelper reports completion, takes AppState.unlockCost off the activity's score, saves
 * it under "score", opens level + 1 in set 6, reloads set 6 into levelList and refreshes the
 * adapter and the score text.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class LevelFinishCallback implements AdShowHelper.AdCallback {
    final SquareLevelActivity activity;
    final int level;
    LevelFinishCallback(SquareLevelActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }


    // Spends the unlock cost, unlocks the next level and refreshes the list
    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // The row after the one paid for gets status 1: level 3 opens level 4.
        activity.dataHelper.updateLevelStatusSet6(level + 1, 1);
        activity.levelList.clear();
        activity.levelList.addAll(activity.dataHelper.getLevelsSet6());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.levelAdapter.notifyDataSetChanged();
    }
}
