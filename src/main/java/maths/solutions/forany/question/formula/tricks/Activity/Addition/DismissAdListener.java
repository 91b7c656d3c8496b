/*
 * Finishes the change of level once the interstitial started by DismissDialogClickListener is
 * over. Whether the ad fails or is dismissed, the activity's changeLevel() runs and then the click
 * listener's dialog is dismissed; a dismissal first calls showInterstitialAd1(). Other events are
 * only logged, so the dialog stays open until the ad fails or is closed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DismissAdListener implements InterstitialAdListener {
    final DismissDialogClickListener clickListener;

    DismissAdListener(DismissDialogClickListener dismissDialogClickListener) {
        this.clickListener = dismissDialogClickListener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Without this branch, a failed ad would leave the level unchanged and the dialog open.
        this.clickListener.activity.changeLevel();
        this.clickListener.dialog.dismiss();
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        this.clickListener.activity.showInterstitialAd1();
        this.clickListener.activity.changeLevel();
        this.clickListener.dialog.dismiss();
    }
}
