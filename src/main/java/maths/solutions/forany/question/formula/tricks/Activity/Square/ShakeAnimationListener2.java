package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.animation.Animation;
import android.widget.Button;

/**
 * Restarts the shake on the house-ad download button each time it ends, so it keeps shaking.
 */
class ShakeAnimationListener2 implements Animation.AnimationListener {
    final SquareDataUpdateActivity activity;
    final Button button;
    final Animation animation;

    ShakeAnimationListener2(SquareDataUpdateActivity activity, Button button, Animation animation) {
        this.activity = activity;
        this.button = button;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        button.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
