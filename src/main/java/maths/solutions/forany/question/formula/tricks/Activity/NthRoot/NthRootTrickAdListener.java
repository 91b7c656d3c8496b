/*
 * Interstitial callbacks for NthRootTrickActivity that tie the visibility of its moreAppView to ad
 * loading: the view is shown once an ad loads and hidden on error. Dismissal does nothing, and the
 * other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class NthRootTrickAdListener implements InterstitialAdListener {
    final NthRootTrickActivity activity;

    NthRootTrickAdListener(NthRootTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // After hiding the view, an error makes the activity's showInterstitialAd() run again;
        // whether that requests another ad depends on that method.
        activity.moreAppView.setVisibility(View.GONE);
        activity.showInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        activity.moreAppView.setVisibility(View.VISIBLE);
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
