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
        activity.watchAdButton.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) activity.loadingView.getBackground()).start();
        // The trick listener is attached only when the application reports that an ad is shown.
        // Otherwise the loading view is hidden and the button shown again straight away.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdLoadListener(this));
        } else {
            activity.loadingView.setVisibility(View.GONE);
            activity.watchAdButton.setVisibility(View.VISIBLE);
        }
    }

    final MultiplicationTrickActivity activity;

    TrickButtonClickListener(MultiplicationTrickActivity multiplicationTrickActivity) {
        this.activity = multiplicationTrickActivity;
    }
}
