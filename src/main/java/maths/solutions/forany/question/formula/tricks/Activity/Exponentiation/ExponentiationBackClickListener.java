/*
 * Passes any click on the view it is attached to straight to the activity's onBackPressed, so that
 * view behaves like the system back action.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.view.View;

class ExponentiationBackClickListener implements View.OnClickListener {
  final ShowExponentiationTricksActivity activity;

  ExponentiationBackClickListener(ShowExponentiationTricksActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onBackPressed();
  }
}
