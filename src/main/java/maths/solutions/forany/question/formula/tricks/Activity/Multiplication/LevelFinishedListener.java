/*
 * Runs when an AdShowHelper callback reports completion. It takes AppState.unlockCost off the
 * activity's score and saves the result under "score". It then calls updateLevelStatus with
 * levelIndex + 1 and status 1, so index 0 updates 1. Afterwards it rebuilds items from the
 * helper's full level list and refreshes the score text and the adapter. The list is rebuilt only
 * after the status is written, so the adapter shows the new state.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper.AdCallback;

class LevelFinishedListener implements AdCallback {
    final MultiplicationLevelActivity levelActivity;
    final int levelIndex;

    LevelFinishedListener(MultiplicationLevelActivity activity, int i) {
        this.levelActivity = activity;
        this.levelIndex = i;
    }

    @Override
    public void onComplete() {
        this.levelActivity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(this.levelActivity, "score", this.levelActivity.score);
        this.levelActivity.levelDataHelper.updateLevelStatus(this.levelIndex + 1, 1);
        this.levelActivity.items.clear();
        this.levelActivity.items.addAll(this.levelActivity.levelDataHelper.getAllLevels());
        // The score text is read back from preferences rather than from the field, so it shows the
        // value that was actually stored.
        this.levelActivity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this.levelActivity, "score", 0)));
        this.levelActivity.adapter.notifyDataSetChanged();
    }
}
