package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class MultiplicationTtsFullSpeechRetryListener implements TextToSpeech.OnInitListener {

  final MultiplicationDataUpdateActivity activity;

  MultiplicationTtsFullSpeechRetryListener(MultiplicationDataUpdateActivity activity) {
    this.activity = activity;
  }

  /**
   * Retry variant: when ready in US English, speaks the first question with its answer, from the
   * first number, second number and proposed-result fields.
   */
  @Override
  public void onInit(int status) {
    if (status == TextToSpeech.SUCCESS) {
      int result = activity.speech.setLanguage(Locale.US);
      if (result == TextToSpeech.LANG_MISSING_DATA
          || result == TextToSpeech.LANG_NOT_SUPPORTED) {

      } else {
        // Only the first entry of questions is read, so the list must be non-empty by now.
        activity.speakText(
            (activity.questions.get(0).getNumber1())
                .concat(" multiply by ")
                .concat((activity.questions.get(0).getNumber2()))
                .concat(" equals ")
                .concat((activity.questions.get(0).getOption1())));
      }
    }
  }
}
