package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once the engine is ready, speaks only the first question's first number, "minus" and second number,
 * without the result.
 */
class SpeakFirstTermOnInitListener implements TextToSpeech.OnInitListener {
    final SubstractDataUpdateActivity activity;
    SpeakFirstTermOnInitListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        // A LANG_MISSING_DATA or LANG_NOT_SUPPORTED result from setLanguage skips speaking.
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                String text = activity.questions.get(0).getNumber1()
                        .concat(" minus ")
                        .concat(activity.questions.get(0).getNumber2());
                activity.speakText(text);
            }
        }
    }
}
