/*
 * Opens the playurl of the entry at position in SplashHomeActivity.fullScreenAds through an
 * ACTION_VIEW intent, so the system picks an app that can show the link.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class PercentageVideoClickListener implements View.OnClickListener {
    final int position;
    final PercentageDataUpdateActivity activity;

    PercentageVideoClickListener(PercentageDataUpdateActivity percentageDataUpdateActivity, int i) {
        this.activity = percentageDataUpdateActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // position must still be a valid index into fullScreenAds at click time, and setFlags
        // replaces every flag on the intent rather than adding one.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }
}
