package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Once TTS is ready, speaks the first question's getNumber1() with " square" appended. For example,
 * "12" becomes "12 square".
 */
class TtsInitSpeakSquareListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The init status is overwritten with the setLanguage result.
            status = this.activity.tts.setLanguage(Locale.US);
            if (!(status == TextToSpeech.LANG_MISSING_DATA || status == TextToSpeech.LANG_NOT_SUPPORTED)) {
                // questions must not be empty, or get(0) throws.
                this.activity.speakText(this.activity.questions.get(0).getNumber1().concat(" square"));
            }
        }
    }
}
