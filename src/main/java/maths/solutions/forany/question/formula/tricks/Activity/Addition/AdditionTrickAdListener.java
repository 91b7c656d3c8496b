/*
 * Reacts to the shared interstitial ad's events after AdditionTrickClickListener has asked
 * MainApplication to show one, switching the activity's iv_blast and iv_more_app images and its
 * shouldShowAd flag. It reaches the activity through the click listener that created it. A
 * successful load clears shouldShowAd and hides both images. Dismissal hides both images, sets
 * shouldShowAd back to true and calls the activity's loadAd() so another ad is requested.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdditionTrickAdListener implements InterstitialAdListener {
    /**
     * Gives access to the click listener's activity field, which holds all the UI state changed
     * here.
     */
    final AdditionTrickClickListener clickListener;

    AdditionTrickAdListener(AdditionTrickClickListener additionTrickClickListener) {
        this.clickListener = additionTrickClickListener;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On a failed load, hide the blast image and show the more-apps icon again, so nothing
        // stays up waiting for an ad that will not come.
        this.clickListener.activity.iv_blast.setVisibility(View.GONE);
        this.clickListener.activity.iv_more_app.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        // Keeps shouldShowAd false while the loaded ad is on screen; only onInterstitialDismissed
        // sets it true again.
        this.clickListener.activity.shouldShowAd = false;
        this.clickListener.activity.iv_blast.setVisibility(View.GONE);
        this.clickListener.activity.iv_more_app.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        this.clickListener.activity.iv_blast.setVisibility(View.GONE);
        this.clickListener.activity.iv_more_app.setVisibility(View.GONE);
        // Restores the flag that the click and onAdLoaded cleared before the activity is asked for
        // a fresh ad.
        this.clickListener.activity.shouldShowAd = true;
        this.clickListener.activity.loadAd();
    }
}
