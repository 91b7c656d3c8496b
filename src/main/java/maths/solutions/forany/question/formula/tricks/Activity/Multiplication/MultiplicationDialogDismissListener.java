/*
 * Click handler that closes the activity's progress dialog, resets the game through resetGame, and
 * then closes the dialog it was built with. The reset runs while that dialog is still showing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.view.View;

class MultiplicationDialogDismissListener implements View.OnClickListener {

  final MultiplicationDataUpdateActivity activity;
  final Dialog dialog;

  MultiplicationDialogDismissListener(MultiplicationDataUpdateActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    activity.progressDialog.dismiss();
    activity.resetGame();
    dialog.dismiss();
  }
}
