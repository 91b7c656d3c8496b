/*
 * Turns the more-apps view on or off as an interstitial-type ad resolves. A successful load shows
 * the view. An error hides it and falls back to the activity's showInterstitialAd. A dismissal
 * does nothing, and the other events are only logged.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExponentialTrickBannerAdListener implements InterstitialAdListener {
    /**
     * The screen whose moreAppView this listener changes and whose showInterstitialAd it calls.
     */
    final ExponentialTrickActivity activity;

    ExponentialTrickBannerAdListener(ExponentialTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> " + "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.moreAppView.setVisibility(View.GONE);
        activity.showInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> " + "onAdLoaded");
        activity.moreAppView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> " + "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> " + "onLoggingImpression");
    }
}
