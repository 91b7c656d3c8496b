package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the house-ad dialog's image container to be laid out once, then stops listening.
 */
class AdImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;
    final View container;

    AdImageLayoutListener(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
