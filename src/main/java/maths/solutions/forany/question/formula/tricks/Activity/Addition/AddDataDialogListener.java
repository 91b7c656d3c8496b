/*
 * Callback for a dialog on AddDataUpdateActivity. On confirm it calls passDialog with the
 * activity's addType, read when the button is pressed rather than when this listener was built.
 * Dismissing does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

class AddDataDialogListener implements AdLoader.DialogListener {
    final AddDataUpdateActivity activity;

    AddDataDialogListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onConfirm() {
        AddDataUpdateActivity addDataUpdateActivity = this.activity;
        addDataUpdateActivity.passDialog(addDataUpdateActivity.addType);
    }

    @Override
    public void onDismiss() {
    }
}
