/*
 * Makes a back-button tap act like the system back key by forwarding it to
 * ShowAdditionalTricksActivity's onBackPressed().
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.view.View;

class ShowTricksBackClickListener implements View.OnClickListener {
    final ShowAdditionalTricksActivity activity;

    ShowTricksBackClickListener(ShowAdditionalTricksActivity showAdditionalTricksActivity) {
        this.activity = showAdditionalTricksActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
