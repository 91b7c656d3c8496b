package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

/**
 * Starts the given intent once the interstitial ends, whether it was dismissed or failed, after
 * storing the tapped item's id in AppState.multiplyBy20Level.
 */
class InterstitialLaunchListenerSa implements InterstitialAdListener {
    final MultiplicationLevelActivity activity;
    final int index;
    final Intent intent;

    InterstitialLaunchListenerSa(MultiplicationLevelActivity multiplicationLevelActivity, int i, Intent intent) {
        this.activity = multiplicationLevelActivity;
        this.index = i;
        this.intent = intent;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("TAG", "--> onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Only the dismiss path reloads the interstitial; onError launches without reloading.
        this.activity.reloadInterstitialAd();
        try {
            // If index is outside items, get throws before the assignment, so multiplyBy20Level keeps its
            // old value and nothing is launched.
            AppState.multiplyBy20Level = (int) this.activity.items.get(this.index).getId();
            this.activity.startActivity(this.intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        try {
            AppState.multiplyBy20Level = (int) this.activity.items.get(this.index).getId();
            this.activity.startActivity(this.intent);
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
