package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Native ad listener for AdditionActivity. onAdLoaded returns early when nativeAd is null or is a
 * different object from the loaded ad, and otherwise binds it. Clicks, errors, media and
 * impression events are ignored.
 */
class NativeAdLoadedListener implements NativeAdListener {
    private final AdditionActivity activity;

    NativeAdLoadedListener(AdditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        activity.bindNativeAd(activity.nativeAd);
    }
    @Override
    public void onAdClicked(Ad ad) {     }
    @Override
    public void onError(Ad ad, AdError adError) {    }
    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
