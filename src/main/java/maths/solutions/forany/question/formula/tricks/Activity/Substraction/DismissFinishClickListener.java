/*
 * On click, closes the activity's fullScreenAdDialog and then finishes the SubstractActivity it
 * was built with.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.view.View;

class DismissFinishClickListener implements View.OnClickListener {
    final SubstractActivity activity;

    DismissFinishClickListener(SubstractActivity activity) {
        this.activity = activity;
        }

    public void onClick(View view) {
        // The dialog is dismissed before finish so its window does not outlive the activity.
        this.activity.fullScreenAdDialog.dismiss();
        this.activity.finish();
    }
}
