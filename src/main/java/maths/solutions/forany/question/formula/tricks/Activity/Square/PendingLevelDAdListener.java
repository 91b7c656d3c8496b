/*
 * Waits for the interstitial tied to a level tap to end, then records the level and starts the
 * stored intent. Dismissal and error share these steps, and dismissal alone first requests a new
 * interstitial from SquareLevelActivity. Exceptions from the lookup or launch are caught and
 * printed, and the other callbacks just log their event.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Interstitial listener for a level tap. Whether the ad is dismissed or fails, it records the
 * level in AppState.levelCount10 and then starts the held intent.
 */
class PendingLevelDAdListener implements InterstitialAdListener {
    final SquareLevelActivity level;
    /**
     * List position of the tap, resolved in level.levelList only when the ad finishes, not when
     * the listener is created.
     */
    final int index;
    final Intent intent;

    PendingLevelDAdListener(SquareLevelActivity level, int index, Intent intent) {
        this.level = level;
        this.index = index;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloading happens ahead of the launch and only here, not in onError.
        level.reloadInterstitialAd();
        try {
            Log.e(SquareLevelActivity.logTag, "onItemClick: try if    ");
            // If the list lookup throws, the catch prints the trace and startActivity below is
            // skipped, so no level opens.
            AppState.levelCount10 = (int) level.levelList.get(index).getLevelNumber();
            level.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(SquareLevelActivity.logTag, "onItemClick: try if    ");
            AppState.levelCount10 = (int) level.levelList.get(index).getLevelNumber();
            level.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }
}
