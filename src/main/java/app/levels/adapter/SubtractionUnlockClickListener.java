package app.levels.adapter;

import android.content.Intent;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Substraction.SubstractDataUpdateActivity;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens the data update screen for the level at the bound position, carrying the adapter's mode.
 */
class SubtractionUnlockClickListener implements View.OnClickListener {

    final SubtractionLevelAdapter adapter;
    final int position;

    SubtractionUnlockClickListener(SubtractionLevelAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), SubstractDataUpdateActivity.class);
        intent.putExtra("sub", adapter.mode);
        // Set before startActivity so the new screen can read it: the level field of the topic
        // the adapter shows ("1", "2" or "3"). The long is cast to int, so values beyond int range
        // wrap.
        int level = (int) adapter.levels.get(position).getLevelNumber();
        if ("1".equals(adapter.mode)) {
            AppState.subLevel = level;
        } else if ("2".equals(adapter.mode)) {
            AppState.subCloseTo100Level = level;
        } else {
            AppState.subFrom1000Level = level;
        }
        v.getContext().startActivity(intent);
    }
}
