package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Resumes PercentageActivity after an interstitial. Both dismissal and load error call
 * reloadInterstitialAd, so the flow goes on whether or not an ad appeared.
 */
class PercentageAdCloseListener implements InterstitialAdListener {

    final PercentageActivity activity;

    PercentageAdCloseListener(PercentageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.reloadInterstitialAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

}
