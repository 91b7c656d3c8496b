/*
 * Opens a promotion's playurl from SplashHomeActivity.fullScreenAds with an ACTION_VIEW intent
 * when the promotion image is tapped.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class ExponentialPromoClickListener implements View.OnClickListener {
    final ExponentialActivity activity;
    final int index;

    ExponentialPromoClickListener(ExponentialActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The list is read at tap time, using the index fixed when the dialog was built;
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
