/*
 * Audience Network interstitial listener for the percentage screen. A load or show error falls
 * back to the activity's own full-screen ad, and dismissing the interstitial reloads one and
 * finishes the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class PercentageInterstitialAdListener implements InterstitialAdListener {
    final PercentageActivity activity;

    PercentageInterstitialAdListener(PercentageActivity percentageActivity) {
        this.activity = percentageActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Clicks, loads, displays and impressions change no state; they only write error-level
        // logs under "TAG".
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.showFullScreenAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
