/*
 * Runs when the ad helper reports completion. It lowers scoreValue by the unlock cost, saves it
 * under "score", updates the lock of the next level in storage, reloads levelItems from storage
 * and refreshes the score label and adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Spends AppState.unlockCost points to unlock the level after index in the main level list.
 */
class ScoreDecreaseCallback implements AdShowHelper.AdCallback {
    private final AdditionLevelActivity activity;
    private final int index;

    ScoreDecreaseCallback(AdditionLevelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onComplete() {
        activity.scoreValue -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.scoreValue);
        // The next level is one past the tapped one: tapping position 3 passes 4 to
        // updateLevelLock.
        int i = index + 1;
        activity.levelStorage.updateLevelLock(i, 1);
        activity.levelItems.clear();
        activity.levelItems.addAll(activity.levelStorage.getLevels());
        // The label shows the value read back from preferences, so it reflects what was saved
        // rather than scoreValue alone.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.levelAdapter.notifyDataSetChanged();
    }
}
