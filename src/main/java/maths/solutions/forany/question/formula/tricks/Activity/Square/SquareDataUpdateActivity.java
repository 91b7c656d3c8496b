/*
 * Runs one quiz round of the square module picked by the "squ" intent extra. It draws numbers from
 * a shuffled pool, loads the matching question row and level row from LevelDatabase, and shows the
 * question with a numpad, four options or true/false buttons, depending on the question type.
 * onCreate binds the views, reads settings and the module's level rows, starts the countdown or
 * stopwatch named by the SELECT_CHALLENGE setting, and shows the first question. Each answer
 * passes through checkAnswer or the true/false branch of onClick, which update the score
 * preferences, save history and star counts, and post the next step 800 ms later. The current
 * level of each module lives in the shared static AppState.levelCount fields, which
 * loadNextQuestion, incrementLevelCounter and the level-complete dialog read or change.
 * End-of-level code shows a summary dialog, a rating prompt or a full-screen promotion.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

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
import android.text.Html;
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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;
import app.database.LevelDatabase;
import app.settings.SettingsStore;
import app.settings.ViewScaler;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

public class SquareDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String logTag = "SquareDataUpdateActivity";
    /**
     * Set to the running activity in setupScreen. onDestroy clears it only while it still points
     * to that same activity, so destroying an older activity does not unset a newer one.
     * openLevelSelect finishes the activity through this reference rather than through this.
     */
    public static SquareDataUpdateActivity instance;
    protected TextView option3Text;
    protected TextView option4Text;
    protected TextView levelText;
    protected TextView questionText;
    /**
     * Used only in "sec" mode. startCountdown cancels any earlier timer before it makes a new one,
     * and showLevelCompleteDialog and onDestroy cancel it too, so at most one countdown is kept
     * here at a time.
     */
    CountDownTimer countDownTimer;
    protected TextView scoreText;
    CardView falseCard;
    protected TextView pointText;
    CardView trueCard;
    protected TextView moduleText;
    protected ImageView starImage;
    protected ImageView backImage;
    protected ImageView tipsImage;
    private FirebaseAnalytics analytics;
    protected ImageView checkImage;
    private LinearLayout progressLayout;
    protected EditText answerEdit;
    private LinearLayout chronometerLayout;
    /**
     * Used only in "timer" mode. startChronometer sets its base to the current elapsed-realtime
     * clock, and the level-complete dialog subtracts that base from the clock to get the time
     * spent on the level.
     */
    Chronometer chronometer;
    protected ImageView wrongImage;
    Context context;
    protected ImageView rightImage;
    /**
     * Created in setupScreen. loadChallengeMode and the sound checks in recordCorrectAnswer and
     * playWrongSound read it, so none of them may run before setupScreen.
     */
    SettingsStore prefs;
    protected LinearLayout optionsLayout;
    /**
     * Holds "sec" for the countdown, "timer" for the stopwatch, or any other value for neither.
     * Every comparison ignores case, and loadChallengeMode falls back to "sec" when the setting is
     * absent.
     */
    String challengeMode;
    protected LinearLayout wrongRightLayout;
    private AdView bannerAd;
    protected LinearLayout numpadLayout;
    Dialog adDialog;
    protected LinearLayout dataLayout;
    protected LinearLayout contentLayout;
    protected LinearLayout numSolLayout;
    protected LinearLayout levelBarLayout;
    protected LinearLayout scoreBarLayout;
    protected LinearLayout starBarLayout;
    protected LinearLayout titleLayout;
    protected ImageView volumeImage;
    protected ImageView volumeEyeImage;
    protected ImageView volumeStopImage;
    protected ImageView volumeABImage;
    protected ImageView percentageImage;
    protected ImageView resultStarImage;
    protected TextToSpeech tts;
    /**
     * Score value read from the first level row after each question load and after each right
     * answer. updateStarState turns it into the 0 to 3 star state.
     */
    protected int currentLevel;
    /**
     * Total score read from the "score" preference. updateScore writes that preference through
     * AppState.totalScore, not through this field.
     */
    protected int storedScore;
    protected LinearLayout wrongLayout;
    protected LinearLayout rightLayout;
    protected TextView resultScoreText;
    protected TextView progressText;
    protected LinearLayout option1Layout;
    protected LinearLayout option2Layout;
    protected LinearLayout option3Layout;
    protected LinearLayout option4Layout;
    protected TextView number1Text;
    /**
     * Created in setupScreen. Every level, question, star and history query goes through it, so no
     * question may be loaded before setupScreen has run.
     */
    LevelDatabase database;
    protected TextView operatorText;
    protected TextView number2Text;
    protected TextView equalText;
    protected TextView solutionText;
    ProgressBar timeBar;
    protected TextView option1Text;
    /**
     * Type of the question on screen, taken from the first question row: "1" uses the numpad, "2"
     * the four options, "3" the true/false buttons. setAnswerMode leaves any other value's layout
     * as it was, and applyQuestionType animates it like "1".
     */
    String questionType;
    protected TextView option2Text;
    /**
     * Module id "1" to "17" from the "squ" extra, and the key of every switch in this class.
     * Another value gives an empty number pool and runs none of the database queries. Switching on
     * a null string throws a NullPointerException.
     */
    String squareLevel;
    /**
     * Built while the activity object is constructed, so it posts to that thread's looper. It
     * carries only the delayed next-question step, which resetQuestionView and onDestroy remove.
     */
    final Handler handler = new Handler();
    /**
     * Numbers, as strings, that are still to be asked in this round. loadLevelQuestion removes
     * each number it draws, so no number repeats until startRound clears and refills the pool.
     */
    public ArrayList<String> numberPool = new ArrayList<>();
    /**
     * Index fixes the meaning of each key: 0 to 9 are the digit keys, 10 is backspace and 11 is
     * the decimal point, as bindViews assigns them. The loops that run to 12 rely on this length.
     */
    protected ImageView[] numpadImages = new ImageView[12];
    /**
     * Star state from 0 to 3, set by updateStarState. animateStar picks the drawable from it.
     */
    protected int starState = 0;
    /**
     * Right answers in the current level. loadAnswerOptions stores it as the level's star value,
     * and the summary dialog shows it with 10 minus it as the wrong count. loadNextQuestion and
     * showLevelCompleteDialog reset it to zero.
     */
    protected int rightCount = 0;
    protected int storedScoreRound = 0;
    boolean answered = false;
    /**
     * Starts at 1 and is shown as the question counter. updateScore raises it once per answered
     * question, and loadNextQuestion sets it back to 1.
     */
    int questionNumber = 1;
    /**
     * Despite its name, holds the level rows for the current level number, not answer choices. The
     * score of the first row becomes currentLevel.
     */
    ArrayList<TimeRecord> answerOptions = new ArrayList<>();
    /**
     * All level rows of the current module. setLevelCompleteText reloads it and counts the unlock
     * status of the first ten rows.
     */
    ArrayList<TimeRecord> levelResults = new ArrayList<>();
    int levelCorrect = 0;
    /**
     * Points earned in this level: plus 50 for each right answer and minus 10 for each wrong one.
     * It can go below zero, for example three wrong answers at the start give -30.
     */
    int levelScore = 0;
    /**
     * Question rows returned for the drawn number. Only the first entry is ever read, so every
     * get(0) here needs at least one row.
     */
    ArrayList<VideoItem> questions = new ArrayList<>();
    int tempCount = 0;
    int tempIndex = 0;

    /**
     * Starts a level afresh. The pool is cleared before refilling so numbers left over from the
     * previous level are dropped, then resetQuestionView draws and shows the first question.
     */
    private void startRound() {
        numberPool.clear();
        populateNumberPool();
        resetQuestionView();
        answered = true;
        String mode = challengeMode;
        // In "sec" mode restartLevel has already started a countdown through loadChallengeMode.
        // startCountdown cancels that one before making its own, so only one countdown remains.
        if (mode.equalsIgnoreCase("sec")) {
            startCountdown();
        }
        contentLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
    }

    private void populateNumberPool() {
        // Chooses the number range from the module and its current level. Modules 1 to 3 and 11 to
        // 17 always get 1 to 10 for levels 1 to 10. Modules 4 to 7 get one decade per level, for
        // example level 3 gives 21 to 30. Modules 8 and 9 use fillMixedPool, and module 10 uses
        // fillSingleDigitPool. An unknown module adds nothing. The pool is not cleared here, so
        // callers must clear it first.
        switch (squareLevel) {
            case "1":
                addDefaultRange(AppState.levelCount1);
                break;
            case "2":
                addDefaultRange(AppState.levelCount2);
                break;
            case "3":
                addDefaultRange(AppState.levelCount3);
                break;
            case "4":
                fillDecadePool(AppState.levelCount4);
                break;
            case "5":
                fillDecadePool(AppState.levelCount5);
                break;
            case "6":
                fillDecadePool(AppState.levelCount6);
                break;
            case "7":
                fillDecadePool(AppState.levelCount7);
                break;
            case "8":
                fillMixedPool(AppState.levelCount8);
                break;
            case "9":
                fillMixedPool(AppState.levelCount9);
                break;
            case "10":
                fillSingleDigitPool(AppState.levelCount10);
                break;
            case "11":
                addDefaultRange(AppState.levelCount11);
                break;
            case "12":
                addDefaultRange(AppState.levelCount12);
                break;
            case "13":
                addDefaultRange(AppState.levelCount13);
                break;
            case "14":
                addDefaultRange(AppState.levelCount14);
                break;
            case "15":
                addDefaultRange(AppState.levelCount15);
                break;
            case "16":
                addDefaultRange(AppState.levelCount16);
                break;
            case "17":
                addDefaultRange(AppState.levelCount17);
                break;
        }
    }

    private void loadLevelFromIntent() {
        // Re-reads the extra instead of trusting squareLevel, so the level rows always match the
        // module the activity was opened with. A missing extra makes the switch throw a
        // NullPointerException.
        squareLevel = getIntent().getStringExtra("squ");
        switch (squareLevel) {
            case "1":
                // Each case clears before adding, so repeated calls, as in setLevelCompleteText,
                // replace the rows instead of appending a second copy. An unknown module leaves
                // the previous rows untouched.
                levelResults.clear();
                levelResults.addAll(database.getSquareBetween10To19Levels());
                break;
            case "2":
                levelResults.clear();
                levelResults.addAll(database.getSquareBetween20To29Levels());
                break;
            case "3":
                levelResults.clear();
                levelResults.addAll(database.getSquareBetween30To30Levels());
                break;
            case "4":
                levelResults.clear();
                levelResults.addAll(database.getSquareEndingIn5LevelStars());
                break;
            case "5":
                levelResults.clear();
                levelResults.addAll(database.loadSquareEndingIn05Levels());
                break;
            case "6":
                levelResults.clear();
                levelResults.addAll(database.getSquareEndingIn15Levels());
                break;
            case "7":
                levelResults.clear();
                levelResults.addAll(database.loadSquareEndingIn25Levels());
                break;
            case "8":
                levelResults.clear();
                levelResults.addAll(database.getSquareEndingIn75LevelStars());
                break;
            case "9":
                levelResults.clear();
                levelResults.addAll(database.getSquareEndingIn95Levels());
                break;
            case "10":
                levelResults.clear();
                levelResults.addAll(database.getAllSquareEndingIn125Levels());
                break;
            case "11":
                levelResults.clear();
                levelResults.addAll(database.getSquareBetween40To49Levels());
                break;
            case "12":
                levelResults.clear();
                levelResults.addAll(database.findAllSquare50To59LevelStars());
                break;
            case "13":
                levelResults.clear();
                levelResults.addAll(database.findAllSquare60To69LevelStars());
                break;
            case "14":
                levelResults.clear();
                levelResults.addAll(database.loadSquareBetween70To79LevelStars());
                break;
            case "15":
                levelResults.clear();
                levelResults.addAll(database.loadAllSquareBetween80To89LevelStars());
                break;
            case "16":
                levelResults.clear();
                levelResults.addAll(database.loadSquareBetween90To99Levels());
                break;
            case "17":
                levelResults.clear();
                levelResults.addAll(database.getSquareBetween100To109Levels());
                break;
        }
    }

    private void startChronometer() {
        // Setting the base to the current elapsed-realtime clock makes the display start at zero.
        // It also makes showLevelCompleteDialog's subtraction yield the time since this call.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new ChronometerTickFormatter(this));
        chronometer.start();
    }

    final void startCountdown() {
        // Any earlier countdown is cancelled first so two timers cannot drive the same bar. A
        // failure in cancel is ignored so a new timer is still started.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        // Bar and label are reset to 100 before the new timer starts, so the previous run's value
        // never shows.
        progressText.setText("100");
        timeBar.setProgress(100);
        // The timer is given 100000 ms in 1000 ms steps, which lines up with the starting value of
        // 100 on the bar and label.
        countDownTimer = new LevelCountdownTimer(this, 100000L, 1000L).start();
    }

    /**
     * Locks every true/false control, meaning the image, the card and the layout for each side,
     * once one of them is tapped. A second tap before the next question therefore cannot score
     * again. prepareNextQuestion and showQuestionOptions unlock them.
     */
    final void disableButtons() {
        rightImage.setEnabled(false);
        wrongImage.setEnabled(false);
        wrongImage.setClickable(false);
        rightImage.setClickable(false);
        falseCard.setEnabled(false);
        trueCard.setEnabled(false);
        falseCard.setClickable(false);
        trueCard.setClickable(false);
        rightLayout.setEnabled(false);
        wrongLayout.setEnabled(false);
        rightLayout.setClickable(false);
        wrongLayout.setClickable(false);
    }

    private void loadAnswerOptions() {
        // Runs after each right answer. The module's star update stores rightCount for the current
        // level, passing the level number as both of its first two arguments, and the level row is
        // then re-read. For example, the fourth right answer at level 2 of module 1 writes 4 for
        // level 2.
        answerOptions.clear();
        switch (squareLevel) {
            case "1":
                database.updateSquareBtw10To19Star(AppState.levelCount1, AppState.levelCount1, rightCount);
                answerOptions.addAll(database.getSquareBetween10To19LevelStars(String.valueOf(AppState.levelCount1)));
                break;
            case "2":
                database.updateSquareBtw20to29Star(AppState.levelCount2, AppState.levelCount2, rightCount);
                answerOptions.addAll(database.getSquareBetween20To29LevelStars(String.valueOf(AppState.levelCount2)));
                break;
            case "3":
                database.updateSquareBtw30to30Star(AppState.levelCount3, AppState.levelCount3, rightCount);
                answerOptions.addAll(database.findSquareBtw30to30Levels(String.valueOf(AppState.levelCount3)));
                break;
            case "4":
                database.updateSquareEndingIn5Star(AppState.levelCount4, AppState.levelCount4, rightCount);
                answerOptions.addAll(database.getSquareEndingIn5LevelStar(String.valueOf(AppState.levelCount4)));
                break;
            case "5":
                database.updateSquareEndingin05Star(AppState.levelCount5, AppState.levelCount5, rightCount);
                answerOptions.addAll(database.getSquareEndingIn05Levels(String.valueOf(AppState.levelCount5)));
                break;
            case "6":
                database.updateSquareEndingin15Star(AppState.levelCount6, AppState.levelCount6, rightCount);
                answerOptions.addAll(database.getSquareEndingIn15LevelsById(String.valueOf(AppState.levelCount6)));
                break;
            case "7":
                database.updateSquareEndingIn25Star(AppState.levelCount7, AppState.levelCount7, rightCount);
                answerOptions.addAll(database.findSquareEndingIn25Levels(String.valueOf(AppState.levelCount7)));
                break;
            case "8":
                database.setSquareEndingIn75Star(AppState.levelCount8, AppState.levelCount8, rightCount);
                answerOptions.addAll(database.getSquareEndingIn75LevelStar(String.valueOf(AppState.levelCount8)));
                break;
            case "9":
                database.setSquareEndingIn95Star(AppState.levelCount9, AppState.levelCount9, rightCount);
                answerOptions.addAll(database.getSquareEndingIn95LevelsById(String.valueOf(AppState.levelCount9)));
                break;
            case "10":
                database.updateSquareEndingin125Star(AppState.levelCount10, AppState.levelCount10, rightCount);
                answerOptions.addAll(database.getSquareEndingIn125Levels(String.valueOf(AppState.levelCount10)));
                break;
            case "11":
                database.updateSquareBetween40To49Star(AppState.levelCount11, AppState.levelCount11, rightCount);
                answerOptions.addAll(database.findSquareBetween40to49Levels(String.valueOf(AppState.levelCount11)));
                break;
            case "12":
                database.updateSquareBetween50To59Star(AppState.levelCount12, AppState.levelCount12, rightCount);
                answerOptions.addAll(database.getSquareBetween50To59Levels(String.valueOf(AppState.levelCount12)));
                break;
            case "13":
                database.updateSquareBetween60To69Star(AppState.levelCount13, AppState.levelCount13, rightCount);
                answerOptions.addAll(database.getSquareBetween60To69Levels(String.valueOf(AppState.levelCount13)));
                break;
            case "14":
                database.updateSquareBetween70To79Star(AppState.levelCount14, AppState.levelCount14, rightCount);
                answerOptions.addAll(database.findSquare70To79LevelStars(String.valueOf(AppState.levelCount14)));
                break;
            case "15":
                database.updateSquare80To89Star(AppState.levelCount15, AppState.levelCount15, rightCount);
                answerOptions.addAll(database.loadSquareBetween80To89LevelStars(String.valueOf(AppState.levelCount15)));
                break;
            case "16":
                database.updateSquare90To99Star(AppState.levelCount16, AppState.levelCount16, rightCount);
                answerOptions.addAll(database.loadSquareBetween90To99LevelsById(String.valueOf(AppState.levelCount16)));
                break;
            case "17":
                database.updateSquareBetween100To109Star(AppState.levelCount17, AppState.levelCount17, rightCount);
                answerOptions.addAll(database.findSquare100To109LevelStars(String.valueOf(AppState.levelCount17)));
                break;
        }
        // Throws IndexOutOfBoundsException when no level row comes back. recordCorrectAnswer
        // catches it, which also skips the coin sound.
        currentLevel = (int) answerOptions.get(0).getScore();
        updateStarState(currentLevel);
    }

    /**
     * Clears the old question and removes every pending handler callback, so a delayed step from
     * the previous question cannot fire on the new one. It then routes the module's current level
     * number to setupLevelOptions.
     */
    final void resetQuestionView() {
        questions.clear();
        handler.removeCallbacksAndMessages(null);
        dataLayout.clearAnimation();
        int levelId = 0;
        switch (squareLevel) {
            case "1":
                levelId = AppState.levelCount1;
                break;
            case "2":
                levelId = AppState.levelCount2;
                break;
            case "3":
                levelId = AppState.levelCount3;
                break;
            case "4":
                levelId = AppState.levelCount4;
                break;
            case "5":
                levelId = AppState.levelCount5;
                break;
            case "6":
                levelId = AppState.levelCount6;
                break;
            case "7":
                levelId = AppState.levelCount7;
                break;
            case "8":
                levelId = AppState.levelCount8;
                break;
            case "9":
                levelId = AppState.levelCount9;
                break;
            case "10":
                levelId = AppState.levelCount10;
                break;
            case "11":
                levelId = AppState.levelCount11;
                break;
            case "12":
                levelId = AppState.levelCount12;
                break;
            case "13":
                levelId = AppState.levelCount13;
                break;
            case "14":
                levelId = AppState.levelCount14;
                break;
            case "15":
                levelId = AppState.levelCount15;
                break;
            case "16":
                levelId = AppState.levelCount16;
                break;
            case "17":
                levelId = AppState.levelCount17;
                break;
            // An unknown module returns before any question is drawn, leaving the screen as it
            // was.
            default:
                return;
        }
        setupLevelOptions(levelId);
    }

    /**
     * Stops speech, closes this activity and any running level list, and opens a fresh level list
     * for the same module. Any failure is only printed, so the user may stay on this screen.
     */
    private void openLevelSelect() {
        try {
            // stopSpeech reads tts directly, so the engine from initTextToSpeech must already
            // exist.
            stopSpeech();
            // The level list clears its instance when destroyed, so it is finished only while alive.
            if (SquareLevelActivity.instance != null) {
                SquareLevelActivity.instance.finish();
            }
            // Finished through the static instance that setupScreen set, so setupScreen must have
            // run.
            instance.finish();
            Intent intent = new Intent(context, SquareLevelActivity.class);
            intent.putExtra("squ", squareLevel);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Clears the level points, advances and stores the level through incrementLevelCounter, then
     * leaves for the level list. The counter changes before navigation, so the list opens with the
     * new level.
     */
    final void resetAndExitLevel() {
        levelScore = 0;
        incrementLevelCounter(squareLevel);
        openLevelSelect();
    }

    private void setupScreen() {
        // Forces the volume mode to muted on every start. The first question is therefore shown by
        // showMutedMode, which needs no speech engine, because initTextToSpeech runs only after
        // the first question is on screen.
        PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        showVolumeIcons();
        moduleText.setText(R.string.square_title);
        // prefs and database are created here, before loadChallengeMode and resetQuestionView use
        // them in onCreate.
        prefs = new SettingsStore(context);
        database = new LevelDatabase(this);
        squareLevel = getIntent().getStringExtra("squ");
        starImage.setImageResource(R.drawable.star_blank_3);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            inputManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }

        // The static reference is set before any navigation code can need it.
        instance = this;
        questions.clear();
        // The pool is filled here on the fresh list, and startRound clears and refills it for
        // later levels.
        populateNumberPool();
        loadLevelFromIntent();
        // operatorText is set visible here and hidden a few steps below, so it ends hidden. With
        // number2Text also hidden, only the squared number shows.
        operatorText.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        percentageImage.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        answerEdit.setVisibility(View.GONE);
        storedScore = 0;
        // The preceding zero is overwritten at once. The preference default of 0 covers a first
        // run.
        storedScore = PrefsHelper.getIntPref(this, "score", 0);
        answerEdit.setFocusable(false);
        operatorText.setVisibility(View.GONE);
        number2Text.setVisibility(View.GONE);
    }

    private void bindViews() {
        // Keeps the soft keyboard from opening with the window, since answers come from the
        // on-screen numpad.
        getWindow().setSoftInputMode(2);

        progressText = findViewById(R.id.txt_progresstext);
        wrongLayout = findViewById(R.id.liner_wrong);
        rightLayout = findViewById(R.id.liner_right);
        resultStarImage = findViewById(R.id.img_result_star);
        option1Layout = findViewById(R.id.liner_op_1);
        option2Layout = findViewById(R.id.liner_op_2);
        option3Layout = findViewById(R.id.liner_op_3);
        option4Layout = findViewById(R.id.liner_op_4);
        progressLayout = findViewById(R.id.ll_progress);
        chronometerLayout = findViewById(R.id.ll_choronometer);
        chronometer = findViewById(R.id.chronometertimer);
        checkImage = findViewById(R.id.btn_check);
        resultScoreText = findViewById(R.id.txt_result_score);
        moduleText = findViewById(R.id.txt_module);
        volumeImage = findViewById(R.id.img_volume);
        volumeEyeImage = findViewById(R.id.img_vol_eyer);
        volumeStopImage = findViewById(R.id.img_vol_stop);
        volumeABImage = findViewById(R.id.img_vol_a_b);
        titleLayout = findViewById(R.id.liner_title);
        levelBarLayout = findViewById(R.id.liner_title_bar_level_question);
        scoreBarLayout = findViewById(R.id.liner_title_ber_score);
        starBarLayout = findViewById(R.id.liner_title_bar_star);
        starImage = findViewById(R.id.img_star);
        backImage = findViewById(R.id.iv_back);
        levelText = findViewById(R.id.txt_level);
        scoreText = findViewById(R.id.txt_score);
        contentLayout = findViewById(R.id.liner_layout);
        timeBar = findViewById(R.id.timeProgressBar);
        questionText = findViewById(R.id.txt_question);
        pointText = findViewById(R.id.txt_point);
        number1Text = findViewById(R.id.txt_num1);
        operatorText = findViewById(R.id.txt_op);
        number2Text = findViewById(R.id.txt_num2);
        equalText = findViewById(R.id.txt_equal);
        solutionText = findViewById(R.id.txt_sol);
        percentageImage = findViewById(R.id.txt_op_percentage);
        option1Text = findViewById(R.id.txt_op1);
        option2Text = findViewById(R.id.txt_op2);
        option3Text = findViewById(R.id.txt_op3);
        option4Text = findViewById(R.id.txt_op4);
        numSolLayout = findViewById(R.id.liner_txt_num_sol);
        dataLayout = findViewById(R.id.text_data);
        numpadLayout = findViewById(R.id.liner_numpad);
        wrongRightLayout = findViewById(R.id.liner_wrong_right);
        optionsLayout = findViewById(R.id.liner_option);
        // Order matters: onClick and the enable loops treat positions 0 to 9 as digits, 10 as
        // backspace and 11 as the decimal point.
        numpadImages[0] = findViewById(R.id.btn_0);
        numpadImages[1] = findViewById(R.id.btn_1);
        numpadImages[2] = findViewById(R.id.btn_2);
        numpadImages[3] = findViewById(R.id.btn_3);
        numpadImages[4] = findViewById(R.id.btn_4);
        numpadImages[5] = findViewById(R.id.btn_5);
        numpadImages[6] = findViewById(R.id.btn_6);
        numpadImages[7] = findViewById(R.id.btn_7);
        numpadImages[8] = findViewById(R.id.btn_8);
        numpadImages[9] = findViewById(R.id.btn_9);
        numpadImages[10] = findViewById(R.id.btn_backsplace);
        numpadImages[11] = findViewById(R.id.btn_dot);
        answerEdit = findViewById(R.id.edit_sol);
        rightImage = findViewById(R.id.img_btn_right);
        wrongImage = findViewById(R.id.img_btn_wrong);
        tipsImage = findViewById(R.id.img_tips);
        trueCard = findViewById(R.id.card_true);
        falseCard = findViewById(R.id.card_false);

    }

    /**
     * Builds the first speech engine after the first question is on screen. Switching to a
     * speaking volume mode later shuts this engine down and replaces it. stopSpeech reads it on
     * every answer, so it must exist before the first click.
     */
    private void initTextToSpeech() {
        tts = new TextToSpeech(getApplicationContext(), new TtsInitLanguageListener(this));
    }

    /**
     * Routes every control to onClick, which tells them apart by view id. It is called last in
     * onCreate, after the first question has been shown.
     */
    private void setClickListeners() {
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);
        backImage.setOnClickListener(this);
        volumeEyeImage.setOnClickListener(this);
        volumeStopImage.setOnClickListener(this);
        volumeABImage.setOnClickListener(this);
        answerEdit.setOnClickListener(this);

        // Covers all twelve keys, including backspace and the decimal point.
        for (int i = 0; i < numpadImages.length; i++) {
            numpadImages[i].setOnClickListener(this);
        }

        tipsImage.setOnClickListener(this);
        checkImage.setOnClickListener(this);
        wrongLayout.setOnClickListener(this);
        falseCard.setOnClickListener(this);
        wrongImage.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        trueCard.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * When the shared interstitial has not loaded, its listener is cleared, the object dropped and
     * a fresh load requested with DataUpdateCloseAdListener attached. When it has loaded, this
     * method does nothing.
     */
    final void showInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // Dereferences interstitialAd right after the load call, so loadInterstitialAd must
            // have put a new object in place.
            MainApplication.getInstance().interstitialAd.setAdListener(new DataUpdateCloseAdListener(this));
        }
    }

    /**
     * Counts finished levels in the SAVED_LEVEL_COUNT preference. From the third finished level
     * on, until IS_APP_RATED is true, a rating prompt is shown in place of the summary. For
     * example, a stored count of 2 becomes 3 and shows the prompt. Any exception is swallowed, so
     * neither dialog appears.
     */
    final void onLevelCompleted() {
        questions.clear();
        int completedCount = PrefsHelper.getIntPref(context, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", completedCount);
        try {
            if (completedCount >= 3 && !PrefsHelper.getBooleanPref(context, "IS_APP_RATED")) {
                AdLoader.showRateDialog(context, new DismissCallbackListener(this));
            } else {
                showLevelCompleteDialog();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the level summary dialog: elapsed time, right and wrong counts, level score and
     * stars. It then resets the per-level counters and attaches the next and home handlers. The
     * dialog cannot be cancelled, so only those two buttons leave it.
     */
    final void showLevelCompleteDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.level_complete_dialog);
        dialog.setTitle("Title...");
        LinearLayout rootContainer = dialog.findViewById(R.id.linear_container);
        RelativeLayout levelPanel = dialog.findViewById(R.id.relative_level);
        TextView levelTitle = dialog.findViewById(R.id.tv_level);
        RelativeLayout cupCongratsPanel = dialog.findViewById(R.id.relative_cup_congo);
        ImageView cupImage = dialog.findViewById(R.id.iv_cup);
        ImageView congratsImage = dialog.findViewById(R.id.iv_congo);
        ImageView starImage = dialog.findViewById(R.id.iv_result_star);
        LinearLayout timerLayout = dialog.findViewById(R.id.ll_timer);
        TextView timerText = dialog.findViewById(R.id.txt_time);
        LinearLayout scoreLayout = dialog.findViewById(R.id.ll_score);
        TextView scoreLabel = dialog.findViewById(R.id.tv_score);
        TextView scoreSeparator = dialog.findViewById(R.id.tv_score_sep);
        TextView scoreValue = dialog.findViewById(R.id.tv_score_result);
        LinearLayout rightAnswersLayout = dialog.findViewById(R.id.ll_right_ans);
        TextView rightAnswersLabel = dialog.findViewById(R.id.tv_right_ans);
        TextView rightAnswersSeparator = dialog.findViewById(R.id.tv_right_ans_sep);
        TextView rightAnswersValue = dialog.findViewById(R.id.tv_right_ans_result);
        LinearLayout wrongAnswersLayout = dialog.findViewById(R.id.ll_wrong_ans);
        TextView wrongAnswersLabel = dialog.findViewById(R.id.tv_wrong_ans);
        TextView wrongAnswersSeparator = dialog.findViewById(R.id.tv_wrong_ans_sep);
        TextView wrongAnswersValue = dialog.findViewById(R.id.tv_wrong_ans_result);
        ImageView homeButton = dialog.findViewById(R.id.iv_home);
        View baseView = dialog.findViewById(R.id.view_next);
        ImageView nextButton = dialog.findViewById(R.id.iv_next);
        // The fixed pixel sizes are scaled for the screen by ViewScaler before the dialog is
        // shown.
        ViewScaler.scaleWidth(context, rootContainer, 960);
        ViewScaler.scaleHeight(context, levelPanel, 215);
        ViewScaler.scaleHeight(context, cupCongratsPanel, 340);
        ViewScaler.scaleSize(context, cupImage, 231, 281);
        ViewScaler.scaleSize(context, congratsImage, 483, 139);
        ViewScaler.scaleSize(context, starImage, 525, 315);
        ViewScaler.scaleSize(context, homeButton, 213, 155);
        ViewScaler.scaleSize(context, nextButton, 213, 155);
        String mode = challengeMode;
        // In "sec" mode no time is shown, and the countdown is cancelled so it stops running
        // behind the dialog.
        if (mode.equalsIgnoreCase("sec")) {
            timerLayout.setVisibility(View.GONE);
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else {
            String mode2 = challengeMode;
            if (mode2.equalsIgnoreCase("timer")) {
                chronometer.stop();
                timerLayout.setVisibility(View.VISIBLE);
                // Elapsed milliseconds are split into hours, minutes and seconds. For example
                // 3723000 ms gives 1 hour, leaving 123000 ms, which gives 2 minutes, leaving 3000
                // ms, which gives 3 seconds, shown as "01:02:03".
                int difference = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());
                int hours = difference / 3600000;
                int difference2 = difference - (hours * 3600000);
                int minutes = difference2 / 60000;
                int difference3 = difference2 - (minutes * 60000);
                int seconds = difference3 / 1000;
                Object hoursText;
                Object minutesText;
                Object secondsText;
                // Values below 10 get a leading zero, and larger values print as they are, so 12
                // hours shows as "12".
                if (hours < 10) {
                    hoursText = "0" + hours;
                } else {
                    hoursText = hours;
                }
                if (minutes < 10) {
                    minutesText = "0" + minutes;
                } else {
                    minutesText = minutes;
                }
                if (seconds < 10) {
                    secondsText = "0" + seconds;
                } else {
                    secondsText = seconds;
                }
                timerText.setText(hoursText + ":" + minutesText + ":" + secondsText);
            } else {
                // Modes other than "sec" and "timer" show no time.
                timerLayout.setVisibility(View.GONE);
            }
        }
        rightAnswersValue.setText(String.valueOf(rightCount));
        // The wrong count assumes ten questions per level: 7 right answers show as 3 wrong.
        wrongAnswersValue.setText(String.valueOf(10 - rightCount));
        scoreValue.setText(String.valueOf(levelScore));
        // The dialog's own star view shares its name with the title-bar star field. animateStar
        // sets both images and rotates only the dialog's one.
        animateStar(starImage);
        // Reset only after the counts are shown, so the dialog displays this level's figures.
        rightCount = 0;
        homeButton.setEnabled(true);
        homeButton.setClickable(true);
        nextButton.setEnabled(true);
        nextButton.setClickable(true);
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setInterpolator(new DecelerateInterpolator());
        fadeInAnimation.setDuration(1000L);
        new AnimationSet(false).addAnimation(fadeInAnimation);
        storedScoreRound = 0;
        // The preceding zero is overwritten at once by the stored total score.
        storedScoreRound = PrefsHelper.getIntPref(this, "score", 0);
        resultScoreText.setText(String.valueOf(levelScore));
        // Fills the title and, on the tenth level, hides the next button and may show the cup
        // panel.
        setLevelCompleteText(squareLevel, levelTitle, nextButton, baseView, cupCongratsPanel);

        // Both listeners receive the dialog so they can close it.
        DataUpdateDialogClickListener COntnuButtonClick = new DataUpdateDialogClickListener(this, dialog);
        nextButton.setOnClickListener(COntnuButtonClick);
        DataUpdateExitClickListener exitButtonClick = new DataUpdateExitClickListener(this, dialog);
        homeButton.setOnClickListener(exitButtonClick);
        // The window background is replaced so the layout's own background defines the dialog's
        // look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void loadChallengeMode() {
        // Reads the challenge mode, with "sec" when unset, and shows only the matching widget.
        // "sec" starts the countdown, "timer" starts the stopwatch, and any other value hides
        // both.
        SettingsStore settings = prefs;
        challengeMode = settings.getStringValue("SELECT_CHALLENGE", "sec");

        String mode = challengeMode;
        if (mode.equalsIgnoreCase("sec")) {
            progressLayout.setVisibility(View.VISIBLE);
            chronometerLayout.setVisibility(View.GONE);
            startCountdown();
        } else {
            String mode2 = challengeMode;
            if (mode2.equalsIgnoreCase("timer")) {
                progressLayout.setVisibility(View.GONE);
                chronometerLayout.setVisibility(View.VISIBLE);
                startChronometer();
            } else {
                progressLayout.setVisibility(View.GONE);
                chronometerLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Locks the four options and all twelve numpad keys after an answer. The check button is
     * locked separately in checkAnswer. The loop ends when the index reaches the array length.
     */
    final void disableOptionButtons() {
        option1Text.setClickable(false);
        option2Text.setClickable(false);
        option3Text.setClickable(false);
        option4Text.setClickable(false);
        option1Text.setEnabled(false);
        option2Text.setEnabled(false);
        option3Text.setEnabled(false);
        option4Text.setEnabled(false);
        int i = 0;
        while (true) {
            ImageView[] imageViewArr = numpadImages;
            if (i < imageViewArr.length) {
                imageViewArr[i].setClickable(false);
                numpadImages[i].setEnabled(false);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Same layout as muted mode: the answer row shows and only the eye icon is offered. The three
     * volume icons form a cycle. The eye leads to read-aloud mode, which offers only the a_b icon.
     * That icon leads to voice mode, which offers only the stop icon, and stop leads back to
     * muted.
     */
    private void showVolumeIcons() {
        volumeImage.setVisibility(View.GONE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.GONE);
    }

    /**
     * Re-reads the total from the "score" preference after updateScore has written it. The zero is
     * overwritten at once.
     */
    private void reloadStoredScore() {
        storedScore = 0;
        storedScore = PrefsHelper.getIntPref(this, "score", 0);
    }

    private void stopSpeech() {
        // Acts only while the engine is speaking. The rate is set to zero after stopping, and
        // speakText sets 0.5 again after its own speak call.
        if (tts.isSpeaking()) {
            tts.stop();
            tts.setSpeechRate(0.0f);
        }
    }

    /**
     * For true/false questions (type "3") the answer slot shows option1, the statement being
     * judged. Other types show the slot text, "?". A new TextToSpeech is built on each call, and
     * its listener depends on the type.
     */
    private void showReadAloudMode() {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questions.get(0).getOption1());
            // The return value is not used, so this call changes nothing.
            solutionText.getText();
        } else {
            solutionText.setText(questions.get(0).getSolutionText());
        }

        // The old engine is shut down before the field is reassigned, so the new engine is never
        // left running beside it.
        if (tts != null) {
            tts.shutdown();
        }
        tts = questionType.equalsIgnoreCase("3") ?
                new TextToSpeech(getApplicationContext(), new TtsInitSpeakSquareEqualsAltListener(this)) :
                new TextToSpeech(getApplicationContext(), new TtsInitSpeakSquareAltListener(this));
        // Unlike voice mode, the answer row is hidden in this mode and only the a_b icon is
        // offered.
        volumeImage.setVisibility(View.VISIBLE);
        numSolLayout.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    /**
     * Shows the answer slot text and the answer row, and offers only the eye icon. The speech
     * engine is not touched, so the last one built stays in place.
     */
    private void showMutedMode() {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questions.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questions.get(0).getSolutionText());
        }

        volumeImage.setVisibility(View.GONE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.GONE);
    }

    /**
     * Shuts down the current engine and builds a new one whose init listener depends on the
     * question type, like read-aloud mode. Unlike read-aloud mode it keeps the answer row visible
     * and offers only the stop icon.
     */
    private void showVoiceVolumeMode() {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questions.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questions.get(0).getSolutionText());
        }
        if (tts != null) {
            tts.shutdown();
        }
        // Type "3" gets the Equals listener, and every other type gets the plain one.
        tts = questionType.equalsIgnoreCase("3") ? new TextToSpeech(getApplicationContext(), new TtsInitSpeakSquareEqualsListener(this)) : new TextToSpeech(getApplicationContext(), new TtsInitSpeakSquareListener(this));
        volumeImage.setVisibility(View.VISIBLE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.VISIBLE);
        volumeABImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    // Adds every number from start to end (inclusive) to the pool of questions.
    private void addNumberRange(int level, int end, int start) {
        // The end comes before the start in the argument list. For example addNumberRange(3, 30,
        // 21) adds "21" through "30", ten strings. A start above the end adds nothing.
        while (start <= end) {
            numberPool.add(String.valueOf(start));
            start++;
        }
    }

    /**
     * Shows a random full-screen promotion on top of the given dialog when the promotion list is
     * not empty. With an empty list, or when building the promotion throws, it goes straight to
     * the next level and dismisses the given dialog instead.
     */
    void showRandomAd(Dialog dialog) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int adCount = SplashHomeActivity.fullScreenAds.size();
                // One random index is picked and reused for the name, the image and both click
                // listeners, so they all describe the same entry.
                int randomIndex = new Random().nextInt(adCount);
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(1);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancellable, so the promotion is left only through its own buttons.
                adDialog.setCancelable(false);

                ImageView adImageView = adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout adImageLayout = adDialog.findViewById(R.id.fl_ad_image);
                ImageView cornerAdImage = adDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar loadingProgress = adDialog.findViewById(R.id.progressBar);
                TextView appNameText = adDialog.findViewById(R.id.tv_app_name);
                LinearLayout adContainer = adDialog.findViewById(R.id.sfl_main);
                RelativeLayout adContentLayout = adDialog.findViewById(R.id.rll_ad_image);
                Button cancelButton = adDialog.findViewById(R.id.btn_cancel);
                Button installButton = adDialog.findViewById(R.id.btn_download);
                RelativeLayout eggLayout = adDialog.findViewById(R.id.relative);
                // The image area is hidden while the image loads. The Picasso callback receives it
                // together with the progress bar and name label.
                adImageLayout.setVisibility(View.INVISIBLE);
                appNameText.setText(SplashHomeActivity.fullScreenAds.get(randomIndex).name);

                adContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(adContentLayout));
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(randomIndex).imgurl).into(adImageView, new AssetLoadedCallback(this, adImageLayout, loadingProgress, appNameText));
                adImageView.setOnClickListener(new AppPromoClickListener(this, randomIndex));

                Animation animation6 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                Animation animation7 = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation animationshake = AnimationUtils.loadAnimation(this, R.anim.shake);

                installButton.setAnimation(animationshake);
                // The shake listener gets the button and the same animation.
                animationshake.setAnimationListener(new ChainAnimationListener(installButton, animationshake));

                animation6.setAnimationListener(new ChainAnimationListener(null, animation7));
                animation7.setAnimationListener(new ChainAnimationListener(null, animation6));

                installButton.setOnClickListener(new OpenUrlClickListener(this, randomIndex));
                // The cancel handler receives the caller's dialog, not the promotion dialog.
                cancelButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
                adDialog.show();
                return;
            }
            // Reached only when there is nothing to show. The next level starts and the caller's
            // dialog is dismissed.
            restartLevel();
            dialog.dismiss();
        } catch (Exception exception) {
            // A failure takes the same path as an empty list, so a broken promotion never blocks
            // progress to the next level.
            Log.e("MMM", "AdsDialog1: " + exception.getMessage());
            restartLevel();
            dialog.dismiss();
        }
    }

    /**
     * Sets the image for starState on both the title-bar star and the given view, then starts a
     * rotation on the given view. States 1 to 3 show one to three filled stars and 0 the blank
     * set. Any other state returns without changing either image.
     */
    private void animateStar(ImageView imageView) {
        int i = this.starState;
        if (i != 0) {
            if (i == 1) {
                imageView.clearAnimation();
                this.starImage.setImageResource(R.drawable.star_fill_1);
                imageView.setImageResource(R.drawable.star_fill_1);
            } else if (i == 2) {
                imageView.clearAnimation();
                this.starImage.setImageResource(R.drawable.star_fill_2);
                imageView.setImageResource(R.drawable.star_fill_2);
            } else if (i == 3) {
                imageView.clearAnimation();
                this.starImage.setImageResource(R.drawable.start_fill_3);
                imageView.setImageResource(R.drawable.start_fill_3);
            } else {
                return;
            }
        } else {
            imageView.clearAnimation();
            this.starImage.setImageResource(R.drawable.star_blank_3);
            imageView.setImageResource(R.drawable.star_blank_3);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // The repeat count is read and discarded.
        loadAnimation.getRepeatCount();
        imageView.startAnimation(loadAnimation);
    }

    /**
     * Finds the module's current level number, falling back to module 1's counter for an unknown
     * module, and writes it between the two string resources with two spaces on each side, such as
     * "<prefix>  3  <suffix>".
     */
    private void setLevelCompleteText(String str, TextView textView, ImageView imageView, View view, RelativeLayout relativeLayout) {
        int levelNumber = AppState.levelCount1;
        switch (str) {
            case "1":
                levelNumber = AppState.levelCount1;
                break;
            case "2":
                levelNumber = AppState.levelCount2;
                break;
            case "3":
                levelNumber = AppState.levelCount3;
                break;
            case "4":
                levelNumber = AppState.levelCount4;
                break;
            case "5":
                levelNumber = AppState.levelCount5;
                break;
            case "6":
                levelNumber = AppState.levelCount6;
                break;
            case "7":
                levelNumber = AppState.levelCount7;
                break;
            case "8":
                levelNumber = AppState.levelCount8;
                break;
            case "9":
                levelNumber = AppState.levelCount9;
                break;
            case "10":
                levelNumber = AppState.levelCount10;
                break;
            case "11":
                levelNumber = AppState.levelCount11;
                break;
            case "12":
                levelNumber = AppState.levelCount12;
                break;
            case "13":
                levelNumber = AppState.levelCount13;
                break;
            case "14":
                levelNumber = AppState.levelCount14;
                break;
            case "15":
                levelNumber = AppState.levelCount15;
                break;
            case "16":
                levelNumber = AppState.levelCount16;
                break;
            case "17":
                levelNumber = AppState.levelCount17;
                break;
        }
        String levelText1 = getString(R.string.level_complete_dialog);
        CharSequence dialogText = TextUtils.concat(levelText1, "  ", String.valueOf(levelNumber), "  ", getString(R.string.level_complete_dialog_post));
        textView.setText(dialogText);
        // On the last level, hide "next" and show the cup once all levels are unlocked
        if (levelNumber == 10) {
            imageView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            // Reloads the module's rows so the unlock count uses the database's current values
            // rather than those loaded in setupScreen.
            loadLevelFromIntent();
            levelCorrect = 0;
            // Needs at least ten level rows, or get throws and showLevelCompleteDialog stops
            // before dialog.show().
            for (int i = 0; i < 10; i++) {
                if (levelResults.get(i).getUnlockStatus() == 1L) {
                    levelCorrect++;
                }
            }

            // The cup panel appears only when all ten rows have unlock status 1, for example nine
            // unlocked keep it hidden.
            if (levelCorrect == 10) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets the title star, restarts the mode's timer and zeroes the level score.
     * loadNextQuestion then moves the module to its next level number and starts a round. Any
     * failure is only printed.
     */
    final void restartLevel() {
        try {
            starImage.setImageResource(R.drawable.star_blank_3);
            loadChallengeMode();
            levelScore = 0;
            stopSpeech();
            loadNextQuestion(squareLevel);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Level n covers 10n-9 to 10n, for example level 7 adds "61" to "70". Any id outside 1 to 10
     * adds nothing.
     */
    private void fillDecadePool(int id) {
        switch (id) {
            case 1:
                addNumberRange(1, 10, 1);
                return;
            case 2:
                addNumberRange(2, 20, 11);
                return;
            case 3:
                addNumberRange(3, 30, 21);
                return;
            case 4:
                addNumberRange(4, 40, 31);
                return;
            case 5:
                addNumberRange(5, 50, 41);
                return;
            case 6:
                addNumberRange(6, 60, 51);
                return;
            case 7:
                addNumberRange(7, 70, 61);
                return;
            case 8:
                addNumberRange(8, 80, 71);
                return;
            case 9:
                addNumberRange(9, 90, 81);
                return;
            case 10:
                addNumberRange(10, 100, 91);
                return;
            default:
                return;
        }
    }

    /**
     * Each level from 1 to 10 adds the same numbers, 1 to 10, and any other id adds nothing.
     */
    private void fillSingleDigitPool(int id) {
        switch (id) {
            case 1:
                addNumberRange(1, 10, 1);
                return;
            case 2:
                addNumberRange(2, 10, 1);
                return;
            case 3:
                addNumberRange(3, 10, 1);
                return;
            case 4:
                addNumberRange(4, 10, 1);
                return;
            case 5:
                addNumberRange(5, 10, 1);
                return;
            case 6:
                addNumberRange(6, 10, 1);
                return;
            case 7:
                addNumberRange(7, 10, 1);
                return;
            case 8:
                addNumberRange(8, 10, 1);
                return;
            case 9:
                addNumberRange(9, 10, 1);
                return;
            case 10:
                addNumberRange(10, 10, 1);
                return;
            default:
                return;
        }
    }

    /**
     * Levels 1 to 9 add the same decades as fillDecadePool, and level 10 adds 81 to 90. Any other
     * id adds nothing.
     */
    private void fillMixedPool(int id) {
        switch (id) {
            case 1:
                addNumberRange(1, 10, 1);
                return;
            case 2:
                addNumberRange(2, 20, 11);
                return;
            case 3:
                addNumberRange(3, 30, 21);
                return;
            case 4:
                addNumberRange(4, 40, 31);
                return;
            case 5:
                addNumberRange(5, 50, 41);
                return;
            case 6:
                addNumberRange(6, 60, 51);
                return;
            case 7:
                addNumberRange(7, 70, 61);
                return;
            case 8:
                addNumberRange(8, 80, 71);
                return;
            case 9:
                addNumberRange(9, 90, 81);
                return;
            case 10:
                addNumberRange(10, 90, 81);
                return;
            default:
                return;
        }
    }

    /**
     * Moves the module's level counter up by one with a ceiling of 10: 9 becomes 10 and 10 stays
     * 10. It then writes the score value 1 for the resulting level number. An unknown module
     * changes nothing.
     */
    private void incrementLevelCounter(String str) {
        switch (str) {
            case "1": {
                int current = AppState.levelCount1;
                if (current < 10) {
                    AppState.levelCount1 = current + 1;
                } else {
                    AppState.levelCount1 = 10;
                }
                database.updateSquareBtw10To19Score(AppState.levelCount1, 1);
                break;
            }
            case "2": {
                int current = AppState.levelCount2;
                if (current < 10) {
                    AppState.levelCount2 = current + 1;
                } else {
                    AppState.levelCount2 = 10;
                }
                database.updateSquareBtw20to29Score(AppState.levelCount2, 1);
                break;
            }
            case "3": {
                int current = AppState.levelCount3;
                if (current < 10) {
                    AppState.levelCount3 = current + 1;
                } else {
                    AppState.levelCount3 = 10;
                }
                database.updateSquareBtw30to30Score(AppState.levelCount3, 1);
                break;
            }
            case "4": {
                int current = AppState.levelCount4;
                if (current < 10) {
                    AppState.levelCount4 = current + 1;
                } else {
                    AppState.levelCount4 = 10;
                }
                database.updateSquareEndingIn5Score(AppState.levelCount4, 1);
                break;
            }
            case "5": {
                int current = AppState.levelCount5;
                if (current < 10) {
                    AppState.levelCount5 = current + 1;
                } else {
                    AppState.levelCount5 = 10;
                }
                database.updateSquareEndingIn05Score(AppState.levelCount5, 1);
                break;
            }
            case "6": {
                int current = AppState.levelCount6;
                if (current < 10) {
                    AppState.levelCount6 = current + 1;
                } else {
                    AppState.levelCount6 = 10;
                }
                database.updateSquareEndingin15Score(AppState.levelCount6, 1);
                break;
            }
            case "7": {
                int current = AppState.levelCount7;
                if (current < 10) {
                    AppState.levelCount7 = current + 1;
                } else {
                    AppState.levelCount7 = 10;
                }
                database.updateSquareEndingIn25Score(AppState.levelCount7, 1);
                break;
            }
            case "8": {
                int current = AppState.levelCount8;
                if (current < 10) {
                    AppState.levelCount8 = current + 1;
                } else {
                    AppState.levelCount8 = 10;
                }
                database.setSquareEndingIn75Score(AppState.levelCount8, 1);
                break;
            }
            case "9": {
                int current = AppState.levelCount9;
                if (current < 10) {
                    AppState.levelCount9 = current + 1;
                } else {
                    AppState.levelCount9 = 10;
                }
                database.setSquareEndingIn95Score(AppState.levelCount9, 1);
                break;
            }
            case "10": {
                int current = AppState.levelCount10;
                if (current < 10) {
                    AppState.levelCount10 = current + 1;
                } else {
                    AppState.levelCount10 = 10;
                }
                database.updateSquareEndingin125Score(AppState.levelCount10, 1);
                break;
            }
            case "11": {
                int current = AppState.levelCount11;
                if (current < 10) {
                    AppState.levelCount11 = current + 1;
                } else {
                    AppState.levelCount11 = 10;
                }
                database.updateSquareBetween40To49Score(AppState.levelCount11, 1);
                break;
            }
            case "12": {
                int current = AppState.levelCount12;
                if (current < 10) {
                    AppState.levelCount12 = current + 1;
                } else {
                    AppState.levelCount12 = 10;
                }
                database.updateSquareBetween50To59Score(AppState.levelCount12, 1);
                break;
            }
            case "13": {
                int current = AppState.levelCount13;
                if (current < 10) {
                    AppState.levelCount13 = current + 1;
                } else {
                    AppState.levelCount13 = 10;
                }
                database.updateSquareBetween60To69Score(AppState.levelCount13, 1);
                break;
            }
            case "14": {
                int current = AppState.levelCount14;
                if (current < 10) {
                    AppState.levelCount14 = current + 1;
                } else {
                    AppState.levelCount14 = 10;
                }
                database.updateSquareBetween70To79Score(AppState.levelCount14, 1);
                break;
            }
            case "15": {
                int current = AppState.levelCount15;
                if (current < 10) {
                    AppState.levelCount15 = current + 1;
                } else {
                    AppState.levelCount15 = 10;
                }
                database.updateSquare80To89Score(AppState.levelCount15, 1);
                break;
            }
            case "16": {
                int current = AppState.levelCount16;
                if (current < 10) {
                    AppState.levelCount16 = current + 1;
                } else {
                    AppState.levelCount16 = 10;
                }
                database.updateSquare90To99Score(AppState.levelCount16, 1);
                break;
            }
            case "17": {
                int current = AppState.levelCount17;
                if (current < 10) {
                    AppState.levelCount17 = current + 1;
                } else {
                    AppState.levelCount17 = 10;
                }
                database.updateSquareBetween100To109Score(AppState.levelCount17, 1);
                break;
            }
        }
    }

    /**
     * Any level from 1 to 10 gives the numbers 1 to 10. Any other id adds nothing, which leaves
     * the pool empty so loadLevelQuestion draws the empty string.
     */
    private void addDefaultRange(int id) {
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                addNumberRange(1, 10, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Stops any running speech first, and QUEUE_FLUSH drops anything still queued, so only this
     * text is spoken.
     */
    void speakText(String text) {
        stopSpeech();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        // Set after the speak call, replacing the zero rate that stopSpeech leaves.
        tts.setSpeechRate(0.5f);
    }

    /**
     * Loads the question for level id. The header labels are refreshed, the pool is shuffled so
     * its first entry is a random draw, the level row and question rows for that number are
     * queried, and the answer layout, animation and question text are set from the question type.
     */
    private void loadLevelQuestion(int id) {
        scoreText.setText(String.valueOf(levelScore));
        // Trick points come from the "trick_point" preference, with AppState.trickPoint as the
        // default when none is stored.
        pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
        levelText.setText(" :" + String.valueOf(id));
        answerOptions.clear();
        questions.clear();
        Collections.shuffle(numberPool);
        String number;
        // An empty pool yields the empty string, which is then used as the question key.
        if (numberPool.size() != 0) {
            number = numberPool.get(0).toString();
        } else {
            number = "";
        }
        if (!number.equals(null)) {
            // remove(Object) drops the first equal entry, so the drawn number cannot come up again
            // this round. The empty string matches nothing and removes nothing.
            numberPool.remove(number);
        }
        questionText.setText(" :" + String.valueOf(questionNumber));
        // Each module makes two queries: the level row by level number, and the question rows by
        // drawn number. An unknown module queries nothing, and the get(0) calls below then throw.
        switch (squareLevel) {
            case "1":
                answerOptions.addAll(database.getSquareBetween10To19LevelStars(String.valueOf(id)));
                questions.addAll(database.getSquareBetween10To19Questions(String.valueOf(number)));
                break;
            case "2":
                answerOptions.addAll(database.getSquareBetween20To29LevelStars(String.valueOf(id)));
                questions.addAll(database.getSquareBetween20To29Questions(String.valueOf(number)));
                break;
            case "3":
                answerOptions.addAll(database.findSquareBtw30to30Levels(String.valueOf(id)));
                questions.addAll(database.getSquareBetween30To30Questions(String.valueOf(number)));
                break;
            case "4":
                answerOptions.addAll(database.getSquareEndingIn5LevelStar(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn5Questions(String.valueOf(number)));
                break;
            case "5":
                answerOptions.addAll(database.getSquareEndingIn05Levels(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn05Questions(String.valueOf(number)));
                break;
            case "6":
                answerOptions.addAll(database.getSquareEndingIn15LevelsById(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn15Questions(String.valueOf(number)));
                break;
            case "7":
                answerOptions.addAll(database.findSquareEndingIn25Levels(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn25Questions(String.valueOf(number)));
                break;
            case "8":
                answerOptions.addAll(database.getSquareEndingIn75LevelStar(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn75Questions(String.valueOf(number)));
                break;
            case "9":
                answerOptions.addAll(database.getSquareEndingIn95LevelsById(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn95Questions(String.valueOf(number)));
                break;
            case "10":
                answerOptions.addAll(database.getSquareEndingIn125Levels(String.valueOf(id)));
                questions.addAll(database.getSquareEndingIn125Questions(String.valueOf(number)));
                break;
            case "11":
                answerOptions.addAll(database.findSquareBetween40to49Levels(String.valueOf(id)));
                questions.addAll(database.getSquareBetween40To49Questions(String.valueOf(number)));
                break;
            case "12":
                answerOptions.addAll(database.getSquareBetween50To59Levels(String.valueOf(id)));
                questions.addAll(database.getSquareBetween50To59Questions(String.valueOf(number)));
                break;
            case "13":
                answerOptions.addAll(database.getSquareBetween60To69Levels(String.valueOf(id)));
                questions.addAll(database.getSquareBetween60To69Questions(String.valueOf(number)));
                break;
            case "14":
                answerOptions.addAll(database.findSquare70To79LevelStars(String.valueOf(id)));
                questions.addAll(database.getSquareBetween70To79Questions(String.valueOf(number)));
                break;
            case "15":
                answerOptions.addAll(database.loadSquareBetween80To89LevelStars(String.valueOf(id)));
                questions.addAll(database.getSquareBetween80To89Questions(String.valueOf(number)));
                break;
            case "16":
                answerOptions.addAll(database.loadSquareBetween90To99LevelsById(String.valueOf(id)));
                questions.addAll(database.getSquareBetween90To99Questions(String.valueOf(number)));
                break;
            case "17":
                answerOptions.addAll(database.findSquare100To109LevelStars(String.valueOf(id)));
                questions.addAll(database.getSquareBetween100To109Questions(String.valueOf(number)));
                break;
            default:
                break;
        }
        // Like loadAnswerOptions, this needs a level row, but no exception is caught on this path.
        currentLevel = (int) answerOptions.get(0).getScore();
        updateStarState(currentLevel);
        // The question type decides the answer layout, the entry animation, and whether option1 or
        // the slot text ("?") fills the answer slot.
        questionType = questions.get(0).getQuestionType();
        setAnswerMode(questionType);
        applyQuestionType(questionType);
        showQuestionOptions();
    }

    // Moves the given module on to its next level, stores it and starts a fresh round.
    private void loadNextQuestion(String level) {
        questionNumber = 1;
        rightCount = 0;
        switch (level) {
            case "1":
                AppState.levelCount1++;
                // Module 1 stores under "level_add". Every other module shares
                // "level_add_close_to_100", so that key holds whichever of them advanced last.
                PrefsHelper.setIntPref(getApplicationContext(), "level_add", AppState.levelCount1);
                // The new level gets the score value 1 and a star value of zero before its first
                // question is drawn.
                database.updateSquareBtw10To19Score(AppState.levelCount1, 1);
                database.updateSquareBtw10To19Star(AppState.levelCount1, AppState.levelCount1, 0);
                break;
            case "2":
                AppState.levelCount2++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount2);
                database.updateSquareBtw20to29Score(AppState.levelCount2, 1);
                database.updateSquareBtw20to29Star(AppState.levelCount2, AppState.levelCount2, 0);
                break;
            case "3":
                AppState.levelCount3++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount3);
                database.updateSquareBtw30to30Score(AppState.levelCount3, 1);
                database.updateSquareBtw30to30Star(AppState.levelCount3, AppState.levelCount3, 0);
                break;
            case "4":
                AppState.levelCount4++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount4);
                database.updateSquareEndingIn5Score(AppState.levelCount4, 1);
                database.updateSquareEndingIn5Star(AppState.levelCount4, AppState.levelCount4, 0);
                break;
            case "5":
                AppState.levelCount5++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount5);
                database.updateSquareEndingIn05Score(AppState.levelCount5, 1);
                database.updateSquareEndingin05Star(AppState.levelCount5, AppState.levelCount5, 0);
                break;
            case "6":
                AppState.levelCount6++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount6);
                database.updateSquareEndingin15Score(AppState.levelCount6, 1);
                database.updateSquareEndingin15Star(AppState.levelCount6, AppState.levelCount6, 0);
                break;
            case "7":
                AppState.levelCount7++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount7);
                database.updateSquareEndingIn25Score(AppState.levelCount7, 1);
                database.updateSquareEndingIn25Star(AppState.levelCount7, AppState.levelCount7, 0);
                break;
            case "8":
                AppState.levelCount8++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount8);
                database.setSquareEndingIn75Score(AppState.levelCount8, 1);
                database.setSquareEndingIn75Star(AppState.levelCount8, AppState.levelCount8, 0);
                break;
            case "9":
                AppState.levelCount9++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount9);
                database.setSquareEndingIn95Score(AppState.levelCount9, 1);
                database.setSquareEndingIn95Star(AppState.levelCount9, AppState.levelCount9, 0);
                break;
            case "10":
                AppState.levelCount10++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount10);
                database.updateSquareEndingin125Score(AppState.levelCount10, 1);
                database.updateSquareEndingin125Star(AppState.levelCount10, AppState.levelCount10, 0);
                break;
            case "11":
                AppState.levelCount11++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount11);
                database.updateSquareBetween40To49Score(AppState.levelCount11, 1);
                database.updateSquareBetween40To49Star(AppState.levelCount11, AppState.levelCount11, 0);
                break;
            case "12":
                AppState.levelCount12++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount12);
                database.updateSquareBetween50To59Score(AppState.levelCount12, 1);
                database.updateSquareBetween50To59Star(AppState.levelCount12, AppState.levelCount12, 0);
                break;
            case "13":
                AppState.levelCount13++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount13);
                database.updateSquareBetween60To69Score(AppState.levelCount13, 1);
                database.updateSquareBetween60To69Star(AppState.levelCount13, AppState.levelCount13, 0);
                break;
            case "14":
                AppState.levelCount14++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount14);
                database.updateSquareBetween70To79Score(AppState.levelCount14, 1);
                database.updateSquareBetween70To79Star(AppState.levelCount14, AppState.levelCount14, 0);
                break;
            case "15":
                AppState.levelCount15++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount15);
                database.updateSquare80To89Score(AppState.levelCount15, 1);
                database.updateSquare80To89Star(AppState.levelCount15, AppState.levelCount15, 0);
                break;
            case "16":
                AppState.levelCount16++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount16);
                database.updateSquare90To99Score(AppState.levelCount16, 1);
                database.updateSquare90To99Star(AppState.levelCount16, AppState.levelCount16, 0);
                break;
            case "17":
                AppState.levelCount17++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.levelCount17);
                database.updateSquareBetween100To109Score(AppState.levelCount17, 1);
                database.updateSquareBetween100To109Star(AppState.levelCount17, AppState.levelCount17, 0);
                break;
            default:
                break;
        }
        // The round starts before the stored total is re-read.
        startRound();
        reloadStoredScore();
    }

    /**
     * Unlocks every control, whites the backgrounds and restores the default icons before loading,
     * so nothing from the previous answer shows while the next question loads. showQuestionOptions
     * repeats the same reset once the new question is known.
     */
    private void prepareNextQuestion(int id) {
        option1Text.setClickable(true);
        option2Text.setClickable(true);
        option3Text.setClickable(true);
        option4Text.setClickable(true);
        option1Text.setEnabled(true);
        option2Text.setEnabled(true);
        option3Text.setEnabled(true);
        option4Text.setEnabled(true);
        checkImage.setClickable(true);
        checkImage.setEnabled(true);
        rightImage.setEnabled(true);
        wrongImage.setEnabled(true);
        rightImage.setClickable(true);
        wrongImage.setClickable(true);
        falseCard.setEnabled(true);
        trueCard.setEnabled(true);
        falseCard.setClickable(true);
        trueCard.setClickable(true);
        rightLayout.setEnabled(true);
        wrongLayout.setEnabled(true);
        rightLayout.setClickable(true);
        wrongLayout.setClickable(true);
        rightLayout.setBackgroundColor(getResources().getColor(R.color.white));
        wrongLayout.setBackgroundColor(getResources().getColor(R.color.white));
        option1Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option2Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option3Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option4Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option1Text.setTextColor(Color.GRAY);
        option2Text.setTextColor(Color.GRAY);
        option3Text.setTextColor(Color.GRAY);
        option4Text.setTextColor(Color.GRAY);
        wrongImage.setImageResource(R.drawable.ic_wrong);
        rightImage.setImageResource(R.drawable.ic_right);
        checkImage.setImageResource(R.drawable.ic_check_ans);
        for (int i = 0; i < 12; i++) {
            numpadImages[i].setEnabled(true);
            numpadImages[i].setClickable(true);
        }
        loadLevelQuestion(id);
    }

    /**
     * On a right answer it saves history, raises rightCount, stores it as the star value and plays
     * the coin sound when IS_GAME_SOUND is on, which is the default. The order matters because the
     * star write uses the raised count. Any exception skips the remaining steps silently, so a
     * failing history write leaves rightCount unchanged.
     */
    private void recordCorrectAnswer(String userAns) {
        try {
            database.saveHistory("Squ", questions.get(0).getNumber1(), questions.get(0).getNumber2(), userAns, "square");
            rightCount++;
            loadAnswerOptions();
            if (prefs.getBooleanValue("IS_GAME_SOUND", true)) {
                MediaPlayer coinSound = MediaPlayer.create(this, R.raw.coin);
                coinSound.start();
                // The completion listener receives this activity when the sound ends.
                coinSound.setOnCompletionListener(new SoundReleaseOnCompletionListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only level numbers 1 to 10 load a question. Any other number hides the numpad, both answer
     * layouts, the content and the title, which leaves an empty screen.
     */
    private void setupLevelOptions(int id) {
        switch (id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                prepareNextQuestion(id);
                return;
            default:
                numpadLayout.setVisibility(View.GONE);
                wrongRightLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Types "1" to "3" use entries 0 to 2 of AppState.animations. A missing entry throws,
     * and the exception is swallowed, so the question then appears without an animation.
     */
    private void startQuestionAnimation(String type) {
        try {
            switch (type) {
                case "1":
                    Log.e(logTag, "setanimationrandom: ---1-- 1");
                    dataLayout.clearAnimation();
                    dataLayout.startAnimation((Animation) AppState.animations.get(0));
                    break;
                case "2":
                    Log.e(logTag, "setanimationrandom: ---2-- 2");
                    dataLayout.clearAnimation();
                    dataLayout.startAnimation((Animation) AppState.animations.get(1));
                    break;
                case "3":
                    Log.e(logTag, "setanimationrandom: ---3-- 3");
                    dataLayout.clearAnimation();
                    dataLayout.startAnimation((Animation) AppState.animations.get(2));
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    // Maps the stored score of the level to 0-3 filled stars.
    private void updateStarState(int score) {
        // 0 to 2 gives no stars, 3 to 5 one star, 6 to 9 two stars, and 10 or more three stars.
        // For example a score of 7 gives 2. The result star is redrawn at once.
        if (score < 3) {
            starState = 0;
        } else if (score < 6) {
            starState = 1;
        } else if (score >= 10) {
            starState = 3;
        } else {
            starState = 2;
        }
        animateStar(resultStarImage);
    }

    /**
     * Compares quest, the entered or chosen text, with userAns, which callers fill with the stored
     * answer. Both are trimmed and the comparison ignores case. A right answer adds points and
     * stars, a wrong one subtracts points and plays the wrong sound, and both paths schedule the
     * next question.
     */
    public void checkAnswer(String quest, String userAns, View view, TextView textView) {
        stopSpeech();
        // The numpad field starts as a single space, so an untouched field counts as empty. The
        // check button stays usable and a prompt asks for a value.
        if (TextUtils.isEmpty(quest) || quest.equals(" ")) {
            checkImage.setClickable(true);
            checkImage.setEnabled(true);
            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
            return;
        }
        checkImage.setClickable(false);
        checkImage.setEnabled(false);
        // The numpad stays locked until the next question unlocks it, so the same answer cannot be
        // edited and checked twice.
        for (int i = 0; i < 12; i++) {
            numpadImages[i].setEnabled(false);
            numpadImages[i].setClickable(false);
        }
        // Trimming drops the numpad's leading space, so " 169" matches "169".
        if (quest.trim().equalsIgnoreCase(userAns.trim())) {
            updateScore(true);
            recordCorrectAnswer(quest.trim());
            solutionText.setText(userAns);
            // The check button passes an ImageView and a null text view. Only option taps colour a
            // layout and its label, so textView is read only on that path.
            if (view instanceof ImageView) {
                checkImage.setImageResource(R.drawable.ic_right_green);
            } else {
                textView.setTextColor(-1);
                view.setBackgroundColor(getResources().getColor(R.color.color_green));
            }
        } else {
            if (view instanceof ImageView) {
                checkImage.setImageResource(R.drawable.ic_wrong_red);
            } else {
                textView.setTextColor(-1);
                view.setBackgroundColor(getResources().getColor(R.color.color_red));
            }
            // Wrong answers also refresh the trick point label and lock the fourth option.
            pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
            option4Text.setClickable(false);
            option4Text.setEnabled(false);
            updateScore(false);
            playWrongSound(quest.trim());
        }
        // The next step is posted on both paths, including after a wrong answer.
        scheduleNextQuestion();
    }

    /**
     * Counts the answered question and moves both scores. A right answer adds 50 to the stored
     * total and to levelScore and one trick point. A wrong answer takes 10 from each. For example
     * a stored total of 120 becomes 170 or 110. The total is re-read from preferences first, so
     * changes made elsewhere are kept.
     */
    public void updateScore(boolean rewardCoins) {
        questionNumber++;
        AppState.totalScore = PrefsHelper.getIntPref(this, "score", 0);
        Log.e(logTag, "updateScore: before    " + AppState.totalScore);

        if (rewardCoins) {
            AppState.trickPoint++;
            PrefsHelper.setIntPref(context, "trick_point", AppState.trickPoint);
            AppState.totalScore += 50;
            levelScore += 50;
        } else {
            AppState.totalScore -= 10;
            levelScore -= 10;
        }

        PrefsHelper.setIntPref(this, "score", AppState.totalScore);
        // Reading the point count back keeps the shared field and the label in line with what was
        // stored.
        AppState.trickPoint = PrefsHelper.getIntPref(context, "trick_point", AppState.trickPoint);
        pointText.setText(" :" + AppState.trickPoint);
        scoreText.setText(String.valueOf(levelScore));

        Log.e(logTag, "updateScore: after    " + AppState.totalScore);
    }

    /**
     * Unknown types animate like type "1", so every question gets an entry animation.
     */
    private void applyQuestionType(String str) {
        if (!"1".equals(str) && !"2".equals(str) && !"3".equals(str)) {
            startQuestionAnimation("1");
        } else {
            startQuestionAnimation(str);
        }
    }

    /**
     * Sets up the answer controls for the type. "1" shows the numpad and the entry field, "2" the
     * four options, "3" the true/false buttons. Types "2" and "3" show "?" in the answer slot.
     */
    private void setAnswerMode(String str) {
        int i = 0;
        // 49, 50 and 51 are the hash codes of "1", "2" and "3". The equals check guards against
        // other strings with the same hash, and anything else maps to -1.
        switch (str.hashCode()) {
            case 49:
                if (str.equals("1")) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 50:
                if (str.equals("2")) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 51:
                if (str.equals("3")) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        if (i != 0) {
            if (i == 1) {
                wrongRightLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
            } else if (i != 2) {
                // Any other type returns here and leaves every layout as the previous question had
                // it.
                return;
            } else {
                wrongRightLayout.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.GONE);
            }
            numpadLayout.setVisibility(View.GONE);
            answerEdit.setVisibility(View.GONE);
            solutionText.setText("?");
            solutionText.setVisibility(View.VISIBLE);
            return;
        }
        // Numpad path: the system keyboard is kept away, since digits come from the on-screen
        // keys.
        hideKeyboard();
        AppState.hideKeyboardAndSetupMenu(answerEdit, this);
        wrongRightLayout.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
        numpadLayout.setVisibility(View.VISIBLE);
        answerEdit.setVisibility(View.VISIBLE);
        // A single space rather than an empty string. Backspace never removes the last character,
        // so this space stays, and checkAnswer trims it away before comparing.
        answerEdit.setText(" ");
        solutionText.setVisibility(View.GONE);
    }

    /**
     * Saves the wrong answer to history with the same call a right answer uses, then plays the
     * wrong sound when game sound is on. rightCount is not touched. Any exception is swallowed.
     */
    final void playWrongSound(String userAns) {
        try {
            database.saveHistory("Squ", questions.get(0).getNumber1(), questions.get(0).getNumber2(), userAns, "square");
            if (prefs.getBooleanValue("IS_GAME_SOUND", true)) {
                MediaPlayer wrongSound = MediaPlayer.create(this, R.raw.wrong_2);
                wrongSound.start();
                wrongSound.setOnCompletionListener(new ReleasePlayerOnCompletionListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Unlocks and resets every control like prepareNextQuestion, then fills the question and
     * options from the first question row and applies the stored volume mode.
     */
    private void showQuestionOptions() {
        option1Text.setClickable(true);
        option2Text.setClickable(true);
        option3Text.setClickable(true);
        option4Text.setClickable(true);
        option1Text.setEnabled(true);
        option2Text.setEnabled(true);
        option3Text.setEnabled(true);
        option4Text.setEnabled(true);
        checkImage.setClickable(true);
        checkImage.setEnabled(true);
        rightImage.setEnabled(true);
        wrongImage.setEnabled(true);
        rightImage.setClickable(true);
        wrongImage.setClickable(true);
        falseCard.setEnabled(true);
        trueCard.setEnabled(true);
        falseCard.setClickable(true);
        trueCard.setClickable(true);
        rightLayout.setEnabled(true);
        wrongLayout.setEnabled(true);
        rightLayout.setClickable(true);
        wrongLayout.setClickable(true);
        rightLayout.setBackgroundColor(getResources().getColor(R.color.white));
        wrongLayout.setBackgroundColor(getResources().getColor(R.color.white));
        option1Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option2Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option3Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option4Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option1Text.setTextColor(Color.GRAY);
        option2Text.setTextColor(Color.GRAY);
        option3Text.setTextColor(Color.GRAY);
        option4Text.setTextColor(Color.GRAY);
        wrongImage.setImageResource(R.drawable.ic_wrong);
        rightImage.setImageResource(R.drawable.ic_right);
        checkImage.setImageResource(R.drawable.ic_check_ans);
        for (int i = 0; i < 12; i++) {
            numpadImages[i].setEnabled(true);
            numpadImages[i].setClickable(true);
        }
        // The number gets a small superscript 2, so 13 shows as 13².
        number1Text.setText(Html.fromHtml(questions.get(0).getNumber1() + "<small><sup>2</sup></small>"));
        number2Text.setText(questions.get(0).getNumber2());
        option1Text.setText(questions.get(0).getOption1());
        option2Text.setText(questions.get(0).getOption2());
        option3Text.setText(questions.get(0).getOption3());
        option4Text.setText(questions.get(0).getOption4());
        // Muted is the default when no mode is stored. The eye value opens read-aloud mode, muted
        // stays muted, and any other value opens voice mode.
        String volumeMode = PrefsHelper.getStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        if (volumeMode.equalsIgnoreCase("img_vol_eyer")) {
            showReadAloudMode();
        } else if (volumeMode.equalsIgnoreCase("img_vol_stop")) {
            showMutedMode();
        } else {
            showVoiceVolumeMode();
        }
    }

    /**
     * Asks before leaving, with speech stopped first. The second setMessage replaces the first,
     * and the title set on the built dialog replaces the builder's, so the dialog shows an empty
     * title and "Do you want to exit?".
     */
    private void showExitDialog() {
        stopSpeech();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dilaloge_message);
        builder.setTitle(R.string.dialoge_title);
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(false);
        builder.setTitle(R.string.dialoge_title);
        builder.setPositiveButton("Yes", new SaveScoreAndFinishClickListener(this));
        builder.setNegativeButton("No", new CancelDialogClickListener(this));
        AlertDialog create = builder.create();
        create.setTitle("");
        create.show();
    }

    private void scheduleNextQuestion() {
        // The next step runs 800 ms later so the green or red feedback stays visible.
        // resetQuestionView and onDestroy remove it if it is still pending.
        handler.postDelayed(new TimerTickRunnable(this), 800L);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the exit dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the answer field only hides the system keyboard, since input comes from the
        // numpad.
        if (id == R.id.edit_sol) {
            hideKeyboard();
            AppState.hideKeyboardAndSetupMenu(answerEdit, this);
            return;
        }
        int i = 0;
        switch (id) {
            case R.id.btn_0:
                try {
                    // Each digit key appends its digit and moves the cursor to the end. For
                    // example " 1" becomes " 12".
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "0");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_1:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "1");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_2:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "2");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_3:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "3");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_4:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "4");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_5:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "5");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_6:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "6");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_7:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "7");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_8:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "8");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_9:
                try {
                    String current = answerEdit.getText().toString();
                    answerEdit.setText(current + "9");
                    answerEdit.setSelection(answerEdit.getText().length());
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_backsplace:
                // Deletes only while more than one character remains, so the leading space that
                // setAnswerMode puts in the field is never removed.
                int length = answerEdit.getText().length();
                if (length > 1) {
                    answerEdit.getText().delete(length - 1, length);
                    return;
                }
                return;
            case R.id.btn_check:
                try {
                    // The field text is checked against the stored answer. A failure, such as no
                    // question row, is ignored and nothing is scored.
                    checkAnswer(answerEdit.getText().toString(), questions.get(0).getAnswer(), checkImage, null);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case R.id.btn_dot:
                try {
                    String current = answerEdit.getText().toString();
                    // A second decimal point is refused and only the cursor moves to the end, so
                    // "1.5" cannot become "1.5.".
                    if (current.contains(".")) {
                        answerEdit.setSelection(answerEdit.getText().length());
                        return;
                    } else {
                        answerEdit.setText(current + ".");
                        answerEdit.setSelection(answerEdit.getText().length());
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
            case R.id.img_tips:
                stopSpeech();
                // Opens the tricks screen with the module and the current question's numbers,
                // answer and operator. The key "Opreator" must keep this spelling for the receiver
                // to find it.
                Intent intent = new Intent(this, ShowSquareTricksActivity.class);
                intent.putExtra("squ", squareLevel);
                intent.putExtra("NUM_1", questions.get(0).getNumber1());
                intent.putExtra("NUM_2", questions.get(0).getNumber2());
                intent.putExtra("Answer", questions.get(0).getAnswer());
                intent.putExtra("Opreator", questions.get(0).getOperator());
                startActivity(intent);
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.liner_right:
            // The three true controls share one path, marked by i = 1, and the three false
            // controls share another with i = 2.
            case R.id.card_true:
            case R.id.img_btn_right:
                i = 1;
                break;
            case R.id.liner_wrong:
            case R.id.card_false:
            case R.id.img_btn_wrong:
                i = 2;
                break;
        }
        if (i == 1) {
            // True button: the statement in option1 is judged true, so the answer is right only
            // when option1 equals the stored answer exactly. For example option1 "169" and answer
            // "169" gives 50 points. contentEquals neither trims nor ignores case, unlike
            // checkAnswer. Nothing happens when there is no question row.
            disableButtons();
            stopSpeech();
            disableOptionButtons();
            if (questions != null && questions.size() > 0) {
                String userAnswer = questions.get(0).getOption1();
                String correctAnswer = questions.get(0).getAnswer();
                solutionText.setText(userAnswer);
                Log.i(logTag, "onClick:img_btn_right " + userAnswer);
                Log.i(logTag, "onClick:img_btn_right " + correctAnswer);
                rightImage.setImageResource(R.drawable.ic_right_white);
                if (userAnswer.contentEquals(correctAnswer)) {
                    rightLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                    updateScore(true);
                    recordCorrectAnswer(userAnswer);
                    solutionText.setText(correctAnswer);
                } else {
                    rightLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                    stopSpeech();
                    playWrongSound(userAnswer);
                    updateScore(false);
                }
                pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                scheduleNextQuestion();
            }
            return;
        } else if (i != 2) {
            // Ids that are neither true nor false controls are handled here: the volume icons
            // store their mode and redraw, and the option labels go to checkAnswer.
            if (id == R.id.img_back1) {
                onBackPressed();
            } else if (id == R.id.img_vol_a_b) {
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_a_b");
                showVoiceVolumeMode();
            } else if (id == R.id.img_vol_eyer) {
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_eyer");
                showReadAloudMode();
            } else if (id == R.id.img_vol_stop) {
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
                showMutedMode();
            } else {
                switch (id) {
                    case R.id.txt_op1:
                        // The options are locked before checking, so a quick second tap cannot
                        // score the question twice.
                        disableOptionButtons();
                        if (questions != null && questions.size() > 0) {
                            try {
                                checkAnswer(option1Text.getText().toString(), questions.get(0).getAnswer(), option1Layout, option1Text);
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    case R.id.txt_op2:
                        disableOptionButtons();
                        if (questions != null && questions.size() > 0) {
                            try {
                                checkAnswer(option2Text.getText().toString(), questions.get(0).getAnswer(), option2Layout, option2Text);
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    case R.id.txt_op3:
                        disableOptionButtons();
                        if (questions != null && questions.size() > 0) {
                            try {
                                checkAnswer(option3Text.getText().toString(), questions.get(0).getAnswer(), option3Layout, option3Text);
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    case R.id.txt_op4:
                        disableOptionButtons();
                        if (questions != null && questions.size() > 0) {
                            try {
                                checkAnswer(option4Text.getText().toString(), questions.get(0).getAnswer(), option4Layout, option4Text);
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    default:
                        return;
                }
            }
            return;
        }
        // False button: judging the statement false is right only when option1 differs from the
        // stored answer. For example option1 "196" with answer "169" gains 50 points, while equal
        // values lose 10.
        stopSpeech();
        disableButtons();
        disableOptionButtons();
        if (questions != null && questions.size() > 0) {
            String userAnswer2 = questions.get(0).getOption1();
            String correctAnswer2 = questions.get(0).getAnswer();
            solutionText.setText(userAnswer2);
            Log.i(logTag, "onClick:img_btn_wrong " + userAnswer2);
            Log.i(logTag, "onClick:img_btn_wrong " + correctAnswer2);
            wrongImage.setImageResource(R.drawable.ic_wrong_whitw);
            if (userAnswer2.contentEquals(correctAnswer2)) {
                wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                playWrongSound(userAnswer2);
                updateScore(false);
            } else {
                wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                updateScore(true);
                recordCorrectAnswer(userAnswer2);
                answered = true;
            }
            pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
            scheduleNextQuestion();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_data_update);
        analytics = FirebaseAnalytics.getInstance(this);
        context = this;

        // The banner is added to its placeholder and loaded before the other views are bound.
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        ((FrameLayout) findViewById(R.id.fl_adplaceholder)).addView(bannerAd);
        bannerAd.loadAd();
        bindViews();
        setupScreen();
        loadChallengeMode();
        resetQuestionView();
        initTextToSpeech();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tts != null) {
            tts.shutdown();
        }
        if (instance == this) {
            instance = null;
        }
        System.gc();
        AdView adView = bannerAd;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        AppState.hideKeyboardAndSetupMenu(answerEdit, this);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
