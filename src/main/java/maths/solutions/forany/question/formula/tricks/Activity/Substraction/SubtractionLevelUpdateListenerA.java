package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Runs once the player confirms the points unlock, for the plain subtraction level list.
 */
class SubtractionLevelUpdateListenerA implements AdShowHelper.AdCallback {
    final SubtractionLevelActivity activity;
    final int index;

    SubtractionLevelUpdateListenerA(SubtractionLevelActivity activity, int index) {
        this.activity = activity;
        this.index = index;
        }


    @Override
    public void onComplete() {
        // Pays for the level with score, then reloads the level list
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // Rows are numbered from 1 while index is a list position. For example, index 2 sets row 3
        // to 1.
        activity.database.updateSubtractionLevel(index+1,1);
        activity.levels.clear();
        activity.levels.addAll(activity.database.getSubtractionLevels());
        // Reads back the saved pref, so the label shows the persisted score.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.levelAdapter.notifyDataSetChanged();
    }
}
