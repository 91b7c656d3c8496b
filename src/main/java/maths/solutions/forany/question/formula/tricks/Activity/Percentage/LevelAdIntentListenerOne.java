/*
 * Delays opening a level screen until the interstitial shown for a tap has either been closed or
 * reported an error. The constructor only records the activity, the list position and a ready
 * Intent. The level itself is looked up in activity.levels when a callback runs, not when the
 * listener is created. Closing the ad also triggers the activity's interstitial reload, but an
 * error does not, and both paths then store the level and start the Intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Interstitial listener for the first mode. When the ad closes or fails, it stores the tapped
 * level in AppState.levelProgress15 and starts the prepared Intent.
 */
class LevelAdIntentListenerOne implements InterstitialAdListener {
    final PercentageLevelActivity activity;
    final int position;
    final Intent intent;

    LevelAdIntentListenerOne(PercentageLevelActivity activity, int position, Intent intent) {
        this.activity = activity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

        this.activity.reloadInterstitialAd();
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            // The value is written before startActivity, so it is already in place when the Intent
            // is dispatched; an index error here skips both steps.
            AppState.levelProgress15 = (int) activity.levels.get(position).getLevel();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            AppState.levelProgress15 = (int) activity.levels.get(position).getLevel();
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
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
