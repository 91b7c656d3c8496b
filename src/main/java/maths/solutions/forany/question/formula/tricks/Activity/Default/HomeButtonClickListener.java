/*
 * Click handler that, on any click, calls loadInterstitialThenPolicy() on the splash activity it
 * was built with.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;

class HomeButtonClickListener implements View.OnClickListener {

    final SplashHomeActivity activity;
    HomeButtonClickListener(SplashHomeActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadInterstitialThenPolicy();
    }
}
