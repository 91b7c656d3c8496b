package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

/**
 * When the animation ends, the view starts the next one: the shake passes itself and loops, the
 * zoom pair passes each other and no view, so they stop.
 */
class ExponentiationShakeAnimationListener implements Animation.AnimationListener {
    final Activity activity;
    final View view;
    final Animation next;

    ExponentiationShakeAnimationListener(Activity activity, View view, Animation next) {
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
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
