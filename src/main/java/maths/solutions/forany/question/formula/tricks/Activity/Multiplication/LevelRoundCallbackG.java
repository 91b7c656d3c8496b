/*
 * Handles AdShowHelper completion for the seventh level list. It takes the cost from the
 * activity's score, persists the new total, writes 1 to the entry after the tapped one, and then
 * reloads items and refreshes the score label and adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Seventh-set unlock. It deducts AppState.unlockCost, persists it, and updates entry index +
 * 1 with 1.
 */
class LevelRoundCallbackG implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackG(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        levelActivity.levelDataHelper.updateSeventhSetLevel(index + 1, 1);
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getSeventhSetLevels());
        // The score text is read back from preferences with default 0. Starting at 75 with a cost
        // of 25, the stored and shown value is 50.
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
