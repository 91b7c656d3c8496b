/*
 * Native ad listener for PolicyActivity that acts only on a successful load, by handing the ad to
 * bindNativeAd; clicks, errors, media and impressions are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {
    final PolicyActivity activity;

    NativeAdLoadListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for an ad that is no longer the activity's current nativeAd, for example
        // after it was replaced or set to null.
        if (activity.nativeAd == null || activity.nativeAd != ad)
            return;
        activity.bindNativeAd(activity.nativeAd);

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
