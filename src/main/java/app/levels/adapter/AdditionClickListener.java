/*
 * Sends a tap on a locked addition row's root view to the adapter's OnLevelClickListener, using
 * the position captured at bind time.
 */
package app.levels.adapter;

import android.view.View;

class AdditionClickListener implements View.OnClickListener {
    final AdditionAdapter adapter;
    final int position;

    AdditionClickListener(AdditionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onLevelClick(view, this.position);
    }
}
