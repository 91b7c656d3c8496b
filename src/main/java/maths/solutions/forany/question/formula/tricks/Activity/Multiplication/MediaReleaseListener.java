/*
 * Releases each MediaPlayer passed to onCompletion once its playback finishes, so that player
 * cannot be started again afterward.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.media.MediaPlayer;

class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
    final MultiplicationDataUpdateActivity activity;

    MediaReleaseListener(MultiplicationDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
