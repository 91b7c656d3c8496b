/*
 * Click handler that either shows an interstitial and lets DivisionAdDismissListener finish the
 * flow, or, when showInterstitialAd returns false, passes the dialog straight to showAdDialog.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class AdGatedClickListener implements View.OnClickListener {
    final DivisionDataUpdateActivity activity;
    final Dialog dialog;

    AdGatedClickListener(DivisionDataUpdateActivity divisiondataupdateactivity, Dialog dialog) {
        this.activity = divisiondataupdateactivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            // The listener is set only after showInterstitialAd returns true, so its callbacks
            // decide what happens next.
            MainApplication.getInstance().interstitialAd.setAdListener(new DivisionAdDismissListener(this));
        } else {
            this.activity.showAdDialog(this.dialog);
        }
    }
}
