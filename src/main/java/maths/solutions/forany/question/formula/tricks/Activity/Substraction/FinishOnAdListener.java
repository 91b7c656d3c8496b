/*
 * Interstitial ad listener that holds the activity only to reload its ad after the current one
 * ends. Unlike AdDismissListener and AdFinishListener, it moves no level or round and touches no
 * dialog.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Calls reloadInterstitialAd whether the ad was closed by the user or failed.
 */
class FinishOnAdListener implements InterstitialAdListener {
    final SubstractDataUpdateActivity activity;

    FinishOnAdListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    /**
     * The displayed, loaded, clicked and impression callbacks do nothing.
     */
    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.reloadInterstitialAd();
    }

    public void onError(Ad ad, AdError error) {
        this.activity.reloadInterstitialAd();
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
