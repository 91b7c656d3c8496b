/*
 * Attached by ExponentialActivity.onBackPressed to an interstitial that is being shown, and
 * decides how the screen closes. A failed ad falls back to the promotion dialog. A dismissed ad
 * triggers a reload of the shared interstitial and then finishes the activity. The other callbacks
 * only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExponentialBackAdListener implements InterstitialAdListener {
    final ExponentialActivity activity;

    ExponentialBackAdListener(ExponentialActivity activity) {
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
        activity.showAdsDialog();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload runs while the activity is still alive; finish() comes after it.
        activity.reloadInterstitialAd();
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
