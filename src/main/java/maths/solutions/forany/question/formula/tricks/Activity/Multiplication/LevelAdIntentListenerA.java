/*
 * Interstitial listener built with a position in the level list and a prepared Intent. Its error
 * and dismissed callbacks both resolve that position through levelActivity.items and launch the
 * Intent, and the other callbacks only log. The entry is looked up when a callback fires, not when
 * the listener is built.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens the chosen level once the interstitial is over, whether it failed or was closed. The level
 * number is stored in AppState.multiplyBy750Level first.
 */
class LevelAdIntentListenerA implements InterstitialAdListener {
    final int index;
    final MultiplicationLevelActivity levelActivity;
    final Intent intent;

    LevelAdIntentListenerA(MultiplicationLevelActivity multiplicationLevelActivity, int i, Intent intent) {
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
            // The (int) cast narrows getLevelNumber's result. If index is out of range for items
            // at this point, get throws, the trace is printed and no screen opens.
            AppState.multiplyBy750Level = (int) levelActivity.items.get(index).getLevelNumber();
            levelActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        // The reload sits outside the try, so it runs even when the lookup or startActivity below
        // fails.
        levelActivity.reloadInterstitialAd();
        try {
            AppState.multiplyBy750Level = (int) levelActivity.items.get(index).getLevelNumber();
            levelActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
