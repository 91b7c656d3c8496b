/*
 * Click listener holding a PercentageLevelAdapter; its onClick is empty, so clicks on its view
 * have no effect.
 */
package app.levels.adapter;

import android.view.View;

class NthRootNoOpClickListener implements View.OnClickListener {

    final PercentageLevelAdapter adapter;

    NthRootNoOpClickListener(PercentageLevelAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {

    }
}
