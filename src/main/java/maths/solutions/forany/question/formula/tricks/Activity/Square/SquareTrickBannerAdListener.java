/*
 * Ties the activity's moreAppView to the outcome of an interstitial ad. A load shows the view,
 * while an error hides it and then calls showInterstitial; dismissal and the other callbacks
 * change nothing but the log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class SquareTrickBannerAdListener implements InterstitialAdListener {
final SquareTrickActivity activity;

SquareTrickBannerAdListener(SquareTrickActivity anotherActivity) {
this.activity = anotherActivity;
}

public void onError(Ad ad, AdError adError) {
// GONE, so the view also gives up its layout space.
this.activity.moreAppView.setVisibility(View.GONE);
// The view is hidden before showInterstitial runs, so it stays gone unless a later onAdLoaded
// makes it visible.
this.activity.showInterstitial();
}

public void onAdLoaded(Ad ad) {
Log.e("TAG", "--> onAdLoaded");
this.activity.moreAppView.setVisibility(View.VISIBLE);
}

public void onAdClicked(Ad ad) {
Log.e("TAG", "--> onAdClicked");
}

public void onLoggingImpression(Ad ad) {
Log.e("TAG", "--> onLoggingImpression");
}

public void onInterstitialDismissed(Ad ad) {
}

public void onInterstitialDisplayed(Ad ad) {
Log.e("TAG", "--> onInterstitialDisplayed");
}
}
