package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.animation.Animation;
import android.widget.Button;

/**
 * Restarts the shake on the ad dialog's download button when it ends, so the button keeps shaking.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    final DivisionDataUpdateActivity activity;
    final Button button;
    final Animation animation;

    ShakeAnimationListener(DivisionDataUpdateActivity activity, Button button, Animation animation) {
        this.activity = activity;
        this.button = button;
        this.animation = animation;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        button.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }
}
