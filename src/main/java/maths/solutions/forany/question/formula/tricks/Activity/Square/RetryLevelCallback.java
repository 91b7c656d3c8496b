/*
 * Ad-completion callback for SquareLevelActivity that changes the score, dataHelper, levelList,
 * scoreText and levelAdapter in one pass. The score is saved before the unlock, and the list and
 * label are refreshed afterward, so the screen reflects the stored data.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Does the same as NextLevelCallback but for the primary list. It charges AppState.unlockCost, unlocks
 * levelIndex + 1 with unlockPrimaryLevel and refills from getPrimaryLevels.
 */
class RetryLevelCallback implements AdShowHelper.AdCallback {
    final SquareLevelActivity levelActivity;
    final int levelIndex;

    RetryLevelCallback(SquareLevelActivity activity, int index) {
        this.levelActivity = activity;
        this.levelIndex = index;
    }

    @Override
    public void onComplete() {
        SquareLevelActivity activity = this.levelActivity;
        // For example, a score of 50 with an unlockCost of 20 leaves 30 in both the field and the
        // preference.
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        this.levelActivity.dataHelper.unlockPrimaryLevel(this.levelIndex + 1, 1);
        // The list is emptied before addAll, so the adapter sees only the fresh primary levels.
        this.levelActivity.levelList.clear();
        SquareLevelActivity activityForAdd = this.levelActivity;
        activityForAdd.levelList.addAll(activityForAdd.dataHelper.getPrimaryLevels());
        SquareLevelActivity activityForText = this.levelActivity;
        // The label reads the score back from preferences rather than the field, so it shows the
        // stored value, with 0 if none exists.
        activityForText.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activityForText, "score", 0)));
        this.levelActivity.levelAdapter.notifyDataSetChanged();
    }
}
