package maths.solutions.forany.question.formula.tricks.Activity.Square;

import external.app.core.ui.common.shared.dialog.ActionDialog;

/**
 * The level-complete dialog appears only through onAction. A plain dismiss does nothing.
 */
class DismissCallbackListener implements ActionDialog.DialogListener {
    final SquareDataUpdateActivity activity;

    DismissCallbackListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onAction() {
        this.activity.showLevelCompleteDialog();
    }

    public void onDismiss() {
    }
}
