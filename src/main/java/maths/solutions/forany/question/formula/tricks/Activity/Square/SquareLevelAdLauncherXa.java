/*
 * Opens a level once the interstitial ad shown before it is over. An ad error and a dismissed ad
 * both copy the level number of levelList[position] into AppState.levelCount16 and then start the
 * stored intent, so the level opens whether or not the ad showed. Only dismissal first asks the
 * activity to reload its interstitial; the other callbacks just log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class SquareLevelAdLauncherXa implements InterstitialAdListener {
    final SquareLevelActivity activity;
    final int position;
    final Intent intent;

    SquareLevelAdLauncherXa(SquareLevelActivity squareLevelActivity, int i, Intent intent) {
        this.activity = squareLevelActivity;
        this.position = i;
        this.intent = intent;
    }

    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(SquareLevelActivity.logTag, "onItemClick: try if    ");
            // AppState.levelCount16 is set before startActivity, so it already holds the chosen level
            // when the intent is sent.
            AppState.levelCount16 = (int) this.activity.levelList.get(this.position).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            // If the list lookup throws, nothing is stored and no screen opens; if only
            // startActivity throws, levelCount16 has already been updated.
            e.printStackTrace();
        }
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        // This runs outside the try, so the reload is requested even if opening the level then
        // fails.
        this.activity.reloadInterstitialAd();
        try {
            Log.e(SquareLevelActivity.logTag, "onItemClick: try if    ");
            AppState.levelCount16 = (int) this.activity.levelList.get(this.position).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
