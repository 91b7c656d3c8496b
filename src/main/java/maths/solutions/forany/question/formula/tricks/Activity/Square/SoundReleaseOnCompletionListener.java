/*
 * MediaPlayer completion listener that releases the player when its sound ends, freeing it for
 * good after a single playback.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.media.MediaPlayer;

class SoundReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final SquareDataUpdateActivity activity;
    SoundReleaseOnCompletionListener(SquareDataUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // After release this player can't be reused.
        mediaPlayer.release();
    }
}
