/*
 * Click handler for the data-update dialog's button that either routes through an interstitial or
 * goes straight to showRandomAd.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class DataUpdateDialogClickListener implements View.OnClickListener {
    final SquareDataUpdateActivity activity;
    final Dialog dialog;

    DataUpdateDialogClickListener(SquareDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // When the application's showInterstitialAd returns true, the listener is attached to the
        // shared interstitialAd after that call. The rest of the flow then runs in
        // DataUpdateAdListener.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new DataUpdateAdListener(this));
        } else {
            this.activity.showRandomAd(this.dialog);
        }
    }
}
