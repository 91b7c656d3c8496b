/*
 * Interstitial listener that LevelCAdvanceHandler attaches after a tap starts the blast animation;
 * it reaches the trick activity through levelC.activity. A load error or a loaded ad hides both
 * the blast view and the more-app view, and a loaded ad also clears interstitialPending. A
 * dismissal hides both views, sets interstitialPending to true and asks the activity to show an
 * interstitial again.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class LevelAAdvanceHandler implements InterstitialAdListener {
    /**
     * Source of the shared activity, whose views and interstitialPending flag every callback here
     * changes.
     */
    final LevelCAdvanceHandler levelC;

    LevelAAdvanceHandler(LevelCAdvanceHandler levelC) {
        this.levelC = levelC;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        levelC.activity.blastView.setVisibility(View.GONE);
        levelC.activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");

        levelC.activity.interstitialPending = false;
        levelC.activity.blastView.setVisibility(View.GONE);
        levelC.activity.moreAppView.setVisibility(View.GONE);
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

        levelC.activity.blastView.setVisibility(View.GONE);
        levelC.activity.moreAppView.setVisibility(View.GONE);

        // The flag is set just before showInterstitialAd, and it is cleared again by onAdLoaded
        // when the next ad arrives.
        levelC.activity.interstitialPending = true;
        levelC.activity.showInterstitialAd();
    }
}
