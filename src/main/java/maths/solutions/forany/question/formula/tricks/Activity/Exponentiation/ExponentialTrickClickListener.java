package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;

class ExponentialTrickClickListener implements View.OnClickListener {
    final ExponentialTrickActivity activity;

    ExponentialTrickClickListener(ExponentialTrickActivity activity) {
        this.activity = activity;
    }

    /**
     * The blastView background must be an AnimationDrawable, or the cast throws ClassCastException
     * before any ad is requested.
     */
    @Override
    public void onClick(View v) {
        activity.showAd = false;
        activity.moreAppView.setVisibility(View.GONE);
        activity.blastView.setVisibility(View.VISIBLE);

        AnimationDrawable anim = (AnimationDrawable) activity.blastView.getBackground();
        anim.start();
        // No listener is attached when the application does not show an ad, so the blast is
        // hidden and the more-apps icon shown again here directly.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(
                    new ExponentialTrickAdListener(ExponentialTrickClickListener.this));
        } else {
            activity.blastView.setVisibility(View.GONE);
            activity.moreAppView.setVisibility(View.VISIBLE);
        }
    }
}
