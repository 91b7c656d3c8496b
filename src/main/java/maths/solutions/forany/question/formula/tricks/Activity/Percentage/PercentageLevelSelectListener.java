/*
 * Level list click callback that turns the activity's percentageType string into a number from 1
 * to 18. It stores that number in selectedIndex and passes it, with the clicked level's status and
 * position, to onLevelItemClick.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.View;

import app.levels.adapter.PercentageLevelAdapter;

class PercentageLevelSelectListener implements PercentageLevelAdapter.PercentageItemClickCallback {
    final PercentageLevelActivity activity;

    PercentageLevelSelectListener(PercentageLevelActivity levelActivity) {
        this.activity = levelActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Map the percentage type to its index; unknown types open nothing
        String pctType = activity.percentageType;
        int selectedIndex;
        // Only the exact strings "1" to "18" match; "01", " 3" or "19" reach default, so the click
        // is dropped and selectedIndex stays unchanged. A null percentageType throws
        // NullPointerException at the switch.
        switch (pctType) {
            case "1" -> selectedIndex = 1;
            case "2" -> selectedIndex = 2;
            case "3" -> selectedIndex = 3;
            case "4" -> selectedIndex = 4;
            case "5" -> selectedIndex = 5;
            case "6" -> selectedIndex = 6;
            case "7" -> selectedIndex = 7;
            case "8" -> selectedIndex = 8;
            case "9" -> selectedIndex = 9;
            case "10" -> selectedIndex = 10;
            case "11" -> selectedIndex = 11;
            case "12" -> selectedIndex = 12;
            case "13" -> selectedIndex = 13;
            case "14" -> selectedIndex = 14;
            case "15" -> selectedIndex = 15;
            case "16" -> selectedIndex = 16;
            case "17" -> selectedIndex = 17;
            case "18" -> selectedIndex = 18;
            default -> {
                return;
            }
        }
        activity.selectedIndex = selectedIndex;
        // Example: type "7" and the third row give onLevelItemClick(status of levels.get(2), 7,
        // 2).
        activity.onLevelItemClick(activity.levels.get(position).getStatus(), activity.selectedIndex, position);
    }
}
