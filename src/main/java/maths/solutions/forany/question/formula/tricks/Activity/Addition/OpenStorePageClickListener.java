/*
 * Sends a tap to the playurl of the SplashHomeActivity.fullScreenAds entry at this listener's
 * index, viewed through an ACTION_VIEW intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class OpenStorePageClickListener implements View.OnClickListener {
    final AddDataUpdateActivity activity;
    final int index;

    OpenStorePageClickListener(AddDataUpdateActivity addDataUpdateActivity, int i) {
        this.activity = addDataUpdateActivity;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        // The list is looked up on every click, so the entry at index must exist then, or get()
        // throws IndexOutOfBoundsException.
        Intent it = new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(this.index).playurl));
        it.setFlags(268435456);
        this.activity.startActivity(it);
    }
}
