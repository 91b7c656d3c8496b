/*
 * Interstitial callbacks with no follow-up screen. A dismissed ad and a load error both lead to
 * the activity's reloadInterstitial(), so a new ad is requested either way. Every other event is
 * ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FallbackInterstitialAdListener implements InterstitialAdListener {
    final SplashHomeActivity activity;
    FallbackInterstitialAdListener(SplashHomeActivity _activity) {
        activity = _activity;
    }
    @Override
    public void onInterstitialDismissed(Ad ad) {
       activity.reloadInterstitial();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
           activity.reloadInterstitial();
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
}
