package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * Keeps the download button of the house-ad dialog shaking: when the shake ends, the view starts the given animation again.
 */
class ShakeAnimationListener implements Animation.AnimationListener {
    final Context context;
    final View view;
    final Animation next;

    ShakeAnimationListener(Context context, View view, Animation next) {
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
