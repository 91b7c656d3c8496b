package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.database.LevelDatabase;
import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Model.LevelRecord;
import maths.solutions.forany.question.formula.tricks.Model.Question;
import maths.solutions.forany.question.formula.tricks.Other.Constants;

import java.util.ArrayList;

/**
 * Quiz screen for the multiplication tables. The string tableKey picks one of 36 tables, "1" to
 * "36". Each key maps to a Constants.TABLE_n configuration in applyTableSelection and to its own
 * LevelDatabase query in loadTableList. Both switches must be extended together when a table is
 * added.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG;
    public static MultiplicationDataUpdateActivity instance;
    protected TextView optionOneText;
    String currentAnswer;
    protected TextView optionTwoText;
    String tableKey;
    protected TextView optionThreeText;
    protected TextView optionFourText;
    protected TextView scoreText;
    protected TextView pointText;
    CardView answerCardOne;
    protected TextView levelText;
    CardView answerCardTwo;
    protected ImageView backImage;
    protected ImageView hintImage;
    protected ImageView rightImage;
    protected ImageView wrongImage;
    private FirebaseAnalytics analytics;
    protected EditText answerEdit;
    private LinearLayout chronometerLayout;
    private LinearLayout layoutLeft;
    protected ImageView hintImage2;
    Chronometer chronometer;
    protected ImageView starImage;
    Context context;
    protected LinearLayout answerLayoutOne;
    String timeUnit;
    protected LinearLayout answerLayoutTwo;
    SettingsStore settings;
    protected LinearLayout answerLayoutThree;
    private AdView adView;
    protected LinearLayout answerLayoutFour;
    Dialog progressDialog;
    protected LinearLayout questionLayout;
    protected LinearLayout answerLayoutFive;
    protected LinearLayout answerLayoutSix;
    protected LinearLayout resultLayout;
    protected LinearLayout hintLayout;
    protected LinearLayout keypadLayout;
    protected ImageView iconOne;
    protected ImageView iconTwo;
    protected ImageView iconThree;
    protected ImageView iconFour;
    protected ImageView iconFive;
    protected ImageView iconSix;
    protected TextToSpeech textToSpeech;
    protected int correctCount2;
    protected int columnCount;
    protected TextView answerText4;
    protected TextView answerText2;
    protected LinearLayout optionLayoutOne;
    protected LinearLayout optionLayoutTwo;
    protected LinearLayout optionLayoutThree;
    protected LinearLayout optionLayoutFour;
    protected LinearLayout animatedLayout;
    protected TextView questionText;
    protected LinearLayout scoreLayout;
    protected TextView num1Text;
    LevelDatabase dataHelper;
    protected TextView num2Text;
    protected TextView opText;
    CountDownTimer countDownTimer;
    protected TextView equalText;
    protected TextView answerText;
    protected TextView answerText3;
    ProgressBar progressBar;
    /**
     * Created when the activity is constructed, so it posts to the Looper of the constructing
     * thread.
     */
    final Handler handler = new Handler();
    public ArrayList<String> options = new ArrayList<>();
    /**
     * Twelve keypad slots. The layout's digit buttons must not exceed this length, or filling the
     * array will go out of bounds.
     */
    protected ImageView[] digitButtons = new ImageView[12];
    protected int currentIndex = 0;
    protected int answeredCount = 0;
    protected Boolean isRunning = false;
    protected int attemptCount = 0;
    boolean answeredWrong = false;
    /**
     * Question numbering starts at 1, while currentIndex starts at 0.
     */
    int questionNumber = 1;
    ArrayList<LevelRecord> choiceList = new ArrayList<>();
    ArrayList<LevelRecord> levelRecords = new ArrayList<>();
    int completedCount = 0;
    int correctCount = 0;
    ArrayList<Question> questions = new ArrayList<>();
    int outerIndex = 0;
    int innerIndex = 0;

    static {
        TAG = "MultiplicationDataUpdateActivity";
    }

    /*--------------------- TABLE ROUTER ------------------------*/
    private void startSession() {
        // Clearing before configureLevel runs keeps answer options from the previous question or
        // session out of the new one.
        options.clear();
        applyTableSelection();
        showTableImage();
        // Set before the timer starts and before the question and keypad are shown, so the flag is
        // already in place when the first answer arrives.
        answeredWrong = true;
        // timeUnit must be non-null here, since equalsIgnoreCase is called on it. The countdown
        // starts only for "sec", in any letter case. Any other value skips it, and no timer is
        // started for that session.
        if (timeUnit.equalsIgnoreCase("sec")) {
            startCountdown();
        }
        questionLayout.setVisibility(View.VISIBLE);
        keypadLayout.setVisibility(View.VISIBLE);
    }

    // Maps the selected table key to its level configuration.
    private void applyTableSelection() {
        // A string switch throws NullPointerException when tableKey is null. A key outside
        // "1".."36" matches no case, so configureLevel is not called and the previous
        // configuration stays in effect.
        switch (tableKey) {
            case "1":
                configureLevel(Constants.TABLE_1);
                break;
            case "2":
                configureLevel(Constants.TABLE_2);
                break;
            case "3":
                configureLevel(Constants.TABLE_3);
                break;
            case "4":
                configureLevel(Constants.TABLE_4);
                break;
            case "5":
                configureLevel(Constants.TABLE_5);
                break;
            case "6":
                configureLevel(Constants.TABLE_6);
                break;
            case "7":
                configureLevel(Constants.TABLE_7);
                break;
            case "8":
                configureLevel(Constants.TABLE_8);
                break;
            case "9":
                configureLevel(Constants.TABLE_9);
                break;
            case "10":
                configureLevel(Constants.TABLE_10);
                break;
            case "11":
                configureLevel(Constants.TABLE_11);
                break;
            case "12":
                configureLevel(Constants.TABLE_12);
                break;
            case "13":
                configureLevel(Constants.TABLE_13);
                break;
            case "14":
                configureLevel(Constants.TABLE_14);
                break;
            case "15":
                configureLevel(Constants.TABLE_15);
                break;
            case "16":
                configureLevel(Constants.TABLE_16);
                break;
            case "17":
                configureLevel(Constants.TABLE_17);
                break;
            case "18":
                configureLevel(Constants.TABLE_18);
                break;
            case "19":
                configureLevel(Constants.TABLE_19);
                break;
            case "20":
                configureLevel(Constants.TABLE_20);
                break;
            case "21":
                configureLevel(Constants.TABLE_21);
                break;
            case "22":
                configureLevel(Constants.TABLE_22);
                break;
            case "23":
                configureLevel(Constants.TABLE_23);
                break;
            case "24":
                configureLevel(Constants.TABLE_24);
                break;
            case "25":
                configureLevel(Constants.TABLE_25);
                break;
            case "26":
                configureLevel(Constants.TABLE_26);
                break;
            case "27":
                configureLevel(Constants.TABLE_27);
                break;
            case "28":
                configureLevel(Constants.TABLE_28);
                break;
            case "29":
                configureLevel(Constants.TABLE_29);
                break;
            case "30":
                configureLevel(Constants.TABLE_30);
                break;
            case "31":
                configureLevel(Constants.TABLE_31);
                break;
            case "32":
                configureLevel(Constants.TABLE_32);
                break;
            case "33":
                configureLevel(Constants.TABLE_33);
                break;
            case "34":
                configureLevel(Constants.TABLE_34);
                break;
            case "35":
                configureLevel(Constants.TABLE_35);
                break;
            case "36":
                configureLevel(Constants.TABLE_36);
                break;
        }
    }

    // Reloads the level records of the selected table from the database.
    private void loadTableList() {
        // Each case clears levelRecords before refilling it, so reloading never duplicates
        // records. An unmatched or unknown key skips the clear too, and the list keeps whatever it
        // held before.
        switch (tableKey) {
            case "1":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationLevels());
                break;
            case "2":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationBy2Levels());
                break;
            case "3":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationBy3Levels());
                break;
            case "4":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationTableLevelStars());
                break;
            case "5":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy11LevelStars());
                break;
            case "6":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationSumIs10Levels());
                break;
            case "7":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationEndingIn1LevelStars());
                break;
            case "8":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBtn11to19Levels());
                break;
            case "9":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationBy02LevelStars());
                break;
            case "10":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy025LevelStars());
                break;
            case "11":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy05LevelStars());
                break;
            case "12":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationBy4LevelStars());
                break;
            case "13":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy5Levels());
                break;
            case "14":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplicationBy6Levels());
                break;
            case "15":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy7Levels());
                break;
            case "16":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy8Levels());
                break;
            case "17":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplicationBy9LevelStars());
                break;
            case "18":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy12LevelStars());
                break;
            case "19":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.findMultiplyBy13Levels());
                break;
            case "20":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.findMultiplyBy14Levels());
                break;
            case "21":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.findMultiplyBy15Levels());
                break;
            case "22":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy16Levels());
                break;
            case "23":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy17Levels());
                break;
            case "24":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy18Levels());
                break;
            case "25":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy14Levels());
                break;
            case "26":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.findAllMultiplyBy20LevelStars());
                break;
            case "27":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplyBy25LevelStars());
                break;
            case "28":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplyBy50Levels());
                break;
            case "29":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy75LevelStars());
                break;
            case "30":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy99LevelStars());
                break;
            case "31":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy125LevelStars());
                break;
            case "32":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.findAllMultiplyBy250LevelStars());
                break;
            case "33":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplyBy500Levels());
                break;
            case "34":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.loadMultiplyBy750Levels());
                break;
            case "35":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getMultiplyBy999LevelStars());
                break;
            case "36":
                levelRecords.clear();
                levelRecords.addAll(dataHelper.getToughMultiplicationLevelStars());
                break;
        }
    }

    /*-------------------- CHRONOMETER ------------------------*/
    private void startChronometer() {
        // Setting the base to elapsedRealtime makes the display read zero from this moment.
        // elapsedRealtime is monotonic, so changes to the wall clock do not shift the elapsed
        // time.
        chronometer.setBase(SystemClock.elapsedRealtime());
        // The tick listener is attached before start, so no tick fires without it.
        chronometer.setOnChronometerTickListener(new MultiplicationChronometerListener(this));
        chronometer.start();
    }

    /*---------------------- COUNTDOWN ------------------------*/
    final void startCountdown() {
        try {
            // Cancelling any running timer first keeps two countdowns from updating the same views
            // after a restart. A failure while cancelling is ignored, so a new timer is created
            // regardless.
            if (countDownTimer != null) countDownTimer.cancel();
        } catch (Exception ignored) {
        }

        // The text and progress bar are reset to the full value before the new timer starts. A
        // restarted countdown therefore does not briefly show the previous timer's remaining
        // value.
        answerText2.setText("100");
        progressBar.setProgress(Integer.parseInt("100"));
        // 100000 ms at 1000 ms intervals gives 100 one-second steps, matching the starting value
        // of 100 on the label and progress bar. Changing either number without updating the "100"
        // above desynchronises the display from the timer. The returned instance is kept so the
        // next call can cancel it.
        countDownTimer = new DataUpdateCountDownTimer( MultiplicationDataUpdateActivity.this, 100000, 1000).start();
    }
}
