/*
 * Click listener holding an AdditionLevelAdapter whose onClick is empty, so clicks on its view do
 * nothing.
 */
package app.levels.adapter;

import android.view.View;

class PercentageNoOpClickListener implements View.OnClickListener {

    final AdditionLevelAdapter adapter;

    PercentageNoOpClickListener(AdditionLevelAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {

    }
}
