/*
 * Click listener that only dismisses the dialog it was built with. The SquareLevelActivity it also
 * holds is not used by the click.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener2 implements View.OnClickListener {
    final SquareLevelActivity activity;
    final Dialog dialog;

    DismissDialogClickListener2(SquareLevelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
