/*
 * Forwards a tap to the owner's itemClickCallback with the position fixed at construction, not the
 * row's position at tap time.
 */
package app.levels.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final ExponentiationLevelAdapter owner;
    final int position;

    PositionClickListener(ExponentiationLevelAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.owner.itemClickCallback.onItemClick(view, this.position);
    }
}
