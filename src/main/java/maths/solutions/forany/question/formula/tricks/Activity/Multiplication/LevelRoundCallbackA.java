package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Runs when the ad helper completes. It unlocks the next first-set level and pays
 * AppState.unlockCost from the score.
 */
class LevelRoundCallbackA implements AdShowHelper.AdCallback {
    final int index;
    final MultiplicationLevelActivity levelActivity;

    LevelRoundCallbackA(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
    }

    // Spends score on the next level, then reloads the level list and the shown score.
    public void onComplete() {
        levelActivity.score -= AppState.unlockCost;
        // The score is saved before display, because the text below reads the pref back rather
        // than the field.
        PrefsHelper.setIntPref(levelActivity, "score", levelActivity.score);
        // index + 1 is the following entry; tapping entry 2 updates entry 3 with value 1.
        levelActivity.levelDataHelper.updateFirstSetLevel(index + 1, 1);
        // items is refilled in place rather than replaced, so holders of this list see the
        // reloaded levels.
        levelActivity.items.clear();
        levelActivity.items.addAll(levelActivity.levelDataHelper.getFirstSetLevels());
        levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(levelActivity, "score", 0)));
        levelActivity.adapter.notifyDataSetChanged();
    }
}
