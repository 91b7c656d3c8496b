/*
 * Click handler for the more-app button on HistoryData. It clears adPending, swaps the more-app
 * button for an animated blast button, then tries to show the app-wide interstitial. A false
 * result from showInterstitialAd hides both buttons at once; a true result hands the follow-up to
 * BlastAdHideListener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class BlastClickListener implements View.OnClickListener {
    final HistoryData historyData;

    BlastClickListener(HistoryData historyData) {
        this.historyData = historyData;
    }

    @Override
    public void onClick(View view) {
        this.historyData.adPending = false;
        this.historyData.moreAppButton.setVisibility(View.GONE);
        this.historyData.blastButton.setVisibility(View.VISIBLE);
        ((AnimationDrawable) this.historyData.blastButton.getBackground()).start();
        if (!MainApplication.getInstance().showInterstitialAd()) {
            this.historyData.blastButton.setVisibility(View.GONE);
            this.historyData.moreAppButton.setVisibility(View.GONE);
        } else {
            MainApplication.getInstance().interstitialAd.setAdListener(new BlastAdHideListener(this));
        }
    }
}
