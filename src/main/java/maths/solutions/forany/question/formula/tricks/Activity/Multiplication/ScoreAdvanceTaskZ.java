package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;

/**
 * Ad callback that charges AppState.unlockCost from the score and marks the second-table level
 * after the tapped one (index + 1) with status 1.
 */
class ScoreAdvanceTaskZ implements AdShowHelper.AdCallback {
    final MultiplicationLevelActivity activity;
    final int index;

    ScoreAdvanceTaskZ(MultiplicationLevelActivity multiplicationLevelActivity, int i) {
        this.activity = multiplicationLevelActivity;
        this.index = i;
    }

    // Deducts the cost from the score, updates the next level and refreshes the list
    @Override
    public void onComplete() {
        MultiplicationLevelActivity multiplicationLevelActivity = this.activity;
        multiplicationLevelActivity.score -= AppState.unlockCost;
        // The score is saved before the label is set, so the label shows the value read back from
        // prefs.
        PrefsHelper.setIntPref(this.activity, "score", this.activity.score);
        this.activity.levelDataHelper.updateSecondTableLevel(this.index + 1, 1);
        // The list is refilled in place, so every holder of this reference sees the new levels.
        this.activity.items.clear();
        this.activity.items.addAll(this.activity.levelDataHelper.getSecondTableLevels());
        this.activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this.activity, "score", 0)));
        this.activity.adapter.notifyDataSetChanged();
    }
}
