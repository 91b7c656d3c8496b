/*
 * Interstitial ad callback that asks SubtractionLevelActivity to reload its interstitial after a
 * load error or after the user dismisses a shown ad; loaded, clicked, displayed and impression
 * events do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdCallback implements InterstitialAdListener {
    final SubtractionLevelActivity activity;
    InterstitialAdCallback(SubtractionLevelActivity activity) {
        this.activity = activity;
    }
    public void onAdLoaded(Ad ad) {
    }
    public void onError(Ad ad, AdError adError) {
        activity.reloadInterstitialAd();
    }
    public void onAdClicked(Ad ad) {
    }
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }
    public void onInterstitialDisplayed(Ad ad) {
    }
    public void onLoggingImpression(Ad ad) {
    }
}
