/*
 * Row click handler for the SquareLevelActivity level list: it turns the activity's category
 * string into selectedLevel, then hands the clicked row's status, that level and the row position
 * to handleItemClick. Categories "1" to "17" map to the same number, and any other value returns
 * early, so selectedLevel keeps its old value and nothing is handled.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;

import app.levels.adapter.AdditionLevelAdapter;

class LevelSelectClickListener implements AdditionLevelAdapter.AdditionRowClickListener {
    final SquareLevelActivity activity;
    LevelSelectClickListener(SquareLevelActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onRowClick(View view, int position) {
        // A null category throws NullPointerException from the string switch.
        switch (activity.category) {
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

        // The status comes from levelList at the clicked position, so adapter positions must match
        // that list; e.g. category "7" with row 2 calls handleItemClick(status of row 2, 7, 2).
        activity.handleItemClick(activity.levelList.get(position).getStatus(), activity.selectedLevel, position);
    }
}
