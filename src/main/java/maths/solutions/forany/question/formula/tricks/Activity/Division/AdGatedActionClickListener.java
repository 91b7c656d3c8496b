/*
 * Click handler that restarts the level and dismisses the dialog, either at once or, when an
 * interstitial is shown, later from AdGatedDismissListener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class AdGatedActionClickListener implements View.OnClickListener {
    final DivisionDataUpdateActivity activity;
    final Dialog dialog;

    AdGatedActionClickListener(DivisionDataUpdateActivity divisiondataupdateactivity, Dialog dialog) {
        this.activity = divisiondataupdateactivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new AdGatedDismissListener(this));
            // Returning here leaves restartLevel and dismiss to the ad listener, so they do not
            // also run now.
            return;
        }
        this.activity.restartLevel();
        this.dialog.dismiss();
    }
}
