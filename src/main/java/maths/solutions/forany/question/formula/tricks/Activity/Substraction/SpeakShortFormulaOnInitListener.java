package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Speaks question 0's first number, "minus" and second number, without the trailing part.
 */
class SpeakShortFormulaOnInitListener implements TextToSpeech.OnInitListener {
    final SubstractDataUpdateActivity activity;
    SpeakShortFormulaOnInitListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        // Needs SUCCESS and a usable US English voice; questions must not be empty.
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
