package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Once speech is ready, reads the first question as first number, "Divide by", second number with spaces:
 * "12" and "4" give "12 Divide by 4". questionList must be non-empty.
 */
class DivideSpeechInitListener implements TextToSpeech.OnInitListener {
    final DivisionDataUpdateActivity activity;

    DivideSpeechInitListener(DivisionDataUpdateActivity activity) {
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
