/*
 * Runs once AdShowHelper reports completion. It deducts the cost from the activity's score, saves
 * it under "score", and sets status 1 on entry position + 1. It then reloads the alternate list
 * from the data source before refreshing the label and the adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

// Spends the unlock cost and unlocks the alternate level after the given position
class LevelAlternateCallback implements AdShowHelper.AdCallback {
    final PercentageLevelActivity activity;
    final int position;

    LevelAlternateCallback(PercentageLevelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete() {
        // No check against the cost is made here, so the score can drop below zero.
        this.activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        this.activity.dataSource.updateAlternateLevelStatus(position + 1, 1);
        this.activity.levels.clear();
        this.activity.levels.addAll(this.activity.dataSource.getAllAlternateLevels());
        // The label reads the saved pref back rather than the field, so it shows what was
        // persisted.
        this.activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        this.activity.adapter.notifyDataSetChanged();
    }

}
