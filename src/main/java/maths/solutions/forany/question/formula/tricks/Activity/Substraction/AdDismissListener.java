/*
 * Interstitial ad listener made by AdOrDismissClickListener once its ad is on screen. It finishes
 * the click's work when the ad closes or fails, reading the activity and dialog fields of the
 * click listener that built it. The displayed, loaded, clicked and impression callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdDismissListener implements InterstitialAdListener {
    final AdOrDismissClickListener adHolder;

    AdDismissListener(AdOrDismissClickListener adHolder) {
        this.adHolder = adHolder;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    /**
     * Order: reload the ad, advance the level, then close the dialog; the level advances only here
     * or in onError, never in the click handler that set this listener.
     */
    public void onInterstitialDismissed(Ad ad) {
        this.adHolder.activity.reloadInterstitialAd();
        this.adHolder.activity.nextLevel();
        this.adHolder.dialog.dismiss();
    }

    /**
     * On error, reloadInterstitialAd is not called, but the level still advances.
     */
    public void onError(Ad ad, AdError error) {
        this.adHolder.activity.nextLevel();
        this.adHolder.dialog.dismiss();
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
