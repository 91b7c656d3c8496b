/*
 * Reacts to the events of an interstitial ad on MultiplicationActivity. When the ad is dismissed,
 * it loads the next interstitial and then closes the activity. On an ad error, it calls
 * activity.showFullScreenAd() instead.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExitAdFinishListener implements InterstitialAdListener {
    final MultiplicationActivity activity;

    ExitAdFinishListener(MultiplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only callback here that calls finish(); on an error the activity stays
        // open.
        activity.loadInterstitialAd();
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.showFullScreenAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }
}
