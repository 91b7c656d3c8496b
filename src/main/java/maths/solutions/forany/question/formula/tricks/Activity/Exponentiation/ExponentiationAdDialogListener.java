package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

/**
 * Next on the level-complete dialog: after an interstitial, or else the house ad (which moves on
 * by itself when there is none), the next level starts in place.
 */
class ExponentiationAdDialogListener implements View.OnClickListener {
    final ExponentiaionDataUpdateActivity activity;
    final Dialog dialog;

    ExponentiationAdDialogListener(ExponentiaionDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdCloseListener(activity));
            activity.retryInterstitialOrSkip();
            dialog.dismiss();
        } else {
            activity.showFullScreenAd(dialog);
        }
    }
}
