/*
 * Moves PercentageDataUpdateActivity on to its next question: it ends the level once
 * questionNumber passes 10, and otherwise restarts the countdown in "sec" mode before resetting
 * the question state.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

class PercentageTimerTask implements Runnable {
    final PercentageDataUpdateActivity activity;

    PercentageTimerTask(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void run() {
        // After more than ten questions the level is finished
        if (activity.questionNumber > 10) {
            // The counter goes back to 0 before onLevelComplete is called.
            activity.questionNumber = 0;
            activity.onLevelComplete();
            return;
        }
        // The match ignores case, so "SEC" also starts the countdown.
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            activity.startCountdown();
        }
        activity.resetQuestionState();
    }
}
