/*
 * Ad-completion callback for the fourth group. The score drops by AppState.unlockCost and is
 * saved, level position+1 gets status 1, and items is refilled with the fourth-group levels.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class MultiplicationLevelSelectListenerE implements AdShowHelper.AdCallback {
  final MultiplicationLevelActivity activity;
  final int position;

  MultiplicationLevelSelectListenerE(MultiplicationLevelActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onComplete() {
    activity.score -= AppState.unlockCost;
    PrefsHelper.setIntPref(activity, "score", activity.score);
    // Position 4 marks level 5. The status is written before the list is reloaded, so the reloaded
    // list already contains it.
    activity.levelDataHelper.setFourthGroupLevelStatus(position + 1, 1);
    activity.items.clear();
    activity.items.addAll(activity.levelDataHelper.getFourthGroupLevels());
    activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
    // Runs last, after items and the score label are both up to date, so the list is redrawn from
    // the new data.
    activity.adapter.notifyDataSetChanged();
  }
}
