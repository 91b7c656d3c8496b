/*
 * Interstitial listener for SquareDataUpdateActivity that reacts only when an ad ends. Both a load
 * error and a dismissal call the activity's showInterstitialAd. Every other callback is empty.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DataUpdateCloseAdListener implements InterstitialAdListener {
    final SquareDataUpdateActivity activity;

    DataUpdateCloseAdListener(SquareDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // A failed ad triggers the same call as a closed one, so both paths continue alike.
        this.activity.showInterstitialAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.showInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
