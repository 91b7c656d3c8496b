/*
 * Completion handler that releases the finished MediaPlayer; any later call on that player is
 * invalid, so it must not be reused.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.media.MediaPlayer;

class MediaReleaseListener implements MediaPlayer.OnCompletionListener {
    final NthRootDataUpdateActivity activity;

    MediaReleaseListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
