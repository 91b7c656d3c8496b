/*
 * Handles interstitial events for the exponent-trick screen and reaches that screen through the
 * click listener that installed it. ExponentialTrickClickListener attaches a new instance to
 * MainApplication's interstitialAd after it starts the blast animation. A load, an error or a
 * dismissal then hides the blast and more-apps views. A load also sets showAd to false, and a
 * dismissal sets showAd to true and calls the activity's showInterstitialAd.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExponentialTrickAdListener implements InterstitialAdListener {
    /**
     * Kept only to reach its activity field; every view and flag change in this class goes through
     * clickListener.activity.
     */
    final ExponentialTrickClickListener clickListener;

    ExponentialTrickAdListener(ExponentialTrickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> " + "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced","ad closed");
        clickListener.activity.blastView.setVisibility(View.GONE);
        clickListener.activity.moreAppView.setVisibility(View.GONE);
        clickListener.activity.showAd=true;
        // showAd is already true when this call runs, because the assignment comes first.
        clickListener.activity. showInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        clickListener.activity.blastView.setVisibility(View.GONE);
        clickListener.activity.moreAppView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> " + "onAdLoaded");
        Log.e("loaded","loaded");
        clickListener.activity.showAd=false;
        clickListener.activity.blastView.setVisibility(View.GONE);
        clickListener.activity.moreAppView.setVisibility(View.GONE);

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> " + "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> " + "onLoggingImpression");
    }
}
