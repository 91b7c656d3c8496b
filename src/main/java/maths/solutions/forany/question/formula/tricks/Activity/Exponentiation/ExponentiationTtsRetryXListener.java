/*
 * Once the activity's text-to-speech engine starts, switches it to US English and reads the answer
 * aloud through speakAnswer. Startup failure, missing voice data or an unsupported language skip
 * speaking without notice. Any other setLanguage result is treated as usable.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class ExponentiationTtsRetryXListener implements TextToSpeech.OnInitListener {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationTtsRetryXListener(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInit(int status) {

    if (status == TextToSpeech.SUCCESS) {
      int result = activity.tts.setLanguage(Locale.US);

      if (result == TextToSpeech.LANG_MISSING_DATA
          || result == TextToSpeech.LANG_NOT_SUPPORTED) {

      } else {

        activity.speakAnswer();
      }
    }
  }
}
