/*
 * Interstitial listener that opens the chosen level once the ad flow is over. A load error, or a
 * dismissal after the activity is told to reload an interstitial, copies the tapped level's value,
 * cast to int, into AppState.squareRootLevel. It then starts the intent given at construction. All
 * other callbacks just log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class InterstitialLevelOne implements InterstitialAdListener {
    final NthRootLevelActivity activity;
    /**
     * Index of the tapped level in activity.levelList; the entry is read at callback time, so it
     * reflects the list then.
     */
    final int position;
    final Intent intent;

    InterstitialLevelOne(NthRootLevelActivity activity, int position, Intent intent) {
        this.activity = activity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // When the lookup or cast fails, the exception is printed and startActivity is not
        // reached, leaving the user on the list.
        try {
            AppState.squareRootLevel = (int) activity.levelList.get(position).getValue();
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
            AppState.squareRootLevel = (int) activity.levelList.get(position).getValue();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
