/*
 * Speaks the first question as an equation once the activity's tts engine is ready and US English
 * is usable; for getNumber1() "12" and getOption1() "144" the text is "12 square equals 144".
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


/**
 * Same speech as TtsInitSpeakSquareEqualsListener: getNumber1(), the literal text and
 * getOption1(), separated by spaces.
 */
class TtsInitSpeakSquareEqualsAltListener implements TextToSpeech.OnInitListener {
    final SquareDataUpdateActivity activity;

    TtsInitSpeakSquareEqualsAltListener(SquareDataUpdateActivity squareDataUpdateActivity) {
        this.activity = squareDataUpdateActivity;
    }

    public void onInit(int status) {
        // Only SUCCESS leads to speech.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.activity.tts.setLanguage(Locale.US);
            // Any result other than LANG_MISSING_DATA or LANG_NOT_SUPPORTED, such as
            // LANG_COUNTRY_AVAILABLE, lets speech go ahead.
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // questions needs at least one item, and the option text must be non-null because
                // String.concat rejects a null argument.
                this.activity.speakText(this.activity.questions.get(0).getNumber1().concat(" square".concat(" equals ").concat(this.activity.questions.get(0).getOption1())));
            }
        }
    }
}
