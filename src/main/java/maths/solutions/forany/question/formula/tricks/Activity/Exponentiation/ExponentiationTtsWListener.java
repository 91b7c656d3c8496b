/*
 * When the activity's text-to-speech engine reports success, selects US English and calls
 * speakQuestion. It stays silent if startup failed, voice data is missing or the language is not
 * supported. Every other setLanguage result lets speech go ahead.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class ExponentiationTtsWListener implements TextToSpeech.OnInitListener {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationTtsWListener(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInit(int status) {

    if (status == TextToSpeech.SUCCESS) {
      int result = activity.tts.setLanguage(Locale.US);

      if (result == TextToSpeech.LANG_MISSING_DATA
          || result == TextToSpeech.LANG_NOT_SUPPORTED) {

      } else {

        activity.speakQuestion();
      }
    }
  }
}
