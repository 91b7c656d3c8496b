package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class PercentageShortSpeechInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageShortSpeechInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int i) {
        // Same check as the other speech listeners: status 0 is SUCCESS, and -1 or -2 mean US
        // English cannot be used.
        if (i == 0) {
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != -1 && result != -2) {
                // Short form that speaks only the first two fields of the first question. That
                // question must exist.
                this.activity.speak(this.activity.questions.get(0).getImageUrl().concat("percentage off".concat(this.activity.questions.get(0).getAuthor())));
            }
        }
    }
}
