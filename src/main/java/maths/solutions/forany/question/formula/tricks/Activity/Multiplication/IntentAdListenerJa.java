/*
 * Opens the level a user picked in MultiplicationLevelActivity once its interstitial ad is over.
 * On dismissal it first reloads the activity's interstitial. On dismissal or error it stores the
 * picked item's id in AppState.multiplicationBy9Level and starts the given intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class IntentAdListenerJa implements InterstitialAdListener {
    final MultiplicationLevelActivity activity;
    final int index;
    final Intent intent;

    IntentAdListenerJa(MultiplicationLevelActivity activity, int index, Intent intent) {
        this.activity = activity;
        this.index = index;
        this.intent = intent;
    }

    @Override public void onAdLoaded(Ad ad) { Log.e("TAG", "--> onAdLoaded"); }
    @Override public void onAdClicked(Ad ad) { Log.e("TAG", "--> onAdClicked"); }
    @Override public void onLoggingImpression(Ad ad) { Log.e("TAG", "--> onLoggingImpression"); }
    @Override
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        // Remember the chosen level, then open it
        try {
            // If index is past the end of activity.items, get() throws before startActivity and
            // the level never opens. A row at index 2 with id 5 sets the field to 5.
            AppState.multiplicationBy9Level = (int) activity.items.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        // Runs the same steps without the reload, so a failed ad still opens the level.
        try {
            AppState.multiplicationBy9Level = (int) activity.items.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override public void onInterstitialDisplayed(Ad ad) { Log.e("TAG", "--> onInterstitialDisplayed"); }
}
