/*
 * Whichever of the dismissed or error callbacks fires, the close-to-100 launch goes ahead; the
 * dismissed path alone reloads SubtractionLevelActivity's interstitial first. The id lookup and
 * startActivity sit in one try block, so a stale index or a failed launch prints a stack trace and
 * no screen opens. Display, load, click and impression callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Same flow as the O listener, but it stores the chosen level's id in AppState.subCloseTo100Level before
 * starting the prepared intent.
 */
class SubtractionLevelAdListenerP implements InterstitialAdListener {
    final SubtractionLevelActivity activity;
    /**
     * Row position in activity.levels, not an id; index 0 means the first entry, whose id is
     * looked up only when an ad callback runs.
     */
    final int index;
    final Intent intent;

    SubtractionLevelAdListenerP(SubtractionLevelActivity activity, int index, Intent intent) {
        this.activity = activity;
        this.intent = intent;
        this.index = index;
        }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        try {
            Log.e(SubtractionLevelActivity.logTag, "onItemClick: try if    ");
            // Stored ahead of startActivity, so the field holds the new id by the time the intent
            // is dispatched.
            AppState.subCloseTo100Level = (int) activity.levels.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(SubtractionLevelActivity.logTag, "onItemClick: try if    ");
            AppState.subCloseTo100Level = (int) activity.levels.get(index).getId();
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
