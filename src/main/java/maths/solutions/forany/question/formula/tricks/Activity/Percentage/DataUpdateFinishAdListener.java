/*
 * Interstitial listener for PercentageDataUpdateActivity that calls the activity's
 * showInterstitialAd when the ad fails or is closed; its other callbacks do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DataUpdateFinishAdListener implements InterstitialAdListener {
    final PercentageDataUpdateActivity activity;

    DataUpdateFinishAdListener(PercentageDataUpdateActivity dataUpdateActivity) {
        activity = dataUpdateActivity;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    /**
     * Error and dismissal are handled alike, so the follow-up runs even when no ad was seen.
     */
    public void onError(Ad ad, AdError adError) {
        activity.showInterstitialAd();
    }

    public void onInterstitialDismissed(Ad ad) {
        activity.showInterstitialAd();
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
