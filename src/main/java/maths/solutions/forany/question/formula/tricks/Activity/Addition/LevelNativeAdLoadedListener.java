package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Native ad listener for AdditionLevelActivity. It binds the ad only when the loaded ad is the
 * very object held in activity.nativeAd, so a callback for an ad no longer held is ignored. Errors
 * and other events do nothing.
 */
class LevelNativeAdLoadedListener implements NativeAdListener {
    private final AdditionLevelActivity activity;

    LevelNativeAdLoadedListener(AdditionLevelActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onMediaDownloaded(Ad ad) {     }
    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.nativeAd != null && activity.nativeAd == ad)
            activity.bindNativeAd(activity.nativeAd);
    }
    @Override
    public void onAdClicked(Ad ad) {
    }
    @Override
    public void onError(Ad ad, AdError adError) {
    }
    @Override
    public void onLoggingImpression(Ad ad) { }
}
