package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout listener of the full-screen ad dialog's image frame: it removes itself on its first call,
 * as the one SquareActivity attaches.
 */
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DivisionDataUpdateActivity activity;
    final RelativeLayout layout;

    LayoutReadyListener(DivisionDataUpdateActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
