/*
 * Opens the playurl of one entry of SplashHomeActivity.fullScreenAds through an ACTION_VIEW intent
 * when clicked.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class PlayUrlClickListener implements View.OnClickListener {
    final PercentageDataUpdateActivity activity;
    final int index;

    PlayUrlClickListener(PercentageDataUpdateActivity dataUpdateActivity, int position) {
        activity = dataUpdateActivity;
        index = position;
    }

    public void onClick(View view) {
        PercentageDataUpdateActivity dataUpdateActivity = activity;
        // An index outside fullScreenAds throws from get, and a URL that no app can open throws
        // ActivityNotFoundException; neither is caught here.
        dataUpdateActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(268435456));
    }
}
