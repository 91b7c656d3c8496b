package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Dialog;
import android.view.View;

class ExponentiationDialogDismissListener2 implements View.OnClickListener {

  final ExponentiaionDataUpdateActivity activity;
  final Dialog dialog;

  ExponentiationDialogDismissListener2(ExponentiaionDataUpdateActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Closes the activity's ad dialog, moves on to the next level, then closes the dialog passed in.
   */
  @Override
  public void onClick(View view) {
    activity.adDialog.dismiss();
    activity.retryInterstitialOrSkip();
    dialog.dismiss();
  }
}
