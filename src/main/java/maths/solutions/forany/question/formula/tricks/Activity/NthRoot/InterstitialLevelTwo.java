/*
 * Interstitial listener that opens a chosen level after its ad. On a load error, and on dismissal
 * after asking the activity to reload an interstitial, it saves the tapped level's value, cast to
 * int, into AppState.cubeRootLevel. It then starts the intent it holds. The other callbacks only
 * log, so the level opens whether or not the ad appeared.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class InterstitialLevelTwo implements InterstitialAdListener {
    final NthRootLevelActivity activity;
    /**
     * Index of the tapped item in activity.levelList, read lazily when the ad errors or closes.
     */
    final int position;
    final Intent intent;

    InterstitialLevelTwo(NthRootLevelActivity activity, int position, Intent intent) {
        this.activity = activity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Any exception from the lookup or cast is printed and prevents the intent from starting.
        try {
            AppState.cubeRootLevel = (int) activity.levelList.get(position).getValue();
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
            AppState.cubeRootLevel = (int) activity.levelList.get(position).getValue();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
