/*
 * Turns a tap on a level in the nth-root level list into a call to the activity's startLevel. It
 * passes the tapped item's status, a level index derived from the activity's nthRootLevel string,
 * and the position.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.view.View;

import app.levels.adapter.NthRootLevelAdapter.NthRootItemClickCallback;

class LevelClickListener implements  NthRootItemClickCallback {
    final NthRootLevelActivity activity;

    LevelClickListener(NthRootLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, final int position) {
        // map the root level to its level index; unknown levels are ignored
        switch (activity.nthRootLevel)
        {
            case "1":
                activity.levelIndex=1;
                break;
            case "2":
                activity.levelIndex=2;
                break;
            case "3":
                activity.levelIndex=3;
                break;
            case "4":
                activity.levelIndex=4;
                break;
            case "5":
                activity.levelIndex=5;
                break;
            case "6":
                activity.levelIndex=6;
                break;
            default:
                return;
        }

        // levelIndex is stored on the activity first, so it stays set after the call. For example,
        // nthRootLevel "3" with position 4 calls startLevel(levelList.get(4).getStatus(), 3, 4).
        activity.startLevel(activity.levelList.get(position).getStatus(),activity.levelIndex,position);
    }
}
