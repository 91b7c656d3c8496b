/*
 * Runs a multiplication quiz screen. onCreate binds the views and reads the trick key and settings
 * in setUp, then starts a countdown or a chronometer in applyChallengeMode. showTableImage turns
 * the trick's stored level into ten question ids, and refreshQuestion draws one id at random,
 * loads its question row and lays out the answer mode. Each graded answer goes through
 * updateScore, which moves the round score and the stored "score" preference by +50 or -10, and
 * through onCorrectAnswer or onWrongAnswer, which log it to LevelDatabase; scheduleNext then posts
 * a DataUpdateTimerTask 800 ms later. A finished level is reported by saveProgressAndMaybeRate and
 * showLevelCompleteDialog, while resetGame reaches selectLevel, which raises the level and starts
 * a new session. The speech mode cycles through three speaker icons and is kept in preferences so
 * later questions reuse it; listeners are attached last in onCreate, after the speech engine
 * exists, because many handlers call stopSpeech first.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import app.database.LevelDatabase;
import app.settings.SettingsStore;
import app.settings.ViewScaler;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * Quiz screen for one multiplication trick, and its own click listener. The string tableKey (extra
 * "mul") picks one of 36 tricks, "1" to "36", and the trick's level comes from its AppState field.
 * Each key maps to that field in applyTableSelection and to its own LevelDatabase queries in
 * loadTableList, loadChoices, refreshQuestion, incrementCounter and selectLevel: these switches must
 * be extended together when a trick is added.
 *
 * A question can be answered by judging a shown result as right or wrong, by tapping one of four
 * options, or by typing it on the on-screen pad. Every handler grades the question at index 0 of
 * questions. When a level advances, the trick's level is copied to preferences and LevelDatabase.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG;
    /**
     * Static handle to the live screen, set in setUp and cleared in onDestroy only while it still
     * points at this object, so a newer screen's handle survives an older one being destroyed.
     * goToLevelActivity closes the screen through this field, and because it is public, other
     * classes can reach the open screen through it too.
     */
    public static MultiplicationDataUpdateActivity instance = null;
    protected TextView optionOneText;
    /**
     * Question type of the row at index 0 of questions, copied in refreshQuestion. Type "1" asks
     * for a typed answer on the pad, "2" for one of four options and "3" for a right-or-wrong
     * judgement, as setLayoutMode arranges; type "3" also makes the question text come from
     * getOption1 instead of getSolutionText.
     */
    String currentAnswer;
    protected TextView optionTwoText;
    /**
     * Trick key read from the "mul" extra in setUp. goToLevelActivity and the tips screen pass it
     * on under the same extra name, so the screens they open work on the same trick.
     */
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
    /**
     * Analytics handle obtained in onCreate; if getInstance throws there, the exception is dropped
     * and the field stays null.
     */
    private FirebaseAnalytics analytics;
    protected EditText answerInput;
    private LinearLayout chronometerLayout;
    private LinearLayout layoutLeft;
    protected ImageView hintImage2;
    Chronometer chronometer;
    protected ImageView starImage;
    /**
     * Set to this in onCreate. The level-complete dialog, the rating check and several preference
     * calls use it, so none of them may run before onCreate has assigned it.
     */
    Context context;
    protected LinearLayout answerLayoutOne;
    /**
     * Challenge mode from the "SELECT_CHALLENGE" setting, "sec" when unset. "sec" runs the
     * countdown, "timer" runs the chronometer and any other value shows neither. startSession and
     * showLevelCompleteDialog call equalsIgnoreCase on it, so applyChallengeMode must have set it
     * before either of them runs.
     */
    String timeUnit;
    protected LinearLayout answerLayoutTwo;
    /**
     * Settings store created in setUp. applyChallengeMode reads the challenge mode from it, and
     * the two answer handlers read "IS_GAME_SOUND" from it, with true as the default.
     */
    SettingsStore settings;
    protected LinearLayout answerLayoutThree;
    private AdView adView;
    protected LinearLayout answerLayoutFour;
    /**
     * Full-screen ad dialog built by showFullScreenAd. The local variable of the same name in
     * showLevelCompleteDialog is a separate Dialog and does not touch this field.
     */
    Dialog progressDialog;
    protected LinearLayout contentLayout;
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
    /**
     * Text-to-speech engine. initTextToSpeech creates the first one, and the two speaking question
     * views replace it, shutting the old engine down first. stopSpeech dereferences it without a
     * null check, so it must exist before any click handler can run.
     */
    protected TextToSpeech speech;
    /**
     * Score column of the current level's row. refreshQuestion and loadChoices read it from
     * choiceList, and loadChoices passes it to setDifficulty to pick the star tier.
     */
    protected int correctCount2;
    /**
     * Copy of the stored "score" preference, 0 when unset. setUp reads it at start and loadScore
     * reads it again after each new session starts.
     */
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
    /**
     * Level database created in setUp. Every level read and write and the answer history go
     * through it, so setUp must run before any switch that calls it.
     */
    LevelDatabase dataHelper;
    protected TextView num2Text;
    protected TextView opText;
    /**
     * Countdown for the current question. startCountdown replaces it after cancelling the old one,
     * and showLevelCompleteDialog (in "sec" mode) and onDestroy cancel it.
     */
    CountDownTimer countDownTimer;
    protected TextView equalText;
    protected TextView answerText;
    protected TextView answerText3;
    ProgressBar progressBar;
    /**
     * Main-thread handler for the step that follows a graded answer. showTableImage and onDestroy
     * remove every pending message on it, so a step queued by scheduleNext is dropped when a level
     * restarts or the screen goes away.
     */
    final Handler handler = new Handler();
    /**
     * Question ids still to be asked in the current level, as decimal strings.
     * switchLevelStartArgs adds ten of them, and refreshQuestion removes one per question, so
     * across a level the list shrinks from ten toward zero.
     */
    public ArrayList<String> options = new ArrayList<>();
    /**
     * Twelve keypad slots. The layout's digit buttons must not exceed this length, or filling the
     * array will go out of bounds.
     * Slots 0-9 are the digit keys, 10 is backspace and 11 is the dot. setClickListeners walks all
     * 12, so every slot must be bound in bindViews first.
     * Holds twelve digit buttons; every slot must be filled before initializeInteractionState
     * runs, because its loop touches all twelve.
     * Both loops below use the literal 12, so this length must stay in step with them.
     */
    protected ImageView[] digitButtons = new ImageView[12];
    /**
     * Star tier 0 to 3, chosen by setDifficulty from the level score. showStarRating maps it to
     * the blank, one-, two- or three-star image, and selectLevel sets it back to 0.
     */
    protected int currentIndex = 0;
    /**
     * Starts at 0 and is the star value that loadChoices writes for the current level.
     * Reset to 0 by selectLevel each time a level advances.
     */
    protected int answeredCount = 0;
    /**
     * Set to false by showTableImage each time a level's first question is drawn.
     */
    protected Boolean isRunning = false;
    /**
     * Loaded from the stored "score" preference when the level-complete dialog opens.
     */
    protected int attemptCount = 0;
    /**
     * Set to true by startSession and by a correct "wrong" judgement in onClick.
     */
    boolean answeredWrong = false;
    /**
     * Question numbering starts at 1, while currentIndex starts at 0.
     * Starts at 1 and is only displayed here; refreshQuestion never changes it.
     * Question numbering starts at 1, not 0.
     * Starts at 1 and is set back to 1 by selectLevel before a new session begins.
     */
    int questionNumber = 1;
    /**
     * The list is reused across calls, and loadChoices only reads its first element as the current
     * level's row.
     * Level records for the current level, refilled on every refreshQuestion call. Only the first
     * entry's score is read.
     * This list is created with the activity, so it is never null unless reassigned.
     */
    ArrayList<TimeRecord> choiceList = new ArrayList<>();
    /**
     * Every level row of the current trick, refilled by loadTableList. setLevelGoalText reads rows
     * 0 to 9 by index, so the trick must have at least ten rows whenever that count runs.
     */
    ArrayList<TimeRecord> levelRecords = new ArrayList<>();
    int completedCount = 0;
    /**
     * Round score shown in scoreText. updateScore adds 50 for each correct answer and subtracts 10
     * for each wrong one, and resetGame and restartTable set it back to 0. It can drop below zero:
     * two wrong answers at the start give -20.
     */
    int correctCount = 0;
    /**
     * Question records for the key drawn from options. Only the first entry is used.
     * Every read in this class uses index 0, so the current question must sit at the head of this
     * list.
     */
    ArrayList<VideoItem> questions = new ArrayList<>();
    int outerIndex = 0;
    int innerIndex = 0;
    protected LinearLayout answerLayoutOne2;
    protected ImageView checkButton;
    protected ImageView firstImage;
    protected LinearLayout choiceLayoutA;
    protected LinearLayout choiceLayoutB;
    protected LinearLayout numpadLayout;
    protected ImageView fourthImage;
    protected ImageView percentageImage;
    protected TextView questionNumberView;
    protected LinearLayout levelQuestionBarLayout;
    protected LinearLayout scoreBarLayout;
    protected LinearLayout starBarLayout;
    protected LinearLayout titleLayout;
    protected LinearLayout topRowLayout;
    protected LinearLayout bottomRowLayout;
    protected LinearLayout middleRowLayout;
    /**
     * Number of the trick's first ten levels whose row status is 1, counted in setLevelGoalText.
     * Only a count of 10 shows the trophy layout.
     */
    int completedItem = 0;
    protected int answered;
    protected LinearLayout layoutW;
    protected LinearLayout layoutX;
    protected LinearLayout layoutY;
    protected LinearLayout layoutR;
    protected ImageView imageViewK;
    /** Added to "score" when the player leaves at question 10 (ScoreSaveClickListener). */
    int indexA;
    /** Seconds left on the question's countdown (DataUpdateCountDownTimer). */
    int indexB;

    static {
        TAG = "MultiplicationDataUpdateActivity";
    }

    /*--------------------- TABLE ROUTER ------------------------*/
    private void startSession() {
        // Clearing before switchLevelStartArgs runs keeps answer options from the previous question or
        // session out of the new one.
        options.clear();
        // applyTableSelection must run before showTableImage, because the first question id is
        // drawn from the ids it adds to options.
        applyTableSelection();
        showTableImage();
        answeredWrong = true;
        // In "sec" mode a new countdown starts here. startCountdown cancels any earlier timer, so
        // the countdown that applyChallengeMode already started inside resetGame is replaced
        // rather than doubled.
        if (timeUnit.equalsIgnoreCase("sec")) {
            startCountdown();
        }
        // The question area and the answer area are both made visible again, whatever the previous
        // session left behind.
        contentLayout.setVisibility(View.VISIBLE);
        keypadLayout.setVisibility(View.VISIBLE);
    }

    // Maps the selected table key to its level configuration.
    private void applyTableSelection() {
        // A string switch throws NullPointerException when tableKey is null. A key outside
        // "1".."36" matches no case, so switchLevelStartArgs is not called and the previous
        // configuration stays in effect.
        switch (tableKey) {
            // Example: key "1" with multiplicationLevel 3 adds "21" to "30" to options, and key
            // "2" with its level at 1 adds "1" to "10".
            case "1":
                switchLevelStartArgs(AppState.multiplicationLevel);
                break;
            case "2":
                switchLevelStartArgs(AppState.multiplicationBy2Level);
                break;
            case "3":
                switchLevelStartArgs(AppState.multiplicationBy3Level);
                break;
            case "4":
                switchLevelStartArgs(AppState.multiplicationTableLevel);
                break;
            case "5":
                switchLevelStartArgs(AppState.multiplicationBy11Level);
                break;
            case "6":
                switchLevelStartArgs(AppState.multiplicationSumIs10Level);
                break;
            case "7":
                switchLevelStartArgs(AppState.multiplicationEndingIn1Level);
                break;
            case "8":
                switchLevelStartArgs(AppState.multiplicationBetween11And19Level);
                break;
            case "9":
                switchLevelStartArgs(AppState.multiplicationBy02Level);
                break;
            case "10":
                switchLevelStartArgs(AppState.multiplicationBy025Level);
                break;
            case "11":
                switchLevelStartArgs(AppState.multiplicationBy05Level);
                break;
            case "12":
                switchLevelStartArgs(AppState.multiplicationBy4Level);
                break;
            case "13":
                switchLevelStartArgs(AppState.multiplicationBy5Level);
                break;
            case "14":
                switchLevelStartArgs(AppState.multiplicationBy6Level);
                break;
            case "15":
                switchLevelStartArgs(AppState.multiplicationBy7Level);
                break;
            case "16":
                switchLevelStartArgs(AppState.multiplyBy8Level);
                break;
            case "17":
                switchLevelStartArgs(AppState.multiplicationBy9Level);
                break;
            case "18":
                switchLevelStartArgs(AppState.multiplyBy12Level);
                break;
            case "19":
                switchLevelStartArgs(AppState.multiplyBy13Level);
                break;
            case "20":
                switchLevelStartArgs(AppState.multiplyBy14Level);
                break;
            case "21":
                switchLevelStartArgs(AppState.multiplyBy15Level);
                break;
            case "22":
                switchLevelStartArgs(AppState.multiplyBy16Level);
                break;
            case "23":
                switchLevelStartArgs(AppState.multiplyBy17Level);
                break;
            case "24":
                switchLevelStartArgs(AppState.multiplyBy18Level);
                break;
            case "25":
                switchLevelStartArgs(AppState.multiplyBy14SecondLevel);
                break;
            case "26":
                switchLevelStartArgs(AppState.multiplyBy20Level);
                break;
            case "27":
                switchLevelStartArgs(AppState.multiplyBy25Level);
                break;
            case "28":
                switchLevelStartArgs(AppState.multiplyBy50Level);
                break;
            case "29":
                switchLevelStartArgs(AppState.multiplyBy75Level);
                break;
            case "30":
                switchLevelStartArgs(AppState.multiplyBy99Level);
                break;
            case "31":
                switchLevelStartArgs(AppState.multiplyBy125Level);
                break;
            case "32":
                switchLevelStartArgs(AppState.multiplyBy250Level);
                break;
            case "33":
                switchLevelStartArgs(AppState.multiplyBy500Level);
                break;
            case "34":
                switchLevelStartArgs(AppState.multiplyBy750Level);
                break;
            case "35":
                switchLevelStartArgs(AppState.multiplyBy999Level);
                break;
            case "36":
                switchLevelStartArgs(AppState.toughMultiplicationLevel);
                break;
        }
    }

    // Reloads the level records of the selected table from the database.
    private void loadTableList() {
        // Each key clears the list first, so rows from an earlier call are not kept, and then adds
        // every row of its trick's level table. An unknown key leaves the list as it was. setUp
        // fills the list once at start, and setLevelGoalText reloads it before counting finished
        // levels.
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
                levelRecords.addAll(dataHelper.findAllMultiplyBy19LevelStars());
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
        // Setting the base to the current elapsed-realtime clock makes the chronometer count up
        // from zero. showLevelCompleteDialog later subtracts this same base to get the time spent.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new MultiplicationChronometerListener(this));
        chronometer.start();
    }

    /** Stops the question's entry animation when its time runs out. */
    void stopAnimation() {
        animatedLayout.clearAnimation();
    }

    /*---------------------- COUNTDOWN ------------------------*/
    final void startCountdown() {
        // Any running countdown is cancelled first, so back-to-back calls from applyChallengeMode
        // and startSession do not leave two timers ticking. If the cancel itself fails, the
        // exception is ignored and the new timer is still made.
        try {
            if (countDownTimer != null) countDownTimer.cancel();
        } catch (Exception ignored) {
        }

        // The timer runs 100000 ms in 1000 ms ticks, which is 100 one-second ticks. That is the
        // same 100 the label and the progress bar start from.
        answerText2.setText("100");
        progressBar.setProgress(Integer.parseInt("100"));
        countDownTimer = new DataUpdateCountDownTimer( MultiplicationDataUpdateActivity.this, 100000, 1000).start();
    }

    /**
     * Locks the right-or-wrong controls (the two images, the two cards and the two rows) by
     * turning off both enabled and clickable. disableAnswerButtons locks the four options and the
     * pad, and showQuestion turns all of these back on for the next question.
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
        // Runs from onCorrectAnswer, after answeredCount has been raised. Each case writes
        // answeredCount as the star value of the trick's current level, reads that level's row
        // back into choiceList and passes its score to setDifficulty, which redraws the star icon.
        choiceList.clear();
        // A switch on a String throws NullPointerException when tableKey is null, so tableKey must
        // be set before this runs. Key "N" always pairs with its topic's AppState level field, for
        // example "7" with multiplicationEndingIn1Level.
        switch (tableKey) {
            case "1":
                // Example for key "1": with multiplicationLevel at 2 and answeredCount at 4, row 2
                // gets star 4, row 2 is read back, and its stored score picks the tier.
                dataHelper.setMultiplicationStar(AppState.multiplicationLevel, AppState.multiplicationLevel, answeredCount);
                choiceList.addAll(dataHelper.findMultiplicationLevels(String.valueOf(AppState.multiplicationLevel)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "2":
                dataHelper.setMultiplicationBy2Star(AppState.multiplicationBy2Level, AppState.multiplicationBy2Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy2Levels(String.valueOf(AppState.multiplicationBy2Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "3":
                dataHelper.setMultiplicationBy3Star(AppState.multiplicationBy3Level, AppState.multiplicationBy3Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy3LevelStarsById(String.valueOf(AppState.multiplicationBy3Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;

            case "4":
                dataHelper.setMultiplicationTableStar(AppState.multiplicationTableLevel, AppState.multiplicationTableLevel, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationTableLevels(String.valueOf(AppState.multiplicationTableLevel)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "5":
                dataHelper.updateMultiplicationBy11Star(AppState.multiplicationBy11Level, AppState.multiplicationBy11Level, answeredCount);
                choiceList.addAll(dataHelper.findMultiplication11Levels(String.valueOf(AppState.multiplicationBy11Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "6":
                dataHelper.updateMultiplicationSumIs10Star(AppState.multiplicationSumIs10Level, AppState.multiplicationSumIs10Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationSumIs10LevelStars(String.valueOf(AppState.multiplicationSumIs10Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "7":
                dataHelper.setMultiplicationEndingIn1Star(AppState.multiplicationEndingIn1Level, AppState.multiplicationEndingIn1Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationEndingIn1LevelStars(String.valueOf(AppState.multiplicationEndingIn1Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "8":
                dataHelper.updateMultiplicationBtn11to19Star(AppState.multiplicationBetween11And19Level, AppState.multiplicationBetween11And19Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBtn11To19LevelStars(String.valueOf(AppState.multiplicationBetween11And19Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "9":
                dataHelper.setMultiplicationBy02Star(AppState.multiplicationBy02Level, AppState.multiplicationBy02Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy02LevelsById(String.valueOf(AppState.multiplicationBy02Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "10":
                dataHelper.setMultiplicationBy025Star(AppState.multiplicationBy025Level, AppState.multiplicationBy025Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy025LevelStars(String.valueOf(AppState.multiplicationBy025Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "11":
                dataHelper.setMultiplicationBy05Star(AppState.multiplicationBy05Level, AppState.multiplicationBy05Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy05LevelsById(String.valueOf(AppState.multiplicationBy05Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "12":
                dataHelper.updateMultiplicationBy4Star(AppState.multiplicationBy4Level, AppState.multiplicationBy4Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy4LevelStars(String.valueOf(AppState.multiplicationBy4Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "13":
                dataHelper.updateMultiplicationBy5Star(AppState.multiplicationBy5Level, AppState.multiplicationBy5Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy5Stars(String.valueOf(AppState.multiplicationBy5Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "14":
                dataHelper.updateMultiplicationBy6Star(AppState.multiplicationBy6Level, AppState.multiplicationBy6Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy6LevelStars(String.valueOf(AppState.multiplicationBy6Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "15":
                dataHelper.updateMultiplyBy7Star(AppState.multiplicationBy7Level, AppState.multiplicationBy7Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplicationBy7Levels(String.valueOf(AppState.multiplicationBy7Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "16":
                dataHelper.setMultiplicationBy8Star(AppState.multiplyBy8Level, AppState.multiplyBy8Level, answeredCount);
                choiceList.addAll(dataHelper.findMultiplicationBy8LevelStars(String.valueOf(AppState.multiplyBy8Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "17":
                dataHelper.updateMultiplyBy9Star(AppState.multiplicationBy9Level, AppState.multiplicationBy9Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplicationBy9LevelStars(String.valueOf(AppState.multiplicationBy9Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "18":
                dataHelper.setMultiplyBy12Star(AppState.multiplyBy12Level, AppState.multiplyBy12Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy12LevelStars(String.valueOf(AppState.multiplyBy12Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "19":
                dataHelper.setMultiplyBy13Star(AppState.multiplyBy13Level, AppState.multiplyBy13Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy13Levels(String.valueOf(AppState.multiplyBy13Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "20":
                dataHelper.setMultiplyBy14Star(AppState.multiplyBy14Level, AppState.multiplyBy14Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy14Levels(String.valueOf(AppState.multiplyBy14Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "21":
                dataHelper.setMultiplyBy15Star(AppState.multiplyBy15Level, AppState.multiplyBy15Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy15Stars(String.valueOf(AppState.multiplyBy15Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "22":
                dataHelper.updateMultiplyBy16Star(AppState.multiplyBy16Level, AppState.multiplyBy16Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy16Stars(String.valueOf(AppState.multiplyBy16Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "23":
                dataHelper.updateMultiplyBy17Star(AppState.multiplyBy17Level, AppState.multiplyBy17Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy17Stars(String.valueOf(AppState.multiplyBy17Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;

            case "24":
                dataHelper.updateMultiplyBy18Star(AppState.multiplyBy18Level, AppState.multiplyBy18Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy18Levels(String.valueOf(AppState.multiplyBy18Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "25":
                dataHelper.setTopic25Star(AppState.multiplyBy14SecondLevel, AppState.multiplyBy14SecondLevel, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy19Levels(String.valueOf(AppState.multiplyBy14SecondLevel)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "26":
                dataHelper.updateMultiplyBy20Star(AppState.multiplyBy20Level, AppState.multiplyBy20Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplyBy20Levels(String.valueOf(AppState.multiplyBy20Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "27":
                dataHelper.setTopic27Star(AppState.multiplyBy25Level, AppState.multiplyBy25Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy25LevelStars(String.valueOf(AppState.multiplyBy25Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "28":
                dataHelper.updateMultiplyBy50Star(AppState.multiplyBy50Level, AppState.multiplyBy50Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy50Stars(String.valueOf(AppState.multiplyBy50Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "29":
                dataHelper.updateMultiplyBy75Star(AppState.multiplyBy75Level, AppState.multiplyBy75Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplyBy75Levels(String.valueOf(AppState.multiplyBy75Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "30":
                dataHelper.updateMultiplyBy99Star(AppState.multiplyBy99Level, AppState.multiplyBy99Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy99LevelStars(String.valueOf(AppState.multiplyBy99Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "31":
                dataHelper.setMultiplyBy125Star(AppState.multiplyBy125Level, AppState.multiplyBy125Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy125LevelStars(String.valueOf(AppState.multiplyBy125Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "32":
                dataHelper.updateMultiplyBy250Star(AppState.multiplyBy250Level, AppState.multiplyBy250Level, answeredCount);
                choiceList.addAll(dataHelper.loadMultiplyBy250Levels(String.valueOf(AppState.multiplyBy250Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "33":
                dataHelper.updateMultiplyBy500Star(AppState.multiplyBy500Level, AppState.multiplyBy500Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy500LevelStarById(String.valueOf(AppState.multiplyBy500Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "34":
                dataHelper.updateMultiplyBy750Star(AppState.multiplyBy750Level, AppState.multiplyBy750Level, answeredCount);
                choiceList.addAll(dataHelper.getMultiplyBy750LevelStars(String.valueOf(AppState.multiplyBy750Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "35":
                dataHelper.updateMultiplyBy999Star(AppState.multiplyBy999Level, AppState.multiplyBy999Level, answeredCount);
                choiceList.addAll(dataHelper.findMultiplyBy999LevelStars(String.valueOf(AppState.multiplyBy999Level)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            case "36":
                dataHelper.updateToughMultiplicationStar(AppState.toughMultiplicationLevel, AppState.toughMultiplicationLevel, answeredCount);
                choiceList.addAll(dataHelper.getToughMultiplicationLevelStars(String.valueOf(AppState.toughMultiplicationLevel)));
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
            default:
                this.correctCount2 = (int) choiceList.get(0).getScore();
                setDifficulty(this.correctCount2);
                break;
        }
    }

    /**
     * Draws the first question of the current level. Pending delayed steps are removed and the
     * entry animation cleared first, so a step queued for an earlier question cannot act on this
     * one. The level then passes through configureLevel2 to initializeInteractionState and on to
     * refreshQuestion. An unknown key returns before any question is drawn, leaving questions
     * empty after the clear.
     */
    final void showTableImage() {
        questions.clear();
        handler.removeCallbacksAndMessages(null);
        isRunning = false;
        animatedLayout.clearAnimation();
        String key = tableKey;
        int dataBild;
        // Each table key "1".."36" selects its own level data; any other key does nothing
        switch (key) {
            case "1": {
                dataBild = AppState.multiplicationLevel;
                break;
            }
            case "2": {
                dataBild = AppState.multiplicationBy2Level;
                break;
            }
            case "3": {
                dataBild = AppState.multiplicationBy3Level;
                break;
            }
            case "4": {
                dataBild = AppState.multiplicationTableLevel;
                break;
            }
            case "5": {
                dataBild = AppState.multiplicationBy11Level;
                break;
            }
            case "6": {
                dataBild = AppState.multiplicationSumIs10Level;
                break;
            }
            case "7": {
                dataBild = AppState.multiplicationEndingIn1Level;
                break;
            }
            case "8": {
                dataBild = AppState.multiplicationBetween11And19Level;
                break;
            }
            case "9": {
                dataBild = AppState.multiplicationBy02Level;
                break;
            }
            case "10": {
                dataBild = AppState.multiplicationBy025Level;
                break;
            }
            case "11": {
                dataBild = AppState.multiplicationBy05Level;
                break;
            }
            case "12": {
                dataBild = AppState.multiplicationBy4Level;
                break;
            }
            case "13": {
                dataBild = AppState.multiplicationBy5Level;
                break;
            }
            case "14": {
                dataBild = AppState.multiplicationBy6Level;
                break;
            }
            case "15": {
                dataBild = AppState.multiplicationBy7Level;
                break;
            }
            case "16": {
                dataBild = AppState.multiplyBy8Level;
                break;
            }
            case "17": {
                dataBild = AppState.multiplicationBy9Level;
                break;
            }
            case "18": {
                dataBild = AppState.multiplyBy12Level;
                break;
            }
            case "19": {
                dataBild = AppState.multiplyBy13Level;
                break;
            }
            case "20": {
                dataBild = AppState.multiplyBy14Level;
                break;
            }
            case "21": {
                dataBild = AppState.multiplyBy15Level;
                break;
            }
            case "22": {
                dataBild = AppState.multiplyBy16Level;
                break;
            }
            case "23": {
                dataBild = AppState.multiplyBy17Level;
                break;
            }
            case "24": {
                dataBild = AppState.multiplyBy18Level;
                break;
            }
            case "25": {
                dataBild = AppState.multiplyBy14SecondLevel;
                break;
            }
            case "26": {
                dataBild = AppState.multiplyBy20Level;
                break;
            }
            case "27": {
                dataBild = AppState.multiplyBy25Level;
                break;
            }
            case "28": {
                dataBild = AppState.multiplyBy50Level;
                break;
            }
            case "29": {
                dataBild = AppState.multiplyBy75Level;
                break;
            }
            case "30": {
                dataBild = AppState.multiplyBy99Level;
                break;
            }
            case "31": {
                dataBild = AppState.multiplyBy125Level;
                break;
            }
            case "32": {
                dataBild = AppState.multiplyBy250Level;
                break;
            }
            case "33": {
                dataBild = AppState.multiplyBy500Level;
                break;
            }
            case "34": {
                dataBild = AppState.multiplyBy750Level;
                break;
            }
            case "35": {
                dataBild = AppState.multiplyBy999Level;
                break;
            }
            case "36": {
                dataBild = AppState.toughMultiplicationLevel;
                break;
            }
            default: return;
        }
        // Example: key "3" with multiplicationBy3Level at 2 calls configureLevel2(2), which loads
        // a question for level 2 from ids "11" to "20".
        configureLevel2(dataBild);
    }

    /**
     * Returns to the level list for the same trick. A level list that is still open is finished
     * first, so only the new one remains; this screen is then closed through the static instance,
     * and a new list is started with the "mul" key. Any exception is printed, and navigation stops
     * at the step that failed.
     */
    private void goToLevelActivity() {
        try {
            stopSpeech();
            if (MultiplicationLevelActivity.instance != null)
                MultiplicationLevelActivity.instance.finish();
            instance.finish();
            Intent intent = new Intent(context, MultiplicationLevelActivity.class);
            intent.putExtra("mul", tableKey);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the round score, raises the trick's level with incrementCounter (which stops at 10)
     * and leaves for the level list. Example: key "4" at level 10 stays at 10, and row 10 still
     * has its score set to 1.
     */
    final void restartTable() {
        correctCount = 0;
        incrementCounter(tableKey);
        goToLevelActivity();
    }

    /**
     * Reads the trick key and prepares state for the first question. It must run after bindViews,
     * since it touches views, and before applyChallengeMode, which needs settings. The speech mode
     * preference is set to "img_vol_stop" here, so the first showQuestion call takes the
     * showNextQuestionView branch. applyTableSelection fills options while the list is still empty
     * from construction.
     */
    private void setUp() {
        PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        showReadyState();
        answerText.setText(R.string.multiplication);
        settings = new SettingsStore(context);
        dataHelper = new LevelDatabase(this);
        tableKey = getIntent().getStringExtra("mul");
        starImage.setImageResource(R.drawable.star_blank_3);
        // The soft keyboard is hidden only when some view holds focus, since that view supplies
        // the window token the call needs.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        instance = this;
        questions.clear();
        applyTableSelection();
        loadTableList();
        titleLayout.setVisibility(View.VISIBLE);
        opText.setVisibility(View.VISIBLE);
        percentageImage.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        answerInput.setVisibility(View.GONE);
        columnCount = 0;
        columnCount = PrefsHelper.getIntPref(this, "score", 0);
        answerInput.setFocusable(false);
    }

    /**
     * Looks up every view the screen uses. It must run before any other setup, because all later
     * steps dereference these fields. Going by the ids, answerLayoutOne is the liner_wrong row and
     * answerLayoutOne2 the liner_right row, and answerCardOne is card_false while answerCardTwo is
     * card_true; onClick colors these rows for the wrong and right judgements.
     */
    private void bindViews() {
        getWindow().setSoftInputMode(2);
        answerText2 = findViewById(R.id.txt_progresstext);
        answerLayoutOne = findViewById(R.id.liner_wrong);
        answerLayoutOne2 = findViewById(R.id.liner_right);
        iconFive = findViewById(R.id.img_result_star);
        answerLayoutThree = findViewById(R.id.liner_op_1);
        answerLayoutFour = findViewById(R.id.liner_op_2);
        answerLayoutFive = findViewById(R.id.liner_op_3);
        answerLayoutSix = findViewById(R.id.liner_op_4);
        layoutLeft = findViewById(R.id.ll_progress);
        chronometerLayout = findViewById(R.id.ll_choronometer);
        chronometer = findViewById(R.id.chronometertimer);
        checkButton = findViewById(R.id.btn_check);
        questionText = findViewById(R.id.txt_result_score);
        answerText = findViewById(R.id.txt_module);
        firstImage = findViewById(R.id.img_volume);
        iconTwo = findViewById(R.id.img_vol_eyer);
        hintImage2 = findViewById(R.id.img_vol_stop);
        fourthImage = findViewById(R.id.img_vol_a_b);
        titleLayout = findViewById(R.id.liner_title);
        levelQuestionBarLayout = findViewById(R.id.liner_title_bar_level_question);
        scoreBarLayout = findViewById(R.id.liner_title_ber_score);
        starBarLayout = findViewById(R.id.liner_title_bar_star);
        starImage = findViewById(R.id.img_star);
        backImage = findViewById(R.id.iv_back);
        levelText = findViewById(R.id.txt_level);
        scoreText = findViewById(R.id.txt_score);
        contentLayout = findViewById(R.id.liner_layout);
        progressBar = findViewById(R.id.timeProgressBar);
        questionNumberView = findViewById(R.id.txt_question);
        pointText = findViewById(R.id.txt_point);
        num1Text = findViewById(R.id.txt_num1);
        opText = findViewById(R.id.txt_op);
        num2Text = findViewById(R.id.txt_num2);
        equalText = findViewById(R.id.txt_equal);
        answerText3 = findViewById(R.id.txt_sol);
        percentageImage = findViewById(R.id.txt_op_percentage);
        optionOneText = findViewById(R.id.txt_op1);
        optionTwoText = findViewById(R.id.txt_op2);
        optionThreeText = findViewById(R.id.txt_op3);
        optionFourText = findViewById(R.id.txt_op4);
        keypadLayout = findViewById(R.id.liner_txt_num_sol);
        animatedLayout = findViewById(R.id.text_data);
        numpadLayout = findViewById(R.id.liner_numpad);
        choiceLayoutA = findViewById(R.id.liner_wrong_right);
        choiceLayoutB = findViewById(R.id.liner_option);
        digitButtons[0] = findViewById(R.id.btn_0);
        digitButtons[1] = findViewById(R.id.btn_1);
        digitButtons[2] = findViewById(R.id.btn_2);
        digitButtons[3] = findViewById(R.id.btn_3);
        digitButtons[4] = findViewById(R.id.btn_4);
        digitButtons[5] = findViewById(R.id.btn_5);
        digitButtons[6] = findViewById(R.id.btn_6);
        digitButtons[7] = findViewById(R.id.btn_7);
        digitButtons[8] = findViewById(R.id.btn_8);
        digitButtons[9] = findViewById(R.id.btn_9);
        digitButtons[10] = findViewById(R.id.btn_backsplace);
        digitButtons[11] = findViewById(R.id.btn_dot);
        answerInput = findViewById(R.id.edit_sol);
        rightImage = findViewById(R.id.img_btn_right);
        wrongImage = findViewById(R.id.img_btn_wrong);
        hintImage = findViewById(R.id.img_tips);
        answerCardTwo = findViewById(R.id.card_true);
        answerCardOne = findViewById(R.id.card_false);
    }

    /**
     * Creates the first speech engine and passes TtsInitListener to be told when it is ready.
     * onCreate calls this before setClickListeners, so stopSpeech, which many handlers call,
     * always finds an engine.
     */
    private void initTextToSpeech() {
        speech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
    }

    /**
     * Sends the answer controls, speaker icons, hint, back and check buttons to onClick, which
     * tells them apart by view id. setClickListeners runs last in onCreate, so no tap can arrive
     * before the question and the speech engine are ready.
     */
    private void setClickListeners() {
        optionOneText.setOnClickListener(this);
        optionTwoText.setOnClickListener(this);
        optionThreeText.setOnClickListener(this);
        optionFourText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        iconTwo.setOnClickListener(this);
        hintImage2.setOnClickListener(this);
        fourthImage.setOnClickListener(this);
        answerInput.setOnClickListener(this);
        for (int i = 0; i < digitButtons.length; i++) {
            digitButtons[i].setOnClickListener(this);
        }
        hintImage.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        answerLayoutOne.setOnClickListener(this);
        answerCardOne.setOnClickListener(this);
        wrongImage.setOnClickListener(this);
        answerLayoutOne2.setOnClickListener(this);
        answerCardTwo.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    // Recreates the interstitial ad when the current one has not loaded
    final void reloadAd() {
        // The old ad's listener is removed before the field is dropped, so the old ad no longer
        // calls back into this screen.
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // The listener is set on interstitialAd right after loadInterstitialAd, so that call
            // must have stored a new object in the field, which was just set to null.
            MainApplication.getInstance().interstitialAd.setAdListener(new DataUpdateAdListener(this));
        }
    }

    /**
     * Ends a level. Clears the question list, then adds one to the stored SAVED_LEVEL_COUNT. From
     * the third completed level on, while IS_APP_RATED is false, AdLoader gets a
     * DialogDismissListener and the level-complete dialog is not shown here. If either branch throws,
     * the exception is dropped and nothing further happens.
     */
    final void saveProgressAndMaybeRate() {
        // Clearing the list makes the right, wrong and option handlers, which check the list's
        // size, skip grading once the level has ended.
        questions.clear();
        // Example: a stored count of 1 becomes 2 and the dialog is shown here; a stored 2 becomes
        // 3, so unless the app is marked as rated, AdLoader gets the dismiss listener instead.
        int levelCount = PrefsHelper.getIntPref(this.context, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(this.context, "SAVED_LEVEL_COUNT", levelCount);
        try {
            if (levelCount >= 3 && !PrefsHelper.getBooleanPref(this.context, "IS_APP_RATED")) {
                AdLoader.show(this.context, new DialogDismissListener(this));
            } else {
                showLevelCompleteDialog();
            }
        } catch (Exception r7) {
        }
    }

    /**
     * Builds the end-of-level summary. In "sec" mode the countdown is cancelled and the time row
     * hidden; in "timer" mode the chronometer is stopped and the elapsed time shown; any other
     * mode hides the time row. The counts assume ten questions per level. answeredCount is cleared
     * only after it has been shown and the stars drawn.
     */
    final void showLevelCompleteDialog() {
        final Dialog progressDialog = new Dialog(this.context);
        progressDialog.setContentView(R.layout.level_complete_dialog);
        progressDialog.setTitle("Title...");
        LinearLayout linearContainer = (LinearLayout) progressDialog.findViewById(R.id.linear_container);
        RelativeLayout relativeLevel = (RelativeLayout) progressDialog.findViewById(R.id.relative_level);
        TextView tvLevel = (TextView) progressDialog.findViewById(R.id.tv_level);
        RelativeLayout relativeCupCongo = (RelativeLayout) progressDialog.findViewById(R.id.relative_cup_congo);
        ImageView ivCup = (ImageView) progressDialog.findViewById(R.id.iv_cup);
        ImageView ivCongo = (ImageView) progressDialog.findViewById(R.id.iv_congo);
        ImageView resultStarImage = (ImageView) progressDialog.findViewById(R.id.iv_result_star);


        LinearLayout timerLayout = (LinearLayout) progressDialog.findViewById(R.id.ll_timer);
        TextView txtTime = (TextView) progressDialog.findViewById(R.id.txt_time);

        LinearLayout scoreLayout = (LinearLayout) progressDialog.findViewById(R.id.ll_score);
        TextView txtScore = (TextView) progressDialog.findViewById(R.id.tv_score);
        TextView tvScoreS = (TextView) progressDialog.findViewById(R.id.tv_score_sep);
        TextView txtScoreResult = (TextView) progressDialog.findViewById(R.id.tv_score_result);

        LinearLayout rightAnsLayout = (LinearLayout) progressDialog.findViewById(R.id.ll_right_ans);
        TextView txtRightAns = (TextView) progressDialog.findViewById(R.id.tv_right_ans);
        TextView tvRightAnsS = (TextView) progressDialog.findViewById(R.id.tv_right_ans_sep);
        TextView txtRightAnsResult = (TextView) progressDialog.findViewById(R.id.tv_right_ans_result);

        LinearLayout wrongAnsLayout = (LinearLayout) progressDialog.findViewById(R.id.ll_wrong_ans);
        TextView txtWrongAns = (TextView) progressDialog.findViewById(R.id.tv_wrong_ans);
        TextView tvWrongAnsS = (TextView) progressDialog.findViewById(R.id.tv_wrong_ans_sep);
        TextView txtWrongAnsResult = (TextView) progressDialog.findViewById(R.id.tv_wrong_ans_result);


        ImageView ivHome = (ImageView) progressDialog.findViewById(R.id.iv_home);
        View viewNextButton = progressDialog.findViewById(R.id.view_next);
        ImageView ivNext = (ImageView) progressDialog.findViewById(R.id.iv_next);
        ViewScaler.setWidth(this.context, linearContainer, 960);
        ViewScaler.setHeight(this.context, relativeLevel, 215);
        ViewScaler.setHeight(this.context, relativeCupCongo, 340);
        ViewScaler.setSize(this.context, ivCup, 231, 281);
        ViewScaler.setSize(this.context, ivCongo, 483, 139);
        ViewScaler.setSize(this.context, resultStarImage, 525, 315);
        ViewScaler.setSize(this.context, ivHome, 213, 155);
        ViewScaler.setSize(this.context, ivNext, 213, 155);


        // This check uses the same three-way mode split as applyChallengeMode, so each mode stops
        // the clock that applyChallengeMode started for it.
        if (this.timeUnit.equalsIgnoreCase("sec")) {


            timerLayout.setVisibility(View.GONE);
            if (this.countDownTimer != null){
                this.countDownTimer.cancel();
            }
        } else if (this.timeUnit.equalsIgnoreCase("timer")) {

            // Stopping the chronometer first freezes its display at the time being reported here.
            this.chronometer.stop();
            timerLayout.setVisibility(View.VISIBLE);
            // time elapsed

            int elapsedMillis = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());

            // Example: 3725000 ms elapsed gives 1 hour, leaving 125000 ms, which gives 2 minutes,
            // leaving 5000 ms, which gives 5 seconds.
            int hours = elapsedMillis / (3600 * 1000);
            int remaining = elapsedMillis - hours * 3600 * 1000;
            int minutes = remaining / (60 * 1000);
            remaining = remaining - minutes * 60 * 1000;
            int seconds = remaining / 1000;
            String text = "";
            // Each part gets a leading zero below 10, so the example above prints as "01:02:05".
            if (hours < 10)
                text += "0";
            text += hours + ":";

            if (minutes < 10)
                text += "0";
            text += minutes + ":";

            if (seconds < 10)
                text += "0";
            text += seconds;
            txtTime.setText(text);
        } else {

            timerLayout.setVisibility(View.GONE);
        }

        // Right is answeredCount and wrong is what is left of ten. Example: 7 correct answers show
        // 7 right and 3 wrong.
        txtRightAnsResult.setText(String.valueOf(this.answeredCount));
        txtWrongAnsResult.setText(String.valueOf(10 - this.answeredCount));
        txtScoreResult.setText(String.valueOf(this.correctCount));
        // showStarRating puts the tier that setDifficulty last picked on both the dialog's star
        // and the header star, so the two match.
        showStarRating(resultStarImage);


        // Cleared after display, so the next level's star value starts from zero.
        answeredCount = 0;

        ivHome.setEnabled(true);
        ivHome.setClickable(true);
        ivNext.setEnabled(true);
        ivNext.setClickable(true);


        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(1000);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(anim);


        attemptCount = 0;
        attemptCount = PrefsHelper.getIntPref(this, "score", 0);
        // The header score is set to the round score again, so it matches the dialog.
        scoreText.setText(String.valueOf(this.correctCount));

        // Writes the level text and, at level 10, hides the next button and may show the trophy
        // layout.
        setLevelGoalText(this.tableKey, tvLevel, ivNext, viewNextButton, relativeCupCongo);
        // Both listeners receive the dialog so they can close it. The dialog is not cancelable, so
        // these two buttons are the only way out of it.
        ivNext.setOnClickListener(new DataUpdateDialogClickListener(this, progressDialog));
        ivHome.setOnClickListener(new DataUpdateDialogAdClickListener(this, progressDialog));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Reads the challenge setting and shows the matching clock. "sec" shows the progress row and
     * starts the countdown, "timer" shows the chronometer and starts it from zero, and any other
     * value hides both and runs no clock. The match ignores case, so "SEC" behaves like "sec".
     */
    private void applyChallengeMode() {
        SettingsStore settingsStore = this.settings;
        this.timeUnit = settingsStore.getString("SELECT_CHALLENGE", "sec");
        if (this.timeUnit.equalsIgnoreCase("sec")) {
            this.layoutLeft.setVisibility(View.VISIBLE);
            this.chronometerLayout.setVisibility(View.GONE);
            startCountdown();
        } else if (this.timeUnit.equalsIgnoreCase("timer")) {
            this.layoutLeft.setVisibility(View.GONE);
            this.chronometerLayout.setVisibility(View.VISIBLE);
            startChronometer();
        } else {
            this.layoutLeft.setVisibility(View.GONE);
            this.chronometerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the four option texts and all twelve pad keys, turning off both clickable and enabled,
     * so a second tap during the pause before the next step cannot grade the same question again.
     */
    final void disableAnswerButtons() {
        this.optionOneText.setClickable(false);
        this.optionTwoText.setClickable(false);
        this.optionThreeText.setClickable(false);
        this.optionFourText.setClickable(false);
        this.optionOneText.setEnabled(false);
        this.optionTwoText.setEnabled(false);
        this.optionThreeText.setEnabled(false);
        this.optionFourText.setEnabled(false);
        for (int i = 0; i < this.digitButtons.length; i++) {
            this.digitButtons[i].setClickable(false);
            this.digitButtons[i].setEnabled(false);
        }
    }

    /**
     * Sets the same icon state as the silent mode in showNextQuestionView, without touching the
     * question text: the keypad and the eyer speaker icon show, and the other speaker icons are
     * hidden.
     */
    private void showReadyState() {
        this.firstImage.setVisibility(View.GONE);
        this.keypadLayout.setVisibility(View.VISIBLE);
        this.iconTwo.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.GONE);
        this.fourthImage.setVisibility(View.GONE);
    }

    /**
     * Refreshes columnCount from the stored "score" preference, 0 when unset.
     */
    private void loadScore() {
        this.columnCount = 0;
        this.columnCount = PrefsHelper.getIntPref(this, "score", 0);
    }

    /**
     * Acts only while the engine reports that it is speaking; when it is idle, nothing changes.
     * speech must not be null here.
     */
    private void stopSpeech() {
        if (this.speech.isSpeaking()) {
            this.speech.stop();
            this.speech.setSpeechRate(0.0f);
        }
    }

    /**
     * Mode "3" shows the first question's getOption1 text. Every other mode shows getSolutionText. Only
     * index 0 is read, so questions must not be empty.
     */
    private void showFirstQuestionWithSpeech() {
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.questionText.setText(this.questions.get(0).getOption1());
            TextView textView2 = this.questionText;
            textView2.getText();
        } else {
            this.questionText.setText(this.questions.get(0).getSolutionText());
        }
        // The old engine is shut down before a new one replaces the field, so two engines are not
        // left running. The listener for the new engine depends on the question type, with the
        // retry variant used for type "3".
        if (this.speech != null) this.speech.shutdown();
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsFullSpeechRetryListener(this));
        } else {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsSpeechListener(this));
        }
        // After this, firstImage and the a_b speaker icon are visible, so the next speaker tap
        // goes to showQuestionWithSpeechAndChoices. The keypad is hidden in this mode.
        this.firstImage.setVisibility(View.VISIBLE);
        this.keypadLayout.setVisibility(View.GONE);
        this.fourthImage.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.GONE);
        this.iconTwo.setVisibility(View.GONE);
    }

    /**
     * Silent mode. It shows the question text without creating a speech engine, shows the keypad
     * and leaves only the eyer speaker icon visible, so the next speaker tap moves to
     * showFirstQuestionWithSpeech.
     */
    private void showNextQuestionView() {
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.questionText.setText(this.questions.get(0).getOption1());
            TextView textView = this.questionText;
            textView.getText();
        } else {
            this.questionText.setText(this.questions.get(0).getSolutionText());
        }
        this.firstImage.setVisibility(View.GONE);
        this.keypadLayout.setVisibility(View.VISIBLE);
        this.iconTwo.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.GONE);
        this.fourthImage.setVisibility(View.GONE);
    }

    /**
     * Speaking mode that keeps the keypad visible. Like showFirstQuestionWithSpeech, it shuts the
     * old engine down before making a new one, but with the full or multiply listener. Only the
     * stop speaker icon stays visible, so the next speaker tap returns to the silent mode.
     */
    private void showQuestionWithSpeechAndChoices() {
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.questionText.setText(this.questions.get(0).getOption1());
            TextView textView = this.questionText;
            textView.getText();
        } else {
            this.questionText.setText(this.questions.get(0).getSolutionText());
        }
        if (this.speech != null) this.speech.shutdown();
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsFullSpeechListener(this));
        } else {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsMultiplySpeechListener(this));
        }
        this.firstImage.setVisibility(View.VISIBLE);
        this.keypadLayout.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.VISIBLE);
        this.fourthImage.setVisibility(View.GONE);
        this.iconTwo.setVisibility(View.GONE);
    }

    /**
     * Adds each whole number from position up to choiceEnd, both ends included, as a string.
     * Example: position 21 and choiceEnd 30 add "21" to "30", ten entries. If position is above
     * choiceEnd, nothing is added.
     */
    private void appendRange(int startExclusive, int choiceEnd, int position) {
        for (int i = position; i <= choiceEnd; i++) {
            this.options.add(String.valueOf(i));
        }
    }

    /**
     * Shows one of the promo ads from SplashHomeActivity.fullScreenAds; d is the dialog to close
     * once the ad step is over. With no ads, or if building the ad dialog throws, it restarts the
     * level with resetGame and dismisses d at once. Otherwise the cancel button's listener
     * receives d, and the return after show keeps the fallback from running.
     */
    void showFullScreenAd(final Dialog d) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                // Example: with three ads loaded, nextInt(3) gives 0, 1 or 2, and that one index
                // picks the name, the image and both click targets, so they all describe the same
                // ad.
                int position = new Random().nextInt(SplashHomeActivity.fullScreenAds.size());
                this.progressDialog = new Dialog(this, android.R.style.Theme_Light);
                this.progressDialog.requestWindowFeature(1);
                this.progressDialog.setContentView(R.layout.activity_full_screen_ads);
                this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                this.progressDialog.setCancelable(false);
                ImageView adImageView = (ImageView) this.progressDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout adImageLayout = (RelativeLayout) this.progressDialog.findViewById(R.id.fl_ad_image);
                ImageView iv_corner_ad = (ImageView) this.progressDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = (ProgressBar) this.progressDialog.findViewById(R.id.progressBar);
                TextView tv_app_name = (TextView) this.progressDialog.findViewById(R.id.tv_app_name);
                LinearLayout sfl_main = (LinearLayout) this.progressDialog.findViewById(R.id.sfl_main);
                RelativeLayout rll_ad_image = (RelativeLayout) this.progressDialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel = (Button) this.progressDialog.findViewById(R.id.btn_cancel);
                Button btn_download = (Button) this.progressDialog.findViewById(R.id.btn_download);
                RelativeLayout relative = (RelativeLayout) this.progressDialog.findViewById(R.id.relative);
                // The image area starts out invisible. DataLoadCallback receives it together with
                // the progress bar and the name view, so what is shown during loading is left to
                // that callback.
                adImageLayout.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.fullScreenAds.get(position).name);

                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(rll_ad_image));
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(position).imgurl).into(adImageView, new DataLoadCallback(this, adImageLayout, progressBar, tv_app_name));
                adImageView.setOnClickListener(new PlayUrlClickListener(this, position));
                final Animation anim_zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                final Animation anim_zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                final Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
                // The shake animation is attached to the download button, and its
                // ChainAnimationListener gets the same button and animation. The two zoom
                // animations each get a listener that points at the other.
                btn_download.setAnimation(animShake);
                animShake.setAnimationListener(new ChainAnimationListener(btn_download, animShake));
                anim_zoomin.setAnimationListener(new ChainAnimationListener(null, anim_zoomout));
                anim_zoomout.setAnimationListener(new ChainAnimationListener(null, anim_zoomin));
                btn_download.setOnClickListener(new MultiplicationPlayUrlListener(this, position));
                // Cancel is the only button that receives d, so closing the ad is what leads on to
                // closing the dialog that opened it.
                btn_cancel.setOnClickListener(new MultiplicationDialogDismissListener(this, d));
                this.progressDialog.show();
                return;
            }
            resetGame();
            d.dismiss();
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            resetGame();
            d.dismiss();
        }
    }

    /**
     * Maps currentIndex 0, 1, 2 and 3 to the blank, one-, two- and three-star images, sets that
     * image on the header star and on the image passed in, then spins the passed image with the
     * rotate animation. Any other index returns before anything changes. Example: tier 2 puts
     * star_fill_2 on both.
     */
    private void showStarRating(ImageView resultStarImage) {
        ImageView imageView;
        int starResource;
        int i = this.currentIndex;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return;
                    }
                    resultStarImage.clearAnimation();
                    imageView = this.starImage;
                    starResource = R.drawable.start_fill_3;
                } else {
                    resultStarImage.clearAnimation();
                    imageView = this.starImage;
                    starResource = R.drawable.star_fill_2;
                }
            } else {
                resultStarImage.clearAnimation();
                imageView = this.starImage;
                starResource = R.drawable.star_fill_1;
            }
        } else {
            resultStarImage.clearAnimation();
            imageView = this.starImage;
            starResource = R.drawable.star_blank_3;
        }
        imageView.setImageResource(starResource);
        resultStarImage.setImageResource(starResource);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        animation.getRepeatCount();
        resultStarImage.startAnimation(animation);
    }

    // Shows the progress value stored for the given level; once it reaches 10 the controls are hidden
    // and the finish layout appears when all ten table entries are complete.
    private void setLevelGoalText(String str, TextView textView, ImageView imageView, View view, RelativeLayout relativeLayout) {
        int i = AppState.multiplicationLevel;
        // Each case label is the String.hashCode of the key that the case then confirms with
        // equals. Example: "12" hashes to 49*31+50 = 1569. A key outside "1" to "36" keeps the
        // default of multiplicationLevel, so the text then shows that trick's level.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    i = AppState.multiplicationLevel;
                }
                break;
            case 50:
                if (str.equals("2")) {
                    i = AppState.multiplicationBy2Level;
                }
                break;
            case 51:
                if (str.equals("3")) {
                    i = AppState.multiplicationBy3Level;
                }
                break;
            case 52:
                if (str.equals("4")) {
                    i = AppState.multiplicationTableLevel;
                }
                break;
            case 53:
                if (str.equals("5")) {
                    i = AppState.multiplicationBy11Level;
                }
                break;
            case 54:
                if (str.equals("6")) {
                    i = AppState.multiplicationSumIs10Level;
                }
                break;
            case 55:
                if (str.equals("7")) {
                    i = AppState.multiplicationEndingIn1Level;
                }
                break;
            case 56:
                if (str.equals("8")) {
                    i = AppState.multiplicationBetween11And19Level;
                }
                break;
            case 57:
                if (str.equals("9")) {
                    i = AppState.multiplicationBy02Level;
                }
                break;
            case 1567:
                if (str.equals("10")) {
                    i = AppState.multiplicationBy025Level;
                }
                break;
            case 1568:
                if (str.equals("11")) {
                    i = AppState.multiplicationBy05Level;
                }
                break;
            case 1569:
                if (str.equals("12")) {
                    i = AppState.multiplicationBy4Level;
                }
                break;
            case 1570:
                if (str.equals("13")) {
                    i = AppState.multiplicationBy5Level;
                }
                break;
            case 1571:
                if (str.equals("14")) {
                    i = AppState.multiplicationBy6Level;
                }
                break;
            case 1572:
                if (str.equals("15")) {
                    i = AppState.multiplicationBy7Level;
                }
                break;
            case 1573:
                if (str.equals("16")) {
                    i = AppState.multiplyBy8Level;
                }
                break;
            case 1574:
                if (str.equals("17")) {
                    i = AppState.multiplicationBy9Level;
                }
                break;
            case 1575:
                if (str.equals("18")) {
                    i = AppState.multiplyBy12Level;
                }
                break;
            case 1576:
                if (str.equals("19")) {
                    i = AppState.multiplyBy13Level;
                }
                break;
            case 1598:
                if (str.equals("20")) {
                    i = AppState.multiplyBy14Level;
                }
                break;
            case 1599:
                if (str.equals("21")) {
                    i = AppState.multiplyBy15Level;
                }
                break;
            case 1600:
                if (str.equals("22")) {
                    i = AppState.multiplyBy16Level;
                }
                break;
            case 1601:
                if (str.equals("23")) {
                    i = AppState.multiplyBy17Level;
                }
                break;
            case 1602:
                if (str.equals("24")) {
                    i = AppState.multiplyBy18Level;
                }
                break;
            case 1603:
                if (str.equals("25")) {
                    i = AppState.multiplyBy14SecondLevel;
                }
                break;
            case 1604:
                if (str.equals("26")) {
                    i = AppState.multiplyBy20Level;
                }
                break;
            case 1605:
                if (str.equals("27")) {
                    i = AppState.multiplyBy25Level;
                }
                break;
            case 1606:
                if (str.equals("28")) {
                    i = AppState.multiplyBy50Level;
                }
                break;
            case 1607:
                if (str.equals("29")) {
                    i = AppState.multiplyBy75Level;
                }
                break;
            case 1629:
                if (str.equals("30")) {
                    i = AppState.multiplyBy99Level;
                }
                break;
            case 1630:
                if (str.equals("31")) {
                    i = AppState.multiplyBy125Level;
                }
                break;
            case 1631:
                if (str.equals("32")) {
                    i = AppState.multiplyBy250Level;
                }
                break;
            case 1632:
                if (str.equals("33")) {
                    i = AppState.multiplyBy500Level;
                }
                break;
            case 1633:
                if (str.equals("34")) {
                    i = AppState.multiplyBy750Level;
                }
                break;
            case 1634:
                if (str.equals("35")) {
                    i = AppState.multiplyBy999Level;
                }
                break;
            case 1635:
                if (str.equals("36")) {
                    i = AppState.toughMultiplicationLevel;
                }
                break;
            default:
                break;
        }
        String string = getString(R.string.level_complete_dialog);
        String string2 = getString(R.string.level_complete_dialog_post);
        // Example: level 4 shows the opening text, two spaces, 4, two spaces and the closing text.
        textView.setText((String) TextUtils.concat(string, "  ", String.valueOf(i), "  ", string2));
        // At level 10 there is no next level, so the next button and its view are hidden. The
        // trick's rows are reloaded and the first ten counted, and the trophy layout shows only
        // when all ten have status 1.
        if (i == 10) {
            imageView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            loadTableList();
            completedItem = 0;
            for (int i2 = 0; i2 < 10; i2++) {
                if (levelRecords.get(i2).getStatus() == 1L) {
                    completedItem++;
                }
            }
            if (completedItem == 10) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills options with the ten question ids of a level: level n gives 10n-9 up to 10n. Example:
     * level 6 adds "51" to "60". Levels outside 1 to 10 add nothing.
     */
    private void switchLevelStartArgs(int i) {
        int table;
        int end;
        int start;
        int rangeEnd;
        int rangeStart;
        // Levels 1, 4, 5 and 10 call appendRange directly and return; the others set the three
        // locals and fall through to the single call at the end.
        switch (i) {
            case 1:
                appendRange(1, 10, 1);
                return;
            case 2:
                table = 2;
                end = 20;
                start = 11;
                break;
            case 3:
                table = 3;
                end = 30;
                start = 21;
                break;
            case 4:
                rangeEnd = 40;
                rangeStart = 31;
                appendRange(1, rangeEnd, rangeStart);
                return;
            case 5:
                rangeEnd = 50;
                rangeStart = 41;
                appendRange(1, rangeEnd, rangeStart);
                return;
            case 6:
                table = 6;
                end = 60;
                start = 51;
                break;
            case 7:
                table = 7;
                end = 70;
                start = 61;
                break;
            case 8:
                table = 8;
                end = 80;
                start = 71;
                break;
            case 9:
                table = 9;
                end = 90;
                start = 81;
                break;
            case 10:
                appendRange(10, 100, 91);
                return;
            default:
                return;
        }
        appendRange(table, end, start);
    }

    /**
     * Resets every answer control to enabled and clickable with its plain look (white rows and the
     * default right, wrong and check icons), then loads a question for the level given as the
     * first argument.
     */
    private void initializeInteractionState(int i, int i2, int i3) {
        this.optionOneText.setClickable(true);
        this.optionTwoText.setClickable(true);
        this.optionThreeText.setClickable(true);
        this.optionFourText.setClickable(true);
        this.optionOneText.setEnabled(true);
        this.optionTwoText.setEnabled(true);
        this.optionThreeText.setEnabled(true);
        this.optionFourText.setEnabled(true);
        this.checkButton.setClickable(true);
        this.checkButton.setEnabled(true);
        this.rightImage.setEnabled(true);
        this.wrongImage.setEnabled(true);
        this.rightImage.setClickable(true);
        this.wrongImage.setClickable(true);
        this.answerCardOne.setEnabled(true);
        this.answerCardTwo.setEnabled(true);
        this.answerCardOne.setClickable(true);
        this.answerCardTwo.setClickable(true);
        this.answerLayoutOne2.setEnabled(true);
        this.answerLayoutOne.setEnabled(true);
        this.answerLayoutOne2.setClickable(true);
        this.answerLayoutOne.setClickable(true);
        this.answerLayoutOne2.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutThree.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutFour.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutFive.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutSix.setBackgroundColor(getResources().getColor(R.color.white));
        this.optionOneText.setTextColor(-7829368);
        this.optionTwoText.setTextColor(-7829368);
        this.optionThreeText.setTextColor(-7829368);
        this.optionFourText.setTextColor(-7829368);
        this.wrongImage.setImageResource(R.drawable.ic_wrong);
        this.rightImage.setImageResource(R.drawable.ic_right);
        this.checkButton.setImageResource(R.drawable.ic_check_ans);

        for (int i4 = 0; i4 < 12; i4++) {
            this.digitButtons[i4].setEnabled(true);
            this.digitButtons[i4].setClickable(true);
        }
        // refreshQuestion runs last, so the question it loads appears on controls that have
        // already been reset.
        refreshQuestion(i);
    }

    // Loads the level record and a randomly chosen question for the current table
    private void refreshQuestion(int levelNumber) {
        // scoreText shows the round score, not the stored total. The level and question-number
        // labels are refreshed for the question about to load.
        scoreText.setText(String.valueOf(correctCount));
        // Points come from the "trick_point" preference, with AppState.trickPoint used when it
        // is not set.
        pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
        levelText.setText(" :" + String.valueOf(levelNumber));
        choiceList.clear();
        questions.clear();
        // Shuffling and then taking index 0 draws a random id, and removing it stops it from
        // coming back in the same level. Example: level 2 holds "11" to "20"; if the shuffle puts
        // "17" first, "17" is used and nine ids remain. With no ids left, the key is the empty
        // string.
        Collections.shuffle(options);
        String optionKey = options.size() != 0 ? options.get(0).toString() : "";
        if (!optionKey.equals(null)) options.remove(optionKey);
        questionNumberView.setText(" :" + String.valueOf(questionNumber));
        String key = tableKey;
        // Each key reads its level row into choiceList by levelNumber and its question rows into
        // questions by the drawn id. Keys outside "1" to "36" load nothing.
        switch (key) {
            case "1":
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
        // Both lists must now hold at least one row, since index 0 is read directly. The question
        // type then sets the answer layout and the entry animation, and only after that does
        // showQuestion fill in the text.
        correctCount2 = (int) choiceList.get(0).getScore();
        currentAnswer = questions.get(0).getQuestionType();
        setLayoutMode(currentAnswer);
        playAnimationOrDefault(currentAnswer);
        showQuestion();
    }

    /**
     * For level n in 1..10 this calls initializeInteractionState(n, 10*n, 10*n - 9). For example, level 3
     * gives (3, 30, 21), a span of ten values. Any other level does nothing.
     */
    private void configureLevel2(int level) {
        switch (level) {
            case 1:
                initializeInteractionState(1, 10, 1);
                break;
            case 2:
                initializeInteractionState(2, 20, 11);
                break;
            case 3:
                initializeInteractionState(3, 30, 21);
                break;
            case 4:
                initializeInteractionState(4, 40, 31);
                break;
            case 5:
                initializeInteractionState(5, 50, 41);
                break;
            case 6:
                initializeInteractionState(6, 60, 51);
                break;
            case 7:
                initializeInteractionState(7, 70, 61);
                break;
            case 8:
                initializeInteractionState(8, 80, 71);
                break;
            case 9:
                initializeInteractionState(9, 90, 81);
                break;
            case 10:
                initializeInteractionState(10, 100, 91);
                break;

        }
    }

    // Raises the level of the given trick by one, capped at 10, and stores it.
    private void incrementCounter(String number) {
        // Each case checks the level before raising it, so a level of 10 or more is set to 10 and
        // never goes past it; it then writes score 1 for that level through the trick's own
        // database method. Example: level 7 becomes 8, and level 8's score is set to 1.
        switch (number) {
            case "1":
                if (AppState.multiplicationLevel < 10) {
                    AppState.multiplicationLevel++;
                }
                else {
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
            case "25":
                if (AppState.multiplyBy14SecondLevel<10) { AppState.multiplyBy14SecondLevel++; }
                else { AppState.multiplyBy14SecondLevel=10; }
                dataHelper.setTopic25Score(AppState.multiplyBy14SecondLevel,1);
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

    private void setDifficulty(int value) { // picks a difficulty tier from the value, then shows the icon
        // Tiers by value: 0 to 2 is tier 0, 3 to 5 is tier 1, 6 to 9 is tier 2, and 10 or more is
        // tier 3; negative values fall into tier 0. Example: 7 gives tier 2, which showStarRating
        // then draws on iconFive and on the header star.
        if (value < 3) {
            currentIndex = 0;
        } else if (value < 6) {
            currentIndex = 1;
        } else if (value < 10) {
            currentIndex = 2;
        } else currentIndex = 3;


        showStarRating(iconFive);
    }

    /**
     * stopSpeech ends any utterance that is playing, and QUEUE_FLUSH drops anything still queued,
     * so only this text is read.
     */
    void speakText(String text) {
        stopSpeech(); // Stop any existing speech
        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * Advances the topic named by data ("1" to "36") by one level, saves it and starts a new
     * session. The counters are reset before the switch, so they are cleared even when no case
     * matches. A string outside "1" to "36" changes no topic, but startSession and
     * loadScore still run. A null data throws NullPointerException, because a switch on a
     * String dereferences it.
     */
    private void selectLevel(String data) {
        // The question counter starts again at 1, and the star value and star tier at 0, so the
        // new level's stars are counted from scratch.
        questionNumber = 1;
        answeredCount = 0;
        currentIndex = 0;
        // Each case follows the same order: increment the shared AppState counter, then write the
        // new value to preferences and the database. That way all three hold the incremented
        // level. For example, multiplicationLevel 4 becomes 5, "level_add" is set to 5, setTopic1Score(5,
        // 1) runs and setTopic1Star(5, 5, 0) runs.
        switch (data) {
            case "1":
                AppState.multiplicationLevel += 1;
                // Only key "1" stores its level under "level_add". Keys "2" to "36" all write
                // "level_add_close_to_100", so that preference holds the level of whichever of
                // those tricks advanced last.
                PrefsHelper.setIntPref(getApplicationContext(), "level_add", AppState.multiplicationLevel);
                dataHelper.setTopic1Score(AppState.multiplicationLevel, 1);
                LevelDatabase levelDatabase = dataHelper;
                int largest1 = AppState.multiplicationLevel;
                levelDatabase.setTopic1Star(largest1, largest1, 0);
                break;
            case "2":
                AppState.multiplicationBy2Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy2Level);
                dataHelper.setTopic2Score(AppState.multiplicationBy2Level, 1);
                LevelDatabase levelDatabase1 = dataHelper;
                int largest = AppState.multiplicationBy2Level;
                levelDatabase1.setTopic2Star(largest, largest, 0);
                break;
            case "3":
                AppState.multiplicationBy3Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy3Level);
                dataHelper.setTopic3Score(AppState.multiplicationBy3Level, 1);
                LevelDatabase levelDatabase2 = dataHelper;
                int largest2 = AppState.multiplicationBy3Level;
                levelDatabase2.setTopic3Star(largest2, largest2, 0);
                break;
            case "4":
                AppState.multiplicationTableLevel += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationTableLevel);
                dataHelper.setTopic4Score(AppState.multiplicationTableLevel, 1);
                LevelDatabase levelDatabase3 = dataHelper;
                int largest3 = AppState.multiplicationTableLevel;
                levelDatabase3.setTopic4Star(largest3, largest3, 0);
                break;
            case "5":
                AppState.multiplicationBy11Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy11Level);
                dataHelper.setTopic5Score(AppState.multiplicationBy11Level, 1);
                LevelDatabase levelDatabase4 = dataHelper;
                int largest4 = AppState.multiplicationBy11Level;
                levelDatabase4.setTopic5Star(largest4, largest4, 0);
                break;
            case "6":
                AppState.multiplicationSumIs10Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationSumIs10Level);
                dataHelper.setTopic6Score(AppState.multiplicationSumIs10Level, 1);
                LevelDatabase levelDatabase5 = dataHelper;
                int largest5 = AppState.multiplicationSumIs10Level;
                levelDatabase5.setTopic6Star(largest5, largest5, 0);
                break;
            case "7":
                AppState.multiplicationEndingIn1Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationEndingIn1Level);
                dataHelper.setTopic7Score(AppState.multiplicationEndingIn1Level, 1);
                LevelDatabase levelDatabase6 = dataHelper;
                int largest6 = AppState.multiplicationEndingIn1Level;
                levelDatabase6.setTopic7Star(largest6, largest6, 0);
                break;
            case "8":
                AppState.multiplicationBetween11And19Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBetween11And19Level);
                dataHelper.setTopic8Score(AppState.multiplicationBetween11And19Level, 1);
                LevelDatabase levelDatabase7 = dataHelper;
                int largest7 = AppState.multiplicationBetween11And19Level;
                levelDatabase7.setTopic8Star(largest7, largest7, 0);
                break;
            case "9":
                AppState.multiplicationBy02Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy02Level);
                dataHelper.setTopic9Score(AppState.multiplicationBy02Level, 1);
                LevelDatabase levelDatabase8 = dataHelper;
                int largest8 = AppState.multiplicationBy02Level;
                levelDatabase8.setTopic9Star(largest8, largest8, 0);
                break;
            case "10":
                AppState.multiplicationBy025Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy025Level);
                dataHelper.setTopic10Score(AppState.multiplicationBy025Level, 1);
                LevelDatabase levelDatabase9 = dataHelper;
                int largest9 = AppState.multiplicationBy025Level;
                levelDatabase9.setTopic10Star(largest9, largest9, 0);
                break;
            case "11":
                AppState.multiplicationBy05Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy05Level);
                dataHelper.setTopic11Score(AppState.multiplicationBy05Level, 1);
                LevelDatabase levelDatabase10 = dataHelper;
                int largest10 = AppState.multiplicationBy05Level;
                levelDatabase10.setTopic11Star(largest10, largest10, 0);
                break;
            case "12":
                AppState.multiplicationBy4Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy4Level);
                dataHelper.setTopic12Score(AppState.multiplicationBy4Level, 1);
                LevelDatabase levelDatabase11 = dataHelper;
                int largest11 = AppState.multiplicationBy4Level;
                levelDatabase11.setTopic12Star(largest11, largest11, 0);
                break;
            case "13":
                AppState.multiplicationBy5Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy5Level);
                dataHelper.setTopic13Score(AppState.multiplicationBy5Level, 1);
                LevelDatabase levelDatabase12 = dataHelper;
                int largest12 = AppState.multiplicationBy5Level;
                levelDatabase12.setTopic13Star(largest12, largest12, 0);
                break;
            case "14":
                AppState.multiplicationBy6Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy6Level);
                dataHelper.setTopic14Score(AppState.multiplicationBy6Level, 1);
                LevelDatabase levelDatabase13 = dataHelper;
                int largest13 = AppState.multiplicationBy6Level;
                levelDatabase13.setTopic14Star(largest13, largest13, 0);
                break;
            case "15":
                AppState.multiplicationBy7Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy7Level);
                dataHelper.setTopic15Score(AppState.multiplicationBy7Level, 1);
                LevelDatabase levelDatabase14 = dataHelper;
                int largest14 = AppState.multiplicationBy7Level;
                levelDatabase14.setTopic15Star(largest14, largest14, 0);
                break;
            case "16":
                AppState.multiplyBy8Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy8Level);
                dataHelper.setTopic16Score(AppState.multiplyBy8Level, 1);
                LevelDatabase levelDatabase15 = dataHelper;
                int largest15 = AppState.multiplyBy8Level;
                levelDatabase15.setTopic16Star(largest15, largest15, 0);
                break;
            case "17":
                AppState.multiplicationBy9Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplicationBy9Level);
                dataHelper.setTopic17Score(AppState.multiplicationBy9Level, 1);
                LevelDatabase levelDatabase16 = dataHelper;
                int largest16 = AppState.multiplicationBy9Level;
                levelDatabase16.setTopic17Star(largest16, largest16, 0);
                break;
            case "18":
                AppState.multiplyBy12Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy12Level);
                dataHelper.setTopic18Score(AppState.multiplyBy12Level, 1);
                LevelDatabase levelDatabase17 = dataHelper;
                int largest17 = AppState.multiplyBy12Level;
                levelDatabase17.setTopic18Star(largest17, largest17, 0);
                break;
            case "19":
                AppState.multiplyBy13Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy13Level);
                dataHelper.setTopic19Score(AppState.multiplyBy13Level, 1);
                LevelDatabase levelDatabase18 = dataHelper;
                int largest18 = AppState.multiplyBy13Level;
                levelDatabase18.setTopic19Star(largest18, largest18, 0);
                break;
            case "20":
                AppState.multiplyBy14Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy14Level);
                dataHelper.setTopic20Score(AppState.multiplyBy14Level, 1);
                LevelDatabase levelDatabase19 = dataHelper;
                int largest19 = AppState.multiplyBy14Level;
                levelDatabase19.setTopic20Star(largest19, largest19, 0);
                break;
            case "21":
                AppState.multiplyBy15Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy15Level);
                dataHelper.setTopic21Score(AppState.multiplyBy15Level, 1);
                LevelDatabase levelDatabase20 = dataHelper;
                int largest20 = AppState.multiplyBy15Level;
                levelDatabase20.setTopic21Star(largest20, largest20, 0);
                break;
            case "22":
                AppState.multiplyBy16Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy16Level);
                dataHelper.setTopic22Score(AppState.multiplyBy16Level, 1);
                LevelDatabase levelDatabase21 = dataHelper;
                int largest21 = AppState.multiplyBy16Level;
                levelDatabase21.setTopic22Star(largest21, largest21, 0);
                break;
            case "23":
                AppState.multiplyBy17Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy17Level);
                dataHelper.setTopic23Score(AppState.multiplyBy17Level, 1);
                LevelDatabase levelDatabase22 = dataHelper;
                int largest22 = AppState.multiplyBy17Level;
                levelDatabase22.setTopic23Star(largest22, largest22, 0);
                break;
            case "24":
                AppState.multiplyBy18Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy18Level);
                dataHelper.setTopic24Score(AppState.multiplyBy18Level, 1);
                LevelDatabase levelDatabase23 = dataHelper;
                int largest23 = AppState.multiplyBy18Level;
                levelDatabase23.setTopic24Star(largest23, largest23, 0);
                break;
            case "25":
                AppState.multiplyBy14SecondLevel += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy14SecondLevel);
                dataHelper.setTopic25Score(AppState.multiplyBy14SecondLevel, 1);
                LevelDatabase levelDatabase24 = dataHelper;
                int largest24 = AppState.multiplyBy14SecondLevel;
                levelDatabase24.setTopic25Star(largest24, largest24, 0);
                break;
            case "26":
                AppState.multiplyBy20Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy20Level);
                dataHelper.setTopic26Score(AppState.multiplyBy20Level, 1);
                LevelDatabase levelDatabase25 = dataHelper;
                int largest25 = AppState.multiplyBy20Level;
                levelDatabase25.setTopic26Star(largest25, largest25, 0);
                break;
            case "27":
                AppState.multiplyBy25Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy25Level);
                dataHelper.setTopic27Score(AppState.multiplyBy25Level, 1);
                LevelDatabase levelDatabase26 = dataHelper;
                int largest26 = AppState.multiplyBy25Level;
                levelDatabase26.setTopic27Star(largest26, largest26, 0);
                break;
            case "28":
                AppState.multiplyBy50Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy50Level);
                dataHelper.setTopic28Score(AppState.multiplyBy50Level, 1);
                LevelDatabase levelDatabase27 = dataHelper;
                int largest27 = AppState.multiplyBy50Level;
                levelDatabase27.setTopic28Star(largest27, largest27, 0);
                break;
            case "29":
                AppState.multiplyBy75Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy75Level);
                dataHelper.setTopic29Score(AppState.multiplyBy75Level, 1);
                LevelDatabase levelDatabase28 = dataHelper;
                int largest28 = AppState.multiplyBy75Level;
                levelDatabase28.setTopic29Star(largest28, largest28, 0);
                break;
            case "30":
                AppState.multiplyBy99Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy99Level);
                dataHelper.setTopic30Score(AppState.multiplyBy99Level, 1);
                LevelDatabase levelDatabase29 = dataHelper;
                int largest29 = AppState.multiplyBy99Level;
                levelDatabase29.setTopic30Star(largest29, largest29, 0);
                break;
            case "31":
                AppState.multiplyBy125Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy125Level);
                dataHelper.setTopic31Score(AppState.multiplyBy125Level, 1);
                LevelDatabase levelDatabase30 = dataHelper;
                int largest30 = AppState.multiplyBy125Level;
                levelDatabase30.setTopic31Star(largest30, largest30, 0);
                break;
            case "32":
                AppState.multiplyBy250Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy250Level);
                dataHelper.setTopic32Score(AppState.multiplyBy250Level, 1);
                LevelDatabase levelDatabase31 = dataHelper;
                int largest31 = AppState.multiplyBy250Level;
                levelDatabase31.setTopic32Star(largest31, largest31, 0);
                break;
            case "33":
                AppState.multiplyBy500Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy500Level);
                dataHelper.setTopic33Score(AppState.multiplyBy500Level, 1);
                LevelDatabase levelDatabase32 = dataHelper;
                int largest32 = AppState.multiplyBy500Level;
                levelDatabase32.setTopic33Star(largest32, largest32, 0);
                break;
            case "34":
                AppState.multiplyBy750Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy750Level);
                dataHelper.setTopic34Score(AppState.multiplyBy750Level, 1);
                LevelDatabase levelDatabase33 = dataHelper;
                int largest33 = AppState.multiplyBy750Level;
                levelDatabase33.setTopic34Star(largest33, largest33, 0);
                break;
            case "35":
                AppState.multiplyBy999Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.multiplyBy999Level);
                dataHelper.setTopic35Score(AppState.multiplyBy999Level, 1);
                LevelDatabase levelDatabase34 = dataHelper;
                int largest34 = AppState.multiplyBy999Level;
                levelDatabase34.setTopic35Star(largest34, largest34, 0);
                break;
            case "36":
                AppState.toughMultiplicationLevel += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.toughMultiplicationLevel);
                dataHelper.setTopic36Score(AppState.toughMultiplicationLevel, 1);
                LevelDatabase levelDatabase35 = dataHelper;
                int largest35 = AppState.toughMultiplicationLevel;
                levelDatabase35.setTopic36Star(largest35, largest35, 0);
                break;

        }
        // startSession reads the raised level through applyTableSelection and showTableImage, so
        // the switch above must finish first.
        startSession();
        // The stored score is read again last, as the value a later exit restores.
        loadScore();
    }

    /**
     * Logs the answer, raises the level's star count and plays the coin sound. Everything runs in
     * one try block: if saveHistory throws, answeredCount is not raised, loadChoices does not run,
     * and the exception is dropped.
     */
    private void onCorrectAnswer(final String answer) {
        try {
            // The first and second number of the current question are logged as the two
            // operands, along with the given answer.
            dataHelper.saveHistory("Mul", questions.get(0).getNumber1(), questions.get(0).getNumber2(), answer, "*");
            answeredCount++;
            loadChoices();
            // The sound plays only when "IS_GAME_SOUND" is true, which is the default when it is
            // unset.
            if (settings.getBoolean("IS_GAME_SOUND", true)) {
                // A new MediaPlayer is created for each answer and handed to
                // MediaCompletionListener for when playback ends.
                final MediaPlayer playerCorrect = MediaPlayer.create(this, R.raw.coin);
                playerCorrect.start();
                playerCorrect.setOnCompletionListener(new MediaCompletionListener(this));
            }
        } catch (Exception examException) {

        }
    }

    // Plays the preloaded animation that matches "1", "2" or "3".
    private void playRandomAnimation(final  String random) {

        // Each case clears the current animation first, so the new one starts from its beginning.
        // A string other than "1" to "3" matches no case and leaves the layout as it is.
        try {
        switch (random) {
            case "1":

                Log.e(TAG, "setanimationrandom: ---1-- " + (Integer.parseInt(random)));
                animatedLayout.clearAnimation();
                // "1" to "3" map to AppState.animations indexes 0 to 2. A shorter list or a non-Animation
                // entry throws, and the exception is swallowed.
                animatedLayout.startAnimation((Animation) AppState.animations.get((int) (Integer.parseInt(random)) - 1));

                break;
            case "2":

                Log.e(TAG, "setanimationrandom: ---2-- " + (Integer.parseInt(random)));
                animatedLayout.clearAnimation();
                animatedLayout.startAnimation((Animation) AppState.animations.get((int) (Integer.parseInt(random)) - 1));
                break;

            case "3":

                Log.e(TAG, "setanimationrandom: ---3-- " + (Integer.parseInt(random)));
                animatedLayout.clearAnimation();
                animatedLayout.startAnimation((Animation) AppState.animations.get((int) (Integer.parseInt(random)) - 1));
                break;
        }

        }catch (Exception e)
        {

        }
    }

    /**
     * A question type outside "1" to "3", null included, plays animation "1", so every question
     * gets an entry animation.
     */
    private void playAnimationOrDefault(final  String random) {
        if(!"1".equals(random) && !"2".equals(random) && !"3".equals(random)){

            playRandomAnimation("1");
        }
        else {
            playRandomAnimation(random);
        }


    }

    // Mode "1" shows the typed answer input, "2" and "3" show the choice layouts.
    private void setLayoutMode(final String mode) {
        try {
            switch (mode) {
                case "1":

                    this.hideKeyboard();
                    // The system keyboard is kept away because answers are typed with the pad
                    // keys, which onClick appends to answerInput; setUp also makes the input
                    // non-focusable.
                    AppState.hideKeyboardAndSetupMenu(answerInput, this);
                    // Modes other than "1" to "3" leave the layout as it is.
                    this.choiceLayoutA.setVisibility(View.GONE);
                    this.choiceLayoutB.setVisibility(View.GONE);
                    this.numpadLayout.setVisibility(View.VISIBLE);
                    this.answerInput.setVisibility(View.VISIBLE);
                    // The input starts as a single space, not as empty. checkAnswer treats " " as
                    // no answer, backspace never removes that last character, and grading trims it
                    // away, so " 42" is graded as "42".
                    this.answerInput.setText(" ");
                    this.answerText3.setVisibility(View.GONE);
                    return;
                // Type "2" shows the four-option block (choiceLayoutB) and type "3" the
                // right-or-wrong block (choiceLayoutA). Both put "?" in answerText3 until the
                // answer is revealed.
                case "2":
                    this.choiceLayoutA.setVisibility(View.GONE);
                    this.choiceLayoutB.setVisibility(View.VISIBLE);
                    this.numpadLayout.setVisibility(View.GONE);
                    this.answerInput.setVisibility(View.GONE);
                    this.answerText3.setText("?");
                    this.answerText3.setVisibility(View.VISIBLE);
                    return;
                case "3":
                    this.choiceLayoutA.setVisibility(View.VISIBLE);
                    this.choiceLayoutB.setVisibility(View.GONE);
                    this.numpadLayout.setVisibility(View.GONE);
                    this.answerInput.setVisibility(View.GONE);
                    this.answerText3.setText("?");

                    this.answerText3.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
        }
        catch (Exception examException)
        {

        }
    }

    /**
     * Logs the wrong answer and plays the wrong sound when game sound is on. answeredCount is left
     * unchanged, so wrong answers add nothing to the star value. Any failure is dropped.
     */
    final void onWrongAnswer(final String answer) {

        try {
            dataHelper.saveHistory("Mul", questions.get(0).getNumber1(), questions.get(0).getNumber2(), answer, "*");
             if (settings.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer playerWrong = MediaPlayer.create(this, R.raw.wrong_2);
                playerWrong.start();
                playerWrong.setOnCompletionListener(new MediaReleaseListener(this));
            }
        } catch (Exception examException) {

        }
    }

    /**
     * Replays the current trick from its next level: selectLevel raises the level and startSession
     * draws a question. showFullScreenAd also calls this when there is no ad to show or building
     * one fails. applyChallengeMode starts a countdown here, and startSession's startCountdown
     * cancels it before starting its own, so only one timer is left running.
     */
    final void resetGame() {
        try {

            // The round score is cleared, the clock restarted and speech stopped before
            // selectLevel loads the level again for the same tableKey.
            starImage.setImageResource(R.drawable.star_blank_3);
            applyChallengeMode();
            correctCount = 0;
            stopSpeech();
            selectLevel(tableKey);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Unlocks every answer control and restores its plain look, fills the operands, operator and
     * four option texts from the question at index 0, then picks the speech mode from preferences.
     */
    private void showQuestion() {


        optionOneText.setClickable(true);
        optionTwoText.setClickable(true);
        optionThreeText.setClickable(true);
        optionFourText.setClickable(true);
        optionOneText.setEnabled(true);
        optionTwoText.setEnabled(true);
        optionThreeText.setEnabled(true);
        optionFourText.setEnabled(true);
        this.checkButton.setClickable(true);
        this.checkButton.setEnabled(true);
        this.rightImage.setEnabled(true);
        this.wrongImage.setEnabled(true);
        this.rightImage.setClickable(true);
        this.wrongImage.setClickable(true);
        this.answerCardOne.setEnabled(true);
        this.answerCardTwo.setEnabled(true);
        this.answerCardOne.setClickable(true);
        this.answerCardTwo.setClickable(true);
        this.answerLayoutOne2.setEnabled(true);
        this.answerLayoutOne.setEnabled(true);
        this.answerLayoutOne2.setClickable(true);
        this.answerLayoutOne.setClickable(true);
        this.answerLayoutOne2.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutThree.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutFour.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutFive.setBackgroundColor(getResources().getColor(R.color.white));
        this.answerLayoutSix.setBackgroundColor(getResources().getColor(R.color.white));
        this.optionOneText.setTextColor(-7829368);
        this.optionTwoText.setTextColor(-7829368);
        this.optionThreeText.setTextColor(-7829368);
        this.optionFourText.setTextColor(-7829368);
        this.wrongImage.setImageResource(R.drawable.ic_wrong);
        this.rightImage.setImageResource(R.drawable.ic_right);
        this.checkButton.setImageResource(R.drawable.ic_check_ans);
        for (int i = 0; i < 12; i++) {
            this.digitButtons[i].setEnabled(true);
            this.digitButtons[i].setClickable(true);
        }


        // Each getter feeds one slot of the question: getNumber1 is the first operand, getCategory the
        // operator, getNumber2 the second operand, and the next four are the options.
        num1Text.setText(questions.get(0).getNumber1());
        opText.setText(questions.get(0).getCategory());
        num2Text.setText(questions.get(0).getNumber2());
        optionOneText.setText(questions.get(0).getOption1());
        optionTwoText.setText(questions.get(0).getOption2());
        optionThreeText.setText(questions.get(0).getOption3());
        optionFourText.setText(questions.get(0).getOption4());

        // The speaker taps in onClick store the mode under this key, so each new question reuses
        // the last mode chosen. A stored value other than the two named here leads to the speaking
        // view that keeps the keypad.
        String imgVol = PrefsHelper.getStringPref(this, AppState.volumeForTextKey, "img_vol_stop");

        if (imgVol.equalsIgnoreCase("img_vol_eyer")) {

            showFirstQuestionWithSpeech();

        } else if (imgVol.equalsIgnoreCase("img_vol_stop")) {

            showNextQuestionView();

        } else {
            showQuestionWithSpeechAndChoices();
        }

    }

    /**
     * Asks before leaving. The dialog is not cancelable, so back or an outside tap cannot close
     * it, and leaving goes through its buttons.
     */
    private void showExitDialog() {
        // Speech is stopped before the dialog opens.
        stopSpeech();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dilaloge_message);
        builder.setTitle(R.string.dialoge_title);
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(false);
        builder.setTitle(R.string.dialoge_title);
        // "Yes" goes to ScoreSaveClickListener and "No" to CancelDialogClickListener; both receive
        // this screen.
        builder.setPositiveButton("Yes", new ScoreSaveClickListener(this));
        builder.setNegativeButton("No", new CancelDialogClickListener(this));
        AlertDialog alert = builder.create();
        alert.setTitle("");

        alert.show();

    }

    /**
     * Posts the next step 800 ms after grading. Because the answer controls are locked by then,
     * the result colors stay on screen at least that long. showTableImage and onDestroy remove
     * pending messages, so a queued step does not outlive its level or the screen.
     */
    private void scheduleNext() {

        handler.postDelayed(new DataUpdateTimerTask(this), 800);
    }

    /**
     * Grades a chosen or typed answer against type, the question's stored answer. answerlayout is
     * the row to color, or checkButton for the pad; in that case answerTextview may be null,
     * because only the branch for non-image layouts uses it. Both strings are trimmed and compared
     * ignoring case.
     */
    public void checkAnswer(String answer, String type, View answerlayout, TextView answerTextview) {
        String ans = answer;
        stopSpeech();

        if (TextUtils.isEmpty(ans) || ans.equals(" ")) {
            this.checkButton.setClickable(true);
            this.checkButton.setEnabled(true);

            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
        } else {
            // Every answer control is locked before grading, so taps during the 800 ms pause
            // cannot grade the question again.
            this.checkButton.setClickable(false);
            this.checkButton.setEnabled(false);
            disableAnswerButtons();
            for (int i = 0; i < 12; i++) {
                this.digitButtons[i].setEnabled(false);
                this.digitButtons[i].setClickable(false);
            }
            // Example: a typed " 42" against a stored "42" trims to "42" on both sides and counts
            // as correct.
            if (ans.trim().equalsIgnoreCase(type.trim())) {
                updateScore(true);
                onCorrectAnswer(answer.trim());

                // On a correct answer, the stored answer replaces the "?" shown in the equation.
                answerText3.setText(type);


                if (answerlayout instanceof ImageView) {
                    this.checkButton.setImageResource(R.drawable.ic_right_green);

                } else {
                    answerTextview.setTextColor(-1);
                    answerlayout.setBackgroundColor(getResources().getColor(R.color.color_green));

                }

            } else {
                if (answerlayout instanceof ImageView) {
                    checkButton.setImageResource(R.drawable.ic_wrong_red);

                } else {
                    answerTextview.setTextColor(-1);
                    answerlayout.setBackgroundColor(getResources().getColor(R.color.color_red));

                }

                pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                optionFourText.setClickable(false);
                optionFourText.setEnabled(false);
                updateScore(false);
                onWrongAnswer(answer.trim());

            }
            scheduleNext();

        }
    }

    /**
     * Moves both the stored total and the round score for one graded answer, and advances
     * questionNumber. Correct: trickPoint rises by 1 and is saved, and the total and correctCount
     * rise by 50. Wrong: both fall by 10 and trickPoint stays. Example: a stored score of 200
     * becomes 250 or 190.
     */
    public void updateScore(boolean increase) {

        questionNumber++;
        // The total is read from preferences first, so the change builds on the saved value rather
        // than on an older copy held in AppState.
        AppState.totalScore = PrefsHelper.getIntPref(this, "score", 0);
        Log.e(TAG, "updateScore: before    " + AppState.totalScore);
        if (increase) {
            AppState.trickPoint++;
            PrefsHelper.setIntPref(context, "trick_point", AppState.trickPoint);
            AppState.totalScore += 50;
            correctCount += 50;

        } else {
            AppState.totalScore -= 10;
            correctCount -= 10;

        }

        PrefsHelper.setIntPref(this, "score", AppState.totalScore);
        // trickPoint is read back after it was saved, so the label shows the stored value; if
        // nothing is stored, the current AppState value is kept.
        AppState.trickPoint = PrefsHelper.getIntPref(context, "trick_point", AppState.trickPoint);
        pointText.setText(" :" + AppState.trickPoint);
        scoreText.setText(String.valueOf(correctCount));
        Log.e(TAG, "updateScore: after    " + AppState.totalScore);
    }

    /**
     * Back opens the exit dialog instead of finishing the screen, so leaving by back goes through
     * the dialog's buttons.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The steps run in this order on purpose. Views are bound before setUp reads the trick key,
     * applyChallengeMode needs the settings that setUp creates, showTableImage draws the first
     * question, and listeners come last, after the speech engine exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);

        // A failure while getting analytics is ignored, so the screen still opens.
        try {
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception f) {

        }
        context = this;
        // The banner is created, added to fl_adplaceholder and loaded before the quiz views are
        // bound.
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();
        bindViews();
        setUp();
        applyChallengeMode();
        showTableImage();
        initTextToSpeech();
        setClickListeners();

    }

    /**
     * Stops everything that could call back into the closed screen: the countdown, pending delayed
     * steps and the speech engine. The banner ad is destroyed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (speech != null) {
            speech.shutdown();
        }
        // Cleared only if it still points at this screen, since a newer screen may already have
        // taken its place.
        if (instance == this) {
            instance = null;
        }
        System.gc();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Starts loading an interstitial if none is ready, and sets up the answer input again each
     * time the screen comes back to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }

        // Runs on every resume, so the keyboard stays hidden after returning from another screen
        // such as the tips screen.
        AppState.hideKeyboardAndSetupMenu(answerInput, this);

    }

    /**
     * Hides the soft keyboard for the view that has focus; with no focus, there is nothing to
     * hide.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Dispatches by view id. The right and wrong judgements, the four options and the check button
     * all grade the question at index 0 and end in scheduleNext; the pad keys only edit
     * answerInput; the speaker icons store and apply a speech mode; the hint opens the tricks
     * screen for the current question.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.liner_right:
            case R.id.card_true:
            case R.id.img_btn_right:
                // Both judgement groups lock every answer control before grading, so a second tap
                // cannot score the same question again.
                disableAnswerButtons();
                disableOptions();
                stopSpeech();
                // With no question loaded, the tap grades nothing, and the controls stay locked
                // until a later question unlocks them.
                if (questions != null && questions.size() > 0) {
                    String equationString = questions.get(0).getDisplayedAnswer();
                    String answer = questions.get(0).getAnswer();
                    answerText3.setText(equationString);
                    Log.i(TAG, "onClick:img_btn_right " + equationString);
                    Log.i(TAG, "onClick:img_btn_right " + answer);
                    rightImage.setImageResource(R.drawable.ic_right_white);
                    // "Right" is correct when the shown answer equals the real one
                    if (equationString.contentEquals(answer)) {
                        answerLayoutOne2.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(equationString);
                        answerText3.setText(answer);
                    } else {
                        answerLayoutOne2.setBackgroundColor(getResources().getColor(R.color.color_red));
                        stopSpeech();
                        onWrongAnswer(equationString);
                        updateScore(false);
                    }
                    // The score is read back from preferences after updateScore, so this must stay
                    // below it. AppState.trickPoint is used when nothing is stored yet. A
                    // stored 40 shows as " :40".
                    pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    scheduleNext();
                }
                break;
            case R.id.liner_wrong:
            case R.id.card_false:
            case R.id.img_btn_wrong:
                stopSpeech();
                disableAnswerButtons();
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    String equationString = questions.get(0).getDisplayedAnswer();
                    String answer = questions.get(0).getAnswer();
                    Log.i(TAG, "onClick:img_btn_wrong " + equationString);
                    Log.i(TAG, "onClick:img_btn_wrong " + answer);
                    answerText3.setText(equationString);

                    wrongImage.setImageResource(R.drawable.ic_wrong_whitw);
                    // "Wrong" is correct when the shown answer differs from the real one
                    if (equationString.contentEquals(answer)) {
                        answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.color_red));
                        onWrongAnswer(equationString);
                        updateScore(false);
                    } else {
                        answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(equationString);
                        answeredWrong = true;
                    }
                    pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    scheduleNext();
                }
                break;
            // Each speaker icon stops speech, stores its mode under AppState.volumeForTextKey so
            // the next question keeps it, and switches the view now. Because each view shows only
            // the icon of the next mode, taps cycle through silent, eyer and a_b in turn.
            case R.id.img_vol_a_b:
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_a_b");
                showQuestionWithSpeechAndChoices();
                break;
            case R.id.img_vol_eyer:
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_eyer");
                showFirstQuestionWithSpeech();
                break;
            case R.id.img_vol_stop:
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
                showNextQuestionView();
                break;
            case R.id.img_tips:
                stopSpeech();
                // The tips screen gets the trick key and the question's operands, answer and
                // operator. Index 0 is read directly here, so a question must be loaded.
                Intent intent = new Intent(MultiplicationDataUpdateActivity.this, ShowMultiplicationTricksActivity.class);
                intent.putExtra("mul", tableKey);
                intent.putExtra("NUM_1", questions.get(0).getNum1());
                intent.putExtra("NUM_2", questions.get(0).getNum2());
                intent.putExtra("Answer", questions.get(0).getAnswer());
                intent.putExtra("Opreator", questions.get(0).getOperator());
                startActivity(intent);
                break;
            case R.id.edit_sol:
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerInput, this);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.img_back1:
                onBackPressed();
                break;
            case R.id.txt_op1:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        // Each option passes its own text as the answer and its row as the layout
                        // to color. Example: tapping the second option showing "56" checks "56"
                        // against the stored answer and colors answerLayoutFour.
                        String equationString = optionOneText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutThree, optionOneText);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op2:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionTwoText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutFour, optionTwoText);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op3:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionThreeText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutFive, optionThreeText);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op4:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionFourText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutSix, optionFourText);
                    } catch (Exception e) {
                    }
                }
                break;
            // Each digit key appends its digit and moves the cursor to the end, so the next key
            // adds after it. Example: " 4" followed by key 2 gives " 42".
            case R.id.btn_0:
                try {
                    String str0 = answerInput.getText().toString();
                    answerInput.setText(str0 + "0");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_1:
                try {
                    String str1 = answerInput.getText().toString();
                    answerInput.setText(str1 + "1");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_2:
                try {
                    String str2 = answerInput.getText().toString();
                    answerInput.setText(str2 + "2");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_3:
                try {
                    String str3 = answerInput.getText().toString();
                    answerInput.setText(str3 + "3");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_4:
                try {
                    String str4 = answerInput.getText().toString();
                    answerInput.setText(str4 + "4");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_5:
                try {
                    String str5 = answerInput.getText().toString();
                    answerInput.setText(str5 + "5");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_6:
                try {
                    String str6 = answerInput.getText().toString();
                    answerInput.setText(str6 + "6");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_7:
                try {
                    String str7 = answerInput.getText().toString();
                    answerInput.setText(str7 + "7");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_8:
                try {
                    String str8 = answerInput.getText().toString();
                    answerInput.setText(str8 + "8");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_9:
                try {
                    String str9 = answerInput.getText().toString();
                    answerInput.setText(str9 + "9");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_dot:
                try {
                    String str = answerInput.getText().toString();
                    if (str.contains(".")) {
                        // if already contain decimal then do nothing
                        answerInput.setSelection(answerInput.getText().length());
                    } else {
                        // add decimal
                        answerInput.setText(str + ".");
                        answerInput.setSelection(answerInput.getText().length());
                    }
                    // Can not have two decimal points.
                } catch (Exception e) {
                }
                break;
            case R.id.btn_backsplace:
                // Backspace deletes the last character only while more than one remains, so the
                // leading space from setLayoutMode is kept. Example: " 42" becomes " 4", then " ",
                // and then stays.
                int length = answerInput.getText().length();
                if (length > 1)
                    answerInput.getText().delete(length - 1, length);
                break;
            case R.id.btn_check:
                try {
                    // The typed text is graded with checkButton as the layout, so checkAnswer
                    // changes the button's image instead of coloring a row.
                    String equationString = answerInput.getText().toString();
                    String answer = questions.get(0).getAnswer();
                    checkAnswer(equationString, answer, checkButton, null);
                } catch (Exception e) {
                }
                break;
        }
    }
}
