package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

/**
 * Advances the round by one step: it either ends the round or shows the next table image.
 */
class DataUpdateTimerTask implements Runnable {

    @Override
    public void run() {
        // past the last question the round ends
        if (activity.questionNumber > 10) {
            // The counter is reset before saveProgressAndMaybeRate so the next round starts from zero.
            activity.questionNumber = 0;
            activity.saveProgressAndMaybeRate();
            return;
        }
        // timeUnit must not be null. The match ignores case, and only "sec" starts the countdown.
        String unit = activity.timeUnit;
        if (unit.equalsIgnoreCase("sec")) {
            activity.startCountdown();
        }
        activity.showTableImage();
    }
    final MultiplicationDataUpdateActivity activity;

    DataUpdateTimerTask(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity) {
        this.activity = multiplicationDataUpdateActivity;
    }
}
