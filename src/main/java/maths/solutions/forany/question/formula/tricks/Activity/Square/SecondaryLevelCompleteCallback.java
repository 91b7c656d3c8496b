package maths.solutions.forany.question.formula.tricks.Activity.Square;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Runs after the unlock ad completes. It charges the unlock cost, unlocks the 20-29 level
 * entry index + 1, and refreshes the list and score.
 */
class SecondaryLevelCompleteCallback implements AdShowHelper.AdCallback {
    final SquareLevelActivity level;
    final int index;

    SecondaryLevelCompleteCallback(SquareLevelActivity level, int index) {
        this.level = level;
        this.index = index;
    }

    @Override
    public void onComplete() {
        // No lower bound is applied. For example, a score of 50 with a cost of 20 leaves 30, and
        // that value is persisted immediately.
        level.score = level.score - AppState.unlockCost;
        PrefsHelper.setIntPref(level, "score", level.score);
        // Status 1 is written for entry index + 1, so list position 0 updates entry 1.
        level.dataHelper.updateSquareBtw20to29Score(index + 1, 1);
        level.levelList.clear();
        level.levelList.addAll(level.dataHelper.getSquareBetween20To29Levels());
        level.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(level, "score", 0)));
        level.levelAdapter.notifyDataSetChanged();
    }
}
