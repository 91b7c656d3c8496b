/*
 * Click handler that opens the playurl of entry index in SplashHomeActivity.fullScreenAds through
 * an android.intent.action.VIEW intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenPlayUrlClickListener implements View.OnClickListener {
    final DivisionDataUpdateActivity activity;
    final int index;

    OpenPlayUrlClickListener(DivisionDataUpdateActivity divisiondataupdateactivity, int i) {
        this.activity = divisiondataupdateactivity;
        this.index = i;
    }

    public void onClick(View view) {
        // An index outside fullScreenAds makes get throw here, so the click opens nothing.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.index).playurl)).setFlags(268435456));
    }
}
