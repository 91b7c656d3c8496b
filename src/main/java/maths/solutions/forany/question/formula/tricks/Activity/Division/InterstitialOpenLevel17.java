/*
 * Opens a chosen level once the interstitial is out of the way. A failed ad and a closed ad lead
 * to the same step: copy the level number of the row at position in the activity's levelItems into
 * AppState.divisionBy50Level, then start the prepared intent. On dismissal a new interstitial is
 * requested first. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class InterstitialOpenLevel17 implements InterstitialAdListener {
    final DivisionLevelActivity activity;
    final int position;
    final Intent intent;

    InterstitialOpenLevel17(DivisionLevelActivity divisionLevelActivity, int position, Intent intent) {
        activity = divisionLevelActivity;
        this.position = position;
        this.intent = intent;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // divisionBy50Level is set from the tapped row before startActivity so the started screen
            // can read it; the level number is narrowed to int.
            AppState.divisionBy50Level = (int) activity.levelItems.get(position).getLevelNumber();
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
    public void onInterstitialDismissed(Ad arg0) {
        // The reload comes before the try block, so it is requested even if the launch throws.
        activity.reloadInterstitialAd();
        try {
            AppState.divisionBy50Level = (int) activity.levelItems.get(position).getLevelNumber();
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
