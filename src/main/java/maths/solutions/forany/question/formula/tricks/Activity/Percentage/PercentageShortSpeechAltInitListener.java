/*
 * Once the speech engine is ready, sets US English on the activity's tts and speaks question 0's
 * number2, then "percentage off" followed by two spaces, then number1, with no space before
 * "percentage".
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class PercentageShortSpeechAltInitListener implements TextToSpeech.OnInitListener {
    final PercentageDataUpdateActivity activity;

    PercentageShortSpeechAltInitListener(PercentageDataUpdateActivity percentageDataUpdateActivity) {
        this.activity = percentageDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.tts.setLanguage(Locale.US);
            // Any setLanguage result other than missing data or not supported lets speech go
            // ahead, including the country-level and variant-level results.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                this.activity.speak(this.activity.questions.get(0).getNumber2().concat("percentage off  ".concat(this.activity.questions.get(0).getNumber1())));
            }
        }
    }
}
