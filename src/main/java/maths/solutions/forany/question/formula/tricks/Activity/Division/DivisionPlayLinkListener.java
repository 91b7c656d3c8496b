/*
 * Handles a click by opening fullScreenAds.get(position).playurl from SplashHomeActivity with an
 * ACTION_VIEW intent, so the system picks an app that handles the URL.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class DivisionPlayLinkListener implements View.OnClickListener {
    final DivisionActivity activity;
    final int position;

    DivisionPlayLinkListener(DivisionActivity divisionActivity, int position) {
        activity = divisionActivity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position is fixed when the listener is built and must still index an existing entry at
        // click time. FLAG_ACTIVITY_NEW_TASK launches the viewer in a new task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl)).
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
