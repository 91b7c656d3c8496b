/*
 * Interstitial listener for MultiplicationTrickActivity that ties the more-apps icon to whether an
 * ad loaded, and opens the trick at once when the ad fails; closing the ad triggers nothing here.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the more-apps icon only once an ad has loaded.
 */
class TrickAdVisibilityListener implements InterstitialAdListener {

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    /**
     * Left empty, so while this listener is attached a closed ad changes no views and opens no
     * trick.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // On error the icon is hidden and the trick opens directly, so the user is not held up by
        // a failed ad.
        activity.moreAppView.setVisibility(View.GONE);
        activity.openTrick();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        activity.moreAppView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    final MultiplicationTrickActivity activity;

    TrickAdVisibilityListener(MultiplicationTrickActivity multiplicationTrickActivity) {
        this.activity = multiplicationTrickActivity;
    }
}
