/*
 * Handles Facebook Audience Network interstitial events for DivisionTrickActivity. When an ad
 * loads, moreAppButton is shown. On an error, the button is hidden and another load is requested.
 * The other callbacks only log or do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdHandler implements InterstitialAdListener {
    final DivisionTrickActivity activity;

    InterstitialAdHandler(DivisionTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.moreAppButton.setVisibility(View.GONE);
        // Calls the activity's loadInterstitialAd again from inside the error callback, with no
        // retry count or delay here.
        this.activity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        this.activity.moreAppButton.setVisibility(View.VISIBLE);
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
    }
}
