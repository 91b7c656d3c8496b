/*
 * Listens to a Facebook ads interstitial and opens the next screen once the ad is dismissed or
 * fails to show. Both paths copy the selected level's number into AppState.multiplicationBy7Level
 * and then start the stored Intent from the level activity. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class InterstitialStartListener implements InterstitialAdListener {
    final MultiplicationLevelActivity levelActivity;
    final int levelIndex;
    final Intent nextIntent;

    InterstitialStartListener(MultiplicationLevelActivity activity, int i, Intent intent) {
        this.levelActivity = activity;
        this.levelIndex = i;
        this.nextIntent = intent;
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
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // The level number is cast to int before it is stored. Any exception, for example from
            // an out-of-range levelIndex, is printed and the Intent is not started.
            AppState.multiplicationBy7Level = (int) this.levelActivity.items.get(this.levelIndex).getLevelNumber();
            this.levelActivity.startActivity(this.nextIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This runs outside the try block, so the reload is still requested even if the next step
        // throws.
        this.levelActivity.reloadInterstitialAd();
        try {
            AppState.multiplicationBy7Level = (int) this.levelActivity.items.get(this.levelIndex).getLevelNumber();
            this.levelActivity.startActivity(this.nextIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
