/*
 * Binds a loaded native ad into PercentageLevelActivity, but only when the loaded ad is the very
 * instance the activity still holds in nativeAd. Every other callback, including errors, does
 * nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class LevelNativeAdListener implements NativeAdListener {

    final PercentageLevelActivity activity;

    LevelNativeAdListener(PercentageLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only bind the ad the activity currently holds
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // A load from an earlier request, or one that arrives after nativeAd was cleared, is
            // dropped here.
            return;
        }
        this.activity.bindNativeAd(activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
