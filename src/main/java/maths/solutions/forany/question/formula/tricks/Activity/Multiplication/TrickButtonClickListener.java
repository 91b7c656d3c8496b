package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class TrickButtonClickListener implements View.OnClickListener {

    /**
     * Clears adCompleted and swaps the button for the loading animation while the ad is requested.
     */
    @Override
    public void onClick(View v) {
        activity.adCompleted = false;
        activity.moreAppView.setVisibility(View.GONE);
        activity.blastView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) activity.blastView.getBackground()).start();
        // The trick listener is attached only when the application reports that an ad is shown.
        // Otherwise the blast is hidden and the more-apps icon shown again straight away.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdLoadListener(this));
        } else {
            activity.blastView.setVisibility(View.GONE);
            activity.moreAppView.setVisibility(View.VISIBLE);
        }
    }

    final MultiplicationTrickActivity activity;

    TrickButtonClickListener(MultiplicationTrickActivity multiplicationTrickActivity) {
        this.activity = multiplicationTrickActivity;
    }
}
