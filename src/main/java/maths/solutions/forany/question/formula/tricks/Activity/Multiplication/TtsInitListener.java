/*
 * Sets the activity's text-to-speech engine to US English once the engine reports its
 * initialization status.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final MultiplicationDataUpdateActivity activity;

    TtsInitListener(MultiplicationDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // On any failure the language is never set.
        if (status == TextToSpeech.SUCCESS) {
            // The activity's speech field must already be assigned when this callback runs.
            this.activity.speech.setLanguage(Locale.US);
        }
    }
}
