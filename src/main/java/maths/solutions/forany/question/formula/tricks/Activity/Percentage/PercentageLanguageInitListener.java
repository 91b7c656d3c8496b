package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class PercentageLanguageInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageLanguageInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        // Sets the language only once the engine reports SUCCESS. Unlike the speaking
        // listeners, the result is not checked.
        if (status == TextToSpeech.SUCCESS) {
            this.activity.tts.setLanguage(Locale.US);
        }
    }
}
