package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Like DivideSpeechInitListener but appends "equals" and getOption1: "12", "4", "3" give
 * "12 Divide by 4 equals 3". questionList must be non-empty.
 */
class DivideEqualsSpeechInitListener implements TextToSpeech.OnInitListener {
    final DivisionDataUpdateActivity activity;

    DivideEqualsSpeechInitListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = activity.tts.setLanguage(Locale.US);
            // On LANG_MISSING_DATA or LANG_NOT_SUPPORTED nothing is spoken.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                activity.speakText(activity.questionList.get(0).getNumber1().concat(" Divide by ".concat(activity.questionList.get(0).getNumber2()).concat(" equals ").concat(activity.questionList.get(0).getOption1())));
            }
        }
    }
}
