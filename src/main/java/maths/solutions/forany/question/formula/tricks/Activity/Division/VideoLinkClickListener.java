/*
 * Opens the playurl of the fullScreenAds entry at the stored position, using whatever app handles
 * a VIEW intent for that URI.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class VideoLinkClickListener implements View.OnClickListener {
    final DivisionDataUpdateActivity activity;
    final int position;

    VideoLinkClickListener(DivisionDataUpdateActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The entry is looked up at click time, not
        // when the listener is built.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }
}
