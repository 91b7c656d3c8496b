/*
 * Click listener that opens the playurl of one entry of SplashHomeActivity.fullScreenAds with an
 * ACTION_VIEW intent started from the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class TipVideoClickListener implements android.view.View.OnClickListener {
    final SubstractDataUpdateActivity activity;
    final int position;
    /**
     * The position is fixed when the listener is built, and fullScreenAds must still hold that
     * index at click time, or get throws IndexOutOfBoundsException.
     */
    TipVideoClickListener(SubstractDataUpdateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }
}
