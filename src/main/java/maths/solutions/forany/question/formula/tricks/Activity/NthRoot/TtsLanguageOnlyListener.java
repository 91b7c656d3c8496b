/*
 * Sets US English on the activity's speech engine once start-up succeeds, and speaks nothing. The
 * setLanguage result is ignored.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsLanguageOnlyListener implements TextToSpeech.OnInitListener {
    final NthRootDataUpdateActivity activity;

    TtsLanguageOnlyListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            this.activity.speech.setLanguage(Locale.US);
        }
    }
}
