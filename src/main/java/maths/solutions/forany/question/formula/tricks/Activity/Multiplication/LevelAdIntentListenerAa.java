/*
 * Interstitial listener for the multiplication level screen. Both ad closure and ad failure copy
 * the tapped level's value into shared AppState and then launch the prepared intent; only closure
 * also asks the activity to reload its interstitial. An exception in that step, such as an index
 * outside items, is caught and printed, and the user stays on the level screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens the next screen once the interstitial is closed or fails, and first records the chosen
 * level in AppState.multiplyBy500Level.
 */
class LevelAdIntentListenerAa implements InterstitialAdListener {

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload is outside the try, so it still runs if storing the level or starting the
        // screen then throws.
        activity.reloadInterstitialAd();
        try {
            // The level is stored before startActivity, so the launched screen finds the chosen
            // level already in AppState.
            AppState.multiplyBy500Level = (int) activity.items.get(index).getValue();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Same path as dismissal minus the reload, so a failed ad still lets the user reach the
        // level.
        try {
            AppState.multiplyBy500Level = (int) activity.items.get(index).getValue();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    final MultiplicationLevelActivity activity;
    /**
     * Position of the tapped entry in activity.items; it is looked up when the ad event arrives,
     * not when the listener is built.
     */
    final int index;
    final Intent intent;

    LevelAdIntentListenerAa(MultiplicationLevelActivity multiplicationLevelActivity, int i, Intent intent) {
        this.activity = multiplicationLevelActivity;
        this.index = i;
        this.intent = intent;
    }
}
