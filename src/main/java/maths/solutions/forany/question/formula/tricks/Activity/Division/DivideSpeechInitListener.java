package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Once speech is ready, reads the first question as author, "Divide by", image url with spaces:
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
            // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED; then nothing is spoken.
            if (result != -1 && result != -2) {
                activity.speakText(activity.questionList.get(0).getAuthor().concat(" Divide by ".concat(activity.questionList.get(0).getImageUrl())));
            }
        }
    }
}
