/*
 * Click handler for a dialog button that ends the activity, optionally behind an interstitial ad.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class AdThenDismissListener implements View.OnClickListener {
    final NthRootDataUpdateActivity activity;
    final Dialog dialog;

    AdThenDismissListener(NthRootDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If an ad is shown, DismissDialogAdListener takes over and resets, exits and dismisses
        // when the ad closes or fails; otherwise the else branch does this right away.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new DismissDialogAdListener(this));
        } else {
            activity.resetScoreAndExit();
            dialog.dismiss();
        }
    }
}
