package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-in ends, starts the other (zoom-out) animation on the view, so the two alternate.
 */
class ZoomInAnimationListener implements Animation.AnimationListener {
    final DivisionDataUpdateActivity activity;
    final View view;
    final Animation next;

    ZoomInAnimationListener(DivisionDataUpdateActivity activity, View view, Animation next) {
        this.activity = activity;
        this.view = view;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(next);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
