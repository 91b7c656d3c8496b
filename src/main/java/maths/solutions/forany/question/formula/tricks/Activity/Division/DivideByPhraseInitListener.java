package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the first question as first number, "Divide by", second number, joined with spaces. questionList
 * must be non-empty for get(0).
 */
class DivideByPhraseInitListener implements TextToSpeech.OnInitListener {
    final DivisionDataUpdateActivity activity;

    DivideByPhraseInitListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.tts.setLanguage(Locale.US);
            // On LANG_MISSING_DATA or LANG_NOT_SUPPORTED nothing is spoken.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                activity.speakText(activity.questionList.get(0).getNumber1().concat(" Divide by ".concat(activity.questionList.get(0).getNumber2())));
            }
        }
    }
}
