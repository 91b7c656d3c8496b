/*
 * Click listener that opens the play URL of one full-screen ad entry with an ACTION_VIEW intent,
 * letting the system choose the app that handles the link.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class MultiplicationItemClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000). The index must lie inside
        // SplashHomeActivity.fullScreenAds, or get throws.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(268435456));
    }
    final MultiplicationActivity activity;
    final int index;

    MultiplicationItemClickListener(MultiplicationActivity multiplicationActivity, int i) {
        this.activity = multiplicationActivity;
        this.index = i;
    }
}
