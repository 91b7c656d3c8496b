/*
 * Click handler for a button inside a dialog. It closes both that dialog and the activity's ad
 * dialog, and restarts the current level in between.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.view.View;

class DismissAndResetClickListener implements View.OnClickListener {
    final NthRootDataUpdateActivity activity;
    final Dialog dialog;

    DismissAndResetClickListener(NthRootDataUpdateActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.adDialog.dismiss();
        // The restart runs after the ad dialog closes and before the hosting dialog closes.
        this.activity.restartLevel();
        this.dialog.dismiss();
    }
}
