/*
 * Interstitial listener for AddDataUpdateActivity that reacts only to the end of an ad: both a
 * load error and a dismissal call the activity's showInterstitialAd1(). Load, click, impression
 * and display events are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ResultAdListener implements InterstitialAdListener {
    final AddDataUpdateActivity activity;

    ResultAdListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.showInterstitialAd1();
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
        this.activity.showInterstitialAd1();
    }
}
