package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the promo dialog's image container to be laid out once, then stops listening.
 */
class ExponentiationGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Activity activity;
    final View container;

    ExponentiationGlobalLayoutListener(Activity activity, View container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
