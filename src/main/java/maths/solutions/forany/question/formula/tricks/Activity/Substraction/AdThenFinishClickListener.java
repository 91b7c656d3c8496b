/*
 * Dialog button handler that shows an interstitial and hands the follow-up to AdFinishListener.
 * When no ad is shown, it calls showAdsDialog with its dialog right away, the same call
 * AdFinishListener makes when the ad fails.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class AdThenFinishClickListener implements View.OnClickListener {
    final SubstractDataUpdateActivity activity;
    final Dialog dialog;

    AdThenFinishClickListener(SubstractDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new AdFinishListener(this));
        } else {
            this.activity.showAdsDialog(this.dialog);
        }
    }
}
