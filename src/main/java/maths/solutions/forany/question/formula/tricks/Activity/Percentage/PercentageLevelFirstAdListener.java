/*
 * Ties a level-list click to how the interstitial ends. The constructor keeps the
 * PercentageLevelActivity, the clicked position and the prepared Intent, and only onError and
 * onInterstitialDismissed act on them. Each of those two reads the level at that position from
 * activity.levels, casts its id to int, stores it in a static AppState field and then starts the
 * Intent; the other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens a level after an interstitial and records its id in AppState.levelProgress1. The level opens
 * whether the ad fails or is closed.
 */
class PercentageLevelFirstAdListener implements InterstitialAdListener {
    final PercentageLevelActivity activity;

    final Intent intent;

    /**
     * Index into activity.levels, looked up when the ad callback fires, not at click time.
     */
    final int position;

    PercentageLevelFirstAdListener(PercentageLevelActivity percentageLevelActivity, int i, Intent intent) {
        this.activity = percentageLevelActivity;
        this.position = i;
        this.intent = intent;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            // An exception here is printed and swallowed; if it comes from the list lookup,
            // levelProgress1 stays unchanged and the level does not open.
            AppState.levelProgress1 = (int) this.activity.levels.get(this.position).getId();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only dismissal reloads the interstitial, and it does so before the level opens.
        this.activity.reloadInterstitialAd();
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            AppState.levelProgress1 = (int) this.activity.levels.get(this.position).getId();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
