/*
 * Adapts AdLoader's dialog callbacks for PercentageDataUpdateActivity: a confirm shows its
 * level-complete dialog.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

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
     * Dismissal is ignored, so the level-complete dialog appears only on confirm.
     */
    @Override
    public void onDismiss() {
    }
}
