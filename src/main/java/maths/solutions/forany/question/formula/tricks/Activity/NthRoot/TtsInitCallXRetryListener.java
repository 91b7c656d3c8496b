package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitCallXRetryListener implements TextToSpeech.OnInitListener {
    final NthRootDataUpdateActivity activity;

    TtsInitCallXRetryListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // Speaks the root equation only when the engine started and US English is neither
        // missing data nor unsupported.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.speech.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                this.activity.speakRootEquation();
            }
        }
    }
}
