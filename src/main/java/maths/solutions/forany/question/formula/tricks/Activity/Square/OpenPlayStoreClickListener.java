/*
 * Click handler that builds an ACTION_VIEW intent from the playurl of fullScreenAds entry index
 * and starts it from SquareActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenPlayStoreClickListener implements View.OnClickListener {
    final SquareActivity activity;
    final int index;
    OpenPlayStoreClickListener(SquareActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }


    @Override
    public void onClick(View view) {
        // The entry is looked up at click time, so the current list contents are used.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl));
        // setFlags overwrites any flags already set and returns the intent itself.
        activity.startActivity(intent.setFlags(268435456));
    }
}
