/*
 * Click listener that holds an NthRootLevelAdapter but whose onClick does nothing, so clicks on
 * its view have no effect.
 */
package app.levels.adapter;

import android.view.View;

class MultiplicationNoOpClickListener implements View.OnClickListener {

    final NthRootLevelAdapter adapter;

    MultiplicationNoOpClickListener(NthRootLevelAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {

    }
}
