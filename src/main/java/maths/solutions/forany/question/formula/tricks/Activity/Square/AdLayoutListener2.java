package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout pass of the house-ad image area: it only unregisters itself after the first pass, as
 * SquareActivity's inline listener does.
 */
class AdLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final SquareDataUpdateActivity activity;
    final RelativeLayout layout;

    AdLayoutListener2(SquareDataUpdateActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
