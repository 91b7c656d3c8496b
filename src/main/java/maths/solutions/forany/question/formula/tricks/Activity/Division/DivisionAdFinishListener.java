/*
 * Handles the interstitial shown on the way out of the division screen. Closing the ad reloads one
 * and then finishes the activity. An error shows the activity's own ad dialog instead. The other
 * callbacks only log under the tag "TAG".
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class DivisionAdFinishListener implements InterstitialAdListener {
    final DivisionActivity activity;

    DivisionAdFinishListener(DivisionActivity divisionActivity) {
        activity = divisionActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.showAdDialog();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad arg0) {
        // The reload is requested before finish(), and the activity exits only after the user
        // closes the ad.
        activity.reloadInterstitialAd();
        activity.finish();
    }

}
