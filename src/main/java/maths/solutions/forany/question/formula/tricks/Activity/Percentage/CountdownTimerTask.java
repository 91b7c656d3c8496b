/*
 * Drives the per-question countdown of PercentageDataUpdateActivity by reading and writing the
 * activity's fields directly. Each tick writes the remaining whole seconds into spareTotal, the
 * progress text and the bar. Expiry is treated as a wrong answer. It shares questionNumber,
 * challengeMode and the views with the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.os.CountDownTimer;

class CountdownTimerTask extends CountDownTimer {
    final PercentageDataUpdateActivity activity;

    CountdownTimerTask(PercentageDataUpdateActivity dataUpdateActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = dataUpdateActivity;
    }

    /**
     * On expiry, input is locked, the display is forced to zero and a wrong answer is recorded
     * before questionNumber is checked. Above 10 the level ends and the method returns without
     * resetting. Otherwise "sec" mode restarts the timer and the question state is reset.
     */
    public void onFinish() {
        activity.disableAnswerInput();
        activity.disableOptionViews();
        activity.txtProgressText.setText("0");
        activity.timeProgressBar.setProgress(0);
        activity.loadAnswerOptions();
        activity.updateScore(false);
        activity.onWrongAnswer("0");
        PercentageDataUpdateActivity dataUpdateActivity = activity;
        if (dataUpdateActivity.questionNumber > 10) {
            activity.questionNumber = 0;
            activity.onLevelComplete();
            return;
        }
        if (dataUpdateActivity.challengeMode.equalsIgnoreCase("sec")) {
            dataUpdateActivity = activity;
            dataUpdateActivity.startCountdown();
        }
        activity.resetQuestionState();
    }

    public void onTick(long millisUntilFinished) {
        PercentageDataUpdateActivity dataUpdateActivity = activity;
        // Integer division truncates, so 4999 ms remaining gives 4.
        int i = (int) (millisUntilFinished / 1000);
        // Input is disabled one tick before onFinish, which disables it again.
        if (i == 1) {
            activity.disableAnswerInput();
            activity.disableOptionViews();
        }
        dataUpdateActivity.spareTotal = i;
        dataUpdateActivity = activity;
        dataUpdateActivity.txtProgressText.setText(String.valueOf(dataUpdateActivity.spareTotal));
        dataUpdateActivity = activity;
        dataUpdateActivity.timeProgressBar.setProgress(dataUpdateActivity.spareTotal);
    }
}
