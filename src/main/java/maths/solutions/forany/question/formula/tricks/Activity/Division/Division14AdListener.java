/*
 * Runs after a division-by-20 level row is tapped and an interstitial was requested. Whether the
 * ad is closed or fails, the tapped row's level number goes into AppState.divisionBy20Level and
 * the prepared quiz intent is started. Every other ad callback is ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Division by 20 (key "14"), as FirstLevelAdListener: after the interstitial closes or fails,
 * records the tapped row's level in AppState.divisionBy20Level and opens the quiz.
 */
class Division14AdListener implements InterstitialAdListener {
    final DivisionLevelActivity activity;
    final int position;
    final Intent intent;

    Division14AdListener(DivisionLevelActivity activity, int position, Intent intent) {
        this.activity = activity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Calls the activity's reloadInterstitialAd first. It then reuses onError with a null
        // AdError, so the close path and the failure path end in the same level-and-start step.
        activity.reloadInterstitialAd();
        onError(ad, null);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // The level is stored before startActivity so the quiz can read it. If anything
            // throws, such as a position outside levelItems, the exception is printed and the quiz
            // does not open.
            AppState.divisionBy20Level = (int) activity.levelItems.get(position).getLevelNumber();
            activity.startActivity(intent);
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
