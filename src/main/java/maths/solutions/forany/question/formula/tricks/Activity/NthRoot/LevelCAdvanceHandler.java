package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

/**
 * Click handler that plays the blast animation while an interstitial is requested.
 */
class LevelCAdvanceHandler implements View.OnClickListener {
    final NthRootTrickActivity activity;

    LevelCAdvanceHandler(NthRootTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.interstitialPending = false;

        activity.moreAppView.setVisibility(View.GONE);
        activity.blastView.setVisibility(View.VISIBLE);

        // blastView's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable animationDrawable =
                (AnimationDrawable) activity.blastView.getBackground();
        animationDrawable.start();

        // The listener is attached only when an ad is shown. Otherwise the blast is hidden at once
        // so the animation does not linger, and the more-app icon is shown again.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAAdvanceHandler(this));
        } else {
            activity.blastView.setVisibility(View.GONE);
            activity.moreAppView.setVisibility(View.VISIBLE);
        }
    }
}
