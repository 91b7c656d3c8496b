/*
 * Ad callback for level set 7: on ad completion it deducts AppState.unlockCost from the activity's
 * score and persists it under "score". It then assigns status 1 to the level after levelIndex
 * through setLevelStatus7 and reloads the list from getLevelList7 before notifying the adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class LevelAdvanceListener7 implements AdShowHelper.AdCallback {
    final PercentageLevelActivity activity;
    final int levelIndex;

    LevelAdvanceListener7(PercentageLevelActivity levelActivity, int i) {
        this.activity = levelActivity;
        this.levelIndex = i;
    }

    @Override
    public void onComplete() {
        // Deduct the cost from the score, open the next level and refresh the list
        PercentageLevelActivity pctLevelActivity = this.activity;
        pctLevelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(pctLevelActivity, "score", activity.score);
        // Example: index 5 changes entry 6, not entry 5.
        activity.dataSource.setLevelStatus7(levelIndex + 1, 1);
        activity.levels.clear();
        activity.levels.addAll(activity.dataSource.getLevelList7());
        // The label is read back from preferences rather than from activity.score.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
