package app.levels.adapter;

import android.view.View;

/**
 * Ignores every click. MultiplicationLevelAdapter sets it on the item view of unlocked rows.
 */
class ExponentiationNoOpClickListener implements View.OnClickListener {

    final MultiplicationLevelAdapter adapter;

    ExponentiationNoOpClickListener(MultiplicationLevelAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {

    }
}
