package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once TTS is ready, speaks the first question's getAuthor() with " square" appended. For example,
 * "12" becomes "12 square".
 */
class TtsInitSpeakSquareListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int i) {
        if (i == 0) {
            // The init status in i is overwritten with the setLanguage result.
            i = this.activity.tts.setLanguage(Locale.US);
            if (!(i == -1 || i == -2)) {
                // questions must not be empty, or get(0) throws.
                this.activity.speakText(this.activity.questions.get(0).getAuthor().concat(" square"));
            }
        }
    }
}
