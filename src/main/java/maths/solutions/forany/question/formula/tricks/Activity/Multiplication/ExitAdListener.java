/*
 * Listens to an interstitial on MultiplicationActivity only so it can request a fresh one: both
 * dismissal and error call activity.loadInterstitialAd(), and the other callbacks do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExitAdListener implements InterstitialAdListener {
    final MultiplicationActivity activity;

    ExitAdListener(MultiplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.loadInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Neither path here calls finish(), so after the ad, whether shown or failed, the user
        // stays on the same screen.
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
