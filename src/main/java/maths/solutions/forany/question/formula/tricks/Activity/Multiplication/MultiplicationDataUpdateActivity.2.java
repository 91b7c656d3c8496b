package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import maths.solutions.forany.question.formula.tricks.Database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

import java.util.ArrayList;

/**
 * Activity for one multiplication table that serves as its own click listener. The active table is
 * chosen by tableKey, and its level comes from AppState.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    CardView answerCardOne;
    CardView answerCardTwo;
    protected int columnCount;
    protected LinearLayout answerLayoutOne;
    protected LinearLayout answerLayoutOne2;
    protected LinearLayout answerLayoutThree;
    protected LinearLayout answerLayoutFour;
    protected LinearLayout answerLayoutFive;
    protected LinearLayout answerLayoutSix;
    protected ImageView checkButton;
    protected int correctCount2;
    protected ImageView firstImage;
    protected ImageView hintImage2;
    protected ImageView iconFive;
    protected ImageView iconTwo;
    /**
     * Starts at 0 and is the star value that loadChoices writes for the current level.
     */
    protected int answeredCount = 0;
    protected TextView pointText;
    protected TextToSpeech speech;
    protected Boolean isRunning = false;
    protected TextView questionText, answerText,answerText2;
    protected int attemptCount = 0;
    protected ImageView rightImage, wrongImage;
    LevelDatabase dataHelper;
    boolean answeredWrong = false;
    int questionNumber = 1;
    /**
     * The list is reused across calls, and loadChoices only reads its first element as the current
     * level's row.
     */
    ArrayList<TimeRecord> choiceList = new ArrayList<>();

    /**
     * Selects which table's star update and level lookup loadChoices runs. Only "1" to "36" have a
     * case.
     */
    String tableKey;
    CountDownTimer countDownTimer;
    ProgressBar progressBar;

    /**
     * Turns off both the enabled and the clickable state of both images, both cards and the two
     * answerLayoutOne layouts, so none of them accepts a tap until something turns them back on.
     * Being final, subclasses cannot override it.
     */
    final void disableOptions() {
        rightImage.setEnabled(false);
        wrongImage.setEnabled(false);
        wrongImage.setClickable(false);
        rightImage.setClickable(false);
        answerCardOne.setEnabled(false);
        answerCardTwo.setEnabled(false);
        answerCardOne.setClickable(false);
        answerCardTwo.setClickable(false);
        answerLayoutOne2.setEnabled(false);
        answerLayoutOne.setEnabled(false);
        answerLayoutOne2.setClickable(false);
        answerLayoutOne.setClickable(false);

    }
    // Stores the star count for the selected table's level, then reloads that level's row.
    private void loadChoices() {
        // The list is cleared first so that get(0) below reads the row just fetched for this call,
        // not one left over from an earlier call.
        choiceList.clear();
        // A switch on a String throws NullPointerException when tableKey is null, so tableKey must
        // be set before this runs. Key "N" always pairs with AppState.tableNLevel, for example "7"
        // with table7Level.
        switch (tableKey) {
            case "1":
                // The star is written before the row is read back, so the score read next already
                // includes this update. Both of the first two arguments are the same level number,
                // and answeredCount is the value stored.
                dataHelper.setMultiplicationStar(AppState.table1Level, AppState.table1Level, answeredCount);
                // The level is passed in its string form because that is the form this lookup
                // takes.
                choiceList.addAll(dataHelper.findMultiplicationLevels(String.valueOf(AppState.table1Level)));
                // get(0) throws IndexOutOfBoundsException if the query returned no row for this
                // level. The (int) cast narrows the score, so a fractional score is cut down, for
                // example 2.9 becomes 2.
                this.correctCount2 = (int) choiceList.get(0).getScore();
                // correctCount2 is assigned before setDifficulty is called, so the field and the
                // difficulty always hold the same score.
                setDifficulty(this.correctCount2);
                break;
            case "2":
                dataHelper.setMultiplicationBy2Star(AppState.table2Level, AppState.table2Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy2Levels(String.valueOf(AppState.table2Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "3":
                dataHelper.setMultiplicationBy3Star(AppState.table3Level, AppState.table3Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy3LevelStarsById(String.valueOf(AppState.table3Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;

            case "4":
                dataHelper.setMultiplicationTableStar(AppState.table4Level, AppState.table4Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationTableLevels(String.valueOf(AppState.table4Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "5":
                dataHelper.updateMultiplicationBy11Star(AppState.table5Level, AppState.table5Level, answeredCount);
                choiceList.addAll(dataHelper.findMultiplication11Levels(String.valueOf(AppState.table5Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "6":
                dataHelper.updateMultiplicationSumIs10Star(AppState.table6Level, AppState.table6Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationSumIs10LevelStars(String.valueOf(AppState.table6Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "7":
                dataHelper.setMultiplicationEndingIn1Star(AppState.table7Level, AppState.table7Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationEndingIn1LevelStars(String.valueOf(AppState.table7Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "8":
                dataHelper.updateMultiplicationBtn11to19Star(AppState.table8Level, AppState.table8Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBtn11To19LevelStars(String.valueOf(AppState.table8Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "9":
                dataHelper.setMultiplicationBy02Star(AppState.table9Level, AppState.table9Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy02LevelsById(String.valueOf(AppState.table9Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "10":
                dataHelper.setMultiplicationBy025Star(AppState.table10Level, AppState.table10Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy025LevelStars(String.valueOf(AppState.table10Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "11":
                dataHelper.setMultiplicationBy05Star(AppState.table11Level, AppState.table11Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy05LevelsById(String.valueOf(AppState.table11Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "12":
                dataHelper.updateMultiplicationBy4Star(AppState.table12Level, AppState.table12Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy05LevelsById(String.valueOf(AppState.table12Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "13":
                dataHelper.updateMultiplicationBy5Star(AppState.table13Level, AppState.table13Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy05LevelsById(String.valueOf(AppState.table13Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "14":
                dataHelper.updateMultiplicationBy6Star(AppState.table14Level, AppState.table14Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy6LevelStars(String.valueOf(AppState.table14Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "15":
                dataHelper.updateMultiplyBy7Star(AppState.table15Level, AppState.table15Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplicationBy7Levels(String.valueOf(AppState.table15Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "16":
                dataHelper.setMultiplicationBy8Star(AppState.table16Level, AppState.table16Level, answeredCount);
                choiceList.addAll(dataHelper.findMultiplicationBy8LevelStars(String.valueOf(AppState.table16Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "17":
                dataHelper.updateMultiplyBy9Star(AppState.table17Level, AppState.table17Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy9LevelStars(String.valueOf(AppState.table17Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "18":
                dataHelper.setMultiplyBy12Star(AppState.table18Level, AppState.table18Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy12LevelStars(String.valueOf(AppState.table18Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "19":
                dataHelper.setMultiplyBy13Star(AppState.table19Level, AppState.table19Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy13Levels(String.valueOf(AppState.table19Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "20":
                dataHelper.setMultiplyBy14Star(AppState.table20Level, AppState.table20Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy14Levels(String.valueOf(AppState.table20Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "21":
                dataHelper.setMultiplyBy15Star(AppState.table21Level, AppState.table21Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy15Stars(String.valueOf(AppState.table21Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "22":
                dataHelper.updateMultiplyBy16Star(AppState.table22Level, AppState.table22Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy16Stars(String.valueOf(AppState.table22Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "23":
                dataHelper.updateMultiplyBy17Star(AppState.table23Level, AppState.table23Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy17Stars(String.valueOf(AppState.table23Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;

            case "24":
                dataHelper.updateMultiplyBy18Star(AppState.table24Level, AppState.table24Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy18Levels(String.valueOf(AppState.table24Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "25":
                dataHelper.updateMultiplyBy14Star(AppState.table25Level, AppState.table25Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy14Levels2(String.valueOf(AppState.table25Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "26":
                dataHelper.updateMultiplyBy20Star(AppState.table26Level, AppState.table26Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplyBy20Levels(String.valueOf(AppState.table26Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "27":
                dataHelper.updateMultiplyBy19Star(AppState.table27Level, AppState.table27Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy25LevelStars(String.valueOf(AppState.table27Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "28":
                dataHelper.updateMultiplyBy50Star(AppState.table28Level, AppState.table28Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy50Stars(String.valueOf(AppState.table28Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "29":
                dataHelper.updateMultiplyBy75Star(AppState.table29Level, AppState.table29Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplyBy75Levels(String.valueOf(AppState.table29Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "30":
                dataHelper.updateMultiplyBy99Star(AppState.table30Level, AppState.table30Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy99LevelStars(String.valueOf(AppState.table30Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "31":
                dataHelper.setMultiplyBy125Star(AppState.table31Level, AppState.table31Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy125LevelStars(String.valueOf(AppState.table31Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "32":
                dataHelper.updateMultiplyBy250Star(AppState.table32Level, AppState.table32Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplyBy250Levels(String.valueOf(AppState.table32Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "33":
                dataHelper.updateMultiplyBy500Star(AppState.table33Level, AppState.table33Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy500LevelStarById(String.valueOf(AppState.table33Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "34":
                dataHelper.updateMultiplyBy750Star(AppState.table34Level, AppState.table34Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy750LevelStars(String.valueOf(AppState.table34Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "35":
                dataHelper.updateMultiplyBy999Star(AppState.table35Level, AppState.table35Level, answeredCount);
                choiceList.addAll(dataHelper.findMultiplyBy999LevelStars(String.valueOf(AppState.table35Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "36":
                dataHelper.updateToughMultiplicationStar(AppState.table36Level, AppState.table36Level, answeredCount);
                choiceList.addAll(dataHelper.getToughMultiplicationLevelStars(String.valueOf(AppState.table36Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            default:
                // An unmatched key adds nothing to the list that was just cleared, so get(0) here
                // always throws IndexOutOfBoundsException. Any new table key needs its own case
                // above.
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
        }
    }
}
