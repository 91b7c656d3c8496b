/*
 * Handles a tap on AdditionTrickActivity's ad control: it clears shouldShowAd, swaps iv_more_app
 * for the animated iv_blast, and asks MainApplication to show its interstitial. If that call
 * returns true, an AdditionTrickAdListener takes over the images; otherwise both images go back as
 * they were.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class AdditionTrickClickListener implements View.OnClickListener {
    final AdditionTrickActivity activity;

    AdditionTrickClickListener(AdditionTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shouldShowAd = false;
        this.activity.iv_more_app.setVisibility(View.GONE);
        this.activity.iv_blast.setVisibility(View.VISIBLE);
        ((AnimationDrawable) this.activity.iv_blast.getBackground()).start();
        if (MainApplication.getInstance().showInterstitialAd()) {
            // Attached only after showInterstitialAd() returns true, replacing the shared
            // interstitialAd's previous listener.
            MainApplication.getInstance().interstitialAd.setAdListener(new AdditionTrickAdListener(this));
        } else {
            this.activity.iv_blast.setVisibility(View.GONE);
            this.activity.iv_more_app.setVisibility(View.VISIBLE);
        }
    }
}
