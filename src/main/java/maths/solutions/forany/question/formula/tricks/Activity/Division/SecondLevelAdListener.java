package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * After the interstitial closes or fails, records the chosen level in AppState.divisionBy2Level (the
 * field the quiz plays) and opens nextIntent.and opens nextIntent.
 */
class SecondLevelAdListener implements InterstitialAdListener {
    final DivisionLevelActivity levelActivity;
    final int levelIndex;
    final Intent nextIntent;


    SecondLevelAdListener(final DivisionLevelActivity activity, int levelIndex, Intent intent) {
        this.levelActivity = activity;
        this.levelIndex = levelIndex;
        nextIntent = intent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // A new ad is requested only after one was shown, not on error.
        levelActivity.reloadInterstitialAd();
        try {
            // The level is stored before the next screen starts so it can be read there. A bad
            // levelIndex throws, is caught, and nothing opens.
            AppState.divisionBy2Level = (int) levelActivity.levelItems.get(levelIndex).getLevelNumber();
            levelActivity.startActivity(nextIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        try {
            AppState.divisionBy2Level = (int) levelActivity.levelItems.get(levelIndex).getLevelNumber();
            levelActivity.startActivity(nextIntent);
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
}
