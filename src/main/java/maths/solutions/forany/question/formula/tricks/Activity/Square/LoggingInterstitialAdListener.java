/*
 * com.facebook.ads interstitial listener for SquareActivity that logs most events under tag "TAG"
 * and drives the exit path. A load error falls back to showFullScreenAd, while closing a shown ad
 * starts the next load and then finishes the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class LoggingInterstitialAdListener implements InterstitialAdListener {
    final SquareActivity activity;
    LoggingInterstitialAdListener(SquareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On error the activity shows its own full-screen ad instead of finishing here.
        activity.showFullScreenAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Load is started before finish(), while the activity is still alive.
        activity.loadInterstitialAd();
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
