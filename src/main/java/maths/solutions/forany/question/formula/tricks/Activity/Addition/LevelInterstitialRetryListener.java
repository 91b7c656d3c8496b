package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener for AdditionLevelActivity that asks the activity to reload its
 * interstitial when the current ad is dismissed or reports an error; it starts no level and its
 * other callbacks are empty.
 */
class LevelInterstitialRetryListener implements InterstitialAdListener {
    private final AdditionLevelActivity activity;

    LevelInterstitialRetryListener(AdditionLevelActivity activity) {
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
