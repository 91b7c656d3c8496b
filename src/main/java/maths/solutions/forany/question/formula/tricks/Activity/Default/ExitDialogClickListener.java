/*
 * Click handler that closes the splash activity's adDialog and then starts ExitActivity from that
 * activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.Intent;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.ExitActivity;

class ExitDialogClickListener implements View.OnClickListener{

    final SplashHomeActivity activity;
    ExitDialogClickListener(SplashHomeActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed without a showing check, so adDialog must exist; left open, it would still
        // cover this activity when the user comes back.
        activity.adDialog.dismiss();
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }
}
