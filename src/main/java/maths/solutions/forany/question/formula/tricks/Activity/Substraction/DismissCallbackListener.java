package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

/**
 * The level-complete dialog appears once the rate prompt closes (onConfirm); onDismiss does
 * nothing here.
 */
class DismissCallbackListener implements AdLoader.DialogListener {
    final SubstractDataUpdateActivity activity;
    DismissCallbackListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        activity.showLevelCompleteDialog();
    }
    public void onDismiss() {
    }
}
