/*
 * Spends score to unlock one close-to-100 level. The cost is deducted and saved under "score", and
 * updateCloseTo100Level gets index+1 and 1, so list position 0 becomes 1. The shared level list is
 * refilled from the database, the label shows the score read back from preferences, and the
 * adapter is notified.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Runs once the player confirms the points unlock, for the close-to-100 level list.
 */
class SubtractionLevelUpdateListenerB implements AdShowHelper.AdCallback {
    final SubtractionLevelActivity activity;
    final int index;

    SubtractionLevelUpdateListenerB(SubtractionLevelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
        }

    @Override
    public void onComplete() {
        // No balance check happens here; with score 10 and unlockCost 20 the saved and shown score
        // becomes -10.
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        activity.database.updateCloseTo100Level(index+1,1);
        activity.levels.clear();
        activity.levels.addAll(activity.database.getCloseTo100Levels());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.levelAdapter.notifyDataSetChanged();
    }
}
