package app.levels.adapter;

import android.view.View;

/**
 * Forwards a click to the NthRootLevelAdapter callback with the position set at bind time.
 */
class NthRootItemClickListener implements View.OnClickListener {

    final NthRootLevelAdapter adapter;
    final int position;

    NthRootItemClickListener(NthRootLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.itemClickCallback.onItemClick(view, this.position);
    }
}
