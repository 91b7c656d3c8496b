/*
 * Releases a MediaPlayer once its playback completes; a released player cannot be started again.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.media.MediaPlayer;

class AudioReleaseListener implements MediaPlayer.OnCompletionListener {
    final AddDataUpdateActivity activity;

    AudioReleaseListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
