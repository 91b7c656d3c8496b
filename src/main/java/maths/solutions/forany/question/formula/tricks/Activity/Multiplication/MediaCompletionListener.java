/*
 * Completion listener that releases each MediaPlayer as soon as its playback ends; a released
 * player cannot be started again and has to be recreated.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
    final MultiplicationDataUpdateActivity activity;

    MediaCompletionListener(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity) {
        this.activity = multiplicationDataUpdateActivity;
    }
}
