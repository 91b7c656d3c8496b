package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once TTS is ready, speaks the first question's getNumber1() followed by a space and "square".
 */
class TtsInitSpeakSquareAltListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareAltListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int status) {
        // Only SUCCESS leads to speech.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // questions must not be empty, or get(0) throws.
                this.activity.speakText(this.activity.questions.get(0).getNumber1().concat(" square"));
            }
        }
    }
}
