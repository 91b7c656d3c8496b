/*
 * Click handler whose onClick does nothing, so a view it is set on consumes taps without any
 * action.
 */
package app.levels.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ExponentiationLevelAdapter owner;

    NoOpClickListener(ExponentiationLevelAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Empty callback
    }
}
