/*
 * Click handler for the add-event row that opens the reminder screen's time picker, whose result
 * goes to TimeSetListener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.view.View;

class AddEventClickListener implements View.OnClickListener {
    final ReminderUpdateActivity activity;

    AddEventClickListener(ReminderUpdateActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.showTimePicker();
    }
}
