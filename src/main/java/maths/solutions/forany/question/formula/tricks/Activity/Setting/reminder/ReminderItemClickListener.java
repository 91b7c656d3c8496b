/*
 * Click handler for one reminder row: it passes the row position fixed at bind time to the
 * adapter's item listener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.view.View;

class ReminderItemClickListener implements View.OnClickListener {
    final ReminderAdapter adapter;
    final int position;

    ReminderItemClickListener(ReminderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
