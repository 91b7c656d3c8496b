/*
 * Once the activity's TextToSpeech engine is ready, sets US English and reads out the first
 * videoItems entry as a full equation. Nothing is spoken if initialisation fails or the engine
 * reports the language data as missing or unsupported.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class SpeakEqualsInitListener implements TextToSpeech.OnInitListener {
    final AddDataUpdateActivity activity;

    SpeakEqualsInitListener(AddDataUpdateActivity addDataUpdateActivity) {
        this.activity = addDataUpdateActivity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage returns a status code, and only the two failure codes are rejected, so
            // any fallback result still lets speech go ahead.
            int result = this.activity.tts.setLanguage(Locale.US);
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                // Needs at least one item in videoItems. The parts are joined with no spaces,
                // for example "3", "+", "4", "7" gives "3+4equals7".
                this.activity.speak(this.activity.videoItems.get(0).getNumber1().concat(this.activity.videoItems.get(0).getCategory().concat(this.activity.videoItems.get(0).getNumber2()).concat("equals").concat(this.activity.videoItems.get(0).getAnswer())));
            }
        }
    }
}
