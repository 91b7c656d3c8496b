/*
 * Opens a promoted app's link when a view is clicked. The listener holds an index into
 * SplashHomeActivity.fullScreenAds, and on click it reads that entry's playurl and passes it to
 * the activity as a VIEW intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class AppPromoClickListener implements View.OnClickListener {
    final SquareDataUpdateActivity activity;
    final int index;

    AppPromoClickListener(SquareDataUpdateActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The entry is looked up at click time, not when the listener is built.
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.index).playurl))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
