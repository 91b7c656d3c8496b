package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

/**
 * On click, parses the playurl of SplashHomeActivity.fullScreenAds entry index and opens it with
 * ACTION_VIEW, flagged for a new task. The list must still hold that index when the user taps.
 */
class PlayStoreLinkClickListener implements View.OnClickListener {
    private final AdditionActivity activity;

    private final int index;

    PlayStoreLinkClickListener(AdditionActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
