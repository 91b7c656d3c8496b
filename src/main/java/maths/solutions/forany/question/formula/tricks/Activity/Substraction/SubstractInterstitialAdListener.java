/*
 * Keeps SubstractActivity's interstitial topped up: whether the ad is closed or fails, it calls
 * reloadInterstitialAd so another ad is requested. The remaining callbacks do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SubstractInterstitialAdListener implements InterstitialAdListener {
    final SubstractActivity activity;

    SubstractInterstitialAdListener(SubstractActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }

    public void onError(Ad ad, AdError adError) {
        // A failed load or show is handled like a dismissal, so an error also triggers a new
        // request.
        activity.reloadInterstitialAd();
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
