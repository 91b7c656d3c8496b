package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.media.MediaPlayer;

/**
 * Frees the right- or wrong-answer sound's player once it has played.
 */
class ExponentiationCompletionSoundListener implements MediaPlayer.OnCompletionListener {
    final ExponentiaionDataUpdateActivity activity;

    ExponentiationCompletionSoundListener(ExponentiaionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
