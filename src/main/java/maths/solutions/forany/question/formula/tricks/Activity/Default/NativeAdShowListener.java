/*
 * Native ad callbacks tied to one splash activity and one dialog. Only a successful load does
 * anything; every other event is ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.app.Dialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdShowListener implements NativeAdListener {
    final SplashHomeActivity activity;
    final Dialog dialog;
    NativeAdShowListener(SplashHomeActivity _activity, Dialog _dialog) {
        activity = _activity;
        dialog = _dialog;
    }
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // A load for any ad other than the activity's current nativeAd, such as one replaced
        // before it finished, is dropped, so an outdated ad is never bound into the dialog.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        activity.bindNativeAd(dialog, activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
