package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Reloads PercentageActivity's interstitial after one closes. Both dismissal and load error call
 * reloadInterstitialAd, so a fresh ad is loading whether or not one appeared.
 */
class PercentageAdCloseListener implements InterstitialAdListener {

    final PercentageActivity activity;

    PercentageAdCloseListener(PercentageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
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

}
