/*
 * Interstitial listener bound directly to MultiplicationTrickActivity that drives its blast view,
 * its more-apps view and its adCompleted flag through an ad's life. A load clears adCompleted and
 * hides both views. A dismissal hides both views, sets adCompleted and opens the trick. An error
 * only hides both views.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TrickAdStateListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
        // Set before openTrick runs, so the flag is already true during that call.
        activity.adCompleted = true;
        activity.openTrick();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Unlike dismissal, an error leaves adCompleted unchanged and calls no openTrick, and the
        // more-apps icon also stays hidden.
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded","loaded");
        activity.adCompleted = false;
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
    final MultiplicationTrickActivity activity;

    TrickAdStateListener(MultiplicationTrickActivity multiplicationTrickActivity) {
        this.activity = multiplicationTrickActivity;
    }
}
