/*
 * Ad listener that closes PolicyActivity after the exit interstitial. The screen finishes when the
 * ad is dismissed or fails, so the user is not left behind the ad.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExitInterstitialListener implements InterstitialAdListener {
    final PolicyActivity activity;

    ExitInterstitialListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reload is requested before finish, while the activity is still alive.
        activity.reloadInterstitialAd();
        activity.finish();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // No reload here; the activity just closes.
        activity.finish();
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
