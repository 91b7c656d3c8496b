/*
 * Ad callback that completes a paid unlock in the second level list. It charges the score, stores
 * it, and marks the entry at position + 1 with status 1. It then reloads the list from the data
 * manager so the screen shows the new state.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;

class LevelAdvanceSecondListener implements AdShowHelper.AdCallback {
    final NthRootLevelActivity activity;
    final int position;

    LevelAdvanceSecondListener(NthRootLevelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete() {
        NthRootLevelActivity levelActivity = this.activity;
        // unlockCost is subtracted without a floor, so the stored score follows whatever the
        // shared cost is.
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        this.activity.dataManager.updateSecondLevelStatus(this.position + 1, 1);
        this.activity.levelList.clear();
        // The list is cleared and refilled in place rather than replaced, and the adapter is told
        // to redraw afterwards. The score label is read back from preferences, so it shows the
        // value just saved.
        this.activity.levelList.addAll(this.activity.dataManager.getSecondLevelList());
        this.activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this.activity, "score", 0)));
        this.activity.adapter.notifyDataSetChanged();
    }
}
