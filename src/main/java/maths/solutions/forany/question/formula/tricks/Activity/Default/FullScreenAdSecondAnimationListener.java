/*
 * Animation listener that, when its animation ends, starts zoomOutAnimation on the activity's
 * adImageView; start and repeat do nothing. The third listener does the same with zoomInAnimation,
 * so the two can chain the zooms.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.animation.Animation;

class FullScreenAdSecondAnimationListener implements Animation.AnimationListener {

    final FullScreenAdActivity activity;
    FullScreenAdSecondAnimationListener(FullScreenAdActivity fullScreenAdsActivity) {
        activity = fullScreenAdsActivity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.adImageView.startAnimation(activity.zoomOutAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
