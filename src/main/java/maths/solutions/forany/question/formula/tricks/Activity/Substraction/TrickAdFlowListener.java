/*
 * Listener installed by SubtractionTrickActivity's onClick for the iv_more_app id. Load and error
 * both hide the blast and more-app views, and load also clears showInterstitial. Dismissal hides
 * both views, sets the flag back to true and calls showInterstitialAd, which either gives the
 * shared ad a new TrickAdLoadListener or shows the more-app button.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TrickAdFlowListener implements InterstitialAdListener {
    final SubtractionTrickActivity activity;

    TrickAdFlowListener(SubtractionTrickActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
        activity.showInterstitial = true;
        activity.showInterstitialAd();
    }

    /**
     * Unlike TrickMoreAppAdListener, a failure here leaves the more-app button hidden.
     */
    public void onError(Ad ad, AdError adError) {
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        activity.showInterstitial = false;
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
