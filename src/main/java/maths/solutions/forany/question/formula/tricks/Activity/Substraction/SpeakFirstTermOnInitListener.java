package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once the engine is ready, speaks only the first question's author, "minus" and image URL,
 * without the result.
 */
class SpeakFirstTermOnInitListener implements TextToSpeech.OnInitListener {
    final SubstractDataUpdateActivity activity;
    SpeakFirstTermOnInitListener(SubstractDataUpdateActivity activity) {
        this.activity = activity;
    }
    public void onInit(int status) {
        // 0 is SUCCESS; a -1 or -2 result from setLanguage skips speaking.
        if (status == 0) {
            int result = activity.tts.setLanguage(Locale.US);
            if (result != -1 && result != -2) {
                String text = activity.questions.get(0).getAuthor()
                        .concat(" minus ")
                        .concat(activity.questions.get(0).getImageUrl());
                activity.speakText(text);
            }
        }
    }
}
