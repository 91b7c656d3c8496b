package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Opens the intent after an interstitial, first saving the chosen entry's level number in
 * AppState.divisionBy5Level.
 */
class AdThenIntentListenerGa implements InterstitialAdListener {
    final DivisionLevelActivity activity;
    final Intent intent;
    final int level;

    AdThenIntentListenerGa(DivisionLevelActivity divisionlevelactivity, int i, Intent intent) {
        this.activity = divisionlevelactivity;
        this.level = i;
        this.intent = intent;
    }

    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }

    public void onError(Ad ad, AdError adError) {
        try {
            // An out-of-range level makes get throw. The catch then also skips startActivity,
            // leaving divisionBy5Level unchanged.
            AppState.divisionBy5Level = (int) this.activity.levelItems.get(this.level).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onInterstitialDismissed(Ad ad) {
        // reloadInterstitialAd runs only after a dismissal, not on the error path, and before the
        // launch.
        this.activity.reloadInterstitialAd();
        try {
            AppState.divisionBy5Level = (int) this.activity.levelItems.get(this.level).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
