/*
 * Completion callback for AdShowHelper that works on the third level list. Score is lowered and
 * saved, the next entry is set to 1 in levelDataHelper, and the activity's items are reloaded from
 * it before the adapter is notified. The same order, save before refresh, keeps the label and the
 * stored value equal.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Third-set unlock after the ad completes. The score drops by AppState.unlockCost, and entry
 * index + 1 is set to 1.
 */
class LevelRoundCallbackC implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackC(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        levelActivity.levelDataHelper.updateThirdSetLevel(index + 1, 1);
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getThirdSetLevels());
        // The shown score comes from preferences, not from the field; with score 90 and a cost of
        // 30, 60 is saved and displayed.
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
