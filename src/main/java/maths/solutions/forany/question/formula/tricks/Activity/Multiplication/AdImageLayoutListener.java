package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout listener on the house-ad image container; it removes itself on its first call, so it
 * runs once per dialog.
 */
class AdImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MultiplicationDataUpdateActivity activity;
    final RelativeLayout layout;

    AdImageLayoutListener(MultiplicationDataUpdateActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
