/*
 * Opens the play URL of one full-screen ad entry in whichever app handles a view intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenUrlClickListener implements View.OnClickListener {
    final NthRootDataUpdateActivity activity;
    final int position;

    OpenUrlClickListener(NthRootDataUpdateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position must be a valid index into SplashHomeActivity.fullScreenAds, and its
        // playurl is parsed as given.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }
}
