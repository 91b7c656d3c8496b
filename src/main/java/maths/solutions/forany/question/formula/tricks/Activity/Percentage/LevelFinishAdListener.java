/*
 * Interstitial listener for PercentageLevelActivity that calls reloadInterstitialAd when the
 * current ad fails or is closed; its other callbacks do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class LevelFinishAdListener implements InterstitialAdListener {
    final PercentageLevelActivity activity;

    LevelFinishAdListener(PercentageLevelActivity levelActivity) {
        activity = levelActivity;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        activity.reloadInterstitialAd();
    }

    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
