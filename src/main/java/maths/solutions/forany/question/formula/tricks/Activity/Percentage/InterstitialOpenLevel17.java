package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens a level of percentage type 17 after the interstitial closes or fails, as
 * LevelAdIntentListenerFour does for type 16: it stores the tapped level in
 * AppState.levelProgress17 and starts the prepared Intent.
 */
class InterstitialOpenLevel17 implements InterstitialAdListener {
    final PercentageLevelActivity activity;
    final int position;
    final Intent intent;

    InterstitialOpenLevel17(PercentageLevelActivity activity, int position, Intent intent) {
        this.activity = activity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        onError(ad, null);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            AppState.levelProgress17 = (int) activity.levels.get(position).getLevel();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
