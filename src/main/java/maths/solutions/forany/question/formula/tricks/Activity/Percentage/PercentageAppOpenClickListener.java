/*
 * Click listener that opens the playurl of the entry at index in SplashHomeActivity.fullScreenAds
 * through an ACTION_VIEW intent, letting the system choose the app that handles that link.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class PercentageAppOpenClickListener implements View.OnClickListener {
    final int index;
    final PercentageActivity activity;

    PercentageAppOpenClickListener(PercentageActivity percentageActivity, int i) {
        this.activity = percentageActivity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        PercentageActivity percentageActivity = this.activity;
        // The index is fixed at construction, so each listener is bound to one entry, and
        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
        percentageActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
