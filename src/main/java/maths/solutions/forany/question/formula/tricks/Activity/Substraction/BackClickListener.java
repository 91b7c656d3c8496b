/*
 * Click handler that forwards any tap on its view to ShowsubtractionTricksActivity.onBackPressed,
 * so that activity's own back handling runs.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ShowsubtractionTricksActivity activity;

    BackClickListener(ShowsubtractionTricksActivity activity) {
        this.activity = activity;
        }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
