package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once TTS is ready, speaks the first question's getNumber1(), the literal text and getOption1(),
 * separated by spaces.
 */
class TtsInitSpeakSquareEqualsListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareEqualsListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int status) {
        // On any other status nothing is spoken.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // questions must hold at least one item, or get(0) throws.
                this.activity.speakText(this.activity.questions.get(0).getNumber1().concat(" square".concat(" equals ").concat(this.activity.questions.get(0).getOption1())));
            }
        }
    }
}
