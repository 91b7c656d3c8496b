/*
 * Animation listener for FullScreenAdActivity that, when its animation ends, starts the activity's
 * shakeAnimation on downloadButton; start and repeat do nothing. Both fields must be set on the
 * activity first.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.animation.Animation;

class FullScreenAdFirstAnimationListener implements Animation.AnimationListener {

    final FullScreenAdActivity activity;
    FullScreenAdFirstAnimationListener(FullScreenAdActivity fullScreenAdsActivity) {
        activity = fullScreenAdsActivity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.downloadButton.startAnimation(activity.shakeAnimation);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
