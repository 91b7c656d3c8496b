/*
 * Hides the activity's blastView and moreAppView on an ad load, an error and a dismissal, and
 * tracks adAllowed. The flag goes false when an ad loads and back to true when it is dismissed,
 * and then showInterstitial is called. An error hides the views but leaves adAllowed unchanged.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SquareTrickInterstitialAdListener implements InterstitialAdListener {
    final SquareTrickActivity activity;

    SquareTrickInterstitialAdListener(SquareTrickActivity anotherActivity) {
        this.activity = anotherActivity;
    }

    public void onError(Ad ad, AdError adError) {
        this.activity.blastView.setVisibility(View.GONE);
        this.activity.moreAppView.setVisibility(View.GONE);
    }

    public void onAdLoaded(Ad ad) {
        String str = "TAG";
        Log.e(str, "--> onAdLoaded");
        Log.e("loaded", "loaded");
        // Cleared on load; within this listener, only onInterstitialDismissed sets it back to
        // true.
        this.activity.adAllowed = false;
        this.activity.blastView.setVisibility(View.GONE);
        this.activity.moreAppView.setVisibility(View.GONE);
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        this.activity.blastView.setVisibility(View.GONE);
        this.activity.moreAppView.setVisibility(View.GONE);
        // Set before showInterstitial, so the flag is already true when that call runs.
        this.activity.adAllowed = true;
        this.activity.showInterstitial();
    }
}
