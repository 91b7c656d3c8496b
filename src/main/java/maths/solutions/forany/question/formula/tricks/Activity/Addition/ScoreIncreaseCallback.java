/*
 * Runs when the ad helper reports completion: the cost comes off scoreValue and is saved under
 * "score", the alternate-list entry at index + 1 gets lock value 1, levelItems is rebuilt from
 * getAltLevels, and the score label and adapter are refreshed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Also deducts AppState.unlockCost, but unlocks the level after index in the alternate level list.
 */
class ScoreIncreaseCallback implements AdShowHelper.AdCallback {
    private final AdditionLevelActivity activity;
    private final int index;

    ScoreIncreaseCallback(AdditionLevelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onComplete() {
        activity.scoreValue -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.scoreValue);
        int i = index + 1;
        activity.levelStorage.updateAltLevelLock(i, 1);
        // Refilling the same list object in place, instead of assigning a new one, means every
        // holder of levelItems sees the new entries before notifyDataSetChanged runs.
        activity.levelItems.clear();
        activity.levelItems.addAll(activity.levelStorage.getAltLevels());

        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.levelAdapter.notifyDataSetChanged();
    }
}
