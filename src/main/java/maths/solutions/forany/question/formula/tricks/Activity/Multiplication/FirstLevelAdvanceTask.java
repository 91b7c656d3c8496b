/*
 * Completes an ad-gated unlock in the first level group. Once the ad finishes, it updates the
 * score, the stored level state, the displayed list and the score label, in that order.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Called when the ad completes. Charges AppState.unlockCost, then sets state 1 on entry index
 * + 1.
 */
class FirstLevelAdvanceTask implements AdShowHelper.AdCallback {

    final MultiplicationLevelActivity activity;
    final int index;

    FirstLevelAdvanceTask(MultiplicationLevelActivity activity1, int i) {
        this.activity = activity1;
        index = i;
    }

    @Override
    public void onComplete() {
        // The in-memory score is reduced and then persisted under "score"; with 100 and an
        // unlockCost of 40, both become 60.
        activity.score -= AppState.unlockCost;
        PrefsHelper.saveInt(activity, "score", activity.score);
        activity.levelDataHelper.updateFirstLevelState(index + 1, 1);
        // Refilling after updateFirstLevelState makes the rebuilt rows reflect it, and clearing
        // first avoids duplicate rows.
        activity.items.clear();
        activity.items.addAll(activity.levelDataHelper.getFirstLevels());
        // The text comes from preferences, defaulting to 0, not from the field.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getInt(
                activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
