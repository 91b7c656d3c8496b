/*
 * Runs when AdShowHelper completes, paying AppState.unlockCost from the score to set state 1 for
 * the level after `level` in the first table of PercentageLevelActivity's data source. It then
 * refreshes the list and score display.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class LevelRetryCallback implements AdShowHelper.AdCallback {
    final PercentageLevelActivity activity;
    final int level;

    LevelRetryCallback(PercentageLevelActivity levelActivity, int level2) {
        activity = levelActivity;
        level = level2;
    }

    @Override
    public void onComplete() {
        // For example, a score of 150 with an unlockCost of 50 saves 100 under "score".
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // The level after the held one is marked, so level 4 sets state 1 on level 5.
        activity.dataSource.setFirstTableLevelState(level + 1, 1);
        // The list is cleared and refilled in place, and then notifyDataSetChanged tells the
        // adapter to redraw.
        activity.levels.clear();
        activity.levels.addAll(activity.dataSource.loadPercentage300Levels());
        // The shown score is read back from preferences, so it matches what was just saved.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
