/*
 * Bridges an AdLoader dialog to the activity: confirming opens the level-complete dialog through
 * showLevelCompleteDialog, and dismissing does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

class DialogDismissListener implements AdLoader.DialogListener {
    final MultiplicationDataUpdateActivity activity;

    DialogDismissListener(MultiplicationDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.showLevelCompleteDialog();
    }

    @Override
    public void onDismiss() {
    }
}
