/*
 * Retries the current level of PercentageDataUpdateActivity when clicked, putting an interstitial
 * ad first when one is shown.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class RetryClickListener implements View.OnClickListener {
    final PercentageDataUpdateActivity activity;
    final Dialog dialog;

    RetryClickListener(PercentageDataUpdateActivity dataUpdateActivity, Dialog dialog2) {
        activity = dataUpdateActivity;
        dialog = dialog2;
    }

    public void onClick(View view) {
        // If an ad is shown, the restart and dismissal wait for RetryAdListener. Otherwise they
        // run now in the same order: restart first, then dismiss.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new RetryAdListener(RetryClickListener.this));
        } else {
            activity.restartLevel();
            dialog.dismiss();
        }
    }
}
