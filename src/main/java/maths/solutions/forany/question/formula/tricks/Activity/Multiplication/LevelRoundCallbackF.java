/*
 * Completion callback for the sixth level list. The score field drops by the cost and is saved
 * under "score". Entry index + 1 is written through levelDataHelper, and the list contents are
 * replaced with a fresh read before the adapter is told to redraw.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Sixth-set unlock on ad completion. The score is reduced by AppState.unlockCost, and entry
 * index + 1 is set to 1.
 */
class LevelRoundCallbackF implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackF(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        levelActivity.levelDataHelper.updateSixthSetLevel(index + 1, 1);
        levelActivity.items.clear();
        // addAll copies the reloaded levels into the existing items list after clear, so the
        // activity keeps one list reference; tapping index 5 writes entry 6.
        levelActivity.items.addAll(levelActivity.levelDataHelper.getSixthSetLevels());
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
