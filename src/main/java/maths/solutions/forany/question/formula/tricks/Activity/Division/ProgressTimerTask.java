/*
 * Checks the activity's question count. Above ten, it zeroes questionNumber and calls
 * onLevelFinished; otherwise it calls startCountdown when challengeMode is "sec" and then calls
 * resetQuestionList.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

class ProgressTimerTask implements Runnable {
    final DivisionDataUpdateActivity activity;

    ProgressTimerTask(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // The level ends once more than ten questions have been asked
        if (activity.questionNumber > 10) {
            activity.questionNumber = 0;
            activity.onLevelFinished();
            return;
        }
        // Because of equalsIgnoreCase, "SEC" also matches, while a null challengeMode throws
        // NullPointerException.
        if (activity.challengeMode.equalsIgnoreCase("sec")) {
            activity.startCountdown();
        }
        activity.resetQuestionList();
    }
}
