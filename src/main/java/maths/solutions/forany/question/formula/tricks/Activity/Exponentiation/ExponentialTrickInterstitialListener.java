/*
 * Handles interstitial events for ExponentialTrickActivity directly, with the same steps
 * ExponentialTrickAdListener takes through its click listener. A load sets showAd to false and
 * hides the blast and more-apps views, and an error hides both views. A dismissal hides them, sets
 * showAd to true and calls the activity's showInterstitialAd. Display, click and impression events
 * are only logged.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExponentialTrickInterstitialListener implements InterstitialAdListener {
    final ExponentialTrickActivity activity;

    ExponentialTrickInterstitialListener(ExponentialTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> " + "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced","ad closed");
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
        // Set before the call below, so showInterstitialAd already sees showAd as true.
        activity.showAd=true;
        activity. showInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> " + "onAdLoaded");
        Log.e("loaded","loaded");
        activity.showAd=false;
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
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
