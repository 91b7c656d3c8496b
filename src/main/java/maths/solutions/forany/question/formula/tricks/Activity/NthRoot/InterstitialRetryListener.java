/*
 * Reacts to the shared interstitial ad that the application holds. When the ad is dismissed or
 * fails, it hands control back to the level activity so the ad can be reloaded, and it ignores
 * every other ad event.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialRetryListener implements InterstitialAdListener {
    final NthRootLevelActivity activity;

    InterstitialRetryListener(NthRootLevelActivity activity) {
        this.activity = activity;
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
        // Errors take the same path as a dismissal. reloadInterstitialAd starts a new load only
        // when the ad reports that it is not loaded.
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
