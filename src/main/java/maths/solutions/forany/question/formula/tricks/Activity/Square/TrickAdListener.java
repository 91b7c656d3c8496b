/*
 * Keeps the trick screen's views and its adAllowed flag in step with the interstitial that
 * TrickAnimationClickListener attached it to.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for the ad started by the trick animation. Every outcome hides blastView; an error
 * shows moreAppView again.
 */
class TrickAdListener implements InterstitialAdListener {
    final TrickAnimationClickListener owner;

    TrickAdListener(TrickAnimationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        SquareTrickActivity activity = this.owner.activity;
        // adAllowed is false once an ad has loaded and is set back to true only on dismissal. An
        // error leaves it false, as the click set it.
        activity.adAllowed = false;
        activity.blastView.setVisibility(View.GONE);
        // Loading hides moreAppView as well, so neither view covers the ad.
        this.owner.activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.owner.activity.blastView.setVisibility(View.GONE);
        this.owner.activity.moreAppView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        this.owner.activity.blastView.setVisibility(View.GONE);
        this.owner.activity.moreAppView.setVisibility(View.GONE);
        SquareTrickActivity activity = this.owner.activity;
        // adAllowed must be true again before showInterstitial runs on the activity.
        activity.adAllowed = true;
        activity.showInterstitial();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
