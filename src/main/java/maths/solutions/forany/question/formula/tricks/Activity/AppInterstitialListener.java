/*
 * Keeps the app-wide interstitial ad supplied: when an ad is closed or fails, it asks the
 * MainApplication passed in to load another one. Every other ad event is only logged under the tag
 * "TAG".
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AppInterstitialListener implements InterstitialAdListener {
    final MainApplication application;

    AppInterstitialListener(MainApplication application) {
        this.application = application;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDismissed");
        // Loading right after dismissal lets a fresh ad be ready for the next show.
        this.application.loadInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "onError --> " + adError.getErrorMessage());
        // Each error also starts a new load, so a failure leads to another attempt.
        this.application.loadInterstitialAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
