/*
 * Forwards a click to an NthRootLevelAdapter's itemClickCallback, with the row position fixed at
 * construction instead of read at click time.
 */
package app.levels.adapter;

import android.view.View;

class MultiplicationItemClickListener implements View.OnClickListener {

    final NthRootLevelAdapter adapter;
    final int position;

    MultiplicationItemClickListener(NthRootLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.itemClickCallback.onItemClick(view, this.position);
    }
}
