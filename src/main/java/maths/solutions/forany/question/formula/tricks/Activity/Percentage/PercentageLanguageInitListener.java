package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class PercentageLanguageInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageLanguageInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int i) {
        // Sets the language only once the engine reports SUCCESS (0). Unlike the speaking
        // listeners, the result is not checked.
        if (i == 0) {
            this.activity.tts.setLanguage(Locale.US);
        }
    }
}
