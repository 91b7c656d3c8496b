/*
 * Sets the activity's tts to US English once the engine finishes initialising; nothing is spoken
 * here, and the result of setLanguage is not checked.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsLocaleInitListener implements TextToSpeech.OnInitListener {
    final AddDataUpdateActivity activity;

    TtsLocaleInitListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        // On failure the language is left unset.
        if (status == TextToSpeech.SUCCESS) {
            this.activity.tts.setLanguage(Locale.US);
        }
    }
}
