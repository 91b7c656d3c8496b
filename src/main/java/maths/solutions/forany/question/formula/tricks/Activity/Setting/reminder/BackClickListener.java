/*
 * Click handler for the reminder screen's back button; it passes the click on to the activity's
 * onBackPressed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ReminderUpdateActivity activity;

    BackClickListener(ReminderUpdateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.onBackPressed();
    }
}
