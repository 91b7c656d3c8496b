/*
 * Handles a tap on the division screen's more-apps button. It hides the button, starts the blast
 * animation and asks MainApplication to show its interstitial. When an ad is shown, it attaches a
 * DivisionAdLoadListener so that ad's callbacks update the same screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class DivisionButtonClickListener implements View.OnClickListener {
    final DivisionTrickActivity activity;

    DivisionButtonClickListener(DivisionTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is cleared before the ad is requested, so it is already false when any ad
        // callback runs.
        activity.adEnabled = false;
        activity.moreAppButton.setVisibility(View.GONE);
        activity.blastImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable) activity.blastImage.getBackground()).start();
        if (MainApplication.getInstance().showInterstitialAd()) {
            // The listener is set only after showInterstitialAd() returns true, on the same
            // application-wide interstitialAd instance.
            MainApplication.getInstance().interstitialAd.setAdListener(new DivisionAdLoadListener(this));
        } else {
            // With no ad shown, the animation is hidden at once, the button comes back and
            // adEnabled stays false.
            activity.blastImage.setVisibility(View.GONE);
            activity.moreAppButton.setVisibility(View.VISIBLE);
        }
    }
}
