/*
 * Frees a MediaPlayer's resources when its track finishes. A released player cannot be started
 * again, so a new one is needed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.media.MediaPlayer;

class DivisionTrackCompletionListener implements MediaPlayer.OnCompletionListener {
    final DivisionDataUpdateActivity activity;

    DivisionTrackCompletionListener(DivisionDataUpdateActivity divisionDataUpdateActivity) {
        activity = divisionDataUpdateActivity;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
