/*
 * Reacts to the shared interstitial ad's callbacks for a DivisionTrickActivity by changing its
 * adEnabled flag and hiding its blastImage and moreAppButton. Loading an ad clears the flag.
 * Dismissal sets the flag and asks the activity to load another ad. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DivisionAdListener implements InterstitialAdListener {
    final DivisionTrickActivity activity;

    DivisionAdListener(DivisionTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        activity.adEnabled = false;
        activity.blastImage.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On error both views are hidden and adEnabled keeps its value; DivisionAdLoadListener
        // differs here and shows the button again.
        activity.blastImage.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        activity.blastImage.setVisibility(View.GONE);
        activity.moreAppButton.setVisibility(View.GONE);
        // The flag becomes true before the next load is requested, and a later onAdLoaded sets it
        // back to false.
        activity.adEnabled = true;
        activity.loadInterstitialAd();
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
