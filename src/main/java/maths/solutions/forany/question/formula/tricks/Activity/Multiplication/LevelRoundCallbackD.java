/*
 * Runs once AdShowHelper completes, to move the fourth list forward by one entry. The cost comes
 * off levelActivity.score and is persisted. Then levelDataHelper's stored entry is changed and
 * re-read into items, so the adapter redraws the new state.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Fourth-set unlock. It charges AppState.unlockCost, persists the score, and marks entry
 * index + 1 with 1.
 */
class LevelRoundCallbackD implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackD(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        levelActivity.levelDataHelper.updateFourthSetLevel(index + 1, 1);
        // Clearing and refilling keeps the same items object the activity holds, and the getter's
        // elements are added into it. Tapping index 2 sets entry 3.
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getFourthSetLevels());
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
