/*
 * Listener set by TrickMoreAppClickListener after a more-app tap; it reaches the activity through
 * owner.activity. A loaded ad hides the blast and more-app views and keeps showInterstitial false.
 * Closing the ad restores the flag and calls showInterstitialAd again. A failure hides the blast
 * animation and brings the more-app button back so it can be tapped again.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TrickMoreAppAdListener implements InterstitialAdListener {
    final TrickMoreAppClickListener owner;

    TrickMoreAppAdListener(TrickMoreAppClickListener owner) {
        this.owner = owner;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        this.owner.activity.blastView.setVisibility(View.GONE);
        this.owner.activity.moreAppView.setVisibility(View.GONE);
        // The flag is set before showInterstitialAd, so a later onResume may also offer the next
        // ad.
        this.owner.activity.showInterstitial = true;
        this.owner.activity.showInterstitialAd();
    }

    public void onError(Ad ad, AdError adError) {
        this.owner.activity.blastView.setVisibility(View.GONE);
        this.owner.activity.moreAppView.setVisibility(View.VISIBLE);
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        this.owner.activity.showInterstitial = false;
        this.owner.activity.blastView.setVisibility(View.GONE);
        this.owner.activity.moreAppView.setVisibility(View.GONE);
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
