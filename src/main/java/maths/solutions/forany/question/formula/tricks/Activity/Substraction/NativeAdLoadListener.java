/*
 * Native ad listener that displays the activity's native ad once it has loaded; errors, clicks,
 * media downloads and impressions get no handling here.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

class NativeAdLoadListener implements com.facebook.ads.NativeAdListener {
    final SubtractionLevelActivity activity;
    NativeAdLoadListener(SubtractionLevelActivity activity) {
        this.activity = activity;
    }
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
    }
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // The identity check shows the ad only if the loaded ad is still the activity's current
        // nativeAd, so a callback for a replaced ad is ignored.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.showNativeAd(activity.nativeAd);
        }
    }
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
    }
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }
}
