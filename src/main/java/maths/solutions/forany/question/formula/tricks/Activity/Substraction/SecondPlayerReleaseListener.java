/*
 * Frees a MediaPlayer as soon as its playback completes; a released player has to be replaced, not
 * replayed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.media.MediaPlayer;

class SecondPlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    final SubstractDataUpdateActivity activity;

    SecondPlayerReleaseListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
