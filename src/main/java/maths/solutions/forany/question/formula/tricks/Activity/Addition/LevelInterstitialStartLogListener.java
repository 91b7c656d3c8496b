/*
 * Lets the user into a level once its interstitial is dismissed or fails. Both paths log a marker
 * under AdditionLevelActivity.TAG, read the level id at index from activity.levelItems, narrow it
 * to int, store it and start the stored intent; only the dismissed path first requests a new
 * interstitial. Any exception, such as index lying outside levelItems, is printed and nothing
 * opens.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Same flow as LevelInterstitialStartListener, but the level id goes into
 * AppState.addCloseTo100Level instead of addLevel.
 */
class LevelInterstitialStartLogListener implements InterstitialAdListener {
    private final AdditionLevelActivity activity;
    /**
     * Read only when the ad finishes, not when the level was tapped; if levelItems is cleared and
     * refilled in between, this position may name a different level.
     */
    private final int index;
    private final Intent intent;

    LevelInterstitialStartLogListener(AdditionLevelActivity activity, int index, Intent intent) {
        this.activity = activity;
        this.index = index;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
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
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        try {
            Log.e(AdditionLevelActivity.TAG, "onItemClick: try if    ");
            AppState.addCloseTo100Level = (int) activity.levelItems.get(index).getLevelId();
            activity.startActivity(intent);
        } catch (Exception in) {
            in.printStackTrace();
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(AdditionLevelActivity.TAG, "onItemClick: try if    ");
            AppState.addCloseTo100Level = (int) activity.levelItems.get(index).getLevelId();
            activity.startActivity(intent);
        } catch (Exception in) {
            in.printStackTrace();
        }

    }
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
