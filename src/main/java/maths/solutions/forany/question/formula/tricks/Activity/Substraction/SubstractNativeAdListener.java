/*
 * Native ad listener whose only active callback hands a loaded ad to
 * SubstractActivity.showNativeAd; media, error, click and impression events are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class SubstractNativeAdListener implements NativeAdListener {
    final SubstractActivity activity;


    SubstractNativeAdListener(SubstractActivity activity) {
        this.activity = activity;
        }

    public void onMediaDownloaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
        // The ad is shown only if it is the very object still held in nativeAd; callbacks for a
        // replaced or cleared ad are dropped.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.showNativeAd(activity.nativeAd);
        }
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
