/*
 * Handles interstitial ad callbacks for an ad shown from DivisionButtonClickListener, reaching the
 * DivisionTrickActivity through that listener's activity field. Loading clears adEnabled and hides
 * the animation and the button. Dismissal hides both, sets adEnabled to true and calls the
 * activity's loadInterstitialAd(). An error brings the button back. The logging callbacks do
 * nothing else.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DivisionAdLoadListener implements InterstitialAdListener {
    /**
     * Used only to reach clickListener.activity; no method of the click listener is called from
     * here.
     */
    final DivisionButtonClickListener clickListener;

    DivisionAdLoadListener(DivisionButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        // Clearing the flag on load matches what the click handler already did before the ad was
        // requested.
        this.clickListener.activity.adEnabled = false;
        this.clickListener.activity.blastImage.setVisibility(View.GONE);
        this.clickListener.activity.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // An error hides the animation and shows the button again; adEnabled keeps whatever
        // value it had.
        this.clickListener.activity.blastImage.setVisibility(View.GONE);
        this.clickListener.activity.moreAppButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        this.clickListener.activity.blastImage.setVisibility(View.GONE);
        this.clickListener.activity.moreAppButton.setVisibility(View.GONE);
        // As in DivisionAdListener, adEnabled is true before the reload is requested, and the next
        // onAdLoaded clears it again.
        this.clickListener.activity.adEnabled = true;
        this.clickListener.activity.loadInterstitialAd();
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
