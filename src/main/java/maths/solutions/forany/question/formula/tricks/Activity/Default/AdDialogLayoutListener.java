package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for the promo dialog's image container to be laid out once, then stops listening.
 */
public class AdDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final View container;

    public AdDialogLayoutListener(View container) {
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
