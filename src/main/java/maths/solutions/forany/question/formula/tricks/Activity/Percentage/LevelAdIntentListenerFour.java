/*
 * Holds back the launch of a level screen until the interstitial raised by a tap is done, whether
 * the user closed it or it failed to show. The activity, the tapped position and a prepared Intent
 * are captured when the listener is built. The level value is read from activity.levels only
 * inside the callback, so it reflects the list as it stands then. Dismissal first asks the
 * activity to reload an interstitial, while the error path goes straight to saving and navigating.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Interstitial listener for the fourth mode. It stores the tapped level in
 * AppState.levelProgress16 and starts the prepared Intent when the ad closes or fails.
 */
class LevelAdIntentListenerFour implements InterstitialAdListener {
    final PercentageLevelActivity activity;
    final int position;
    final Intent intent;

    LevelAdIntentListenerFour(PercentageLevelActivity activity, int position, Intent intent) {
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
            // A position beyond the list throws before the assignment, so the shared field keeps
            // its old value and startActivity is skipped.
            AppState.levelProgress16 = (int) activity.levels.get(position).getLevel();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            AppState.levelProgress16 = (int) activity.levels.get(position).getLevel();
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
