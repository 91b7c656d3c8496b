/*
 * On a tap, asks MainApplication to show its interstitial ad. If the ad is shown, a
 * DialogRewardAdListener built from this listener handles the outcome with the same activity and
 * dialog; if not, the activity's showDialog(dialog) runs at once.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class DialogAdClickListener implements View.OnClickListener {
    /**
     * Read by DialogRewardAdListener, which reaches both fields through this object.
     */
    final AddDataUpdateActivity activity;
    final Dialog dialog;

    DialogAdClickListener(AddDataUpdateActivity addDataUpdateActivity, Dialog dialog) {
        this.activity = addDataUpdateActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new DialogRewardAdListener(this));
        } else {
            this.activity.showDialog(this.dialog);
        }
    }
}
