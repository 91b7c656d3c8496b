/*
 * Interstitial listener that keeps an ad queued: whether the ad is closed or fails, the activity
 * is asked to load another, and every other callback does nothing. No game state is touched,
 * unlike the dialog-closing listeners beside it.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ResultAdListener implements InterstitialAdListener {
    final NthRootDataUpdateActivity activity;

    ResultAdListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.loadInterstitialAds();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadInterstitialAds();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
