package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * Chains the house-ad zoom animations: when this one ends, the view (if any) starts the next one.
 */
class ZoomInAnimationListener implements Animation.AnimationListener {
    final Context context;
    final View view;
    final Animation next;

    ZoomInAnimationListener(Context context, View view, Animation next) {
        this.context = context;
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (view != null) {
            view.startAnimation(next);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
