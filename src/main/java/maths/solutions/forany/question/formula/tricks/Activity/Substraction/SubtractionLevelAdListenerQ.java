/*
 * The from-1000 launch runs on both the dismissed and the error callbacks, so a failed ad still
 * opens the level; only dismissal reloads SubtractionLevelActivity's interstitial beforehand.
 * Lookup and launch share one try block: an out-of-range index or a throwing startActivity prints
 * the exception and nothing opens. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Same flow as the O and P listeners, but the chosen level's id goes into AppState.subFrom1000Level before
 * the prepared intent starts.
 */
class SubtractionLevelAdListenerQ implements InterstitialAdListener {
    final SubtractionLevelActivity activity;
    /**
     * Position in activity.levels of the chosen row, e.g. 1 for the second entry; its id is
     * fetched only once an ad callback fires.
     */
    final int index;
    final Intent intent;

    SubtractionLevelAdListenerQ(SubtractionLevelActivity activity, int index, Intent intent) {
        this.activity = activity;
        this.index = index;
        this.intent = intent;

        }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        try {
            Log.e(SubtractionLevelActivity.logTag, "onItemClick: try if    ");
            // Set before the intent starts, so the field already carries the new id when
            // startActivity is called.
            AppState.subFrom1000Level = (int) activity.levels.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(SubtractionLevelActivity.logTag, "onItemClick: try if    ");
            AppState.subFrom1000Level = (int) activity.levels.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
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
}
