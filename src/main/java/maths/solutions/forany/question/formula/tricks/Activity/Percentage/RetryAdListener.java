/*
 * Completes a retry started by RetryClickListener once the interstitial ad ends. It restarts the
 * activity's level and closes the dialog, both reached through that listener's fields.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class RetryAdListener implements InterstitialAdListener {
    final RetryClickListener holder;

    RetryAdListener(RetryClickListener retryClickListener) {
        holder = retryClickListener;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    /**
     * A failed ad still restarts and dismisses, but unlike a closed ad it does not call
     * showInterstitialAd.
     */
    public void onError(Ad ad, AdError adError) {
        holder.activity.restartLevel();
        holder.dialog.dismiss();
    }

    /**
     * The order is fixed: showInterstitialAd, then the restart, with the dialog closed last.
     */
    public void onInterstitialDismissed(Ad ad) {
        holder.activity.showInterstitialAd();
        holder.activity.restartLevel();
        holder.dialog.dismiss();
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
