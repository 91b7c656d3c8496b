package maths.solutions.forany.question.formula.tricks.Activity.Square;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

/**
 * The level-complete dialog appears only through onConfirm. A plain dismiss does nothing.
 */
class DismissCallbackListener implements AdLoader.DialogListener {
    final SquareDataUpdateActivity activity;

    DismissCallbackListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onConfirm() {
        this.activity.showLevelCompleteDialog();
    }

    public void onDismiss() {
    }
}
