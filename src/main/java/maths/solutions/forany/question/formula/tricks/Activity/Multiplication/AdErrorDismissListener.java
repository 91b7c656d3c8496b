/*
 * Handles interstitial ad events for the game dialog kept by a DataUpdateDialogClickListener. When
 * the ad is closed it reloads the ad, resets the game and dismisses the dialog. When the ad fails
 * it hands the dialog to showFullScreenAd instead. The remaining callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdErrorDismissListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The order is reload, then reset, then dismiss. All three reach the activity and the
        // dialog through the holder, not through fields of this listener.
        holder.dataUpdateActivity.reloadAd();
        holder.dataUpdateActivity.resetGame();
        holder.dialog.dismiss();
    }

    /**
     * When there is no ad, showFullScreenAd gets the dialog and handles both the restart and the dialog
     * itself.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        holder.dataUpdateActivity.showFullScreenAd(holder.dialog);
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

    /**
     * Supplies both the activity and the dialog; it is set once in the constructor.
     */
    final DataUpdateDialogClickListener holder;

    AdErrorDismissListener(DataUpdateDialogClickListener dataUpdateDialogClickListener) {
        this.holder = dataUpdateDialogClickListener;
    }
}
