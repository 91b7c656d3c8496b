/*
 * Handles a tap that moves past the current question: the activity's adsDialog is dismissed,
 * nextQuestion() runs, and then the dialog this listener was built with is dismissed as well.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Dialog;
import android.view.View;

class DialogResetClickListener implements View.OnClickListener {
    final AddDataUpdateActivity activity;
    final Dialog dialog;

    DialogResetClickListener(AddDataUpdateActivity addDataUpdateActivity, Dialog dialog) {
        this.activity = addDataUpdateActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.adsDialog.dismiss();
        this.activity.nextQuestion();
        this.dialog.dismiss();
    }
}
