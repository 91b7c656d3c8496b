/*
 * When AdShowHelper reports completion, takes AppState.unlockCost off the activity's score, saves
 * it under "score", opens level + 1 in set 4, reloads set 4 into levelList and refreshes the
 * adapter and the score text.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class LevelPlayCallback implements AdShowHelper.AdCallback {
    final SquareLevelActivity activity;
    final int level;
    LevelPlayCallback(SquareLevelActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }


    // Spends the unlock cost, unlocks the next level and refreshes the list
    @Override
    public void onComplete() {
        // Subtracted as is: a score of 50 with a cost of 20 leaves 30.
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        activity.dataHelper.updateLevelStatusSet4(level + 1, 1);
        activity.levelList.clear();
        activity.levelList.addAll(activity.dataHelper.getLevelsSet4());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.levelAdapter.notifyDataSetChanged();
    }
}
