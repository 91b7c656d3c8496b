package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import shared.ads.support.core.base.util.dialog.AdLoader;

/**
 * The level-complete dialog appears only after the ad closes; a plain dismissal does nothing.
 */
class ExponentiationDismissListener implements AdLoader.DialogListener {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationDismissListener(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {}

  @Override
  public void onAdClosed() {
    activity.showLevelCompleteDialog();
  }
}
