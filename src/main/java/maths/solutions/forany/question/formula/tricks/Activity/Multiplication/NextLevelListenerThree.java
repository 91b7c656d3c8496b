/*
 * When the ad flow completes, charges AppState.unlockCost from the activity's score and saves it
 * under "score". It then sets the next entry to state 1 through updateLevelStateThree, rebuilds
 * items from getLevelListThree and refreshes the score text and adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class NextLevelListenerThree implements AdShowHelper.AdCallback {
    final MultiplicationLevelActivity activity;
    final int levelIndex;

    NextLevelListenerThree(MultiplicationLevelActivity activity, int i) {
        this.activity = activity;
        this.levelIndex = i;
    }

    @Override // AdShowHelper.AdCallback
    public void onComplete() {
        // Example: a score of 50 with a cost of 10 saves and shows 40.
        this.activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", this.activity.score);
        // A callback built with index 2 updates entry 3, the one after levelIndex.
        this.activity.levelDataHelper.updateLevelStateThree(this.levelIndex + 1, 1);
        this.activity.items.clear();
        this.activity.items.addAll(this.activity.levelDataHelper.getLevelListThree());
        this.activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this.activity, "score", 0)));
        this.activity.adapter.notifyDataSetChanged();
    }
}
