/*
 * Routes a view click to the owning ShowPercentageTricksActivity's onBackPressed, so the button
 * acts the same as the system Back key.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final ShowPercentageTricksActivity activity;

    BackPressClickListener(ShowPercentageTricksActivity showPercentageTricksActivity) {
        this.activity = showPercentageTricksActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
