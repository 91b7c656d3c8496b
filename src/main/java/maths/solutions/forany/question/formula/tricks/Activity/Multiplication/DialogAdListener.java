package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial listener that finishes a click started in DataUpdateDialogAdClickListener. It
 * reaches the activity and the dialog through that click handler. On error or dismissal it
 * restarts the table and dismisses the dialog, and the other events are only logged.
 */
class DialogAdListener implements InterstitialAdListener {
    final DataUpdateDialogAdClickListener clickHandler;

    DialogAdListener(DataUpdateDialogAdClickListener dataUpdateDialogAdClickListener) {
        this.clickHandler = dataUpdateDialogAdClickListener;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    public void onError(Ad ad, AdError adError) {
        clickHandler.dataUpdateActivity.restartTable();
        clickHandler.dialog.dismiss();
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    /**
     * Only the dismissal path also reloads the activity's ad, and it does so before the restart.
     */
    public void onInterstitialDismissed(Ad ad) {
        clickHandler.dataUpdateActivity.reloadAd();
        clickHandler.dataUpdateActivity.restartTable();
        clickHandler.dialog.dismiss();
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
