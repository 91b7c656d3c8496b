/*
 * Starts a level screen once an interstitial ends, whether the ad fails or is closed. Either path
 * copies the level number of the chosen levelList entry into AppState.levelCount4 and then starts
 * the prepared Intent. Only a dismissal calls reloadInterstitialAd first. The other callbacks only
 * log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class FourthLevelLaunchAdListener implements InterstitialAdListener {
    final SquareLevelActivity activity;
    final Intent intent;
    /**
     * Position in activity.levelList. It is read when the ad ends, so the list must still hold the
     * chosen level at that time.
     */
    final int levelIndex;

    FourthLevelLaunchAdListener(SquareLevelActivity activity, int levelIndex, Intent intent) {
        this.activity = activity;
        this.levelIndex = levelIndex;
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
    public void onError(Ad ad, AdError error) {
        try {
            Log.e(SquareLevelActivity.logTag, "onItemClick: try if    ");
            // AppState.levelCount4 is set before startActivity, so it already holds the chosen level when the
            // launched screen starts.
            AppState.levelCount4 = (int) this.activity.levelList.get(this.levelIndex).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload runs before the try block, so a new ad is requested even if the launch below
        // throws.
        this.activity.reloadInterstitialAd();
        try {
            Log.e(SquareLevelActivity.logTag, "onItemClick: try if    ");
            AppState.levelCount4 = (int) this.activity.levelList.get(this.levelIndex).getLevelNumber();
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
