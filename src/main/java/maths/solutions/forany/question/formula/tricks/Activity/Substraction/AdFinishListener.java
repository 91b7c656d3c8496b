/*
 * Interstitial ad listener attached by AdThenFinishClickListener after it shows an ad. Closing the
 * ad reloads it, restarts the round and dismisses the dialog, while an error falls back to
 * showAdsDialog with the same dialog, the path the click takes when no ad is shown.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdFinishListener implements InterstitialAdListener {
    final AdThenFinishClickListener adHolder;

    AdFinishListener(AdThenFinishClickListener adHolder) {
        this.adHolder = adHolder;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        this.adHolder.activity.reloadInterstitialAd();
        this.adHolder.activity.restartRound();
        this.adHolder.dialog.dismiss();
    }

    /**
     * The dialog is not dismissed here; showAdsDialog receives it instead.
     */
    public void onError(Ad ad, AdError error) {
        this.adHolder.activity.showAdsDialog(this.adHolder.dialog);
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
