/*
 * Click handler that tries to show an interstitial and, if one is shown, hands the follow-up to
 * InterstitialDialogAdListener. When showInterstitialAd() returns false, it goes straight to
 * NthRootDataUpdateActivity.openAdDialog with the same activity and dialog.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class ShowAdOrDismissListener implements View.OnClickListener {
    final NthRootDataUpdateActivity activity;
    final Dialog dialog;

    ShowAdOrDismissListener(NthRootDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialDialogAdListener(this));
        } else {
            NthRootDataUpdateActivity.openAdDialog(activity, dialog);
        }
    }
}
