package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once TTS is ready, speaks the first question's getAuthor(), the literal text and getDuration(),
 * separated by spaces.
 */
class TtsInitSpeakSquareEqualsListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareEqualsListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int i) {
        // 0 is TextToSpeech.SUCCESS. On any other status nothing is spoken.
        if (i == 0) {
            int result = this.activity.tts.setLanguage(Locale.US);
            // -1: language data missing, -2: language not supported
            if (result != -1 && result != -2) {
                // questions must hold at least one item, or get(0) throws.
                this.activity.speakText(this.activity.questions.get(0).getAuthor().concat(" square".concat(" equals ").concat(this.activity.questions.get(0).getDuration())));
            }
        }
    }
}
