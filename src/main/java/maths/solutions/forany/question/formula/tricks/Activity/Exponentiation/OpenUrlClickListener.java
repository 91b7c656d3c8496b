/*
 * Click handler that starts an ACTION_VIEW intent from the given ExponentialActivity for the
 * playurl of the SplashHomeActivity.fullScreenAds entry at the stored position. That position must
 * be a valid index into the list at click time.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenUrlClickListener implements View.OnClickListener {
    final ExponentialActivity activity;
    final int position;

    OpenUrlClickListener(ExponentialActivity exponentialActivity, int i) {
        this.activity = exponentialActivity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }
}
