/*
 * Forwards a click to a PercentageLevelAdapter's itemClickCallback with the position captured at
 * creation, not the live one.
 */
package app.levels.adapter;

import android.view.View;

class NthRootItemClickListener implements View.OnClickListener {

    final PercentageLevelAdapter adapter;
    final int position;

    NthRootItemClickListener(PercentageLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.itemClickCallback.onItemClick(view, this.position);
    }
}
