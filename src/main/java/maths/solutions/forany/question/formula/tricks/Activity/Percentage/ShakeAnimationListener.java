package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the animation it listens to ends, the view (if any) starts the next one; given the same
 * animation, it loops. Used by the house-ad dialog of PercentageActivity.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    final PercentageActivity activity;
    final View view;
    final Animation next;

    ShakeAnimationListener(PercentageActivity activity, View view, Animation next) {
        this.activity = activity;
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
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
