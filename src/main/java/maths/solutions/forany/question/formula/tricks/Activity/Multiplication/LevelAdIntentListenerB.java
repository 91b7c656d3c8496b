/*
 * Ad listener that opens a level screen after an interstitial ends, either by error or by the user
 * closing it. The position and the Intent are fixed at construction, but the list entry is read
 * only when a callback fires. Any change to items in between therefore changes which level number
 * is stored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Same flow as the first-set listener, but it records the level in AppState.multiplyBy999Level before
 * starting the intent.
 */
class LevelAdIntentListenerB implements InterstitialAdListener {
    final int index;
    final MultiplicationLevelActivity levelActivity;
    final Intent intent;

    LevelAdIntentListenerB(MultiplicationLevelActivity multiplicationLevelActivity, int i, Intent intent) {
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
            // The static field is set before startActivity, so it already holds the level when the
            // launch begins; an entry with level number 4 stores 4.
            AppState.multiplyBy999Level = (int) levelActivity.items.get(index).getLevelNumber();
            levelActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        // reloadInterstitialAd is called before and outside the try, so an exception in the lookup
        // or launch does not skip it.
        levelActivity.reloadInterstitialAd();
        try {
            AppState.multiplyBy999Level = (int) levelActivity.items.get(index).getLevelNumber();
            levelActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
