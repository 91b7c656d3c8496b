/*
 * Completion handler passed to AdShowHelper. It takes AppState.unlockCost off the activity's
 * score, saves the new score and sets the percentage-250 status of entry position + 1 to 1. It
 * then replaces the level list with a fresh read so the adapter shows the change.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

// Spends the unlock cost and unlocks the level after the given position
class LevelNextCallback implements AdShowHelper.AdCallback {
    final PercentageLevelActivity activity;
    final int position;

    LevelNextCallback(PercentageLevelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onComplete() {
        this.activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // The data source gets the next index: for a tap at position 2, the call receives 3.
        this.activity.dataSource.updatePercentage250Score(position + 1, 1);
        this.activity.levels.clear();
        this.activity.levels.addAll(this.activity.dataSource.getPercentage250LevelStars());
        // The text comes from the saved pref, not from the field just changed.
        this.activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        this.activity.adapter.notifyDataSetChanged();
    }
}
