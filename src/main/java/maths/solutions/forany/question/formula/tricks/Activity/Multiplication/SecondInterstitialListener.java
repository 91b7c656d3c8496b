/*
 * Handles the interstitial shown before a multiplication level opens. Whether the ad fails or is
 * closed, it stores the level number of the item at index in
 * AppState.multiplicationBetween11And19Level and then starts the stored intent. Closing the ad
 * also asks the activity to reload its interstitial first. The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class SecondInterstitialListener implements InterstitialAdListener {
    final MultiplicationLevelActivity activity;
    /**
     * Position in the activity's items list. It is looked up when a callback fires, so it must
     * still be valid then and not just when the listener is built.
     */
    final int index;
    final Intent intent;

    SecondInterstitialListener(MultiplicationLevelActivity activity, int i, Intent intent) {
        this.activity = activity;
        this.index = i;
        this.intent = intent;
    }

    @Override // com.facebook.ads.AdListener
    public void onAdClicked(Ad ad) {
        Log.e("TAG", "--> onAdClicked");
    }

    @Override // com.facebook.ads.AdListener
    public void onAdLoaded(Ad ad) {
        Log.e("TAG", "--> onAdLoaded");
    }

    @Override // com.facebook.ads.AdListener, com.facebook.ads.InterstitialAdListener
    public void onError(Ad ad, AdError adError) {
        try {
            // If index is outside items, get throws. The exception is printed and no activity
            // starts. The level number is narrowed to int before it is stored.
            AppState.multiplicationBetween11And19Level = (int) this.activity.items.get(this.index).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDismissed(Ad ad) {
        // The reload is requested before the launch, so it still happens even if the lookup below
        // fails.
        this.activity.reloadInterstitialAd();
        try {
            AppState.multiplicationBetween11And19Level = (int) this.activity.items.get(this.index).getLevelNumber();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.facebook.ads.InterstitialAdListener
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override // com.facebook.ads.AdListener
    public void onLoggingImpression(Ad ad) {
        Log.e("TAG", "--> onLoggingImpression");
    }
}
