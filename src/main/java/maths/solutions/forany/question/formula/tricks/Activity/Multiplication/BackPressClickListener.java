/*
 * Click listener that passes a view click on to ShowMultiplicationTricksActivity.onBackPressed, so
 * the button behaves like the system back key.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    final ShowMultiplicationTricksActivity activity;

    BackPressClickListener(ShowMultiplicationTricksActivity showMultiplicationTricksActivity) {
        this.activity = showMultiplicationTricksActivity;
    }
}
