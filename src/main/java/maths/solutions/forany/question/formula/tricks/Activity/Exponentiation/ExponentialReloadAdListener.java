/*
 * Keeps the shared interstitial loading. ExponentialActivity.reloadInterstitialAd attaches this
 * listener, and on an error or a dismissal the listener calls that method again, which starts a
 * fresh load only when the current ad is not loaded. The remaining callbacks are empty.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExponentialReloadAdListener implements InterstitialAdListener {
    final ExponentialActivity activity;

    ExponentialReloadAdListener(ExponentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
