package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener for the data-update activity. It asks the activity to reload its ad when
 * loading or showing fails and when a shown interstitial is closed. The click, load, display and
 * impression events do nothing.
 */
class DataUpdateAdListener implements InterstitialAdListener {
    final MultiplicationDataUpdateActivity dataUpdateActivity;

    DataUpdateAdListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity) {
        this.dataUpdateActivity = multiplicationDataUpdateActivity;
    }

    public void onAdClicked(Ad ad) {

    }

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        dataUpdateActivity.reloadAd();
    }

    public void onInterstitialDisplayed(Ad ad) {

    }

    public void onInterstitialDismissed(Ad ad) {
        dataUpdateActivity.reloadAd();
    }

    public void onLoggingImpression(Ad ad) {

    }
}
