/*
 * Interstitial ad callbacks that BlastClickListener registers after a blast click shows an ad.
 * They act on the HistoryData screen through that click listener's historyData field. Loading or
 * failing hides both the blast and more-app buttons. Dismissal also sets adPending back to true
 * and calls HistoryData.loadInterstitialAd so the more-app button can return.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class BlastAdHideListener implements InterstitialAdListener {
    final BlastClickListener clickListener;

    BlastAdHideListener(BlastClickListener blastClickListener) {
        this.clickListener = blastClickListener;
    }

    @Override
    public void onAdClicked(Ad abstractAd) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad abstractAd) {
        Log.e("TAG", "--> onAdLoaded");
        Log.e("loaded", "loaded");
        // Clearing adPending stops HistoryData.onResume from making the more-app button visible
        // again while this ad is in play.
        this.clickListener.historyData.adPending = false;
        this.clickListener.historyData.blastButton.setVisibility(View.GONE);
        this.clickListener.historyData.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(Ad abstractAd, AdError adError) {
        this.clickListener.historyData.blastButton.setVisibility(View.GONE);
        this.clickListener.historyData.moreAppButton.setVisibility(View.GONE);
    }

    @Override
    public void onInterstitialDismissed(Ad abstractAd) {
        Log.e("ad cloced", "ad closed");
        this.clickListener.historyData.blastButton.setVisibility(View.GONE);
        this.clickListener.historyData.moreAppButton.setVisibility(View.GONE);
        // This is set before loadInterstitialAd, so a later onResume shows the more-app button
        // even when that call registers a listener instead of showing the button directly.
        this.clickListener.historyData.adPending = true;
        this.clickListener.historyData.loadInterstitialAd();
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
