/*
 * Ad listener that keeps requesting the shared interstitial for PolicyActivity. Dismissal and
 * errors both call reloadInterstitialAd, which attaches a new instance of this listener to the new
 * ad, so the retry repeats for each ad; other events are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialRetryListener implements InterstitialAdListener {
    final PolicyActivity activity;

    InterstitialRetryListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
