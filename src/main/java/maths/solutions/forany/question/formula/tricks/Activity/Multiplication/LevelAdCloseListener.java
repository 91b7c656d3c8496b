/*
 * Interstitial listener that only asks the level activity to reload its interstitial once the
 * current ad is closed or fails. The displayed, loaded, clicked and impression callbacks do
 * nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class LevelAdCloseListener implements InterstitialAdListener {
    final MultiplicationLevelActivity activity;

    LevelAdCloseListener(MultiplicationLevelActivity multiplicationLevelActivity) {
        this.activity = multiplicationLevelActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.activity.reloadInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failure takes the same path as dismissal, so either end of the ad leads to one reload.
        this.activity.reloadInterstitialAd();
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
}
