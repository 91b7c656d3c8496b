/*
 * Runs when the user confirms unlocking a level of root type 6. It subtracts the unlock cost from
 * the score the activity reread in startLevel, saves it, and marks the level in the 9th root
 * table. It then reloads that table into the shared list and redraws the score and the grid.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class ScoreDeductLevelSix implements AdShowHelper.AdCallback {
    final NthRootLevelActivity activity;
    final int position;

    ScoreDeductLevelSix(NthRootLevelActivity activity, int index) {
        this.activity = activity;
        this.position = index;
    }

    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // Sends the zero-based list index plus one, so index 3 goes to the database as 4.
        activity.dataManager.updateNthRoot9Score(this.position + 1, 1);
        activity.levelList.clear();
        activity.levelList.addAll(activity.dataManager.loadNthRoot9Levels());
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();
    }
}
