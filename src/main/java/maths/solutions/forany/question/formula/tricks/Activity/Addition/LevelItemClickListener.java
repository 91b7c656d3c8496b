/*
 * Turns a tap in the level list into a call to AdditionLevelActivity.onLevelClicked with the
 * tapped level's status, a list selector and the position.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.view.View;

import app.levels.adapter.AdditionAdapter;

class LevelItemClickListener implements AdditionAdapter.OnLevelClickListener {
    private final AdditionLevelActivity activity;

    LevelItemClickListener(AdditionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLevelClick(View view, int position) {
        // Same test as the trick screens: "1" sets spareCounter to 1 and "2" sets it to 2; any
        // other addType returns early, leaving spareCounter unchanged and opening nothing.
        char c = 65535;
        switch (activity.addType.hashCode()) {
            case 49:
                if (activity.addType.equals("1")) {
                    c = 0;
                }
                break;
            case 50:
                if (activity.addType.equals("2")) {
                    c = 1;
                }
                break;
        }
        if (c != 0) {
            if (c != 1) {
                return;
            }
            activity.spareCounter = 2;
        } else {
            activity.spareCounter = 1;
        }

        activity.onLevelClicked(activity.levelItems.get(position).getStatus(), activity.spareCounter, position);
    }
}
