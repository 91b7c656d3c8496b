/*
 * Keeps the grid's native ad view in step with the one ad the grid currently holds. Media, errors,
 * clicks and impressions get no handling.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Fills the grid's native ad layout once the grid's current ad has loaded.
 */
class ExponentiationNativeAdListener implements NativeAdListener {
    final ExponentiationLevelActivity activity;

    ExponentiationNativeAdListener(ExponentiationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity check: a load callback for an ad the grid has since replaced or set to null
        // fills nothing.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.populateNativeAd(activity.nativeAd);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
