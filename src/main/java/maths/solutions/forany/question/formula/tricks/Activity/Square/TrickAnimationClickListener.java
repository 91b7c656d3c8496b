/*
 * Starts the trick screen's blast animation on click and then tries to show an interstitial. It
 * clears adAllowed, hides moreAppView, shows blastView and starts its AnimationDrawable. If the
 * application shows an ad, TrickAdListener controls the views from then on.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class TrickAnimationClickListener implements View.OnClickListener {
    final SquareTrickActivity activity;

    TrickAnimationClickListener(SquareTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SquareTrickActivity activity = this.activity;
        activity.adAllowed = false;
        activity.moreAppView.setVisibility(View.GONE);
        this.activity.blastView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) this.activity.blastView.getBackground()).start();
        // The listener is attached only after showInterstitialAd returns true. Returning here
        // leaves blastView running until that listener hides it.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdListener(this));
            return;
        }
        // No ad was shown, so the blast view is hidden at once and the ad icon is shown again.
        this.activity.blastView.setVisibility(View.GONE);
        this.activity.moreAppView.setVisibility(View.VISIBLE);
    }
}
