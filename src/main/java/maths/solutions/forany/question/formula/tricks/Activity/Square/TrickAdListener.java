package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener for the ad started by the trick animation. Every outcome hides blastView, since 8 is
 * View.GONE; an error shows moreAppView again (0 is View.VISIBLE).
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
        // adAllowed stays false while the ad is up, and onError leaves it false too.
        activity.adAllowed = false;
        activity.blastView.setVisibility(8);
        this.owner.activity.moreAppView.setVisibility(8);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        this.owner.activity.blastView.setVisibility(8);
        this.owner.activity.moreAppView.setVisibility(0);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        this.owner.activity.blastView.setVisibility(8);
        this.owner.activity.moreAppView.setVisibility(8);
        SquareTrickActivity activity = this.owner.activity;
        // adAllowed is set to true before showInterstitial runs.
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
