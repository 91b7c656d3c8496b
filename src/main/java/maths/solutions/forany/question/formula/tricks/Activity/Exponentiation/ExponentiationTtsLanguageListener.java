/*
 * Sets the activity's text-to-speech engine to US English once it has started successfully. The
 * setLanguage result is ignored and nothing is spoken, so an unusable language goes unnoticed
 * here.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class ExponentiationTtsLanguageListener implements TextToSpeech.OnInitListener {
  final ExponentiaionDataUpdateActivity activity;

  ExponentiationTtsLanguageListener(ExponentiaionDataUpdateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      activity.tts.setLanguage(Locale.US);
    }
  }
}
