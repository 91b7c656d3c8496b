/*
 * Opens the play URL of the ad at one fixed index in SplashHomeActivity.fullScreenAds with a VIEW
 * intent when the ad image it is attached to is clicked.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AdItemClickListener implements View.OnClickListener {
    final SplashHomeActivity splashActivity;
    final int adIndex;

    AdItemClickListener(SplashHomeActivity activity, int indexRef) {
        splashActivity = activity;
        adIndex = indexRef;
    }

    @Override
    public void onClick(View view) {
        // The index is looked up only at click time, so the static list must still hold an entry
        // at adIndex when the click happens.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse(SplashHomeActivity.fullScreenAds.get(adIndex).playurl));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        splashActivity.startActivity(intent);
    }
}
