/*
 * Ad-loader dialog callback. Confirming opens the activity's level-complete dialog. Dismissing
 * does nothing, so the player stays on the current screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

class ExponentiationDismissListener implements AdLoader.DialogListener {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationDismissListener(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {}

  @Override
  public void onConfirm() {
    activity.showLevelCompleteDialog();
  }
}
