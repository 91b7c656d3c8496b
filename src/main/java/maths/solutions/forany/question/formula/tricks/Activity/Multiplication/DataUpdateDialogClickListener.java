package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

/**
 * Dialog button handler that hands its dialog on to the activity's showFullScreenAd, with the
 * interstitial flow placed in between when one is shown.
 */
class DataUpdateDialogClickListener implements View.OnClickListener {
    /**
     * These fields are package-visible on the listener that is passed to AdErrorDismissListener,
     * so the activity and dialog stay reachable from it after onClick returns.
     */
    final MultiplicationDataUpdateActivity dataUpdateActivity;
    final Dialog dialog;

    DataUpdateDialogClickListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity, Dialog dialog) {
        this.dataUpdateActivity = multiplicationDataUpdateActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // With an ad shown, AdErrorDismissListener takes over the follow-up. Otherwise showFullScreenAd
        // runs at once with the dialog.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new AdErrorDismissListener(this));
        } else {
            dataUpdateActivity.showFullScreenAd(dialog);
        }
    }
}
