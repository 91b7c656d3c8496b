package maths.solutions.forany.question.formula.tricks.Activity.Division;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Both dismissal and error call reloadInterstitialAd, so the flow continues whether or not the ad
 * showed. Other events are ignored.
 */
class LevelAdCloseListener implements InterstitialAdListener {
    final DivisionLevelActivity activity;

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    LevelAdCloseListener(DivisionLevelActivity divisionlevelactivity) {
        this.activity = divisionlevelactivity;
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.reloadInterstitialAd();
    }

    public void onError(Ad ad, AdError adError) {
        this.activity.reloadInterstitialAd();
    }
}
