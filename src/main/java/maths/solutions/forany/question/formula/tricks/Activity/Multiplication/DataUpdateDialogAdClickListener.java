package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

/**
 * Dialog button handler that restarts the table. It either restarts right away and dismisses the
 * dialog, or leaves both steps to DialogAdListener, which reaches the activity and dialog through
 * this handler's fields.
 */
class DataUpdateDialogAdClickListener implements View.OnClickListener {

    final MultiplicationDataUpdateActivity dataUpdateActivity;
    final Dialog dialog;

    DataUpdateDialogAdClickListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity, Dialog dialog) {
        this.dataUpdateActivity = multiplicationDataUpdateActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        try {
            // When showInterstitialAd returns true, restart and dismissal are left to
            // DialogAdListener's callbacks, and returning here keeps them from also running now.
            if (MainApplication.getInstance().showInterstitialAd()) {
                MainApplication.getInstance().interstitialAd.setAdListener(new DialogAdListener(this));
                return;
            }
            dataUpdateActivity.restartTable();
            dialog.dismiss();
        } catch (Exception e) {
            // If the normal path throws, only restartTable is retried and the dialog stays open.
            try {
                dataUpdateActivity.restartTable();
            } catch (Exception ignored) {
            }
        }
    }
}
