/*
 * Spends score on the entry after the tapped one in the second level list once AdShowHelper
 * reports completion. It then rebuilds the shown list from levelDataHelper so the changed entry
 * appears. index is the tapped position, so index + 1 targets the following entry; tapping index 0
 * updates entry 1.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Second-set unlock. It deducts AppState.unlockCost, saves the score, and sets entry index +
 * 1 to 1.
 */
class LevelRoundCallbackB implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackB(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        levelActivity.levelDataHelper.updateSecondSetLevel(index + 1, 1);
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getSecondSetLevels());
        // The label reads the saved preference back with default 0, not the field. With score 120
        // and a cost of 50, it stores and shows 70.
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
