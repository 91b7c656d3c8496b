package maths.solutions.forany.question.formula.tricks.Activity;

import android.view.View;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

/**
 * Opens this app's store page, in the web store when no market app is installed.
 */
class RateClickListener implements View.OnClickListener {
    final PolicyActivity activity;

    RateClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdLoader.openStorePage(activity);
    }
}
