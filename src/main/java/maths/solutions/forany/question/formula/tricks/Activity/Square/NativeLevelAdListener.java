/*
 * Passes a native-ad load back to SquareLevelActivity so the loaded ad gets drawn; errors, clicks,
 * impressions and media downloads are ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeLevelAdListener implements NativeAdListener {
    final SquareLevelActivity level;

    NativeLevelAdListener(SquareLevelActivity level){
        this.level = level;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the activity currently holds is populated, so a late load for a replaced or
        // cleared nativeAd is dropped.
        if (level.nativeAd == null || level.nativeAd != ad) {
            return;
        }
        level.populateNativeAd(level.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
