package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Waits for the house-ad image container to be laid out once, then stops listening.
 */
class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PercentageActivity activity;
    final RelativeLayout layout;

    AdLayoutListener(PercentageActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
