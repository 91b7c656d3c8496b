/*
 * Click handler on PercentageTrickActivity that swaps the more-apps view for the blast animation.
 * If MainApplication agrees to show an interstitial, it attaches a TrickAdListener to that ad;
 * otherwise it puts the views back at once.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class PercentageAnimateClickListener implements View.OnClickListener {
    final PercentageTrickActivity activity;

    PercentageAnimateClickListener(PercentageTrickActivity percentageTrickActivity) {
        this.activity = percentageTrickActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.adDismissed = false;
        this.activity.moreAppView.setVisibility(View.GONE);
        this.activity.blastView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) this.activity.blastView.getBackground()).start();
        // When showInterstitialAd returns false, no ad listener is set, so the animation is hidden
        // here and the more-apps view comes back straight away.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdListener(this));
        } else {
            this.activity.blastView.setVisibility(View.GONE);
            this.activity.moreAppView.setVisibility(View.VISIBLE);
        }
    }
}
