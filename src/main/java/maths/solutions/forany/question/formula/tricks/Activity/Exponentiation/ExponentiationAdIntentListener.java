/*
 * Ties a tapped level of this exponentiation topic to the shared interstitial: both ending
 * callbacks lead to onError, which stores the level id and opens the prepared Intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens nextIntent once the interstitial is gone, whether it was dismissed or failed. It first
 * records the chosen level in AppState.levelProgressOne.
 */
class ExponentiationAdIntentListener implements InterstitialAdListener {
    final ExponentiationLevelActivity activity;
    /**
     * Position in activity.levels, looked up only when the ad ends, so the list's contents at that
     * moment decide the stored id.
     */
    final int levelIndex;
    final Intent nextIntent;

    ExponentiationAdIntentListener(ExponentiationLevelActivity activity, int levelIndex, Intent nextIntent) {
        this.activity = activity;
        this.levelIndex = levelIndex;
        this.nextIntent = nextIntent;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads first so a new ad is loading before the level opens; the null AdError passed on
        // is never read.
        activity.reloadInterstitialAd();
        onError(ad, null);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // If get throws, nothing is stored or started; if startActivity throws, the id is
            // already stored and only the trace is printed.
            AppState.levelProgressOne = (int) activity.levels.get(levelIndex).getLevelId();
            activity.startActivity(nextIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
