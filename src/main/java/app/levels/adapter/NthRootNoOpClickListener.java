package app.levels.adapter;

import android.view.View;

/**
 * Ignores every click. NthRootLevelAdapter sets it on the item view of unlocked rows.
 */
class NthRootNoOpClickListener implements View.OnClickListener {

    final NthRootLevelAdapter adapter;

    NthRootNoOpClickListener(NthRootLevelAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {

    }
}
