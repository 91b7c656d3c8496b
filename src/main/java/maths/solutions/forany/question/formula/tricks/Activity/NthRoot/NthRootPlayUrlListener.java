/*
 * Click handler that opens the playurl of the fullScreenAds entry at the stored index with an
 * ACTION_VIEW intent in a new task. The index must be valid for that shared list when the click
 * happens, or get() throws.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class NthRootPlayUrlListener implements View.OnClickListener {
    final NthRootActivity activity;
    final int index;

    NthRootPlayUrlListener(NthRootActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
