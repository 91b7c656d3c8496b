/*
 * Interstitial listener attached by TrickButtonClickListener; it reaches the trick activity
 * through that owner. A load clears adCompleted and hides both the blast animation and the
 * more-apps icon. Closing the ad hides both views, sets adCompleted and calls openTrick. The other
 * callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TrickAdLoadListener implements InterstitialAdListener {

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        owner.activity.blastView.setVisibility(View.GONE);
        owner.activity.moreAppView.setVisibility(View.GONE);
        // Set before openTrick is called, so the flag already reads true during that call.
        owner.activity.adCompleted = true;
        owner.activity.openTrick();
    }

    /**
     * On error the blast is hidden and the more-apps icon is shown again, but adCompleted
     * stays false and openTrick is not called.
     */
    @Override
    public void onError(Ad ad, AdError error) {
        owner.activity.blastView.setVisibility(View.GONE);
        owner.activity.moreAppView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded","loaded");
        // Cleared on every load, so a true value left by an earlier dismissal does not carry over
        // to the new ad.
        owner.activity.adCompleted = false;
        owner.activity.blastView.setVisibility(View.GONE);
        owner.activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
    /**
     * Click listener that attached this one; its activity field holds every view and flag that is
     * changed here.
     */
    final TrickButtonClickListener owner;

    TrickAdLoadListener(TrickButtonClickListener trickButtonClickListener) {
        this.owner = trickButtonClickListener;
    }
}
