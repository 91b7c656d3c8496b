/*
 * Listener that SubtractionTrickActivity.showInterstitialAd puts on the shared interstitial. A
 * loaded ad reveals the more-app button, a failure hides it and calls showInterstitialAd again,
 * and dismissal does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TrickAdLoadListener implements InterstitialAdListener {
    final SubtractionTrickActivity activity;

    TrickAdLoadListener(SubtractionTrickActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
        activity.moreAppView.setVisibility(View.GONE);
        // Each retry goes back through MainApplication.showInterstitialAd and, when that returns
        // true, replaces this listener with a fresh one.
        activity.showInterstitialAd();
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        activity.moreAppView.setVisibility(View.VISIBLE);

    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
