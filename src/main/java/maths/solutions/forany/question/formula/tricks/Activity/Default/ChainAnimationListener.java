package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the animation it listens to ends, the view starts the next one (the same one loops it).
 */
public class ChainAnimationListener implements Animation.AnimationListener {
    final View view;
    final Animation next;

    public ChainAnimationListener(View view, Animation next) {
        this.view = view;
        this.next = next;
    }

    public void onAnimationEnd(Animation animation) {
        if (view != null) {
            view.startAnimation(next);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
