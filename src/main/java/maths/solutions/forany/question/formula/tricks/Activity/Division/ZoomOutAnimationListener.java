package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the zoom-out ends, starts the zoom-in again on the view (the mirror of
 * ZoomInAnimationListener).
 */
class ZoomOutAnimationListener extends ZoomInAnimationListener {
    ZoomOutAnimationListener(DivisionDataUpdateActivity activity, View view, Animation next) {
        super(activity, view, next);
    }
}
