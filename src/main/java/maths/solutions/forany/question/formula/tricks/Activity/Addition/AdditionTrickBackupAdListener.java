/*
 * Listens to a second interstitial ad for AdditionTrickActivity and uses it to drive the
 * iv_more_app icon, showing it once that ad loads and hiding it when loading fails. After an error
 * it also calls the activity's loadAd() again, and a dismissal does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class AdditionTrickBackupAdListener implements InterstitialAdListener {
    final AdditionTrickActivity activity;

    AdditionTrickBackupAdListener(AdditionTrickActivity additionTrickActivity) {
        this.activity = additionTrickActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.iv_more_app.setVisibility(View.GONE);
        this.activity.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
        // The icon only becomes visible after this ad has loaded.
        this.activity.iv_more_app.setVisibility(View.VISIBLE);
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
    public void onInterstitialDismissed(Ad ad) {
    }
}
