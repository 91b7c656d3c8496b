/*
 * Forwards a click on a locked subtraction row to the adapter's row listener, passing the position
 * captured when the row was bound.
 */
package app.levels.adapter;

import android.view.View;

class SubtractionLockClickListener implements View.OnClickListener {

    final SubtractionLevelAdapter adapter;
    final int position;

    SubtractionLockClickListener(SubtractionLevelAdapter adapter, int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRowClick(v, position);
    }
}
