/*
 * Click handler that opens the playurl of entry position in SplashHomeActivity.fullScreenAds with
 * a VIEW intent, letting the system choose the app that handles the link.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenLinkClickListener implements View.OnClickListener {
    final SubstractActivity activity;
    final int position;

    OpenLinkClickListener(SubstractActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * The entry is looked up when clicked, not when built, so position must still index the list
     * at that time.
     */
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl)).setFlags(268435456));
    }
}
