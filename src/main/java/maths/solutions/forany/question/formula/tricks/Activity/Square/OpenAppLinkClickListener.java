/*
 * Click handler that opens the playurl of entry index in SplashHomeActivity.fullScreenAds with an
 * ACTION_VIEW intent started from SquareActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenAppLinkClickListener implements View.OnClickListener {
    final SquareActivity activity;
    final int index;
    OpenAppLinkClickListener(SquareActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }


    @Override
    public void onClick(View view) {
        // index has to be a valid position in fullScreenAds.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl));
        // setFlags replaces the intent's flags and returns the same intent, so it is passed
        // inline.
        activity.startActivity(intent.setFlags(268435456));
    }
}
