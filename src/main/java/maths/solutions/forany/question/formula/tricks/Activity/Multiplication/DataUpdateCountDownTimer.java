/*
 * Per-question countdown for the multiplication activity. Each tick writes the whole seconds left
 * into the activity's indexB, its answerText2 label and its progress bar. Expiry is scored as a
 * wrong answer. After that, the activity either saves progress once questionNumber passes 10 or
 * moves on to the next question.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.os.CountDownTimer;

class DataUpdateCountDownTimer extends CountDownTimer {
    final MultiplicationDataUpdateActivity dataUpdateActivity;

    DataUpdateCountDownTimer(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dataUpdateActivity = multiplicationDataUpdateActivity;
    }

    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1500 ms left gives 1 and 2999 ms gives 2.
        int seconds = (int) (millisUntilFinished / 1000L);
        // disableOptions and stopAnimation already run at the tick with 1000 to 1999 ms left,
        // ahead of onFinish, which calls them again.
        if (seconds == 1) {
            dataUpdateActivity.disableOptions();
            dataUpdateActivity.stopAnimation();
        }
        dataUpdateActivity.indexB = seconds;
        dataUpdateActivity.answerText2.setText(String.valueOf(dataUpdateActivity.indexB));
        dataUpdateActivity.progressBar.setProgress(dataUpdateActivity.indexB);
    }

    public void onFinish() {
        dataUpdateActivity.disableOptions();
        dataUpdateActivity.stopAnimation();
        dataUpdateActivity.answerText2.setText("0");
        dataUpdateActivity.progressBar.setProgress(0);
        dataUpdateActivity.updateScore(false);
        dataUpdateActivity.onWrongAnswer("0");
        // Past question 10 the counter is reset to 0 and progress saved. Returning here skips both
        // the countdown restart and showTableImage.
        if (dataUpdateActivity.questionNumber > 10) {
            dataUpdateActivity.questionNumber = 0;
            dataUpdateActivity.saveProgressAndMaybeRate();
            return;
        }
        // In per-question timing mode the countdown starts again for the next question.
        if (dataUpdateActivity.timeUnit.equalsIgnoreCase("sec")) {
            dataUpdateActivity.startCountdown();
        }
        dataUpdateActivity.showTableImage();
    }
}
