package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class PercentageSpeechInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageSpeechInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int i) {
        // 0 is TextToSpeech.SUCCESS. -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED, so
        // speech runs only when US English is usable.
        if (i == 0) {
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != -1 && result != -2) {
                // Reads the first question, so the questions list must be non-empty and all three
                // fields non-null for concat.
                this.activity.speak(this.activity.questions.get(0).getImageUrl().concat(" percentage off ".concat(this.activity.questions.get(0).getAuthor()).concat(" equals ").concat(this.activity.questions.get(0).getDuration())));
            }
        }
    }
}
