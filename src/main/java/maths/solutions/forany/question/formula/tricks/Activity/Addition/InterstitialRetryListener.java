package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener for AdditionActivity whose only effect is to request a new interstitial,
 * both after the ad is dismissed and after it fails; it never finishes the activity, and its other
 * callbacks do nothing.
 */
class InterstitialRetryListener implements InterstitialAdListener {
    private final AdditionActivity activity;

    InterstitialRetryListener(AdditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
    }
    @Override
    public void onAdClicked(Ad ad) {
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
    public void onLoggingImpression(Ad ad) {
    }
}
