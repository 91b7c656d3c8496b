/*
 * Forwards the ad loader's dialog callbacks to the N-th root screen: confirming opens the
 * level-complete dialog, while dismissing deliberately does nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

class ActivityDialogCallback implements AdLoader.DialogListener {
    final NthRootDataUpdateActivity activity;

    ActivityDialogCallback(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        this.activity.showLevelCompleteDialog();
    }
}
