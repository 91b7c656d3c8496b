/*
 * Releases the MediaPlayer that finished playing; a released player cannot be restarted, so each
 * play needs a new one.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.media.MediaPlayer;

class SecondAudioReleaseListener implements MediaPlayer.OnCompletionListener {
    final AddDataUpdateActivity activity;

    SecondAudioReleaseListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
