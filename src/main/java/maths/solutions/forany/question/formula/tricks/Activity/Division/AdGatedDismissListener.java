/*
 * Interstitial listener for AdGatedActionClickListener that, on dismissal or error, restarts the
 * level on the holder's activity and dismisses the holder's dialog, while the other events only
 * log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdGatedDismissListener implements InterstitialAdListener {
    final AdGatedActionClickListener holder;

    AdGatedDismissListener(AdGatedActionClickListener adgatedactionclicklistener) {
        this.holder = adgatedactionclicklistener;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    /**
     * A failed ad gets no reload here, and the level restarts just as if no ad had been requested.
     */
    public void onError(Ad ad, AdError adError) {
        this.holder.activity.restartLevel();
        this.holder.dialog.dismiss();
    }

    public void onInterstitialDismissed(Ad ad) {
        // Only this path reloads the interstitial, once the one just shown has been closed.
        this.holder.activity.reloadInterstitialAd();
        this.holder.activity.restartLevel();
        this.holder.dialog.dismiss();
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
