/*
 * Follows the interstitial started from the exit dialog. Either outcome resets the level through
 * resetAndExitLevel and then closes the dialog. A dismissal first asks the activity for another
 * interstitial. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DataUpdateExitAdListener implements InterstitialAdListener {
    final DataUpdateExitClickListener owner;

    DataUpdateExitAdListener(DataUpdateExitClickListener owner) {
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
        // A failed ad still exits the level, so the user is never left on the dialog. No further
        // ad is requested on this path.
        this.owner.activity.resetAndExitLevel();
        this.owner.dialog.dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The next interstitial is requested before the level is reset and the dialog dismissed.
        this.owner.activity.showInterstitialAd();
        this.owner.activity.resetAndExitLevel();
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
