/*
 * Drives PercentageTrickActivity's shared adDismissed flag and two of its views from interstitial
 * events. Only dismissal sets adDismissed to true and calls openNextScreen, so the next screen
 * opens after the ad is closed. A load clears the flag, and an error leaves it as it was and opens
 * nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Interstitial callbacks for the trick screen. Load, error and dismissal all hide both the
 * animation and the more-apps icon.
 */
class PercentageTrickAdListener implements InterstitialAdListener {
    final PercentageTrickActivity activity;

    PercentageTrickAdListener(PercentageTrickActivity percentageTrickActivity) {
        this.activity = percentageTrickActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        // Clearing the flag on load means an ad that has loaded but not yet been closed counts as
        // not dismissed.
        activity.adDismissed = false;
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
        // The flag is set before openNextScreen, so that method runs with the ad already marked as
        // closed.
        activity.adDismissed = true;
        activity.openNextScreen();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
