/*
 * Silent interstitial listener for SquareActivity: it ignores clicks, loads, display and
 * impressions, and calls loadInterstitialAd on both an error and a dismissal. A new load thus
 * starts after each failure or closed ad, and the activity is never finished here.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class QuietInterstitialAdListener implements InterstitialAdListener {
    final SquareActivity activity;
    QuietInterstitialAdListener(SquareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.loadInterstitialAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.loadInterstitialAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
