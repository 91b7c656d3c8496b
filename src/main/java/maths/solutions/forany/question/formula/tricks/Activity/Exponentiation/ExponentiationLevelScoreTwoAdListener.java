/*
 * Carries a level tap through an interstitial: the activity, the tapped row's index into
 * activity.levels and the Intent to launch. Dismissal first calls the activity's
 * reloadInterstitialAd; an error skips that call. Both then look up the row, write its id to
 * levelProgressEight and start nextIntent, all inside one try block that catches Exception.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens nextIntent once the interstitial is gone, whether it was dismissed or failed. It first
 * records the chosen level in AppState.levelProgressEight.
 */
class ExponentiationLevelScoreTwoAdListener implements InterstitialAdListener {
    final ExponentiationLevelActivity activity;
    /**
     * Looked up in activity.levels only at dismissal or error time, so the list's contents then,
     * not at construction, decide the stored id.
     */
    final int levelIndex;
    final Intent nextIntent;

    ExponentiationLevelScoreTwoAdListener(ExponentiationLevelActivity activity, int levelIndex, Intent nextIntent) {
        this.activity = activity;
        this.levelIndex = levelIndex;
        this.nextIntent = nextIntent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> " + "onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        try {
            // A bad index fails at get, so neither the assignment nor startActivity runs and the
            // stack trace is only printed.
            AppState.levelProgressEight = (int) activity.levels.get(levelIndex).getLevelId();
            activity.startActivity(nextIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            AppState.levelProgressEight = (int) activity.levels.get(levelIndex).getLevelId();
            activity.startActivity(nextIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> " + "onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> " + "onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> " + "onLoggingImpression");
    }
}
