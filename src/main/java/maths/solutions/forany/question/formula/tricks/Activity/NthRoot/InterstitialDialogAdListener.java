/*
 * Ad callbacks set up by ShowAdOrDismissListener after it shows an interstitial. Closing the ad
 * reloads ads, restarts the level and dismisses the dialog. An ad error falls back to
 * NthRootDataUpdateActivity.openAdDialog with the same activity and dialog, which is also what the
 * click does when no ad is shown. The remaining callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialDialogAdListener implements InterstitialAdListener {
    final ShowAdOrDismissListener holder;

    InterstitialDialogAdListener(ShowAdOrDismissListener holder) {
        this.holder = holder;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        holder.activity.loadInterstitialAds();
        holder.activity.restartLevel();
        holder.dialog.dismiss();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        NthRootDataUpdateActivity.openAdDialog(holder.activity, holder.dialog);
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
