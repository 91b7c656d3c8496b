package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

/**
 * Click listener that opens the playurl of entry index in SplashHomeActivity.fullScreenAds with an
 * ACTION_VIEW intent in a new task. index must be a valid position in that list when the view is
 * tapped.
 */
class PlayStoreAppClickListener implements View.OnClickListener {
    private final AdditionActivity activity;

    private final int index;

    PlayStoreAppClickListener(AdditionActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }
}
