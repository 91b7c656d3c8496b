/*
 * Text-to-speech init listener that sets US English on the activity's engine when initialization
 * succeeds; on failure nothing happens, and the result of setLanguage is not checked, so nothing
 * is spoken here.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class SetTtsLanguageOnInitListener implements TextToSpeech.OnInitListener {
    final SubstractDataUpdateActivity activity;
    SetTtsLanguageOnInitListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.US);
        }
    }
}
