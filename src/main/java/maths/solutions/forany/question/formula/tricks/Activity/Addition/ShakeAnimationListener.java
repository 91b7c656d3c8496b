package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * Restarts the shake on the download button each time it ends, so the button keeps shaking.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    final Activity activity;
    final View view;
    final Animation animation;

    ShakeAnimationListener(Activity activity, View view, Animation animation) {
        this.activity = activity;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
