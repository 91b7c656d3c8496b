package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final MultiplicationDataUpdateActivity activity;

    TtsInitListener(MultiplicationDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int i) {
        // Status 0 is TextToSpeech.SUCCESS; on any failure the language is never set.
        if (i == 0) {
            this.activity.speech.setLanguage(Locale.US);
        }
    }
}
