/*
 * Passes AdLoader's dialog callbacks to DivisionDataUpdateActivity: confirming calls its
 * showLevelCompleteDialog, and dismissing does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

class DialogCallbackListener implements AdLoader.DialogListener {
    final DivisionDataUpdateActivity activity;

    DialogCallbackListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        activity.showLevelCompleteDialog();
    }
}
