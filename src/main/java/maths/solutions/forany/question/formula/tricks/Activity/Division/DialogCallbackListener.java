package maths.solutions.forany.question.formula.tricks.Activity.Division;

/**
 * Opens the level-complete dialog when a() is called; dismissal does nothing.
 */
class DialogCallbackListener implements e.a.a.a.a.a.e.d_2.a_2 {
    final DivisionDataUpdateActivity activity;

    DialogCallbackListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void a() {
        activity.showLevelCompleteDialog();
    }
}
