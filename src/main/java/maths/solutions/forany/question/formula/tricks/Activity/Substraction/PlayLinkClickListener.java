/*
 * Click handler that starts a VIEW intent on the playurl of the fullScreenAds entry at its stored
 * position.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class PlayLinkClickListener implements View.OnClickListener {
    final SubstractActivity activity;
    final int position;

    PlayLinkClickListener(SubstractActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * The list is read at click time, so an entry replaced after construction is the one opened.
     */
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl)).setFlags(268435456));
    }
}
