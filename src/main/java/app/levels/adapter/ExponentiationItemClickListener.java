/*
 * Forwards a click to a MultiplicationLevelAdapter's itemClickCallback. It passes the row position
 * fixed when this listener was made, not the holder's live position.
 */
package app.levels.adapter;

import android.view.View;

class ExponentiationItemClickListener implements View.OnClickListener {

    final MultiplicationLevelAdapter adapter;
    final int position;

    ExponentiationItemClickListener(MultiplicationLevelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.itemClickCallback.onItemClick(view, this.position);
    }
}
