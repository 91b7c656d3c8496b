/*
 * Interstitial listener that acts on the trick activity directly. A load error or a loaded ad
 * hides both the blast view and the more-app view, and a loaded ad also clears
 * interstitialPending. A dismissal hides both views, sets interstitialPending to true and calls
 * the activity's showInterstitialAd again, so each closed ad leads to another request.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class LevelJAdvanceHandler implements InterstitialAdListener {
    final NthRootTrickActivity activity;

    LevelJAdvanceHandler(NthRootTrickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");

        // Clearing the flag here is undone on dismissal, which sets it back to true before showing
        // again.
        activity.interstitialPending = false;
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

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");

        activity.blastView.setVisibility(View.GONE);
        activity.moreAppView.setVisibility(View.GONE);

        activity.interstitialPending = true;
        activity.showInterstitialAd();
    }
}
