/*
 * Sends a tap on a locked division row's root view to the adapter's OnDivisionClickListener,
 * passing the position captured when the row was bound.
 */
package app.levels.adapter;

import android.view.View;

class DivisionClickListener implements View.OnClickListener {
    final DivisionAdapter adapter;
    final int position;

    DivisionClickListener(DivisionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onDivisionClick(view, this.position);
    }
}
