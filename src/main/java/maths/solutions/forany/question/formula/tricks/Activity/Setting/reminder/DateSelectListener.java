/*
 * Item-click callback that the reminder screen gives each new list adapter; onItemClick is empty,
 * so tapping a reminder row does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import app.common.shared.core.base.lib.helper.ItemClickListener;

class DateSelectListener implements ItemClickListener {
    final ReminderUpdateActivity activity;

    DateSelectListener(ReminderUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
    }
}
