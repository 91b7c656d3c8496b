package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-out animation ends, the view starts the zoom-in one (as in SquareActivity's
 * house-ad dialog).
 */
class ZoomOutAnimationListener implements Animation.AnimationListener {
    final SquareDataUpdateActivity activity;
    final View view;
    final Animation next;

    ZoomOutAnimationListener(SquareDataUpdateActivity activity, View view, Animation next) {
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
