/*
 * Animation listener that, when its animation ends, starts zoomInAnimation on the activity's
 * adImageView; start and repeat do nothing. The second listener does the same with
 * zoomOutAnimation, so the two can chain the zooms.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.animation.Animation;

class FullScreenAdThirdAnimationListener implements Animation.AnimationListener {

    final FullScreenAdActivity activity;
    FullScreenAdThirdAnimationListener(FullScreenAdActivity fullScreenAdsActivity) {
        activity = fullScreenAdsActivity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.adImageView.startAnimation(activity.zoomInAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
