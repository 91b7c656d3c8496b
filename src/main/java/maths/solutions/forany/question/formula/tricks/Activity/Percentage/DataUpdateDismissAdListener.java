/*
 * Finishes a click started by DataUpdateClickListener once the interstitial ad ends. It reaches
 * the activity and dialog through that listener's fields.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DataUpdateDismissAdListener implements InterstitialAdListener {
    final DataUpdateClickListener holder;

    DataUpdateDismissAdListener(DataUpdateClickListener dataUpdateClickListener) {
        holder = dataUpdateClickListener;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    /**
     * A failed ad takes the same path as an ad that was never shown: showAdDialog with the held
     * dialog.
     */
    public void onError(Ad ad, AdError adError) {
        holder.activity.showAdDialog(holder.dialog);
    }

    /**
     * Once the ad closes, showInterstitialAd runs, then the level restarts, and the dialog is
     * dismissed last.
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
