/*
 * Interstitial callbacks registered by HistoryData.loadInterstitialAd. A loaded ad makes the
 * more-app button visible. An error hides the button and calls loadInterstitialAd again, which
 * either shows the button at once or registers a fresh listener of this class; dismissal does
 * nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class MoreAppAdListener implements InterstitialAdListener {
    final HistoryData historyData;

    MoreAppAdListener(HistoryData historyData) {
        this.historyData = historyData;
    }

    @Override
    public void onAdClicked(Ad abstractAd) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad abstractAd) {
        Log.e("TAG", "--> onAdLoaded");
        this.historyData.moreAppButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad abstractAd, AdError adError) {
        this.historyData.moreAppButton.setVisibility(View.GONE);
        // If showInterstitialAd keeps returning true and each ad errors, this hide-and-retry step
        // repeats once per error.
        this.historyData.loadInterstitialAd();
    }

    @Override
    public void onInterstitialDismissed(Ad abstractAd) {
    }

    @Override
    public void onInterstitialDisplayed(Ad abstractAd) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad abstractAd) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
