/*
 * Routes the two interstitial-ending callbacks, failure and dismissal, back to the screen that
 * built the listener so the shared ad is reloaded. Which screen that is depends only on the
 * constructor used, and the other four callbacks do nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Error and dismissal ask the level grid or the quiz, whichever created it, to reload the
 * interstitial. Every other callback is a no-op.
 */
class ExponentiationAdCloseListener implements InterstitialAdListener {
    /**
     * Exactly one of these two fields is non-null: each constructor sets its own activity and
     * nulls the other.
     */
    final ExponentiationLevelActivity levelActivity;
    final ExponentiaionDataUpdateActivity quizActivity;

    ExponentiationAdCloseListener(ExponentiationLevelActivity activity) {
        this.levelActivity = activity;
        this.quizActivity = null;
    }

    ExponentiationAdCloseListener(ExponentiaionDataUpdateActivity activity) {
        this.levelActivity = null;
        this.quizActivity = activity;
    }

    /**
     * Tests levelActivity only, so a listener built for the quiz always falls through to
     * quizActivity.
     */
    private void reload() {
        if (levelActivity != null) {
            levelActivity.reloadInterstitialAd();
        } else {
            quizActivity.reloadInterstitialAd();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        reload();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        reload();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
