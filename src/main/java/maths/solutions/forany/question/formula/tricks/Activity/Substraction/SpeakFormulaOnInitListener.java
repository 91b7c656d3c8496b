package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Same spoken text as SpeakFullFormulaOnInitListener: first number, "minus", second number, "equals",
 * proposed result of question 0.
 */
class SpeakFormulaOnInitListener implements TextToSpeech.OnInitListener {
    final SubstractDataUpdateActivity activity;
    SpeakFormulaOnInitListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        // Speaks only on SUCCESS, and only when US English is neither missing data nor
        // unsupported.
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                String text = activity.questions.get(0).getNumber1()
                        .concat(" minus ")
                        .concat(activity.questions.get(0).getNumber2())
                        .concat(" equals ")
                        .concat(activity.questions.get(0).getOption1());
                activity.speakText(text);
            }
        }
    }
}
