/*
 * Keeps an interstitial ready for the division screen by asking the activity to reload one
 * whenever the ad fails or is dismissed. The load, click, impression and display callbacks do
 * nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DivisionAdCloseListener implements InterstitialAdListener {
    final DivisionActivity activity;

    DivisionAdCloseListener(DivisionActivity divisionActivity) {
        activity = divisionActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error takes the same reload path as a dismissal.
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
    public void onInterstitialDismissed(Ad arg0) {
        activity.reloadInterstitialAd();
    }
}
