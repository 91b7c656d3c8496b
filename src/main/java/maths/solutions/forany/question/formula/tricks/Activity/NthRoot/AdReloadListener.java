/*
 * Interstitial listener that only keeps an ad ready. A load error and a dismissal each call
 * activity.reloadInterstitialAd. Every other event is ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdReloadListener implements InterstitialAdListener {
    final NthRootActivity activity;

    AdReloadListener(NthRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.reloadInterstitialAd();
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A dismissal triggers the same reload as an error, so another interstitial is requested
        // after each one is closed.
        activity.reloadInterstitialAd();
    }
}
