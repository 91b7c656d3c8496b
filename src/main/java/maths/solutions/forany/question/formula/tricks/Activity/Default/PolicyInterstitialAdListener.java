/*
 * Interstitial callbacks for the policy path. Click, load, display and impression events are only
 * logged under the tag "TAG". A load error hands control back to the activity's showPolicyAd().
 * When the shown ad is dismissed, the activity first calls reloadInterstitial() and then opens
 * PolicyActivity, so the policy screen appears only after the ad is closed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Activity.PolicyActivity;

class PolicyInterstitialAdListener implements InterstitialAdListener {
    final SplashHomeActivity activity;
    PolicyInterstitialAdListener(SplashHomeActivity _activity) {
        activity = _activity;
    }
    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG",    "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG",    "--> onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
           activity.showPolicyAd();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitial();
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG",    "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG",    "--> onLoggingImpression");
    }
}
