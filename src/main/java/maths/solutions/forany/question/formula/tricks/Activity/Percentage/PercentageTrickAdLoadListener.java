/*
 * Interstitial callbacks for PercentageTrickActivity: the more-apps view is shown when an ad
 * loads, and a load error hides it and goes straight to the next screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class PercentageTrickAdLoadListener implements InterstitialAdListener {
    final PercentageTrickActivity activity;

    PercentageTrickAdLoadListener(PercentageTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        activity.moreAppView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.moreAppView.setVisibility(View.GONE);

        activity.openNextScreen();

    }

    /**
     * Dismissal does nothing here, so with this listener attached, openNextScreen is reached only
     * through onError, not after an ad is closed.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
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
