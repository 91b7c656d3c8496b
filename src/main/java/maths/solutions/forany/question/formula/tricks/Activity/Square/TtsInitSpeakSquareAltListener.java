package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once TTS is ready, speaks the first question's getAuthor() followed by a space and "square".
 */
class TtsInitSpeakSquareAltListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareAltListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int i) {
        // Only status 0 (SUCCESS) leads to speech.
        if (i == 0) {
            int result = this.activity.tts.setLanguage(Locale.US);
            // -1: language data missing, -2: language not supported
            if (result != -1 && result != -2) {
                // questions must not be empty, or get(0) throws.
                this.activity.speakText(this.activity.questions.get(0).getAuthor().concat(" square"));
            }
        }
    }
}
