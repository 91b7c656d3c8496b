package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Quiz screen for one multiplication trick; tableKey picks which table's levels and questions are
 * read from the level database.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Level records for the current level, refilled on every refreshQuestion call. Only the first
     * entry's score is read.
     */
    ArrayList<TimeRecord> choiceList = new ArrayList<>();
    /**
     * Question records for the key drawn from options. Only the first entry is used.
     */
    ArrayList<VideoItem> questions = new ArrayList<>();
    LevelDatabase dataHelper;
    /**
     * Pool of question keys to draw from. refreshQuestion removes each key it draws, so the pool
     * must be filled from outside before questions run out.
     */
    public ArrayList<String> options = new ArrayList<>();
    /**
     * Starts at 1 and is only displayed here; refreshQuestion never changes it.
     */
    int questionNumber = 1;
    int correctCount = 0;
    /**
     * Holds the score of the first level record loaded by refreshQuestion.
     */
    protected int correctCount2;
    String tableKey;

    protected TextView scoreText, levelText, questionNumberView, pointText;
    protected TextView answerText3;
    String currentAnswer;

    // Loads the level record and a randomly chosen question for the current table
    private void refreshQuestion(int levelNumber) {
        scoreText.setText(String.valueOf(correctCount));
        // Points come from the "trick_point" preference, with AppState.defaultPoint used when it
        // is not set.
        pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.defaultPoint)));
        levelText.setText(" :" + String.valueOf(levelNumber));
        // Both lists are cleared before each reload, so results from the previous table or level
        // never carry over.
        choiceList.clear();
        questions.clear();
        // Shuffling and then taking element 0 draws a random question key. Removing it afterwards
        // means a key is drawn at most once until options is refilled.
        Collections.shuffle(options);
        // When options is empty the key becomes the empty string, and the question query below
        // still runs with it.
        String optionKey = options.size() != 0 ? options.get(0).toString() : "";
        if (!optionKey.equals(null)) options.remove(optionKey);
        questionNumberView.setText(" :" + String.valueOf(questionNumber));
        String key = tableKey;
        // tableKey must be one of "1" to "36". A null key throws NullPointerException in the
        // string switch. Any other value leaves both lists empty, so the get(0) calls below throw
        // IndexOutOfBoundsException.
        switch (key) {
            case "1":
                // The level number is passed to the database as its decimal string.
                choiceList.addAll(dataHelper.findMultiplicationLevels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationQuestions(String.valueOf(optionKey)));
                break;
            case "2":
                choiceList.addAll(dataHelper.getMultiplicationBy2Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.findMultiplicationBy2(String.valueOf(optionKey)));
                break;
            case "3":
                choiceList.addAll(dataHelper.getMultiplicationBy3LevelStarsById(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.loadMultiplicationBy3Questions(String.valueOf(optionKey)));
                break;
            case "5":
                choiceList.addAll(dataHelper.findMultiplication11Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationTwodigitNumberBy11Questions(String.valueOf(optionKey)));
                break;
            case "4":
                choiceList.addAll(dataHelper.getMultiplicationTableLevels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationTable(String.valueOf(optionKey)));
                break;
            case "6":
                choiceList.addAll(dataHelper.getMultiplicationSumIs10LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationTwodigitSumIs10Questions(String.valueOf(optionKey)));
                break;
            case "7":
                choiceList.addAll(dataHelper.getMultiplicationEndingIn1LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.loadMultiplicationEndingin1Questions(String.valueOf(optionKey)));
                break;
            case "8":
                choiceList.addAll(dataHelper.getMultiplicationBtn11To19LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBtn11to19ById(String.valueOf(optionKey)));
                break;
            case "9":
                choiceList.addAll(dataHelper.getMultiplicationBy02LevelsById(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.loadMultiplicationBy02Questions(String.valueOf(optionKey)));
                break;
            case "10":
                choiceList.addAll(dataHelper.getMultiplicationBy025LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.loadMultiplicationBy025Questions(String.valueOf(optionKey)));
                break;
            case "11":
                choiceList.addAll(dataHelper.getMultiplicationBy05LevelsById(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBy05Questions(String.valueOf(optionKey)));
                break;
            case "12":
                choiceList.addAll(dataHelper.getMultiplicationBy4LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBy4Questions(String.valueOf(optionKey)));
                break;
            case "13":
                choiceList.addAll(dataHelper.getMultiplyBy5Stars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBy5Questions(String.valueOf(optionKey)));
                break;
            case "14":
                choiceList.addAll(dataHelper.getMultiplicationBy6LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBy6Questions(String.valueOf(optionKey)));
                break;
            case "15":
                choiceList.addAll(dataHelper.loadMultiplicationBy7Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBy7(String.valueOf(optionKey)));
                break;
            case "16":
                choiceList.addAll(dataHelper.findMultiplicationBy8LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.loadMultiplyBy8Questions(String.valueOf(optionKey)));
                break;
            case "17":
                choiceList.addAll(dataHelper.getMultiplicationBy9LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplicationBy9Questions(String.valueOf(optionKey)));
                break;
            case "18":
                choiceList.addAll(dataHelper.getMultiplyBy12LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.findMultiplicationBy12Questions(String.valueOf(optionKey)));
                break;
            case "19":
                choiceList.addAll(dataHelper.getMultiplyBy13Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy13Questions(String.valueOf(optionKey)));
                break;
            case "20":
                choiceList.addAll(dataHelper.getMultiplyBy14Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy14Questions(String.valueOf(optionKey)));
                break;
            case "21":
                choiceList.addAll(dataHelper.getMultiplyBy15Stars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy15Questions(String.valueOf(optionKey)));
                break;
            case "22":
                choiceList.addAll(dataHelper.getMultiplyBy16Stars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy16Questions(String.valueOf(optionKey)));
                break;
            case "23":
                choiceList.addAll(dataHelper.getMultiplyBy17Stars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy17Questions(String.valueOf(optionKey)));
                break;
            case "24":
                choiceList.addAll(dataHelper.getMultiplyBy18Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy18Questions(String.valueOf(optionKey)));
                break;
            case "25":
                choiceList.addAll(dataHelper.getMultiplyBy19Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy19Questions(String.valueOf(optionKey)));
                break;
            case "26":
                choiceList.addAll(dataHelper.loadMultiplyBy20Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy20Questions(String.valueOf(optionKey)));
                break;
            case "27":
                choiceList.addAll(dataHelper.getMultiplyBy25LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy25Questions(String.valueOf(optionKey)));
                break;
            case "28":
                choiceList.addAll(dataHelper.getMultiplyBy50Stars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy50Questions(String.valueOf(optionKey)));
                break;
            case "29":
                choiceList.addAll(dataHelper.loadMultiplyBy75Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy75(String.valueOf(optionKey)));
                break;
            case "30":
                choiceList.addAll(dataHelper.getMultiplyBy99LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy99Questions(String.valueOf(optionKey)));
                break;
            case "31":
                choiceList.addAll(dataHelper.getMultiplyBy125LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy125Questions(String.valueOf(optionKey)));
                break;
            case "32":
                choiceList.addAll(dataHelper.loadMultiplyBy250Levels(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy250Questions(String.valueOf(optionKey)));
                break;
            case "33":
                choiceList.addAll(dataHelper.getMultiplyBy500LevelStarById(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy500Questions(String.valueOf(optionKey)));
                break;
            case "34":
                choiceList.addAll(dataHelper.getMultiplyBy750LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getMultiplyBy750Questions(String.valueOf(optionKey)));
                break;
            case "35":
                choiceList.addAll(dataHelper.findMultiplyBy999LevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.loadMultiplyBy999Questions(String.valueOf(optionKey)));
                break;
            case "36":
                choiceList.addAll(dataHelper.getToughMultiplicationLevelStars(String.valueOf(levelNumber)));
                questions.addAll(dataHelper.getToughMultiplicationById(String.valueOf(optionKey)));
                break;
        }
        // This needs at least one level record for levelNumber. The score is cast to int, so any
        // fractional part is dropped.
        correctCount2 = (int) choiceList.get(0).getScore();
        // This needs at least one question for the drawn key. setLayoutMode and
        // playAnimationOrDefault both read currentAnswer, so it has to be assigned before they
        // run.
        currentAnswer = questions.get(0).getViews();
        setLayoutMode(currentAnswer);
        playAnimationOrDefault(currentAnswer);
        // The question is shown only after the layout and animation have been set from the current
        // answer.
        showQuestion();
    }
    /**
     * For level n in 1..10 this calls resetViewState(n, 10*n, 10*n - 9). For example, level 3
     * gives (3, 30, 21), a span of ten values. Any other level does nothing.
     */
    private void configureLevel2(int level) {
        switch (level) {
            case 1:
                resetViewState(1, 10, 1);
                break;
            case 2:
                resetViewState(2, 20, 11);
                break;
            case 3:
                resetViewState(3, 30, 21);
                break;
            case 4:
                resetViewState(4, 40, 31);
                break;
            case 5:
                resetViewState(5, 50, 41);
                break;
            case 6:
                resetViewState(6, 60, 51);
                break;
            case 7:
                resetViewState(7, 70, 61);
                break;
            case 8:
                resetViewState(8, 80, 71);
                break;
            case 9:
                resetViewState(9, 90, 81);
                break;
            case 10:
                resetViewState(10, 100, 91);
                break;

        }
    }

}
