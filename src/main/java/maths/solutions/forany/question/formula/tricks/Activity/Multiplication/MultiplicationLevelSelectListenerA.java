/*
 * Runs after an ad finishes, to unlock a level in the first group. It takes AppState.unlockCost
 * off the score, saves the score, marks the level with status 1, reloads the list and refreshes
 * the score text and adapter.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

class MultiplicationLevelSelectListenerA implements AdShowHelper.AdCallback {
  final MultiplicationLevelActivity activity;
  final int position;

  MultiplicationLevelSelectListenerA(MultiplicationLevelActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onComplete() {
    // For example, a score of 50 with an unlock cost of 20 stores and shows 30.
    activity.score -= AppState.unlockCost;
    PrefsHelper.setIntPref(activity, "score", activity.score);
    // Level numbers start at 1 and adapter positions at 0, so position 0 unlocks level 1.
    activity.levelDataHelper.setFirstGroupLevelStatus(position + 1, 1);
    // The list is cleared and refilled in place, not replaced, so anything else holding this list
    // sees the new statuses before notifyDataSetChanged redraws.
    activity.items.clear();
    activity.items.addAll(activity.levelDataHelper.getFirstGroupLevels());
    activity.scoreText.setText(String.valueOf(PrefsHelper.getIntPref(activity, "score", 0)));
    activity.adapter.notifyDataSetChanged();
  }
}
