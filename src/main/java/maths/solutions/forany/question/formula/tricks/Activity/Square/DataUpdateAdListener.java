/*
 * Follows the interstitial started from the data-update dialog's button. If the ad fails, the
 * activity's showRandomAd takes over with the same dialog. When the ad is closed, the activity
 * requests another interstitial, restarts the level and closes the dialog. The remaining callbacks
 * only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DataUpdateAdListener implements InterstitialAdListener {
    final DataUpdateDialogClickListener owner;

    DataUpdateAdListener(DataUpdateDialogClickListener owner) {
        this.owner = owner;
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
    public void onError(Ad ad, AdError error) {
        // On failure the dialog is not dismissed here; it is passed to showRandomAd, which then
        // decides what happens.
        DataUpdateDialogClickListener owner = this.owner;
        owner.activity.showRandomAd(owner.dialog);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The next ad is requested first, then the level restarts, and the dialog is dismissed
        // last.
        this.owner.activity.showInterstitialAd();
        this.owner.activity.restartLevel();
        this.owner.dialog.dismiss();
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
