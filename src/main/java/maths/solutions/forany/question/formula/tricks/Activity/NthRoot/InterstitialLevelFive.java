/*
 * Interstitial listener for the nth-root level list that opens the chosen level once the ad flow
 * ends. On a load error, and on dismissal after asking the activity to reload an interstitial, it
 * stores the tapped level's value, cast to int, in AppState.sixthRootLevel. It then starts the
 * intent it was built with. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class InterstitialLevelFive implements InterstitialAdListener {
    final NthRootLevelActivity activity;
    /**
     * Index into activity.levelList of the tapped level; the list is read when a callback fires,
     * not at construction.
     */
    final int position;
    final Intent intent;

    InterstitialLevelFive(NthRootLevelActivity activity, int position, Intent intent) {
        this.activity = activity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // If the get or the cast throws, the trace is printed and startActivity is skipped, so the
        // level does not open.
        try {
            AppState.sixthRootLevel = (int) activity.levelList.get(position).getValue();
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
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        try {
            AppState.sixthRootLevel = (int) activity.levelList.get(position).getValue();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
