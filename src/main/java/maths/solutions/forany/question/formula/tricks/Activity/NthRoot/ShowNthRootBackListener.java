/*
 * Click handler that makes a view act like the system back button by calling the activity's
 * onBackPressed().
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.view.View;

class ShowNthRootBackListener implements View.OnClickListener {
    final ShowNthRootTricksActivity activity;

    ShowNthRootBackListener(ShowNthRootTricksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
