/*
 * Speaks a whole question once the speech engine is ready: the first question's number2, the
 * phrase, number1, then " equals " and option1.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Same as PercentageSpeechInitListener, except for an extra space after "percentage off" in the
 * spoken text.
 */
class PercentageSpeechAltInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageSpeechAltInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Nothing is spoken when setLanguage reports missing data or no support for US
            // English.
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // Worked example: number2 "20", number1 "50" and option1 "10" give the text "20
                // percentage off  50 equals 10".
                this.activity.speak(this.activity.questions.get(0).getNumber2().concat(" percentage off  ".concat(this.activity.questions.get(0).getNumber1()).concat(" equals ").concat(this.activity.questions.get(0).getOption1())));
            }
        }
    }
}
