/*
 * Once the speech engine reports SUCCESS and US English is usable, speaks question 0's number2,
 * "percentage off" and number1 joined with no spaces, so the words run into the numbers.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class PercentageShortSpeechInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageShortSpeechInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        // Same check as the other speech listeners: SUCCESS, and a usable US English.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // questions must already hold an entry when the engine finishes starting, because
                // only index 0 is read here.
                this.activity.speak(this.activity.questions.get(0).getNumber2().concat("percentage off".concat(this.activity.questions.get(0).getNumber1())));
            }
        }
    }
}
