package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener for leaving AdditionActivity: when the ad is dismissed it requests a fresh
 * interstitial and then finishes the activity, while a failed ad calls showFullScreenAd instead
 * and does not finish here. The remaining callbacks only write log lines.
 */
class InterstitialFinishListener implements InterstitialAdListener {
    private final AdditionActivity activity;

    InterstitialFinishListener(AdditionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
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
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        activity.finish();
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        activity.showFullScreenAd();
    }
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
