/*
 * Fills MultiplicationLevelActivity's native ad view once the ad loads. Errors, clicks,
 * impressions and media downloads are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdShowListener implements NativeAdListener {
    final MultiplicationLevelActivity activity;

    NativeAdShowListener(MultiplicationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check passes only for the activity's current nativeAd. A load event from
        // any other Ad, or one arriving after nativeAd is null, populates nothing.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.populateNativeAd(activity.nativeAd);
        }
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
