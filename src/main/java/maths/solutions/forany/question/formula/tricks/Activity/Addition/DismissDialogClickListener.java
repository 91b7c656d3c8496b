/*
 * On a tap, either hands the level change to an ad or makes it at once. When MainApplication shows
 * its interstitial, a DismissAdListener later runs changeLevel() and closes the dialog; otherwise
 * both happen here.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class DismissDialogClickListener implements View.OnClickListener {
    final AddDataUpdateActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(AddDataUpdateActivity addDataUpdateActivity, Dialog dialog) {
        this.activity = addDataUpdateActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new DismissAdListener(this));
            // Returns so that changeLevel() runs only once, from the ad listener.
            return;
        }
        this.activity.changeLevel();
        this.dialog.dismiss();
    }
}
