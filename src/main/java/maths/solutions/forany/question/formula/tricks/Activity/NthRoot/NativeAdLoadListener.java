/*
 * Waits for the level activity's native ad to finish loading, then has the activity build the ad's
 * views; errors and other events are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {
    final NthRootLevelActivity activity;

    NativeAdLoadListener(NthRootLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Skips callbacks for any ad other than the activity's current one, including a load that
        // finishes after onDestroy has cleared the field.
        if (this.activity.nativeAd == null || this.activity.nativeAd != ad) {
            return;
        }
        activity.populateNativeAd( activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
