package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.speech.tts.TextToSpeech;

import java.util.Locale;


class TtsInitListener implements TextToSpeech.OnInitListener {
    final DivisionDataUpdateActivity activity;

    TtsInitListener(DivisionDataUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int languageResult = this.activity.tts.setLanguage(Locale.US);
            // When the US language data is missing or unsupported, nothing is spoken.
            if (((languageResult == -1) || (languageResult == -2))) return;

            // Reads only the first question, so questionList must not be empty. Pieces are joined
            // with spaces.
            this.activity.speakText(
                    this.activity.questionList.get(0).getNumber1().concat(" Divide by "
                            .concat(this.activity.questionList.get(0).getNumber2())
                            .concat(" equals ")
                            .concat(this.activity.questionList.get(0).getOption1())));
        }
    }
}
