/*
 * MediaPlayer completion listener that releases the player once playback ends, so its resources
 * are freed after one play.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.media.MediaPlayer;

class ReleasePlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final SquareDataUpdateActivity activity;
    ReleasePlayerOnCompletionListener(SquareDataUpdateActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // A released player can't be started again; the next sound needs a new one.
        mp.release();
    }
}
