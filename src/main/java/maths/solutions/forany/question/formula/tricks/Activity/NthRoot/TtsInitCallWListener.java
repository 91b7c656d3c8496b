package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitCallWListener implements TextToSpeech.OnInitListener {
    final NthRootDataUpdateActivity activity;

    TtsInitCallWListener(NthRootDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // Speaks only when the engine started (0 is SUCCESS) and US English is neither missing
        // data (-1) nor unsupported (-2).
        if (status == 0) {
            int result = this.activity.speech.setLanguage(Locale.US);
            if (result != -1 && result != -2) {
                this.activity.speakSquareRootEquation();
            }
        }
    }
}
