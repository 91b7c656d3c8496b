/*
 * Click listener that sends every click to the back handling of the ShowDivisionTricksActivity it
 * holds, so a view can act as a back button.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ShowDivisionTricksActivity activity;

    BackClickListener(ShowDivisionTricksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
