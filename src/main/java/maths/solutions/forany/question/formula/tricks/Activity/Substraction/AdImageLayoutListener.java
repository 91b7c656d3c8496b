package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout callback of the full-screen ad image frame. The frame keeps the size the layout gives it,
 * so nothing is done here.
 */
class AdImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;
    final RelativeLayout layout;

    AdImageLayoutListener(Activity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
    }
}
