/*
 * Ad callbacks set up by AdThenDismissListener after it shows an interstitial. When the ad is
 * closed or fails, the activity's score is reset, the activity exits and the dialog is dismissed.
 * The other callbacks only log. The activity and dialog are read through the holder, so they are
 * the ones the click listener was built with.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DismissDialogAdListener implements InterstitialAdListener {
    final AdThenDismissListener holder;

    DismissDialogAdListener(AdThenDismissListener holder) {
        this.holder = holder;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Requests a fresh interstitial before the reset and dismissal.
        holder.activity.loadInterstitialAds();
        holder.activity.resetScoreAndExit();
        holder.dialog.dismiss();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed ad takes the same exit path as the no-ad branch of the click, without
        // requesting a new ad.
        holder.activity.resetScoreAndExit();
        holder.dialog.dismiss();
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
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
