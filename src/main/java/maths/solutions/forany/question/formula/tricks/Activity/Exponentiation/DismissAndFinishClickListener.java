/*
 * Click handler that dismisses the given ExponentialActivity's adsDialog and then finishes that
 * activity, closing the dialog before the screen goes.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {
    final ExponentialActivity activity;

    DismissAndFinishClickListener(ExponentialActivity exponentialActivity) {
        this.activity = exponentialActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.adsDialog.dismiss();
        this.activity.finish();
    }
}
