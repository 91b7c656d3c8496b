/*
 * Follows the interstitial ad that DialogAdClickListener asked to show, reaching the activity and
 * dialog through that click listener. Load, click, impression and display events are only logged.
 * When the ad is dismissed, the activity's showInterstitialAd1() and nextQuestion() run, and then
 * the dialog is dismissed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DialogRewardAdListener implements InterstitialAdListener {
    final DialogAdClickListener clickListener;

    DialogRewardAdListener(DialogAdClickListener dialogAdClickListener) {
        this.clickListener = dialogAdClickListener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // If the ad fails, fall back to showDialog with the same dialog, just as when no ad was
        // shown.
        this.clickListener.activity.showDialog(this.clickListener.dialog);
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
        // nextQuestion() runs before the dialog is dismissed, so the new question is already set
        // when the dialog closes.
        this.clickListener.activity.showInterstitialAd1();
        this.clickListener.activity.nextQuestion();
        this.clickListener.dialog.dismiss();
    }
}
