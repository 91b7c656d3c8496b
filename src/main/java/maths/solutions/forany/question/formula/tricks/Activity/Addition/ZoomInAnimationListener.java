package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-in ends, the given view (if any) starts the other zoom animation.
 */
class ZoomInAnimationListener implements Animation.AnimationListener {
    final Activity activity;
    final View view;
    final Animation next;

    ZoomInAnimationListener(Activity activity, View view, Animation next) {
        this.activity = activity;
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationStart(Animation animation) {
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
}
