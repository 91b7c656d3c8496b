/*
 * Releases a MediaPlayer as soon as its playback completes, freeing the player's resources; after
 * this the player cannot be started again.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final NthRootDataUpdateActivity activity;

    MediaCompletionListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
