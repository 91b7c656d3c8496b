/*
 * Both the dismissed and the error callbacks carry out the level launch, so a failed ad does not
 * block navigation. Only the dismissed path first asks SubtractionLevelActivity to reload its
 * interstitial. The id lookup and the launch share one try block, so an index outside levels or a
 * failing startActivity only prints the exception and opens nothing. The remaining callbacks just
 * log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Handles the interstitial shown before opening a level. It records the chosen level's id in
 * AppState.subLevel, then starts the prepared intent.
 */
class SubtractionLevelAdListenerO implements InterstitialAdListener {
    final SubtractionLevelActivity activity;
    /**
     * Position of the tapped row in activity.levels, e.g. 2 for the third entry; that entry's id
     * is read only when an ad callback arrives.
     */
    final int index;
    final Intent intent;

    SubtractionLevelAdListenerO(SubtractionLevelActivity levelActivity, int i, Intent intent) {
        this.activity = levelActivity;
        this.index = i;
        this.intent = intent;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onInterstitialDismissed(Ad ad) {
        this.activity.reloadInterstitialAd();
        try {
            Log.e(SubtractionLevelActivity.logTag, "onItemClick: try if    ");
            // Written before startActivity, so the field already holds the new id when the intent
            // is sent.
            AppState.subLevel = (int) this.activity.levels.get(this.index).getId();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(Ad ad, AdError adError) {
        try {
            Log.e(SubtractionLevelActivity.logTag, "onItemClick: try if    ");
            AppState.subLevel = (int) this.activity.levels.get(this.index).getId();
            this.activity.startActivity(this.intent);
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
