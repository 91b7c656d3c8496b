/*
 * Completion listener that releases each MediaPlayer it is set on once playback ends, so that
 * player cannot be started again.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.media.MediaPlayer;

class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    final SubstractDataUpdateActivity activity;

    PlayerReleaseListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer player) {
        player.release();
    }
}
