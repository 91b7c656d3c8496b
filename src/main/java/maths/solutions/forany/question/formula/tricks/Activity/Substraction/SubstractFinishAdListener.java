/*
 * Interstitial callbacks for leaving SubstractActivity. Closing the ad reloads the next
 * interstitial and finishes the screen. A failed ad hands over to the activity's showFullScreenAd
 * instead of finishing. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

    class SubstractFinishAdListener implements InterstitialAdListener {
        final SubstractActivity activity;


        SubstractFinishAdListener(SubstractActivity activity) {
            this.activity = activity;
        }

        public void onInterstitialDisplayed(Ad ad) {
            Log.e("TAG", "--> onInterstitialDisplayed");
        }

        public void onInterstitialDismissed(Ad ad) {
            // The reload comes first, so a fresh ad is requested before the activity goes away.
            activity.reloadInterstitialAd();
            activity.finish();
        }

        public void onError(Ad ad, AdError adError) {
            activity.showFullScreenAd();
        }

        public void onAdLoaded(Ad ad) {
            Log.e("TAG", "--> onAdLoaded");
        }

        public void onAdClicked(Ad ad) {
            Log.e("TAG", "--> onAdClicked");
        }

        public void onLoggingImpression(Ad ad) {
            Log.e("TAG", "--> onLoggingImpression");
        }
}
