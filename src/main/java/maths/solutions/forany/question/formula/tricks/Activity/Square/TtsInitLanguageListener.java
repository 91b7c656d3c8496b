/*
 * Sets the activity's tts engine to US English once initialisation reports SUCCESS; nothing is
 * spoken and the setLanguage result is not examined.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitLanguageListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitLanguageListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int status) {
        // On failure the language is left unset.
        if (status == TextToSpeech.SUCCESS) {
            this.activity.tts.setLanguage(Locale.US);
        }
    }
}
