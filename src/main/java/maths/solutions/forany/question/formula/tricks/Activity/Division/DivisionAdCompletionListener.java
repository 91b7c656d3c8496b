/*
 * Interstitial listener for DivisionDataUpdateActivity that calls reloadInterstitialAd both when
 * the current ad is dismissed and when it fails, so either outcome leads to a new load, while the
 * other four events do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DivisionAdCompletionListener implements InterstitialAdListener {
    final DivisionDataUpdateActivity activity;

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    DivisionAdCompletionListener(DivisionDataUpdateActivity divisiondataupdateactivity) {
        this.activity = divisiondataupdateactivity;
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.reloadInterstitialAd();
    }

    public void onError(Ad ad, AdError adError) {
        this.activity.reloadInterstitialAd();
    }
}
