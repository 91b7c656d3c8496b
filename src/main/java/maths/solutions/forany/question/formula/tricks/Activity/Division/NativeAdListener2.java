package maths.solutions.forany.question.formula.tricks.Activity.Division;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Fills the level grid's native ad view once loading finishes, as Square's NativeLevelAdListener.
 * All other callbacks are ignored.
 */
class NativeAdListener2 implements NativeAdListener {
    final DivisionLevelActivity activity;

    NativeAdListener2(DivisionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Drops loads for an ad that is no longer the activity's current nativeAd.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        activity.bindNativeAd(activity.nativeAd);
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
