/*
 * Click handler for NthRootActivity that launches a view intent on the playurl of fullScreenAds at
 * the stored index, in a new task. An index beyond the list's size makes get() throw on click.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class PlayUrlListener implements View.OnClickListener {
    final NthRootActivity activity;
    final int index;

    PlayUrlListener(NthRootActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(index).playurl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
