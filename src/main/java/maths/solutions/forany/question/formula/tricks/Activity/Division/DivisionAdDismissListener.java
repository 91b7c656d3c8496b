/*
 * Interstitial listener for AdGatedClickListener. On error it falls back to showAdDialog with the
 * holder's dialog, and on dismissal it reloads the ad, calls resetAfterLevel and dismisses the
 * dialog, while other events only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DivisionAdDismissListener implements InterstitialAdListener {
    final AdGatedClickListener holder;

    DivisionAdDismissListener(AdGatedClickListener adgatedclicklistener) {
        this.holder = adgatedclicklistener;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    public void onError(Ad ad, AdError adError) {
        // An error leaves the dialog open and nothing reset, the same result as when
        // showInterstitialAd returned false.
        this.holder.activity.showAdDialog(this.holder.dialog);
    }

    public void onInterstitialDismissed(Ad ad) {
        this.holder.activity.reloadInterstitialAd();
        this.holder.activity.resetAfterLevel();
        this.holder.dialog.dismiss();
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
