/*
 * Row click handler for the subtraction level list that turns the activity's subType into a
 * pending index and passes the clicked row's level to onLevelSelected.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.view.View;

import app.levels.adapter.SubtractionLevelAdapter;

class LevelItemClickListener implements SubtractionLevelAdapter.SubtractionRowClickListener {
    final SubtractionLevelActivity activity;
    LevelItemClickListener(SubtractionLevelActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRowClick(View view, int position) {
        // Only subType "1", "2" or "3" is accepted, mapped to 1, 2 or 3; for example, "2" gives
        // index 1 and then pendingIndex 2. Any other value returns before anything is selected.
        // subType must be non-null, because a String switch on null throws.
        int index = -1;
        switch (activity.subType) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
        }
        if (index == 0) {
            activity.pendingIndex = 1;
        } else if (index == 1) {
            activity.pendingIndex = 2;
        } else if (index == 2) {
            activity.pendingIndex = 3;
        } else {
            return;
        }
        // pendingIndex is stored on the activity before the call, and position must be a valid
        // index into levels.
        activity.onLevelSelected(activity.levels.get(position).getLevel(), activity.pendingIndex, position);
    }
}
