/*
 * Dialog button handler that either shows an interstitial and leaves the level advance to
 * AdDismissListener, or advances the level and closes the dialog at once.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class AdOrDismissClickListener implements View.OnClickListener {
    final SubstractDataUpdateActivity activity;
    final Dialog dialog;

    AdOrDismissClickListener(SubstractDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // When an ad was shown, return without advancing; advancing here as well would call
        // nextLevel twice once the ad closes.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new AdDismissListener(this));
            return;
        }
        this.activity.nextLevel();
        this.dialog.dismiss();
    }
}
