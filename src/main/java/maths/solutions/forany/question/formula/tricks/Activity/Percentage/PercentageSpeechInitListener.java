/*
 * Speaks the first question together with option1 once the text-to-speech engine is ready, using
 * the activity's tts and speak.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class PercentageSpeechInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageSpeechInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        // Speech runs only when US English is usable.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // Worked example: number2 "20", number1 "50" and option1 "10" give "20 percentage
                // off 50 equals 10", with single spaces throughout.
                this.activity.speak(this.activity.questions.get(0).getNumber2().concat(" percentage off ".concat(this.activity.questions.get(0).getNumber1()).concat(" equals ").concat(this.activity.questions.get(0).getOption1())));
            }
        }
    }
}
