/*
 * Facebook interstitial callbacks for the multiplication level list. Whether the ad is closed or
 * fails, the level of the tapped item is stored in AppState and the prepared intent is started.
 * The other callbacks only log.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class MultiplicationInterstitialAdListener implements InterstitialAdListener {
  final MultiplicationLevelActivity activity;
  final int position;
  final Intent intent;

  MultiplicationInterstitialAdListener(
      MultiplicationLevelActivity activity, int position, Intent intent) {
    this.activity = activity;
    this.position = position;
    this.intent = intent;
  }

  @Override
  public void onInterstitialDisplayed(Ad ad) {
    Log.e("TAG", "--> onInterstitialDisplayed");
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    // A new ad is requested before the level opens, so the next tap can show one. onError skips
    // this step.
    activity.reloadInterstitialAd();
    // The level value is narrowed to int. Any exception, such as a position that is out of range
    // or a failed launch, is printed and leaves the user on this screen.
    try {
      AppState.multiplicationLevel = (int) activity.items.get(position).getLevel();
      activity.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    try {
      AppState.multiplicationLevel = (int) activity.items.get(position).getLevel();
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
}
