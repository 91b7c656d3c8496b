/*
 * Handles taps on the more-app button: it sets showInterstitial to false and swaps the button for
 * the running blast animation. When MainApplication.showInterstitialAd() returns true, it hands
 * the shared interstitial a TrickMoreAppAdListener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class TrickMoreAppClickListener implements View.OnClickListener {
    final SubtractionTrickActivity activity;

    TrickMoreAppClickListener(SubtractionTrickActivity activity) {
        this.activity = activity;
        }

    public void onClick(View view) {
        this.activity.showInterstitial = false;
        this.activity.moreAppView.setVisibility(View.GONE);
        this.activity.blastView.setVisibility(View.VISIBLE);
        ((AnimationDrawable) this.activity.blastView.getBackground()).start();
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickMoreAppAdListener(this));
        } else {
            // With no ad to show, the animation is hidden again and the button returns for another
            // try.
            this.activity.blastView.setVisibility(View.GONE);
            this.activity.moreAppView.setVisibility(View.VISIBLE);
        }
    }
}
