/*
 * On a click, closes the activity's adDialog, restarts the level through restartLevel, then closes
 * the dialog passed to the constructor; both dialogs must be non-null by then.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final SquareDataUpdateActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(SquareDataUpdateActivity squareDataUpdateActivity, Dialog dialog) {
        this.activity = squareDataUpdateActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.adDialog.dismiss();
        this.activity.restartLevel();
        this.dialog.dismiss();
    }
}
