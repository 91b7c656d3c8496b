package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import common.app.core.base.ui.ads.dialog.AdLoader;

class PercentageDialogListener implements AdLoader.DialogListener {
    final PercentageDataUpdateActivity activity;

    PercentageDialogListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onConfirm() {
        this.activity.showLevelCompleteDialog();
    }

    /**
     * Dismissing does nothing, so no level-complete dialog follows.
     */
    @Override
    public void onDismiss() {
    }
}
