/*
 * When the view is clicked, opens the playurl of the fullScreenAds entry at the stored position
 * with an ACTION_VIEW intent; the position must be a valid index into that shared list at click
 * time.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenUrlClickListener implements View.OnClickListener {
    final SquareDataUpdateActivity activity;
    final int position;

    @Override
    public void onClick(View view) {
        SquareDataUpdateActivity squareDataUpdateActivity = this.activity;
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the viewer starts in its own task.
        squareDataUpdateActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.position).playurl)).setFlags(268435456));
    }

    OpenUrlClickListener(SquareDataUpdateActivity squareDataUpdateActivity, int i) {
        this.activity = squareDataUpdateActivity;
        this.position = i;
    }
}
