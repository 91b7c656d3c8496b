package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once the engine is ready, speaks the first question as its first number, "minus", its second number,
 * "equals", then its proposed result.
 */
class SpeakFullFormulaOnInitListener implements TextToSpeech.OnInitListener {
    final SubstractDataUpdateActivity activity;
    SpeakFullFormulaOnInitListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        // On missing language data or an unsupported language nothing is spoken.
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // questions must hold at least one item, or get(0) throws.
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
