/*
 * Interstitial callbacks that HistoryData.onBackPressed registers when an ad is shown on the way
 * out. Both outcomes that end the ad, an error or a dismissal, call finish on HistoryData, so the
 * screen closes only once the ad is gone; the remaining callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ExitAdListener implements InterstitialAdListener {
    final HistoryData historyData;

    ExitAdListener(HistoryData historyData) {
        this.historyData = historyData;
    }

    @Override
    public void onAdClicked(Ad abstractAd) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad abstractAd) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onError(Ad abstractAd, AdError adError) {
        // Without this, a failed ad would leave the user on the history screen after pressing
        // back.
        this.historyData.finish();
    }

    @Override
    public void onInterstitialDismissed(Ad abstractAd) {
        this.historyData.finish();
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
