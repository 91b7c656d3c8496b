/*
 * Forwards a click to the AdditionLevelAdapter's listener through onRowClick, passing the row
 * position fixed at construction.
 */
package app.levels.adapter;

import android.view.View;

class PercentageItemClickListener implements View.OnClickListener {

    final AdditionLevelAdapter adapter;
    final int position;

    PercentageItemClickListener(AdditionLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.listener.onRowClick(view, this.position);
    }
}
