/*
 * Click listener that closes the dialog it was built with when its view is tapped.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final NthRootLevelActivity activity;
    final Dialog dialog;

    DialogCloseListener(NthRootLevelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
