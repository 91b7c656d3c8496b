package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class TrickAdListener implements InterstitialAdListener {
    final PercentageAnimateClickListener holder;

    TrickAdListener(PercentageAnimateClickListener animateClickListener) {
        holder = animateClickListener;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    /**
     * A fresh load clears adDismissed and hides the more-apps icon and the animation.
     */
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        holder.activity.adDismissed = false;
        holder.activity.blastView.setVisibility(View.GONE);
        holder.activity.moreAppView.setVisibility(View.GONE);
    }

    /**
     * Failure hides the animation and shows the more-apps icon again. continueAfterAd is not
     * called, and adDismissed keeps its previous value.
     */
    public void onError(Ad ad, AdError adError) {
        holder.activity.blastView.setVisibility(View.GONE);
        holder.activity.moreAppView.setVisibility(View.VISIBLE);
    }

    /**
     * adDismissed is already true when continueAfterAd runs, and the more-apps icon and animation are hidden
     * before it.
     */
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ad cloced", "ad closed");
        holder.activity.blastView.setVisibility(View.GONE);
        holder.activity.moreAppView.setVisibility(View.GONE);
        holder.activity.adDismissed = true;
        holder.activity.continueAfterAd();
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
