/*
 * Click listener that hands a tap to ShowSquareTricksActivity.onBackPressed, so the view acts like
 * the Back key.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;

class ShowTricksBackListener implements View.OnClickListener {
    final ShowSquareTricksActivity activity;

    ShowTricksBackListener(ShowSquareTricksActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
