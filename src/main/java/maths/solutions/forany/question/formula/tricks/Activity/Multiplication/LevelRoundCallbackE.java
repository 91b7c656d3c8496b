/*
 * AdShowHelper completion handler for the fifth level list. It charges the score, stores it,
 * writes 1 to the next entry through levelDataHelper, and reloads items and the score label from
 * storage. The update must come before getFifthSetLevels, or the re-read list would lack the
 * change.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Fifth-set unlock. It subtracts AppState.unlockCost, saves the score, and sets entry index +
 * 1 to 1.
 */
class LevelRoundCallbackE implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackE(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        levelActivity.levelDataHelper.updateFifthSetLevel(index + 1, 1);
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getFifthSetLevels());
        // The label shows the preference value just written; with score 200 and a cost of 100,
        // both the stored and the shown value become 100.
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
