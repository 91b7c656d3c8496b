/*
 * Opens a level from PercentageLevelActivity once an interstitial ad is over, whether the ad
 * closes or fails. Both paths store the id of the clicked entry of activity.levels, cast to int,
 * in the static AppState.levelProgress10, then start the held intent. An out-of-range index or a
 * missing target activity is caught and only printed, so nothing opens.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class FourthCategoryLaunchAdListener implements InterstitialAdListener {
    final PercentageLevelActivity activity;
    final int index;
    final Intent intent;

    FourthCategoryLaunchAdListener(PercentageLevelActivity levelActivity, int position, Intent intent2) {
        activity = levelActivity;
        index = position;
        intent = intent2;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed ad goes straight to the launch, with no reload.
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            // For example, index 2 whose level id is 7 leaves levelProgress10 at 7.
            AppState.levelProgress10 = (int) activity.levels.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The reload runs outside the try and before the launch, so if it throws, no level opens.
        activity.reloadInterstitialAd();
        try {
            Log.e(PercentageLevelActivity.LOG_TAG, "onItemClick: try if    ");
            AppState.levelProgress10 = (int) activity.levels.get(index).getId();
            activity.startActivity(intent);
        } catch (Exception activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
