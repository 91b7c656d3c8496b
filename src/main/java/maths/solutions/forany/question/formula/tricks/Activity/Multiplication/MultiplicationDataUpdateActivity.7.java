package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;

import java.util.ArrayList;

/**
 * Activity state for a multiplication practice screen. The only logic here is incrementCounter,
 * which raises one trick's level in the static AppState fields and writes it to LevelDatabase.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    protected LinearLayout answerLayoutThree, answerLayoutFour, answerLayoutFive, answerLayoutSix;
    protected int correctCount2;
    protected TextView questionText;
    protected TextView answerText2;
    protected LinearLayout answerLayoutOne2;
    protected LinearLayout answerLayoutOne;
    ProgressBar progressBar;
    CountDownTimer countDownTimer;
    protected TextToSpeech speech;
    protected int answeredCount = 0;
    protected ImageView firstImage,fourthImage, iconTwo, iconFive;
    /**
     * The boxed Boolean starts as false, so unboxing it before any other assignment cannot throw.
     */
    protected Boolean isRunning = false;
    protected ImageView hintImage2;
    /**
     * answered has no initializer and, as an int field, starts at 0.
     */
    protected int attemptCount = 0, answered;
    /**
     * This must be assigned before incrementCounter runs. Every matching case calls it, and a null
     * here throws NullPointerException after the AppState level has already been raised.
     */
    LevelDatabase dataHelper;
    boolean answeredWrong = false;
    /**
     * Question numbering starts at 1, not 0.
     */
    int questionNumber = 1;
    /**
     * This list is created with the activity, so it is never null unless reassigned.
     */
    ArrayList<TimeRecord> choiceList = new ArrayList<>();
    protected ImageView checkButton;

    // Raises the level of the given trick by one, capped at 10, and stores it.
    private void incrementCounter(String number) {
        // A string switch compares with equals, so only the exact keys "1" to "36" match, and "01"
        // or " 1" match nothing. A null number throws NullPointerException before any case runs.
        // There is no default, so an unmatched key leaves every level and the database untouched.
        switch (number) {
            case "1":
                // Each case changes the AppState level first and then stores the new value, so
                // memory and database agree after the call. Because the fields are static, the
                // raised value is seen by every screen in the process. For example, 9 becomes 10
                // and 10 is stored. A level of 10 stays 10 and is stored again, so the write
                // happens on every call.
                if (AppState.multiplicationLevel < 10) {
                    AppState.multiplicationLevel++;
                }
                else {
                    // Any level already at or above 10 is forced to exactly 10, so a value of 12
                    // drops to 10 here. A value below 10, even a negative one, only grows by one.
                    AppState.multiplicationLevel=10;
                }
                dataHelper.setMultiplicationScore(AppState.multiplicationLevel, 1);
                break;
            case "2":
                if (AppState.multiplicationBy2Level < 10) {
                    AppState.multiplicationBy2Level++;
                }
                else {
                    AppState.multiplicationBy2Level = 10;
                }
                dataHelper.updateMultiplicationBy2Score(AppState.multiplicationBy2Level, 1);
                break;
            case "3":
                if (AppState.multiplicationBy3Level < 10) {
                    AppState.multiplicationBy3Level++;
                }
                else {
                    AppState.multiplicationBy3Level = 10;
                }
                dataHelper.updateMultiplicationBy3Score(AppState.multiplicationBy3Level, 1);
                break;
            case "4":
                if (AppState.multiplicationTableLevel < 10) {
                    AppState.multiplicationTableLevel++;
                }
                else {
                    AppState.multiplicationTableLevel = 10;
                }
                dataHelper.setMultiplicationTableScore(AppState.multiplicationTableLevel, 1);
                break;
            case "5":
                if (AppState.multiplicationBy11Level < 10) {
                    AppState.multiplicationBy11Level++;
                }
                else {
                    AppState.multiplicationBy11Level = 10;
                }
                dataHelper.updateMultiplicationBy11Score(AppState.multiplicationBy11Level, 1);
                break;
            case "6":
                if (AppState.multiplicationSumIs10Level < 10) {
                    AppState.multiplicationSumIs10Level++;
                }
                else {
                    AppState.multiplicationSumIs10Level = 10;
                }
                dataHelper.updateMultiplicationSumIs10Score(AppState.multiplicationSumIs10Level, 1);
                break;
            case "7":
                if (AppState.multiplicationEndingIn1Level < 10) {
                    AppState.multiplicationEndingIn1Level++;
                }
                else {
                    AppState.multiplicationEndingIn1Level = 10;
                }
                dataHelper.setMultiplicationEndingin1Score(AppState.multiplicationEndingIn1Level, 1);
                break;
            case "8":
                if (AppState.multiplicationBetween11And19Level < 10) {
                    AppState.multiplicationBetween11And19Level++;
                }
                else {
                    AppState.multiplicationBetween11And19Level = 10;
                }
                dataHelper.updateMultiplicationBtn11to19Score(AppState.multiplicationBetween11And19Level, 1);
                break;
            case "9":
                if (AppState.multiplicationBy02Level < 10) {
                    AppState.multiplicationBy02Level++;
                }
                else {
                    AppState.multiplicationBy02Level = 10;
                }
                dataHelper.setMultiplicationBy02Score(AppState.multiplicationBy02Level, 1);
                break;
            case "10":
                if (AppState.multiplicationBy025Level < 10) {
                    AppState.multiplicationBy025Level++;
                }
                else {
                    AppState.multiplicationBy025Level = 10;
                }
                dataHelper.setMultiplicationBy025Score(AppState.multiplicationBy025Level, 1);
                break;
            case "11":
                if (AppState.multiplicationBy05Level < 10) {
                    AppState.multiplicationBy05Level++;
                }
                else {
                    AppState.multiplicationBy05Level = 10;
                }
                dataHelper.setMultiplicationBy05Score(AppState.multiplicationBy05Level, 1);
                break;
            case "12":
                if (AppState.multiplicationBy4Level < 10) {
                    AppState.multiplicationBy4Level++;
                }
                else {
                    AppState.multiplicationBy4Level = 10;
                }
                dataHelper.updateMultiplicationBy4Score(AppState.multiplicationBy4Level, 1);
                break;
            case "13":
                if (AppState.multiplicationBy5Level < 10) {
                    AppState.multiplicationBy5Level++;
                }
                else {
                    AppState.multiplicationBy5Level =10;
                }
                dataHelper.updateMultiplicationBy5Score(AppState.multiplicationBy5Level, 1);
                break;
            case "14":
                if (AppState.multiplicationBy6Level < 10) {
                    AppState.multiplicationBy6Level++;
                }
                else {
                    AppState.multiplicationBy6Level =10;
                }
                dataHelper.updateMultiplicationBy6Score(AppState.multiplicationBy6Level, 1);
                break;
            case "15":
                if (AppState.multiplicationBy7Level < 10) {
                    AppState.multiplicationBy7Level++;
                }
                else {
                    AppState.multiplicationBy7Level=10;
                }
                dataHelper.updateMultiplication7Score(AppState.multiplicationBy7Level, 1);
                break;
            case "16":
                if (AppState.multiplyBy8Level < 10) {
                    AppState.multiplyBy8Level++;
                }
                else {
                    AppState.multiplyBy8Level =10;
                }
                dataHelper.updateMultiplyBy8Score(AppState.multiplyBy8Level, 1);
                break;
            case "17":
                if (AppState.multiplicationBy9Level < 10) {
                    AppState.multiplicationBy9Level++;
                }
                else {
                    AppState.multiplicationBy9Level=10;
                }
                dataHelper.updateMultiplicationBy9Score(AppState.multiplicationBy9Level, 1);
                break;
            case "18":
                if (AppState.multiplyBy12Level<10) {
                    AppState.multiplyBy12Level++;
                }
                else { AppState.multiplyBy12Level=10;}
                dataHelper.setMultiplyBy12Score(AppState.multiplyBy12Level, 1);
                break;
            case "19":
                if (AppState.multiplyBy13Level<10) {
                    AppState.multiplyBy13Level++;
                }
                else { AppState.multiplyBy13Level=10; }
                dataHelper.setMultiplyBy13Score(AppState.multiplyBy13Level, 1);
                break;
            case "20":
                if (AppState.multiplyBy14Level<10) {
                    AppState.multiplyBy14Level++;
                }

                else { AppState.multiplyBy14Level=10; }

                dataHelper.setMultiplyBy14Score(AppState.multiplyBy14Level, 1);

                break;
            case "21":
                if (AppState.multiplyBy15Level<10) { AppState.multiplyBy15Level++; }
                else { AppState.multiplyBy15Level=10; }
                dataHelper.setMultiplyBy15Score(AppState.multiplyBy15Level, 1);
                break;
            case "22":
                if (AppState.multiplyBy16Level<10)
                { AppState.multiplyBy16Level++; }
                else { AppState.multiplyBy16Level=10; }
                dataHelper.setMultiplyBy16Score(AppState.multiplyBy16Level,1);
                break;
            case "23":
                if (AppState.multiplyBy17Level<10) { AppState.multiplyBy17Level++; }
                else { AppState.multiplyBy17Level=10; }
                dataHelper.setMultiplyBy17Score(AppState.multiplyBy17Level,1);
                break;
            case "24":
                if (AppState.multiplyBy18Level<10) { AppState.multiplyBy18Level++; }
                else { AppState.multiplyBy18Level=10; }
                dataHelper.updateMultiplyBy18Score(AppState.multiplyBy18Level,1);
                break;
            // This key raises multiplyBy14SecondLevel and stores it through
            // updateMultiplyBy14Score. Key "20" uses multiplyBy14Level and setMultiplyBy14Score,
            // so raising one leaves the other unchanged.
            case "25":
                if (AppState.multiplyBy14SecondLevel<10) { AppState.multiplyBy14SecondLevel++; }
                else { AppState.multiplyBy14SecondLevel=10; }
                dataHelper.updateMultiplyBy14Score(AppState.multiplyBy14SecondLevel,1);
                break;
            case "26":
                if (AppState.multiplyBy20Level<10) { AppState.multiplyBy20Level++; }
                else { AppState.multiplyBy20Level=10; }
                dataHelper.updateMultiplyBy20Score(AppState.multiplyBy20Level,1);
                break;
            case "27":
                if (AppState.multiplyBy25Level<10) { AppState.multiplyBy25Level++; }
                else { AppState.multiplyBy25Level=10; }
                dataHelper.updateMultiplyBy25Score(AppState.multiplyBy25Level,1);
                break;
            case "28":
                if (AppState.multiplyBy50Level<10) { AppState.multiplyBy50Level++; }
                else { AppState.multiplyBy50Level=10; }
                dataHelper.updateMultiplyBy50Score(AppState.multiplyBy50Level,1);

                break;
            case "29":
                if (AppState.multiplyBy75Level<10) { AppState.multiplyBy75Level++; }
                else { AppState.multiplyBy75Level=10; }
                dataHelper.updateMultiplyBy75Score(AppState.multiplyBy75Level,1);
                break;
            case "30":
                if (AppState.multiplyBy99Level<10) { AppState.multiplyBy99Level++; }
                else { AppState.multiplyBy99Level=10; }
                dataHelper.setMultiplyBy99Score(AppState.multiplyBy99Level,1);
                break;
            case "31":
                if (AppState.multiplyBy125Level<10) { AppState.multiplyBy125Level++; }
                else { AppState.multiplyBy125Level=10; }
                dataHelper.setMultiplyBy125Score(AppState.multiplyBy125Level,1);
                break;
            case "32":
                if (AppState.multiplyBy250Level<10) { AppState.multiplyBy250Level++; }
                else { AppState.multiplyBy250Level=10; }
                dataHelper.updateMultiplyBy250Score(AppState.multiplyBy250Level,1);
                break;
            case "33":
                if (AppState.multiplyBy500Level<10) { AppState.multiplyBy500Level++; }
                else {AppState.multiplyBy500Level=10; }
                dataHelper.updateMultiplyBy500Score(AppState.multiplyBy500Level,1);
                break;
            case "34":
                if (AppState.multiplyBy750Level<10) { AppState.multiplyBy750Level++; }
                else { AppState.multiplyBy750Level=10; }
                dataHelper.updateMultiplyBy750Score(AppState.multiplyBy750Level,1);
                break;
            case "35":
                if (AppState.multiplyBy999Level<10) { AppState.multiplyBy999Level++; }
                else{AppState.multiplyBy999Level=10; }
                dataHelper.updateMultiplyBy999Score(AppState.multiplyBy999Level,1);
                break;
            case "36":
                if (AppState.toughMultiplicationLevel<10){ AppState.toughMultiplicationLevel++; }
                else {AppState.toughMultiplicationLevel=10; }
                dataHelper.updateToughMultiplicationScore(AppState.toughMultiplicationLevel,1);
                break;
        }
    }
}
