package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-in animation ends, the view starts the zoom-out one (as in SquareActivity's
 * house-ad dialog).
 */
class ZoomInAnimationListener implements Animation.AnimationListener {
    final SquareDataUpdateActivity activity;
    final View view;
    final Animation next;

    ZoomInAnimationListener(SquareDataUpdateActivity activity, View view, Animation next) {
        this.activity = activity;
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(next);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
