/*
 * Click listener that, like TipVideoClickListener, opens the playurl of one fullScreenAds entry in
 * a viewer through an ACTION_VIEW intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class VideoLinkClickListener implements View.OnClickListener {
    final SubstractDataUpdateActivity activity;
    final int position;
    /**
     * The position is fixed when the listener is built, and the shared fullScreenAds list must
     * still hold that index when the click arrives, or get throws IndexOutOfBoundsException.
     */
    VideoLinkClickListener(SubstractDataUpdateActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }
}
