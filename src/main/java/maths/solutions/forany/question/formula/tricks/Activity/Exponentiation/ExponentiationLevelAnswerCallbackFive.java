/*
 * Works as the AdShowHelper.AdCallback that charges AppState.unlockCost from activity.score and
 * saves the result under "score". It then updates level step + 1 through updateLevelSetSix,
 * refills levels from getLevelSetSix, and refreshes scoreText and the adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;

class ExponentiationLevelAnswerCallbackFive implements AdShowHelper.AdCallback {
    final ExponentiationLevelActivity activity;
    final int step;

    ExponentiationLevelAnswerCallbackFive(ExponentiationLevelActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    // Spends points to unlock the next level, then refreshes the list and the score
    @Override
    public void onComplete() {
        activity.score -= AppState.unlockCost;
        PrefsHelper.setIntPref(activity, "score", activity.score);
        // With step 4 the call is updateLevelSetSix(5, 1).
        activity.levelDataHelper.updateLevelSetSix(step + 1, 1);
        activity.levels.clear();
        activity.levels.addAll(activity.levelDataHelper.getLevelSetSix());
        // Shows the value read back from preferences, or 0 if the key is absent, not the score
        // field itself.
        activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
        activity.adapter.notifyDataSetChanged();

    }
}
