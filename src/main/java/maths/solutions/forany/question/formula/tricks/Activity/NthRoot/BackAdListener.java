/*
 * Interstitial listener for leaving the screen. When the ad is dismissed, it reloads an
 * interstitial and then finishes the activity. On a load error it calls activity.showFullScreenAd
 * instead. The remaining callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class BackAdListener implements InterstitialAdListener {

    final NthRootActivity activity;

    BackAdListener(NthRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.showFullScreenAd();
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
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload is requested before finish, so it is issued while the activity is still
        // running.
        activity.reloadInterstitialAd();
        activity.finish();
    }
}
