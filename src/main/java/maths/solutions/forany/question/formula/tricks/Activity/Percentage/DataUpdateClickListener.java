/*
 * Handles a click on a dialog button in PercentageDataUpdateActivity by trying an interstitial ad
 * first.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class DataUpdateClickListener implements View.OnClickListener {
    final PercentageDataUpdateActivity activity;
    final Dialog dialog;

    DataUpdateClickListener(PercentageDataUpdateActivity dataUpdateActivity, Dialog dialog2) {
        activity = dataUpdateActivity;
        dialog = dialog2;
    }

    /**
     * When the application reports that an ad is shown, the rest waits for
     * DataUpdateDismissAdListener. Otherwise showAdDialog is called with this dialog at once.
     */
    public void onClick(View view) {
        if (MainApplication.getInstance().showInterstitialAd())
            MainApplication.getInstance().interstitialAd.setAdListener(new DataUpdateDismissAdListener(DataUpdateClickListener.this));
        else
            activity.showAdDialog(dialog);

    }
}
