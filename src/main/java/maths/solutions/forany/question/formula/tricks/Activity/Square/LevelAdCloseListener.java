/*
 * Interstitial listener for SquareLevelActivity that requests a fresh ad after the current one
 * ends. An error and a dismissal each call reloadInterstitialAd. The other callbacks do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class LevelAdCloseListener implements InterstitialAdListener {
    final SquareLevelActivity activity;

    LevelAdCloseListener(SquareLevelActivity activity) {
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
        // A failed ad also triggers a reload, so a later show has a new ad to use.
        this.activity.reloadInterstitialAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.reloadInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
