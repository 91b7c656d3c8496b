/*
 * Click handler for the exit dialog's button. It shows an interstitial when one is available,
 * otherwise it exits at once.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class DataUpdateExitClickListener implements View.OnClickListener {
    final SquareDataUpdateActivity activity;
    final Dialog dialog;

    DataUpdateExitClickListener(SquareDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new DataUpdateExitAdListener(this));
            // Returning here leaves the reset and the dismissal to DataUpdateExitAdListener once
            // the ad ends.
            return;
        }
        // The fallback runs the same two steps, in the same order, as the ad listener.
        this.activity.resetAndExitLevel();
        this.dialog.dismiss();
    }
}
