/*
 * Click handler that opens the playurl of one SplashHomeActivity.fullScreenAds entry through a
 * VIEW intent started from the multiplication activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenPlayUrlListener implements View.OnClickListener {
    final MultiplicationActivity activity;
    final int index;

    OpenPlayUrlListener(MultiplicationActivity multiplicationActivity, int i) {
        this.activity = multiplicationActivity;
        this.index = i;
    }

    @Override
    public void onClick(View view) {
        // index must be valid in fullScreenAds when the click arrives. setFlags replaces the
        // intent's flags with this one value.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.index).playurl)).setFlags(268435456));
    }
}
