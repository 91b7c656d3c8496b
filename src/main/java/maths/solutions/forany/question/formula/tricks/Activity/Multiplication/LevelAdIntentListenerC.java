/*
 * Interstitial callbacks tied to one list position and one prepared Intent. The error and
 * dismissed paths both look up that position's level, store it in shared static state and start
 * the Intent. Click, load, display and impression events are only logged.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Variant that stores the level in AppState.toughMultiplicationLevel and opens it once the ad fails or is
 * dismissed.
 */
class LevelAdIntentListenerC implements InterstitialAdListener {
    final int index;
    final MultiplicationLevelActivity levelActivity;
    final Intent intent;

    LevelAdIntentListenerC(MultiplicationLevelActivity multiplicationLevelActivity, int i, Intent intent) {
        this.levelActivity = multiplicationLevelActivity;
        this.index = i;
        this.intent = intent;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    public void onError(Ad ad, AdError adError) {
        try {
            // Exceptions from the lookup, cast or launch are caught and printed, so neither
            // callback passes them on to the ad library. The level field is already set if only
            // startActivity failed.
            AppState.toughMultiplicationLevel = (int) levelActivity.items.get(index).getLevelNumber();
            levelActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        // Only the dismissed path reloads the interstitial; after an error the Intent is started
        // without a reload.
        levelActivity.reloadInterstitialAd();
        try {
            AppState.toughMultiplicationLevel = (int) levelActivity.items.get(index).getLevelNumber();
            levelActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
