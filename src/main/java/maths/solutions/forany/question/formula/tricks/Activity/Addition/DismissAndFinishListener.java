package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.view.View;

/**
 * Click listener that dismisses the activity's fullScreenAdDialog and then finishes the
 * AdditionActivity, so one tap closes both the dialog and the screen.
 */
class DismissAndFinishListener implements View.OnClickListener {
    private final AdditionActivity activity;

    DismissAndFinishListener(AdditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fullScreenAdDialog.dismiss();
        activity.finish();
    }
}
