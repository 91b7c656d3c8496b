/*
 * On successful engine start, sets US English and speaks the first videoItems entry's terms and
 * operator, without the answer. Speech is skipped if initialisation fails or the language is
 * reported missing or unsupported.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class SpeakTermsRetryInitListener implements TextToSpeech.OnInitListener {
    final AddDataUpdateActivity activity;

    SpeakTermsRetryInitListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The setLanguage result is checked before speak() is called, so an unusable language
            // produces silence.
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // Needs at least one item in videoItems. Joined with no spaces, for example
                // "3+4".
                this.activity.speak(this.activity.videoItems.get(0).getNumber1().concat(this.activity.videoItems.get(0).getCategory().concat(this.activity.videoItems.get(0).getNumber2())));
            }
        }
    }
}
