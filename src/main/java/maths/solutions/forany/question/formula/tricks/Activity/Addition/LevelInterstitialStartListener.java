/*
 * Opens a chosen level once an interstitial is out of the way. It is built with the position of
 * the tapped item in activity.levelItems and a ready-made intent for the level screen. When the ad
 * is dismissed it first requests a new interstitial, then stores the level id and starts the
 * intent; when the ad fails it stores the id and starts the intent without reloading, so the user
 * reaches the level either way. Its other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class LevelInterstitialStartListener implements InterstitialAdListener {
    private final AdditionLevelActivity activity;
    /**
     * Position in activity.levelItems taken at tap time; the list is read again only when the ad
     * finishes, so it must still hold the intended level then.
     */
    private final int index;
    private final Intent intent;

    LevelInterstitialStartListener(AdditionLevelActivity activity, int index, Intent intent) {
        this.activity = activity;
        this.index = index;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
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
    public void onInterstitialDismissed(Ad ad) {
        activity.reloadInterstitialAd();
        try {
            // The level id is narrowed to int and stored in AppState.addLevel before the level
            // starts. If index is no longer valid in levelItems, the exception is caught and
            // printed and nothing opens.
            AppState.addLevel = (int) activity.levelItems.get(index).getLevelId();

            activity.startActivity(intent);
        } catch (Exception in) {
            in.printStackTrace();
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            // Same steps as the dismissed path except for the reload; an exception is printed and
            // the level does not open.
            AppState.addLevel = (int) activity.levelItems.get(index).getLevelId();

            activity.startActivity(intent);
        } catch (Exception in) {
            in.printStackTrace();
        }
    }
    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
