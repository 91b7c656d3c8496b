/*
 * Sends the user into a level screen once a Facebook interstitial fails or is dismissed. The
 * listener holds the tapped entry's index and a prepared Intent. On either event it copies that
 * entry's level into AppState.multiplicationBy025Level and then starts the Intent. The other
 * callbacks only log under "TAG".
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class FirstInterstitialLevelListener implements InterstitialAdListener {

    final MultiplicationLevelActivity activity;
    /**
     * Index into activity.items, resolved only when the ad finishes, so the list must still
     * contain it at that point.
     */
    final int index;
    final Intent intent;

    FirstInterstitialLevelListener(MultiplicationLevelActivity activity1, int i, Intent intent1) {
        activity = activity1;
        index = i;
        intent = intent1;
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
        // An ad error still lets the user into the level; any exception, such as a stale index, is
        // printed, and the screen is then not launched.
        try {
            AppState.multiplicationBy025Level = (int) activity.items.get(index).getLevel();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading happens only after dismissal, not after an error, and it runs before the
        // launch attempt.
        activity.reloadInterstitialAd();
        try {
            // getLevel's result is narrowed to int before it is stored.
            AppState.multiplicationBy025Level = (int) activity.items.get(index).getLevel();
            activity.startActivity(intent);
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
