/*
 * Runs after an ad finishes to unlock the next level in the secondary list. It deducts
 * AppState.unlockCost from the activity's score and saves it under "score". It then unlocks
 * levelIndex + 1 through dataHelper, refills levelList from getSecondaryLevels, sets scoreText
 * from the saved value and notifies the adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class NextLevelCallback implements AdShowHelper.AdCallback {
    final SquareLevelActivity levelActivity;
    final int levelIndex;

    NextLevelCallback(SquareLevelActivity activity, int index) {
        this.levelActivity = activity;
        this.levelIndex = index;
    }

    @Override
    public void onComplete() {
        SquareLevelActivity activity = this.levelActivity;
        // For example, a score of 100 with an unlockCost of 30 saves 70.
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        this.levelActivity.dataHelper.unlockSecondaryLevel(this.levelIndex + 1, 1);
        // Clearing first makes the refill replace the old entries instead of adding a second copy.
        this.levelActivity.levelList.clear();
        SquareLevelActivity activityForAdd = this.levelActivity;
        activityForAdd.levelList.addAll(activityForAdd.dataHelper.getSecondaryLevels());
        SquareLevelActivity activityForText = this.levelActivity;
        activityForText.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activityForText, "score", 0)));
        this.levelActivity.levelAdapter.notifyDataSetChanged();
    }
}
