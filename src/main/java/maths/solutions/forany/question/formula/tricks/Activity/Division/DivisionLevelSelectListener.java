package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;

import app.levels.adapter.DivisionAdapter.OnDivisionClickListener;

/**
 * Turns the divisionKey string into selectedLevel, then opens the tapped row.
 */
class DivisionLevelSelectListener implements OnDivisionClickListener {
    final DivisionLevelActivity activity;

    DivisionLevelSelectListener(DivisionLevelActivity divisionLevelActivity) {
        activity = divisionLevelActivity;
    }

    @Override
    public void onDivisionClick(View v, int position) {
        // Only the exact strings "1" to "17" match, so "12" gives 12, but "01" or " 3" return
        // without starting anything and leave selectedLevel unchanged. A null divisionKey
        // throws NullPointerException in the switch.
        switch (activity.divisionKey) {
            case "1":
                activity.selectedLevel = 1;
                break;
            case "2":
                activity.selectedLevel = 2;
                break;
            case "3":
                activity.selectedLevel = 3;
                break;
            case "4":
                activity.selectedLevel = 4;
                break;
            case "5":
                activity.selectedLevel = 5;
                break;
            case "6":
                activity.selectedLevel = 6;
                break;
            case "7":
                activity.selectedLevel = 7;
                break;
            case "8":
                activity.selectedLevel = 8;
                break;
            case "9":
                activity.selectedLevel = 9;
                break;
            case "10":
                activity.selectedLevel = 10;
                break;
            case "11":
                activity.selectedLevel = 11;
                break;
            case "12":
                activity.selectedLevel = 12;
                break;
            case "13":
                activity.selectedLevel = 13;
                break;
            case "14":
                activity.selectedLevel = 14;
                break;
            case "15":
                activity.selectedLevel = 15;
                break;
            case "16":
                activity.selectedLevel = 16;
                break;
            case "17":
                activity.selectedLevel = 17;
                break;
            default:
                return;
        }
        // position indexes activity.levelItems, and that row's unlock flag (1 = open it, else
        // unlock it) is passed along with the level and the index.
        activity.openLevel(activity.levelItems.get(position).getStatus(), activity.selectedLevel, position);
    }
}
