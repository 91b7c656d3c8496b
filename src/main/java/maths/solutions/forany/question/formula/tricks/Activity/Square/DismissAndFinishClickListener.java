/*
 * View click handler that closes SquareActivity's adDialog and then finishes the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {
    final SquareActivity activity;
    DismissAndFinishClickListener(SquareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Dismissed before finish() so the dialog is not left attached to a closing window.
        activity.adDialog.dismiss();
        activity.finish();
    }
}
