/*
 * Completion handler for the eighth level list, run after AdShowHelper finishes. The score is
 * reduced and saved, levelDataHelper marks the next entry with 1, and the activity's items, score
 * label and adapter are refreshed from the stored data in that order.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Eighth-set unlock once the ad helper completes. The cost is AppState.unlockCost, and entry
 * index + 1 gets 1.
 */
class LevelRoundCallbackH implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackH(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        // index + 1 selects the entry following the tapped row; tapping index 7 writes to entry 8.
        levelActivity.levelDataHelper.updateEighthSetLevel(index + 1, 1);
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getEighthSetLevels());
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
