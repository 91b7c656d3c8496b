/*
 * Completion listener that frees a media player as soon as its sound finishes; the released player
 * cannot be restarted, and the held activity reference goes unused.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.media.MediaPlayer;

class PercentageSoundCompletionListenerTwo implements MediaPlayer.OnCompletionListener {
    final PercentageDataUpdateActivity activity;

    PercentageSoundCompletionListenerTwo(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
