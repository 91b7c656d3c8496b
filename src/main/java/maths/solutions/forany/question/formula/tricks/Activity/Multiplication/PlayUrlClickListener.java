package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

/**
 * Click handler that opens the playurl of one entry of SplashHomeActivity.fullScreenAds in
 * whatever app handles a VIEW intent for that URI.
 */
class PlayUrlClickListener implements View.OnClickListener {
    final MultiplicationDataUpdateActivity dataUpdateActivity;
    final int position;

    PlayUrlClickListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity, int i) {
        this.dataUpdateActivity = multiplicationDataUpdateActivity;
        this.position = i;
    }

    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl));
        // FLAG_ACTIVITY_NEW_TASK starts the target in a new task. The entry is looked up at click
        // time, so position must still be within fullScreenAds when the view is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        dataUpdateActivity.startActivity(intent);
    }
}
