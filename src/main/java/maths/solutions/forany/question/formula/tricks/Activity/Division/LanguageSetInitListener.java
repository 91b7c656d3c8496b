/*
 * Once the text-to-speech engine reports SUCCESS, sets the activity's tts language to US English
 * and speaks nothing; any other status is ignored, and so is the result of setLanguage.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class LanguageSetInitListener implements TextToSpeech.OnInitListener {
    final DivisionDataUpdateActivity activity;

    LanguageSetInitListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.tts.setLanguage(Locale.US);
        }
    }
}
