/*
 * Runs exponentiation quiz rounds for the level group named by the "exp" intent extra ("1" to
 * "9"), and each question is answered with the numpad, one of four options, or true/false. A
 * progress value per group, kept in AppState, selects a pool of numbers in shuffledNumbers.
 * loadNextQuestion draws one number, loads the question rows for it and the progress row from
 * LevelDatabase, and showQuestion fills the views. Every tap reaches onClick, which calls
 * checkAnswer or one of the true/false branches; these update the score, write history and stars,
 * and then scheduleNext queues the next step 800 ms later. onCreate must call bindViews,
 * initScreen, setupChallengeMode and restartLevel in that order, because each step reads state
 * that the one before it sets.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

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
import android.view.Window;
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
import com.squareup.picasso.Picasso;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.database.LevelDatabase;
import app.settings.SettingsStore;
import app.settings.ViewScaler;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * One object both renders the quiz and handles every tap, so all state below is shared by the
 * question loading, answer checking, voice and result-dialog paths; the static instance points at
 * the live object.
 */
public class ExponentiaionDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String logTag = "ExponentiaionDataUpdateActivity";
    /**
     * Static handle to the live screen, set in initScreen. goToLevelScreen finishes the screen
     * through it, and onDestroy clears it only while it still refers to this object, so a newer
     * screen's handle survives an older one's teardown.
     */
    public static ExponentiaionDataUpdateActivity instance;
    protected TextView option2Text;
    protected TextView option3Text;
    protected TextView option4Text;
    protected TextView levelText;
    protected TextView questionText;
    protected TextView scoreText;
    protected TextView pointText;
    protected TextView moduleText;
    protected ImageView starImage;
    /**
     * Level group taken from the "exp" extra, "1" to "9". Every switch in this class keys on it,
     * and a value outside that set matches no case, so no data is loaded for it.
     */
    String level;
    protected ImageView backImage;
    private LinearLayout progressLayout;
    protected ImageView tipsImage;
    private LinearLayout chronoLayout;
    protected ImageView percentageImage;
    Chronometer chronometer;
    protected ImageView checkButton;
    Context appContext;
    /**
     * Numpad answer field. setInputMode seeds it with a single space, which checkAnswer treats as
     * no answer and backspace leaves in place.
     */
    protected EditText solutionEdit;
    SettingsStore prefs;
    /**
     * Timing mode from the "SELECT_CHALLENGE" setting: "sec" runs the 100-second countdown,
     * "timer" runs the chronometer, and any other value shows no timer.
     */
    String challengeType;
    protected ImageView wrongButton;
    private CardView falseCard;
    protected ImageView rightButton;
    private CardView trueCard;
    /**
     * Type of the current question from getQuestionType: "1" numpad, "2" four options, "3"
     * true/false. The solText slot shows getOption1 only for "3".
     */
    String mode;
    protected LinearLayout optionsLayout;
    protected LinearLayout wrongRightLayout;
    protected LinearLayout numpadLayout;
    protected LinearLayout dataLayout;
    protected LinearLayout mainLayout;
    protected LinearLayout numSolLayout;
    protected LinearLayout levelBarLayout;
    protected LinearLayout scoreBarLayout;
    protected LinearLayout starBarLayout;
    protected LinearLayout titleLayout;
    protected ImageView volumeImage;
    protected ImageView volumeEyeImage;
    protected ImageView volumeStopImage;
    protected ImageView volumeABImage;
    protected ImageView resultStarImage;
    protected LinearLayout wrongLayout;
    protected LinearLayout rightLayout;
    /**
     * Speech engine. stopSpeech and speakText use it without a null check, so it must exist before
     * either runs. The speak modes shut down the old engine before they replace it.
     */
    protected TextToSpeech tts;
    /**
     * Score of the current progress row (currentItems index 0), passed to updateStars after every
     * load.
     */
    protected int currentValue;
    /**
     * Persisted total read from the "score" preference. updateScore keeps the running total in
     * AppState.totalScore and writes it back to the same preference.
     */
    protected int totalScore;
    protected TextView resultScoreText;
    protected TextView progressText;
    protected LinearLayout optionLayout1;
    protected LinearLayout optionLayout2;
    protected LinearLayout optionLayout3;
    protected LinearLayout optionLayout4;
    protected TextView num1Text;
    LevelDatabase repository;
    protected TextView opText;
    protected TextView num2Text;
    /**
     * startCountdown cancels the previous timer before it stores a new one, so only one countdown
     * is held here.
     */
    CountDownTimer countDownTimer;
    protected TextView equalText;
    protected TextView solText, option1Text;
    ProgressBar timeProgressBar;
    /**
     * Carries the delayed step queued by scheduleNext. restartLevel and onDestroy remove all of
     * its pending callbacks, so a queued step cannot land on a new round or a destroyed screen.
     */
    final Handler handler = new Handler();
    final String equalsPhrase = " equals ";
    /**
     * Pool of number strings for the current progress value. loadNextQuestion removes each value
     * it draws, so a number can repeat only after prepareRound refills the pool.
     */
    public ArrayList<String> shuffledNumbers = new ArrayList<>();
    /**
     * Indexes 0 to 9 are the digit keys, 10 is backspace and 11 is the decimal point, which is why
     * the enable and disable loops run to 12.
     */
    protected ImageView[] numberButtons = new ImageView[12];
    /**
     * Star tier from 0 to 3, set by updateStars and drawn by updateStarImage.
     */
    protected int starState = 0;
    /**
     * Correct answers in the current round. loadCurrentItems writes it as the star value of the
     * progress row, and advanceLevel and the result dialog reset it to 0.
     */
    protected int correctCount = 0;
    protected int savedScore = 0;
    boolean answered = false;
    /**
     * One-based question counter shown in the header. updateScore adds one after every answer,
     * right or wrong, and advanceLevel sets it back to 1.
     */
    int questionNumber = 1;
    /**
     * Progress row for the current progress value, reloaded on every question and every correct
     * answer. Index 0 is read after each load, so an empty result throws.
     */
    ArrayList<TimeRecord> currentItems = new ArrayList<>();
    /**
     * All progress rows of the level group, loaded by loadLevelItems. showLevelProgress counts the
     * completed rows among the first ten.
     */
    ArrayList<TimeRecord> levelItems = new ArrayList<>();
    int completedCount = 0;
    /**
     * Points earned in this round: +50 for a correct answer and -10 for a wrong one. It is zeroed
     * when leaving the screen or moving to the next level through retryInterstitialOrSkip.
     */
    int sessionScore = 0;
    /**
     * Question rows that match the drawn number. Every reader uses only index 0.
     */
    private ArrayList<VideoItem> questions = new ArrayList<>();
    int hintCount = 0;
    int retryCount = 0;
    Dialog adDialog;
    private FirebaseAnalytics analytics;
    private AdView bannerAd;

    /**
     * Starts a fresh round at the progress value that advanceLevel just raised. The pool is
     * cleared first because the range builders only append; without the clear, numbers from the
     * previous progress value would stay drawable. restartLevel then loads the first question. In
     * "sec" mode the countdown restarts at 100, so each round gets the full allowance.
     */
    private void prepareRound() {
        shuffledNumbers.clear();
        addNumbersForLevel();
        restartLevel();
        answered = true;
        if (challengeType.equalsIgnoreCase("sec")) startCountdown();
        mainLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the range builder for the group: "1" uses addRangeForSingle, "2" to "7" use
     * addRangeForDigit, "8" uses addRangeForLevel and "9" uses addRangeForLast, each given that
     * group's progress value. Example: group "4" at progress 3 appends "21" to "30". An unknown
     * group appends nothing.
     */
    private void addNumbersForLevel() {
        switch (level) {
            case "1":
                addRangeForSingle(AppState.levelProgressOne);
                break;
            case "2":
                addRangeForDigit(AppState.levelProgressTwo);
                break;
            case "3":
                addRangeForDigit(AppState.levelProgressThree);
                break;
            case "4":
                addRangeForDigit(AppState.levelProgressFour);
                break;
            case "5":
                addRangeForDigit(AppState.levelProgressFive);
                break;
            case "6":
                addRangeForDigit(AppState.levelProgressSix);
                break;
            case "7":
                addRangeForDigit(AppState.levelProgressSeven);
                break;
            case "8":
                addRangeForLevel(AppState.levelProgressEight);
                break;
            case "9":
                addRangeForLast(AppState.levelProgressNine);
                break;
        }
    }

    /**
     * Reloads all progress rows of the group into levelItems, reading the "exp" extra again first.
     * Each case clears the list before adding, so repeated calls such as the one in
     * showLevelProgress never duplicate rows. An unknown group leaves the list as it was.
     */
    private void loadLevelItems() {
        level = getIntent().getStringExtra("exp");
        switch (level) {
            case "1":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiation2aLevels());
                break;
            case "2":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiation2LevelStars());
                break;
            case "3":
                levelItems.clear();
                levelItems.addAll(repository.loadExponentiation2To999Levels());
                break;
            case "4":
                levelItems.clear();
                levelItems.addAll(repository.loadExponentiation2To9999Levels());
                break;
            case "5":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiationLevelStars2());
                break;
            case "6":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiation3LevelStars());
                break;
            case "7":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiation4Stars());
                break;
            case "8":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiation6Stars());
                break;
            case "9":
                levelItems.clear();
                levelItems.addAll(repository.getExponentiationLevelStars());
                break;
        }
    }

    /**
     * Starts counting up from the current moment. showLevelCompleteDialog later takes the elapsed
     * time as elapsedRealtime minus this base, so resetting the base restarts the shown time from
     * zero.
     */
    private void startChronometer() {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new ExponentiationChronometerListener(this));
        chronometer.start();
    }

    /**
     * Resets the label and bar to 100 and starts a timer of 100 000 ms that ticks every 1000 ms,
     * which is 100 seconds in one-second steps. Cancelling the previous timer first keeps two
     * timers from driving the same bar; an error from the cancel is ignored.
     */
    final void startCountdown() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ignored) {
        }
        progressText.setText("100");
        timeProgressBar.setProgress(100);
        countDownTimer = new ExponentiationCountDownTimer(this, 100000L, 1000L).start();
    }

    /**
     * Locks every true/false control (image, card and row) so that a second tap cannot score the
     * same question again before scheduleNext moves on. nextRound and showQuestion enable them
     * again.
     */
    final void disableAnswerButtons() {
        rightButton.setEnabled(false);
        wrongButton.setEnabled(false);
        wrongButton.setClickable(false);
        rightButton.setClickable(false);
        falseCard.setEnabled(false);
        trueCard.setEnabled(false);
        falseCard.setClickable(false);
        trueCard.setClickable(false);
        rightLayout.setEnabled(false);
        wrongLayout.setEnabled(false);
        rightLayout.setClickable(false);
        wrongLayout.setClickable(false);
    }

    /**
     * Stores correctCount as the star value of the group's current progress row, reads that row
     * back into currentItems and redraws the stars from its score. onCorrectAnswer calls it after
     * each right answer, so the header stars follow the round as it goes. Example: group "2" at
     * progress 4 writes to and rereads the row for progress 4.
     */
    private void loadCurrentItems() {
        currentItems.clear();
        switch (level) {
            case "1":
                repository.updateExponentiation2Star(AppState.levelProgressOne,
                        AppState.levelProgressOne, correctCount);
                currentItems.addAll(repository.findExpomemtiation2aLevels(String.valueOf(AppState.levelProgressOne)));
                break;
            case "2":
                repository.updateExponentiation10to19Star(AppState.levelProgressTwo,
                        AppState.levelProgressTwo, correctCount);
                currentItems.addAll(repository.findExponentiation2Levels10To19(String.valueOf(AppState.levelProgressTwo)));
                break;
            case "3":
                repository.updateExponentiation2Range100To999Star(AppState.levelProgressThree,
                        AppState.levelProgressThree, correctCount);
                currentItems.addAll(repository.getExponentiation2Levels(String.valueOf(AppState.levelProgressThree)));
                break;
            case "4":
                repository.updateExponentiation1000Star(AppState.levelProgressFour,
                        AppState.levelProgressFour, correctCount);
                currentItems.addAll(repository.getExponentiation1000To9999Levels(String.valueOf(AppState.levelProgressFour)));
                break;
            case "5":
                repository.setExponentiation3To99Star(AppState.levelProgressFive,
                        AppState.levelProgressFive, correctCount);
                currentItems.addAll(repository.loadExponentiationLevels(String.valueOf(AppState.levelProgressFive)));
                break;
            case "6":
                repository.setExponentiation3To999Star(AppState.levelProgressSix,
                        AppState.levelProgressSix, correctCount);
                currentItems.addAll(repository.loadExponentiation100To999LevelStars(String.valueOf(AppState.levelProgressSix)));
                break;
            case "7":
                repository.updateExponentiation4Star(AppState.levelProgressSeven,
                        AppState.levelProgressSeven, correctCount);
                currentItems.addAll(repository.getExponentiationA4Levels(String.valueOf(AppState.levelProgressSeven)));
                break;
            case "8":
                repository.updateExponentiation6Star(AppState.levelProgressEight,
                        AppState.levelProgressEight, correctCount);
                currentItems.addAll(repository.findExponentiationLevels(String.valueOf(AppState.levelProgressEight)));
                break;
            case "9":
                repository.setExponentiationStar(AppState.levelProgressNine,
                        AppState.levelProgressNine, correctCount);
                currentItems.addAll(repository.getExponentiationA9Levels(String.valueOf(AppState.levelProgressNine)));
                break;
        }
        // Index 0 must exist. An empty lookup throws here, and the exception is swallowed by
        // onCorrectAnswer, which then skips its sound.
        currentValue = (int) currentItems.get(0).getScore();
        updateStars(currentValue);

    }

    /**
     * Drops the old question, every pending delayed step and the running data animation, then
     * starts the round for the group's progress value. Removing the callbacks stops a queued step
     * from scheduleNext from acting on the new round. An unknown group returns before startRound
     * and leaves the screen without a question.
     */
    final void restartLevel() {
        questions.clear();
        handler.removeCallbacksAndMessages(null);
        dataLayout.clearAnimation();
        int set;
        switch (level) {
            case "1":
                set = AppState.levelProgressOne;
                break;
            case "2":
                set = AppState.levelProgressTwo;
                break;
            case "3":
                set = AppState.levelProgressThree;
                break;
            case "4":
                set = AppState.levelProgressFour;
                break;
            case "5":
                set = AppState.levelProgressFive;
                break;
            case "6":
                set = AppState.levelProgressSix;
                break;
            case "7":
                set = AppState.levelProgressSeven;
                break;
            case "8":
                set = AppState.levelProgressEight;
                break;
            case "9":
                set = AppState.levelProgressNine;
                break;
            default:
                return;
        }
        startRound(set);
    }

    /**
     * Finishes both the level list and this screen, then opens a fresh level list for the same
     * "exp" value. The level list's static instance is null once that screen is destroyed; then
     * only this screen is finished before the new level list opens.
     */
    private void goToLevelScreen() {
        try {
            // If this or any later step throws, for example stopSpeech while tts is still null,
            // the exception is printed and the remaining steps are skipped, so the screens stay
            // open.
            stopSpeech();
            if (ExponentiationLevelActivity.instance != null) {
                ExponentiationLevelActivity.instance.finish();
            }
            instance.finish();
            Intent intent = new Intent(appContext, ExponentiationLevelActivity.class);
            // Passes the same group back so the level list opens on it.
            intent.putExtra("exp", level);
            startActivity(intent);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Zeroes the round points and raises the group's progress by one, capped at 10, with the new
     * progress row marked, then reopens the level list through goToLevelScreen.
     */
    final void exitToLevels() {
        sessionScore = 0;
        incrementLevelCounter(
                level);
        goToLevelScreen();
    }

    /**
     * Prepares the state that restartLevel relies on: the voice mode, the settings store, the
     * database, the group and the first number pool. Storing "img_vol_stop" first means the first
     * showQuestion takes setupStopMode, which works before initTextToSpeech has created the
     * engine.
     */
    private void initScreen() {
        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
        setNumpadMode();
        moduleText.setText(R.string.exponentiation_title);
        prefs = new SettingsStore(appContext);
        repository = new LevelDatabase(this);
        level = getIntent().getStringExtra("exp");
        starImage.setImageResource(R.drawable.star_blank_3);
        // "input_method" is the input method service. The soft keyboard is hidden if a view
        // already has focus, because answers are entered on the on-screen numpad.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        View currentFocusView = getCurrentFocus();
        if (currentFocusView != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
        // Set here, before goToLevelScreen can ever run, because that method finishes this screen
        // through the static handle.
        instance = this;
        questions.clear();

        // Fills the first number pool before loadLevelItems, so restartLevel in onCreate has
        // numbers to draw from.
        addNumbersForLevel();
        loadLevelItems();
        titleLayout.setVisibility(View.VISIBLE);
        opText.setVisibility(View.VISIBLE);
        percentageImage.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        solutionEdit.setVisibility(View.GONE);
        totalScore = 0;
        // Persisted total, read with a default of 0 when nothing is stored yet.
        totalScore = PrefsHelper.getInt(this, "score", 0);
        solutionEdit.setFocusable(false);
        opText.setVisibility(View.GONE);
        num2Text.setVisibility(View.GONE);

    }

    /**
     * Finds every view in the content layout. This must run before any other setup step, because
     * each of them touches these fields. Soft input mode 2 is the platform's hidden state, which
     * keeps the system keyboard closed when the screen opens.
     */
    private void bindViews() {
        getWindow().setSoftInputMode(2);
        progressText = (TextView) findViewById(R.id.txt_progresstext);
        wrongLayout = (LinearLayout) findViewById(R.id.liner_wrong);
        rightLayout = (LinearLayout) findViewById(R.id.liner_right);
        resultStarImage = (ImageView) findViewById(R.id.img_result_star);
        optionLayout1 = (LinearLayout) findViewById(R.id.liner_op_1);
        optionLayout2 = (LinearLayout) findViewById(R.id.liner_op_2);
        optionLayout3 = (LinearLayout) findViewById(R.id.liner_op_3);
        optionLayout4 = (LinearLayout) findViewById(R.id.liner_op_4);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        chronoLayout = (LinearLayout) findViewById(R.id.ll_choronometer);
        chronometer = (Chronometer) findViewById(R.id.chronometertimer);
        checkButton = (ImageView) findViewById(R.id.btn_check);
        resultScoreText = (TextView) findViewById(R.id.txt_result_score);
        moduleText = (TextView) findViewById(R.id.txt_module);
        volumeImage = (ImageView) findViewById(R.id.img_volume);
        volumeEyeImage = (ImageView) findViewById(R.id.img_vol_eyer);
        volumeStopImage = (ImageView) findViewById(R.id.img_vol_stop);
        volumeABImage = (ImageView) findViewById(R.id.img_vol_a_b);
        titleLayout = (LinearLayout) findViewById(R.id.liner_title);
        levelBarLayout = (LinearLayout) findViewById(R.id.liner_title_bar_level_question);
        scoreBarLayout = (LinearLayout) findViewById(R.id.liner_title_ber_score);
        starBarLayout = (LinearLayout) findViewById(R.id.liner_title_bar_star);
        starImage = (ImageView) findViewById(R.id.img_star);
        backImage = (ImageView) findViewById(R.id.iv_back);
        levelText = (TextView) findViewById(R.id.txt_level);
        scoreText = (TextView) findViewById(R.id.txt_score);
        mainLayout = (LinearLayout) findViewById(R.id.liner_layout);
        timeProgressBar = (ProgressBar) findViewById(R.id.timeProgressBar);
        questionText = (TextView) findViewById(R.id.txt_question);
        pointText = (TextView) findViewById(R.id.txt_point);
        num1Text = (TextView) findViewById(R.id.txt_num1);
        opText = (TextView) findViewById(R.id.txt_op);
        num2Text = (TextView) findViewById(R.id.txt_num2);
        equalText = (TextView) findViewById(R.id.txt_equal);
        solText = (TextView) findViewById(R.id.txt_sol);
        percentageImage = (ImageView) findViewById(R.id.txt_op_percentage);
        option1Text = (TextView) findViewById(R.id.txt_op1);
        option2Text = (TextView) findViewById(R.id.txt_op2);
        option3Text = (TextView) findViewById(R.id.txt_op3);
        option4Text = (TextView) findViewById(R.id.txt_op4);
        numSolLayout = (LinearLayout) findViewById(R.id.liner_txt_num_sol);
        dataLayout = (LinearLayout) findViewById(R.id.text_data);
        numpadLayout = (LinearLayout) findViewById(R.id.liner_numpad);
        wrongRightLayout = (LinearLayout) findViewById(R.id.liner_wrong_right);
        optionsLayout = (LinearLayout) findViewById(R.id.liner_option);
        this.numberButtons[0] = (ImageView) findViewById(R.id.btn_0);
        this.numberButtons[1] = (ImageView) findViewById(R.id.btn_1);
        this.numberButtons[2] = (ImageView) findViewById(R.id.btn_2);
        this.numberButtons[3] = (ImageView) findViewById(R.id.btn_3);
        this.numberButtons[4] = (ImageView) findViewById(R.id.btn_4);
        this.numberButtons[5] = (ImageView) findViewById(R.id.btn_5);
        this.numberButtons[6] = (ImageView) findViewById(R.id.btn_6);
        this.numberButtons[7] = (ImageView) findViewById(R.id.btn_7);
        this.numberButtons[8] = (ImageView) findViewById(R.id.btn_8);
        this.numberButtons[9] = (ImageView) findViewById(R.id.btn_9);
        this.numberButtons[10] = (ImageView) findViewById(R.id.btn_backsplace);
        this.numberButtons[11] = (ImageView) findViewById(R.id.btn_dot);
        solutionEdit = (EditText) findViewById(R.id.edit_sol);
        rightButton = (ImageView) findViewById(R.id.img_btn_right);
        wrongButton = (ImageView) findViewById(R.id.img_btn_wrong);
        tipsImage = (ImageView) findViewById(R.id.img_tips);
        trueCard = (CardView) findViewById(R.id.card_true);
        falseCard = (CardView) findViewById(R.id.card_false);
    }

    /**
     * Creates the first speech engine with the language listener. onCreate calls it after the
     * first question is already on screen, which is why that question uses the stop voice mode.
     */
    private void initTextToSpeech() {
        tts = new TextToSpeech(getApplicationContext(), new ExponentiationTtsLanguageListener(this));
    }

    /**
     * Sends every control, including all twelve numpad keys, to this activity's onClick, so the id
     * switches there are the only tap handling.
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
        solutionEdit.setOnClickListener(this);
        int set = 0;
        while (set < this.numberButtons.length) {
            this.numberButtons[set].setOnClickListener(this);
            set++;
        }
        tipsImage.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        wrongLayout.setOnClickListener(this);
        falseCard.setOnClickListener(this);
        wrongButton.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        trueCard.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Only when the app-wide interstitial has not loaded: its listener is cleared, the ad is
     * dropped, the application is asked for a new one, and a close listener bound to this screen
     * is attached. An ad that has loaded is left as it is.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdCloseListener(this));
        }
    }

    /**
     * Counts completed levels in the "SAVED_LEVEL_COUNT" preference. From the third completion on,
     * while "IS_APP_RATED" is false, control goes to AdLoader.show with a dismiss listener bound
     * to this screen; otherwise the result dialog opens directly. Example: a stored 1 becomes 2
     * and the dialog opens; a stored 2 becomes 3 and the ad path is taken. Any exception on either
     * path is dropped.
     */
    final void onLevelComplete() {
        questions.clear();
        int levels = PrefsHelper.getIntPref(appContext, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(appContext, "SAVED_LEVEL_COUNT", levels);
        try {
            if (levels >= 3 && !PrefsHelper.getBooleanPref(appContext, "IS_APP_RATED")) {
                AdLoader.show(appContext, new ExponentiationDismissListener(this));
            } else {
                showLevelCompleteDialog();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Builds the result dialog. It sizes its parts, shows the elapsed time in "timer" mode, lists
     * the right and wrong counts and the round score, draws the stars earned, and wires the next
     * and home buttons.
     */
    final void showLevelCompleteDialog() {
        Dialog dialog = new Dialog(appContext);
        dialog.setContentView(R.layout.level_complete_dialog);
        dialog.setTitle("Title...");
        LinearLayout linearLayout1 = (LinearLayout) dialog.findViewById(R.id.linear_container);
        RelativeLayout relativeLayout1 = (RelativeLayout) dialog.findViewById(R.id.relative_level);
        TextView text = (TextView) dialog.findViewById(R.id.tv_level);
        RelativeLayout cups_congo_layout = (RelativeLayout) dialog.findViewById(R.id.relative_cup_congo);
        ImageView cups_image = (ImageView) dialog.findViewById(R.id.iv_cup);
        ImageView congo_text_image = (ImageView) dialog.findViewById(R.id.iv_congo);
        ImageView result_star_image = (ImageView) dialog.findViewById(R.id.iv_result_star);
        LinearLayout timer_layout = (LinearLayout) dialog.findViewById(R.id.ll_timer);
        TextView timerText = (TextView) dialog.findViewById(R.id.txt_time);
        LinearLayout scoreLayout = (LinearLayout) dialog.findViewById(R.id.ll_score);
        TextView scoreTitle = (TextView) dialog.findViewById(R.id.tv_score);
        TextView scoreSeparator = (TextView) dialog.findViewById(R.id.tv_score_sep);
        TextView result_score = (TextView) dialog.findViewById(R.id.tv_score_result);
        LinearLayout right_ans_layout = (LinearLayout) dialog.findViewById(R.id.ll_right_ans);
        TextView rightAnsTitle = (TextView) dialog.findViewById(R.id.tv_right_ans);
        TextView rightSeparator = (TextView) dialog.findViewById(R.id.tv_right_ans_sep);
        TextView result_rightAns = (TextView) dialog.findViewById(R.id.tv_right_ans_result);
        LinearLayout wrongLayout = (LinearLayout) dialog.findViewById(R.id.ll_wrong_ans);
        TextView wrongAnsTitle = (TextView) dialog.findViewById(R.id.tv_wrong_ans);
        TextView wrongAnsSeparator = (TextView) dialog.findViewById(R.id.tv_wrong_ans_sep);
        TextView result_wrongAns = (TextView) dialog.findViewById(R.id.tv_wrong_ans_result);
        ImageView home_image = (ImageView) dialog.findViewById(R.id.iv_home);
        View view_next = (View) dialog.findViewById(R.id.view_next);
        ImageView next_image = (ImageView) dialog.findViewById(R.id.iv_next);
        ViewScaler.setWidth(appContext, (View) linearLayout1, 960);
        ViewScaler.setHeight(appContext, (View) relativeLayout1, 215);
        ViewScaler.setHeight(appContext, (View) cups_congo_layout, 340);
        ViewScaler.setSize(appContext, (View) cups_image, 231, 281);
        ViewScaler.setSize(appContext, (View) congo_text_image, 483, 139);
        ViewScaler.setSize(appContext, (View) result_star_image, 525, 315);
        ViewScaler.setSize(appContext, (View) home_image, 213, 155);
        ViewScaler.setSize(appContext, (View) next_image, 213, 155);

        // In "sec" mode the countdown is cancelled so it cannot keep ticking under the dialog. In
        // "timer" mode the chronometer is stopped before its elapsed time is read.
        if (challengeType.equalsIgnoreCase("sec")) {
            timer_layout.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (challengeType.equalsIgnoreCase("timer")) {
            chronometer.stop();
            timer_layout.setVisibility(View.VISIBLE);
            // Splits the elapsed milliseconds into hours, minutes and seconds and pads each part
            // to two digits. Example: 3 735 000 ms gives 1 hour, 135 000 ms left, then 2 minutes,
            // then 15 seconds, shown as "01:02:15".
            int counter = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());
            int hour = counter / (1000 * 60 * 60);
            counter -= hour * (1000 * 60 * 60);
            int minute = counter / (1000 * 60);
            counter -= minute * (1000 * 60);
            int second = counter / 1000;
            String strTime = (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
            timerText.setText(strTime);
        } else {
            timer_layout.setVisibility(View.GONE);
        }
        result_rightAns.setText(String.valueOf(correctCount));
        // The wrong count is taken as 10 minus correctCount. Example: 7 correct answers show 3
        // wrong.
        int value1 = 10;
        result_wrongAns.setText(String.valueOf(value1 - correctCount));
        result_score.setText(String.valueOf(sessionScore));
        updateStarImage(result_star_image);
        // correctCount is reset only after it has been shown and the stars have been drawn from
        // starState.
        correctCount = 0;
        home_image.setEnabled(true);
        home_image.setClickable(true);
        next_image.setEnabled(true);
        next_image.setClickable(true);
        final Animation animation1 = new AlphaAnimation((float) 0.0, (float) 1.0);
        animation1.setInterpolator(new DecelerateInterpolator());
        animation1.setDuration(1000);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(animation1);
        savedScore = 0;
        savedScore = PrefsHelper.getInt(this, "score", 0);
        resultScoreText.setText(String.valueOf(sessionScore));
        // Writes the level title and, at progress 10, hides the next controls and may show the
        // cup.
        showLevelProgress(level, text, next_image, view_next, cups_congo_layout);
        // Next goes to ExponentiationAdDialogListener and home goes to
        // ExponentiationDialogDismissListener, and both listeners receive this dialog.
        next_image.setOnClickListener(new ExponentiationAdDialogListener(this, dialog));
        home_image.setOnClickListener(new ExponentiationDialogDismissListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so the player leaves it only through the home or next
        // button.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reads the timing mode (default "sec"), shows either the countdown bar or the chronometer,
     * and starts that timer. It needs prefs from initScreen. retryInterstitialOrSkip also calls
     * it, which restarts the timer for the next level.
     */
    private void setupChallengeMode() {
        challengeType = prefs.getString("SELECT_CHALLENGE", "sec");
        if (challengeType.equalsIgnoreCase("sec")) {
            progressLayout.setVisibility(View.VISIBLE);
            chronoLayout.setVisibility(View.GONE);
            startCountdown();
        } else if (challengeType.equalsIgnoreCase("timer")) {
            progressLayout.setVisibility(View.GONE);
            chronoLayout.setVisibility(View.VISIBLE);
            startChronometer();
        } else {
            progressLayout.setVisibility(View.GONE);
            chronoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the four options and all twelve numpad keys. onClick calls it before an option is
     * checked, so a double tap cannot score twice.
     */
    final void disableOptions() {
        option1Text.setClickable(false);
        option2Text.setClickable(false);
        option3Text.setClickable(false);
        option4Text.setClickable(false);
        option1Text.setEnabled(false);
        option2Text.setEnabled(false);
        option3Text.setEnabled(false);
        option4Text.setEnabled(false);

        int index = 0;
        while (index < numberButtons.length) {
            numberButtons[index].setClickable(false);
            numberButtons[index].setEnabled(false);
            index++;
        }
    }

    /**
     * Icon state of the stop voice mode: the answer row is visible and only the eye icon is
     * offered, which leads to setupSpeakMode when tapped.
     */
    private void setNumpadMode() {
        volumeImage.setVisibility(View.GONE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.GONE);
    }

    /**
     * Refreshes totalScore from the "score" preference after a level advance, with 0 when nothing
     * is stored.
     */
    private void reloadScore() {
        totalScore = 0;
        totalScore = PrefsHelper.getInt(this, "score", 0);
    }

    /**
     * Acts only while speech is playing: it halts the speech and sets the rate to 0. It throws if
     * tts has not been created yet.
     */
    private void stopSpeech() {
        if (tts.isSpeaking()) {
            tts.stop();
            tts.setSpeechRate((float) 0);
        }
    }

    // Reads the question together with the shown result.
    final void speakQuestion() {
        String text;
        // Groups "1" and "7" to "9" read getNumber1 "to the power of" getNumber2, groups "2" to
        // "4" say "square" and groups "5" and "6" say "cube", with the shown result getOption1
        // appended. Example: "12" in group "2" with option "144" becomes "12 square  equals 144".
        switch (level) {
            case "1":
                text = questions.get(0).getNumber1().concat(" to the power of ").concat(questions.get(0).getNumber2()).concat(equalsPhrase).concat(questions.get(0).getOption1());
                break;
            case "2":
            case "3":
            case "4":
                text = questions.get(0).getNumber1().concat(" square ").concat(equalsPhrase).concat(questions.get(0).getOption1());
                break;
            case "5":
            case "6":
                text = questions.get(0).getNumber1().concat(" cube ").concat(equalsPhrase).concat(questions.get(0).getOption1());
                break;
            case "7":
            case "8":
            case "9":
                text = questions.get(0).getNumber1().concat(" to the power of ").concat(questions.get(0).getNumber2()).concat(equalsPhrase).concat(questions.get(0).getOption1());
                break;
            default:
                return;
        }
        speakText(text);
    }

    // Reads only the question, without the result.
    final void speakAnswer() {
        String text;
        // Uses the same wording as speakQuestion but stops at "equals", or after the exponent for
        // group "1", which leaves the result for the player to find.
        switch (level) {
            case "1":
                text = questions.get(0).getNumber1().concat(" to the power of   ").concat(questions.get(0).getNumber2());
                break;
            case "2":
            case "3":
            case "4":
                text = questions.get(0).getNumber1().concat(" square ").concat(equalsPhrase);
                break;
            case "5":
            case "6":
                text = questions.get(0).getNumber1().concat(" cube ").concat(equalsPhrase);
                break;
            case "7":
            case "8":
            case "9":
                text = questions.get(0).getNumber1().concat(" to the power of ").concat(questions.get(0).getNumber2()).concat(equalsPhrase);
                break;
            default:
                return;
        }
        speakText(text);
    }

    /**
     * In true/false mode the proposed result (getOption1) is shown. Otherwise the getSolutionText value
     * is shown. A new TextToSpeech is created with a listener that matches the mode. The volume
     * icons switch to the state for this voice mode.
     */
    private void setupSpeakMode() {
        if (mode.equalsIgnoreCase("3")) {
            solText.setText(questions.get(0).getOption1());
            solText.getText();
        } else {
            solText.setText(questions.get(0).getSolutionText());
        }
        // The replaced engine is shut down before the new one is assigned, so the old engine is
        // released.
        if (tts != null) {
            tts.shutdown();
        }
        tts = mode.equalsIgnoreCase("3") ? new TextToSpeech(getApplicationContext(), new ExponentiationTtsRetryWListener(this)) : new TextToSpeech(getApplicationContext(), new ExponentiationTtsRetryXListener(this));
        // Speak-mode icons: the speaker and the a/b icon show and the answer row hides. Tapping
        // the a/b icon moves on to setupSpeakAllMode.
        volumeImage.setVisibility(View.VISIBLE);
        numSolLayout.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    /**
     * Shows the same slot text as the speaking modes but creates no TextToSpeech. This is why
     * it is used while tts may still be null.
     */
    private void setupStopMode() {
        if (mode.equalsIgnoreCase("3")) {
            solText.setText(questions.get(0).getOption1());
            solText.getText();
        } else {
            solText.setText(questions.get(0).getSolutionText());
        }
        // Stop-mode icons: the answer row returns and the eye icon offers the switch to
        // setupSpeakMode.
        volumeImage.setVisibility(View.GONE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.GONE);
    }

    /**
     * Appends every number from begin to start, inclusive, to the pool as a string. Example: (2,
     * 20, 11) appends "11" through "20", ten entries. When begin is greater than start, nothing is
     * added.
     */
    private void addNumberRange(int end, int start, int begin) {
        for (int i = begin; i <= start; i++) {
            shuffledNumbers.add(String.valueOf(i));
        }
    }

    /**
     * Shows one ad from SplashHomeActivity.fullScreenAds, chosen at random, in a dialog that
     * cannot be cancelled, over the given result dialog. When the list is empty, or building the
     * dialog throws, it advances to the next level through retryInterstitialOrSkip and dismisses
     * the result dialog instead.
     */
    void showFullScreenAd(final Dialog dialog) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int position = SplashHomeActivity.fullScreenAds.size();
                Random r = new Random();
                // nextInt(size) returns an index from 0 to size minus 1; with 3 ads it returns 0,
                // 1 or 2.
                int adIndex = r.nextInt(position);
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adDialog.setCancelable(false);
                ImageView ad_image_full = adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout fl_adLayout = adDialog.findViewById(R.id.fl_ad_image);
                ImageView ivAdChoices = adDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progress = adDialog.findViewById(R.id.progressBar);
                TextView tvAdName = adDialog.findViewById(R.id.tv_app_name);
                LinearLayout fullscreen_layout = adDialog.findViewById(R.id.sfl_main);
                RelativeLayout relativeLayout = adDialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel_ad = adDialog.findViewById(R.id.btn_cancel);
                Button btn_download_ad = adDialog.findViewById(R.id.btn_download);
                RelativeLayout relative = adDialog.findViewById(R.id.relative);

                // The image frame stays invisible until the image load listener, which receives
                // the frame, the progress bar and the name view, handles the load result.
                fl_adLayout.setVisibility(View.INVISIBLE);
                tvAdName.setText(SplashHomeActivity.fullScreenAds.get(adIndex).name);
                relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(relativeLayout));
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(adIndex).imgurl).into(ad_image_full, new ExponentialImageLoadListener(this, fl_adLayout, progress, tvAdName));
                ad_image_full.setOnClickListener(new ExponentiationVideoClickListener(this, adIndex));
                Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                btn_download_ad.setAnimation(shake);
                shake.setAnimationListener(new ChainAnimationListener(btn_download_ad, shake));
                // Each zoom animation's listener is given the other animation, and the shake
                // listener is given the download button and the shake itself.
                zoomin.setAnimationListener(new ChainAnimationListener(null, zoomout));
                zoomout.setAnimationListener(new ChainAnimationListener(null, zoomin));
                btn_download_ad.setOnClickListener(new ExponentiationPlayUrlListener(this, adIndex));
                // The cancel listener receives the result dialog as well as this screen.
                btn_cancel_ad.setOnClickListener(new ExponentiationDialogDismissListener2(this, dialog));
                adDialog.show();
            } else {
                retryInterstitialOrSkip();
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            retryInterstitialOrSkip();
            dialog.dismiss();
        }
    }

    /**
     * Maps starState 0, 1, 2 and 3 to the blank, one-, two- and three-star drawables. The drawable
     * is set on both the header star and the given view, and the given view then spins with the
     * rotate animation. Any other state returns without changing anything.
     */
    private void updateStarImage(ImageView starView) {
        int starDrawable;
        switch (starState) {
            case 0:
                starDrawable = R.drawable.star_blank_3;
                break;
            case 1:
                starDrawable = R.drawable.star_fill_1;
                break;
            case 2:
                starDrawable = R.drawable.star_fill_2;
                break;
            case 3:
                starDrawable = R.drawable.start_fill_3;
                break;
            default:
                return;
        }
        starView.clearAnimation();
        starImage.setImageResource(starDrawable);
        starView.setImageResource(starDrawable);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate.getRepeatCount();
        starView.startAnimation(rotate);
    }

    /**
     * Builds the level title from the prefix string, the progress number and the suffix string,
     * with two spaces on each side of the number. Example: progress 4 gives prefix, "  4  ",
     * suffix. An unknown group keeps the default of levelProgressOne.
     */
    private void showLevelProgress(String levelKey, TextView levelView, ImageView nextImage, View nextView, RelativeLayout cupLayout) {
        int levelNumber = AppState.levelProgressOne;
        switch (levelKey) {
            case "1":
                levelNumber = AppState.levelProgressOne;
                break;
            case "2":
                levelNumber = AppState.levelProgressTwo;
                break;
            case "3":
                levelNumber = AppState.levelProgressThree;
                break;
            case "4":
                levelNumber = AppState.levelProgressFour;
                break;
            case "5":
                levelNumber = AppState.levelProgressFive;
                break;
            case "6":
                levelNumber = AppState.levelProgressSix;
                break;
            case "7":
                levelNumber = AppState.levelProgressSeven;
                break;
            case "8":
                levelNumber = AppState.levelProgressEight;
                break;
            case "9":
                levelNumber = AppState.levelProgressNine;
                break;
        }
        String prefix = getString(R.string.level_complete_dialog);
        String suffix = getString(R.string.level_complete_dialog_post);
        levelView.setText((String) TextUtils.concat(prefix, "  ", String.valueOf(levelNumber), "  ", suffix));
        // On the last level there is no next button; the cup shows once all levels are done
        if (levelNumber == 10) {
            nextImage.setVisibility(View.GONE);
            nextImage.setVisibility(View.GONE);
            nextView.setVisibility(View.GONE);
            // Reloads the group's rows so that the count sees the statuses as stored now. The loop
            // reads rows 0 to 9, so the list needs at least ten rows.
            loadLevelItems();
            completedCount = 0;
            for (int i = 0; i < 10; i++) {
                if (levelItems.get(i).getStatus() == 1L) {
                    completedCount++;
                }
            }
            // The cup shows only when all ten rows have status 1; nine out of ten leaves it
            // hidden.
            if (completedCount == 10) {
                cupLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the same slot text and swaps the engine like setupSpeakMode, but uses
     * ExponentiationTtsWListener or ExponentiationTtsXListener and keeps the answer row visible.
     * The stop icon offered here leads back to setupStopMode, which closes the cycle of stop, eye,
     * a/b and stop.
     */
    private void setupSpeakAllMode() {
        if (mode.equalsIgnoreCase("3")) {
            solText.setText(questions.get(0).getOption1());
            solText.getText();
        } else {
            solText.setText(questions.get(0).getSolutionText());
        }
        if (tts != null) {
            tts.shutdown();
        }
        tts = mode.equalsIgnoreCase("3") ? new TextToSpeech(getApplicationContext(), new ExponentiationTtsWListener(this)) : new TextToSpeech(getApplicationContext(), new ExponentiationTtsXListener(this));
        volumeImage.setVisibility(View.VISIBLE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.VISIBLE);
        volumeABImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    /**
     * Progress p appends the ten numbers from 10(p-1)+1 to 10p. Example: progress 3 adds "21" to
     * "30", and progress 10 adds "91" to "100". A value outside 1 to 10 adds nothing and leaves
     * the pool empty.
     */
    private void addRangeForDigit(int mode) {
        switch (mode) {
            case 1:
                addNumberRange(1, 10, 1);
                break;
            case 2:
                addNumberRange(2, 20, 11);
                break;
            case 3:
                addNumberRange(3, 30, 21);
                break;
            case 4:
                addNumberRange(4, 40, 31);
                break;
            case 5:
                addNumberRange(5, 50, 41);
                break;
            case 6:
                addNumberRange(6, 60, 51);
                break;
            case 7:
                addNumberRange(7, 70, 61);
                break;
            case 8:
                addNumberRange(8, 80, 71);
                break;
            case 9:
                addNumberRange(9, 90, 81);
                break;
            case 10:
                addNumberRange(10, 100, 91);
                break;
        }
    }

    /**
     * The first five progress values draw from "1" to "10" and the last five from "11" to "20", so
     * five rounds in a row share one set of ten numbers. Example: progress 7 appends "11" to "20".
     */
    private void addRangeForSingle(int mode) {
        switch (mode) {
            case 1:
                addNumberRange(1, 10, 1);
                break;
            case 2:
                addNumberRange(2, 10, 1);
                break;
            case 3:
                addNumberRange(3, 10, 1);
                break;
            case 4:
                addNumberRange(4, 10, 1);
                break;
            case 5:
                addNumberRange(5, 10, 1);
                break;
            case 6:
                addNumberRange(6, 20, 11);
                break;
            case 7:
                addNumberRange(7, 20, 11);
                break;
            case 8:
                addNumberRange(8, 20, 11);
                break;
            case 9:
                addNumberRange(9, 20, 11);
                break;
            case 10:
                addNumberRange(10, 20, 11);
                break;
        }
    }

    /**
     * Progress 1 to 5 draws from 1 to 10, and progress 6 to 10 from 11 to 20. A progress outside 1
     * to 10 adds nothing.
     */
    private void addRangeForLevel(int level) {
        switch (level) {
            case 1:
                addNumberRange(1, 10, 1);
                break;
            case 2:
                addNumberRange(2, 10, 1);
                break;
            case 3:
                addNumberRange(3, 10, 1);
                break;
            case 4:
                addNumberRange(4, 10, 1);
                break;
            case 5:
                addNumberRange(5, 10, 1);
                break;
            case 6:
                addNumberRange(6, 20, 11);
                break;
            case 7:
                addNumberRange(7, 20, 11);
                break;
            case 8:
                addNumberRange(8, 20, 11);
                break;
            case 9:
                addNumberRange(9, 20, 11);
                break;
            case 10:
                addNumberRange(10, 20, 11);
                break;
        }
    }

    /**
     * Raises the group's progress by one but never above 10, then marks the row for the resulting
     * progress with score 1. Example: 4 becomes 5 and row 5 is marked; 10 stays 10 and row 10 is
     * marked again.
     */
    private void incrementLevelCounter(String currentLevel) {
        switch (currentLevel) {
            case "1":
                AppState.levelProgressOne =
                        AppState.levelProgressOne < 10
                                ? AppState.levelProgressOne + 1
                                : 10;
                repository.updateExponentiation2Score(AppState.levelProgressOne, 1);
                break;
            case "2":
                AppState.levelProgressTwo =
                        AppState.levelProgressTwo < 10
                                ? AppState.levelProgressTwo + 1
                                : 10;
                repository.updateExponentiation10to19Score(AppState.levelProgressTwo, 1);
                break;
            case "3":
                AppState.levelProgressThree =
                        AppState.levelProgressThree < 10
                                ? AppState.levelProgressThree + 1
                                : 10;
                repository.updateExponentiation2Range100To999Score(AppState.levelProgressThree, 1);
                break;
            case "4":
                AppState.levelProgressFour =
                        AppState.levelProgressFour < 10
                                ? AppState.levelProgressFour + 1
                                : 10;
                repository.updateExponentiation1000Score(AppState.levelProgressFour, 1);
                break;
            case "5":
                AppState.levelProgressFive =
                        AppState.levelProgressFive < 10
                                ? AppState.levelProgressFive + 1
                                : 10;
                repository.setExponentiation3To99Score(AppState.levelProgressFive, 1);
                break;
            case "6":
                AppState.levelProgressSix =
                        AppState.levelProgressSix < 10
                                ? AppState.levelProgressSix + 1
                                : 10;
                repository.setExponentiation3To999Score(AppState.levelProgressSix, 1);
                break;
            case "7":
                AppState.levelProgressSeven =
                        AppState.levelProgressSeven < 10
                                ? AppState.levelProgressSeven + 1
                                : 10;
                repository.updateExponentiation4Score(AppState.levelProgressSeven, 1);
                break;
            case "8":
                AppState.levelProgressEight =
                        AppState.levelProgressEight < 10
                                ? AppState.levelProgressEight + 1
                                : 10;
                repository.updateExponentiation6Score(AppState.levelProgressEight, 1);
                break;
            case "9":
                AppState.levelProgressNine =
                        AppState.levelProgressNine < 10
                                ? AppState.levelProgressNine + 1
                                : 10;
                repository.setExponentiationScore(AppState.levelProgressNine, 1);
                break;
        }
    }

    /**
     * Every progress value from 1 to 10 draws from the same numbers "1" to "10". Example: progress
     * 9 appends "1" to "10". Values outside that range add nothing.
     */
    private void addRangeForLast(int mode) {
        switch (mode) {
            case 1:
                addNumberRange(1, 10, 1);
                break;
            case 2:
                addNumberRange(2, 10, 1);
                break;
            case 3:
                addNumberRange(3, 10, 1);
                break;
            case 4:
                addNumberRange(4, 10, 1);
                break;
            case 5:
                addNumberRange(5, 10, 1);
                break;
            case 6:
                addNumberRange(6, 10, 1);
                break;
            case 7:
                addNumberRange(7, 10, 1);
                break;
            case 8:
                addNumberRange(8, 10, 1);
                break;
            case 9:
                addNumberRange(9, 10, 1);
                break;
            case 10:
                addNumberRange(10, 10, 1);
                break;
        }
    }

    /**
     * Stops any current speech first, then speaks with queue mode 0 (flush), which replaces
     * anything still pending, and sets the rate to 0.5.
     */
    private void speakText(String text) {
        stopSpeech();
        tts.speak(text, 0, null);
        tts.setSpeechRate((float) 0.5);
    }

    /**
     * Loads the question for progress value round. It refreshes the header, draws a number from
     * the pool, loads the progress row by round and the question rows by the drawn number, and
     * then chooses the input style, the animation and the view contents.
     */
    private void loadNextQuestion(int round) {
        scoreText.setText(String.valueOf(sessionScore));
        // Trick points are read from the "trick_point" preference, falling back to
        // AppState.trickPoint when none is stored.
        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
        levelText.setText(" :".concat(String.valueOf(round)));
        currentItems.clear();
        questions.clear();
        // Shuffling the whole pool and taking index 0 gives a random draw. Example: with a pool of
        // "1" to "10", drawing "7" leaves nine numbers for the following questions.
        Collections.shuffle(shuffledNumbers);
        String set = "";
        if (shuffledNumbers.size() != 0) {
            set = shuffledNumbers.get(0).toString();
        }
        // The drawn value is removed by value. When the pool is empty nothing matches and the list
        // stays empty.
        if (!set.equals(null)) {
            shuffledNumbers.remove(set);
        }
        questionText.setText(" :".concat(String.valueOf(questionNumber)));
        // Each group reads its progress row by round number and its question rows by the drawn
        // number, through its own database lookups.
        switch (level) {
            case "1":
                currentItems.addAll(repository.findExpomemtiation2aLevels(String.valueOf(round)));
                questions.addAll(repository.findExponentiation2aQuestions(String.valueOf(set)));
                break;
            case "2":
                currentItems.addAll(repository.findExponentiation2Levels10To19(String.valueOf(round)));
                questions.addAll(repository.findExponentiation10To19Questions(String.valueOf(set)));
                break;
            case "3":
                currentItems.addAll(repository.getExponentiation2Levels(String.valueOf(round)));
                questions.addAll(repository.getExponentiation100To999Questions(String.valueOf(set)));
                break;
            case "4":
                currentItems.addAll(repository.getExponentiation1000To9999Levels(String.valueOf(round)));
                questions.addAll(repository.getSubtraction1000Questions(String.valueOf(set)));
                break;
            case "5":
                currentItems.addAll(repository.loadExponentiationLevels(String.valueOf(round)));
                questions.addAll(repository.loadExponentiation10To99Questions(String.valueOf(set)));
                break;
            case "6":
                currentItems.addAll(repository.loadExponentiation100To999LevelStars(String.valueOf(round)));
                questions.addAll(repository.findExponentiation3Levels100To999(String.valueOf(set)));
                break;
            case "7":
                currentItems.addAll(repository.getExponentiationA4Levels(String.valueOf(round)));
                questions.addAll(repository.loadExponentiation4Questions(String.valueOf(set)));
                break;
            case "8":
                currentItems.addAll(repository.findExponentiationLevels(String.valueOf(round)));
                questions.addAll(repository.findExponentiationQuestions(String.valueOf(set)));
                break;
            case "9":
                currentItems.addAll(repository.getExponentiationA9Levels(String.valueOf(round)));
                questions.addAll(repository.getExponentiationQuestions(String.valueOf(set)));
                break;
        }
        // Index 0 of currentItems is read here and index 0 of questions just below, with no size
        // check, so a missing row throws.
        currentValue = (int) currentItems.get(0).getScore();
        updateStars(currentValue);
        // The question's getQuestionType value picks the input style: "1" numpad, "2" four options, "3"
        // true/false.
        mode = questions.get(0).getQuestionType();
        // setInputMode runs before showQuestion, so the slot text written by the voice setup in
        // showQuestion replaces the "?" placeholder set for option and true/false questions.
        setInputMode(mode);
        playAnimationForMode(mode);
        showQuestion();
    }

    /**
     * Moves on to the next progress value: the question counter goes back to 1, correct answers to
     * 0, the progress goes up by one and is stored in a preference, and the new row is marked with
     * score 1 and star 0. There is no cap at 10 here; at 11, startRound matches no case and no
     * question loads. Group "1" stores under "level_add" and the other groups under
     * "level_add_close_to_100".
     */
    private void advanceLevel(String level) {
        questionNumber = 1;
        correctCount = 0;
        switch (level) {
            case "1":
                AppState.levelProgressOne++;
                PrefsHelper.putInt(getApplicationContext(), "level_add", AppState.levelProgressOne);
                repository.updateExponentiation2Score(AppState.levelProgressOne, 1);
                repository.updateExponentiation2Star(AppState.levelProgressOne, AppState.levelProgressOne, 0);
                break;
            case "2":
                AppState.levelProgressTwo++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressTwo);
                repository.updateExponentiation10to19Score(AppState.levelProgressTwo, 1);
                repository.updateExponentiation10to19Star(AppState.levelProgressTwo, AppState.levelProgressTwo, 0);
                break;
            case "3":
                AppState.levelProgressThree++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressThree);
                repository.updateExponentiation2Range100To999Score(AppState.levelProgressThree, 1);
                repository.updateExponentiation2Range100To999Star(AppState.levelProgressThree, AppState.levelProgressThree, 0);
                break;
            case "4":
                AppState.levelProgressFour++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressFour);
                repository.updateExponentiation1000Score(AppState.levelProgressFour, 1);
                repository.updateExponentiation1000Star(AppState.levelProgressFour, AppState.levelProgressFour, 0);
                break;
            case "5":
                AppState.levelProgressFive++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressFive);
                repository.setExponentiation3To99Score(AppState.levelProgressFive, 1);
                repository.setExponentiation3To99Star(AppState.levelProgressFive, AppState.levelProgressFive, 0);
                break;
            case "6":
                AppState.levelProgressSix++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressSix);
                repository.setExponentiation3To999Score(AppState.levelProgressSix, 1);
                repository.setExponentiation3To999Star(AppState.levelProgressSix, AppState.levelProgressSix, 0);
                break;
            case "7":
                AppState.levelProgressSeven++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressSeven);
                repository.updateExponentiation4Score(AppState.levelProgressSeven, 1);
                repository.updateExponentiation4Star(AppState.levelProgressSeven, AppState.levelProgressSeven, 0);
                break;
            case "8":
                AppState.levelProgressEight++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressEight);
                repository.updateExponentiation6Score(AppState.levelProgressEight, 1);
                repository.updateExponentiation6Star(AppState.levelProgressEight, AppState.levelProgressEight, 0);
                break;
            case "9":
                AppState.levelProgressNine++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgressNine);
                repository.setExponentiationScore(AppState.levelProgressNine, 1);
                repository.setExponentiationStar(AppState.levelProgressNine, AppState.levelProgressNine, 0);
                break;
        }
        // prepareRound rebuilds the pool for the raised progress and loads its first question
        // before reloadScore refreshes the total.
        prepareRound();
        reloadScore();
    }

    /**
     * Returns every answer control to its initial state: enabled, white backgrounds, gray option
     * text and default icons. Then it loads the question for levelIndex, so nothing from the last
     * answer's feedback carries over.
     */
    private void nextRound(int levelIndex) {
        option1Text.setClickable(true);
        option2Text.setClickable(true);
        option3Text.setClickable(true);
        option4Text.setClickable(true);
        option1Text.setEnabled(true);
        option2Text.setEnabled(true);
        option3Text.setEnabled(true);
        option4Text.setEnabled(true);
        checkButton.setClickable(true);
        checkButton.setEnabled(true);
        rightButton.setEnabled(true);
        wrongButton.setEnabled(true);
        rightButton.setClickable(true);
        wrongButton.setClickable(true);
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
        optionLayout1.setBackgroundColor(getResources().getColor(R.color.white));
        optionLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        optionLayout3.setBackgroundColor(getResources().getColor(R.color.white));
        optionLayout4.setBackgroundColor(getResources().getColor(R.color.white));
        option1Text.setTextColor(Color.GRAY);
        option2Text.setTextColor(Color.GRAY);
        option3Text.setTextColor(Color.GRAY);
        option4Text.setTextColor(Color.GRAY);
        wrongButton.setImageResource(R.drawable.ic_wrong);
        rightButton.setImageResource(R.drawable.ic_right);
        checkButton.setImageResource(R.drawable.ic_check_ans);
        int index = 0;
        while (index < 12) {
            this.numberButtons[index].setEnabled(true);
            this.numberButtons[index].setClickable(true);
            index++;
        }
        loadNextQuestion(levelIndex);
    }

    /**
     * Records the answer in history under "Expo", counts it, and rewrites and redraws the stars
     * through loadCurrentItems. It then plays the coin sound unless "IS_GAME_SOUND" is false. An
     * exception at any step is swallowed and skips the later steps, including the sound.
     */
    private void onCorrectAnswer(String label) {
        try {
            repository.saveHistory("Expo", questions.get(0).getNumber1(), questions.get(0).getNumber2(), label, "Expo");
            correctCount++;
            loadCurrentItems();
            if (prefs.getBoolean("IS_GAME_SOUND", true)) {
                MediaPlayer questions = MediaPlayer.create(this, R.raw.coin);
                questions.start();
                questions.setOnCompletionListener(new ExponentiationCompletionSoundListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes progress values 1 to 10 through unchanged. Any other value returns, so no question
     * loads and the screen keeps what it showed before.
     */
    private void startRound(int round) {
        int levelIndex;
        switch (round) {
            case 1:
                levelIndex = 1;
                break;
            case 2:
                levelIndex = 2;
                break;
            case 3:
                levelIndex = 3;
                break;
            case 4:
                levelIndex = 4;
                break;
            case 5:
                levelIndex = 5;
                break;
            case 6:
                levelIndex = 6;
                break;
            case 7:
                levelIndex = 7;
                break;
            case 8:
                levelIndex = 8;
                break;
            case 9:
                levelIndex = 9;
                break;
            case 10:
                levelIndex = 10;
                break;
            default:
                return;
        }
        nextRound(levelIndex);
    }

    /**
     * Mode "1" to "3" plays animation 0 to 2 from AppState.animations, cast to Animation. Any
     * other mode plays nothing. Failures, such as a shorter list, are swallowed.
     */
    private void playRandomAnimation(String mode) {
        try {
            int setPoint = -1;
            switch (mode) {
                case "1":
                    setPoint = 0;
                    break;
                case "2":
                    setPoint = 1;
                    break;
                case "3":
                    setPoint = 2;
                    break;
            }
            switch (setPoint) {
                case 0:
                    Log.e(logTag, "setanimationrandom: ---1-- 1");
                    dataLayout.clearAnimation();
                    dataLayout.startAnimation((Animation) AppState.animations.get(0));
                    break;
                case 1:
                    Log.e(logTag, "setanimationrandom: ---2-- 2");
                    dataLayout.clearAnimation();
                    dataLayout.startAnimation((Animation) AppState.animations.get(1));
                    break;
                case 2:
                    Log.e(logTag, "setanimationrandom: ---3-- 3");
                    dataLayout.clearAnimation();
                    dataLayout.startAnimation((Animation) AppState.animations.get(2));
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps a score to a tier: below 3 gives 0, 3 to 5 gives 1, 6 to 9 gives 2, and 10 or more
     * gives 3. Example: 7 gives tier 2. The result star is then redrawn.
     */
    private void updateStars(int score) {
        if (score < 3) {
            starState = 0;
        } else if (score < 6) {
            starState = 1;
        } else if (score >= 10) {
            starState = 3;
        } else {
            starState = 2;
        }
        updateStarImage(resultStarImage);
    }

    /**
     * Passes "1", "2" or "3" through and maps any other type to "1", so a question with an unknown
     * type still gets the first animation.
     */
    private void playAnimationForMode(String mode) {
        int currentMode;
        switch (mode) {
            case "1":
                currentMode = 1;
                break;
            case "2":
                currentMode = 2;
                break;
            case "3":
                currentMode = 3;
                break;
            default:
                currentMode = 1;
                break;
        }
        playRandomAnimation(String.valueOf(currentMode));
    }

    // "1" numpad input, "2" four options, "3" true/false
    private void setInputMode(String mode) {
        int currentMode;
        switch (mode) {
            case "1":
                currentMode = 1;
                break;
            case "2":
                currentMode = 2;
                break;
            case "3":
                currentMode = 3;
                break;
            default:
                currentMode = -1;
                break;
        }
        // An unknown type matches no case here and leaves the previous question's layout in place.
        switch (currentMode) {
            case 1:
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(solutionEdit, this);
                wrongRightLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.GONE);
                numpadLayout.setVisibility(View.VISIBLE);
                solutionEdit.setVisibility(View.VISIBLE);
                // Seeding with one space keeps the field one character long. Backspace stops at
                // length 1 and checkAnswer rejects " ", so the seed on its own is never submitted.
                solutionEdit.setText(" ");
                solText.setVisibility(View.GONE);
                break;
            case 2:
                wrongRightLayout.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                numpadLayout.setVisibility(View.GONE);
                solutionEdit.setVisibility(View.GONE);
                solText.setText("?");
                solText.setVisibility(View.VISIBLE);
                break;
            case 3:
                wrongRightLayout.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.GONE);
                numpadLayout.setVisibility(View.GONE);
                solutionEdit.setVisibility(View.GONE);
                solText.setText("?");
                solText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Records the wrong answer, with the submitted text, in history, then plays the wrong sound
     * unless "IS_GAME_SOUND" is false. Any failure is swallowed and skips the sound.
     */
    final void onWrongAnswer(String type) {
        try {
            repository.saveHistory("Expo", questions.get(0).getNumber1(), questions.get(0).getNumber2(), type, "Expo");
            if (prefs.getBoolean("IS_GAME_SOUND", true)) {
                MediaPlayer wrongSound = MediaPlayer.create(this, R.raw.wrong_2);
                wrongSound.start();
                wrongSound.setOnCompletionListener(new ExponentiationCompletionSoundListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves to the next level without showing an ad. It clears the header star, restarts the
     * timer, zeroes the round points, stops speech and advances the progress. Errors are printed
     * and otherwise ignored.
     */
    final void retryInterstitialOrSkip() {
        try {
            starImage.setImageResource(R.drawable.star_blank_3);
            setupChallengeMode();
            sessionScore = 0;
            stopSpeech();
            advanceLevel(level);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The option texts are filled from four question fields, and getAnswer holds the value they
     * are checked against. The stored voice mode picks how the question is shown and whether
     * speech is set up.
     */
    private void showQuestion() {
        // Enables and resets every answer control the same way nextRound does before the new
        // values are written.
        option1Text.setClickable(true);
        option2Text.setClickable(true);
        option3Text.setClickable(true);
        option4Text.setClickable(true);
        option1Text.setEnabled(true);
        option2Text.setEnabled(true);
        option3Text.setEnabled(true);
        option4Text.setEnabled(true);
        checkButton.setClickable(true);
        checkButton.setEnabled(true);
        rightButton.setEnabled(true);
        wrongButton.setEnabled(true);
        rightButton.setClickable(true);
        wrongButton.setClickable(true);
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
        optionLayout1.setBackgroundColor(getResources().getColor(R.color.white));
        optionLayout2.setBackgroundColor(getResources().getColor(R.color.white));
        optionLayout3.setBackgroundColor(getResources().getColor(R.color.white));
        optionLayout4.setBackgroundColor(getResources().getColor(R.color.white));
        option1Text.setTextColor(Color.GRAY);
        option2Text.setTextColor(Color.GRAY);
        option3Text.setTextColor(Color.GRAY);
        option4Text.setTextColor(Color.GRAY);
        wrongButton.setImageResource(R.drawable.ic_wrong);
        rightButton.setImageResource(R.drawable.ic_right);
        checkButton.setImageResource(R.drawable.ic_check_ans);
        int i = 0;
        while (i < 12) {
            this.numberButtons[i].setEnabled(true);
            this.numberButtons[i].setClickable(true);
            i++;
        }
        // getNumber1 is shown as the base and getNumber2 as a small superscript exponent.
        num1Text.setText(Html.fromHtml(questions.get(0).getNumber1() + "<small><sup>" + questions.get(0).getNumber2() + "</sup></small>"));
        option1Text.setText(questions.get(0).getOption1());
        option2Text.setText(questions.get(0).getOption2());
        option3Text.setText(questions.get(0).getOption3());
        option4Text.setText(questions.get(0).getOption4());
        // Stored voice mode: "img_vol_eyer" sets up speaking, "img_vol_stop" stays silent, and any
        // other value, including "img_vol_a_b", takes the speak-all setup.
        String mode = PrefsHelper.getString(this, AppState.volumeForTextKey, "img_vol_stop");
        if (mode.equalsIgnoreCase("img_vol_eyer")) setupSpeakMode();
        else if (mode.equalsIgnoreCase("img_vol_stop"))
            setupStopMode();
        else setupSpeakAllMode();
    }

    /**
     * Stops speech and asks the player to confirm leaving, with a dialog that cannot be cancelled.
     * The second setMessage replaces the first, so "Do you want to exit?" is the message shown,
     * and the title is blanked after the dialog is created.
     */
    private void showExitDialog() {
        stopSpeech();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dilaloge_message);
        builder.setTitle(R.string.dialoge_title);
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(false);
        builder.setTitle(R.string.dialoge_title);
        builder.setPositiveButton("Yes", new ExponentiationDismissListener2Yes(this));
        builder.setNegativeButton("No", new ExponentiationDismissListenerNo(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("");
        alertDialog.show();
    }

    /**
     * Runs ExponentiationTimerFinishTask 800 ms later, so the green or red feedback stays visible
     * before the next step.
     */
    private void scheduleNext() {
        handler.postDelayed(new ExponentiationTimerFinishTask(this), 800);
    }

    /**
     * Checks an option or numpad answer: correctOption holds the player's text and solution the
     * stored answer. Both are trimmed and compared ignoring case, so " 144" matches "144". bgColor
     * chooses the feedback. An ImageView changes only the check icon; any other view turns green
     * or red and optionText turns white. optionText may therefore be null only when bgColor is an
     * ImageView.
     */
    public void checkAnswer(String correctOption, String solution, View bgColor, TextView optionText) {
        stopSpeech();
        // Empty text or the lone seed space counts as no answer: a toast asks for a value and the
        // check button is enabled again.
        if (!(TextUtils.isEmpty(correctOption)) && !correctOption.equals(" ")) {
            checkButton.setClickable(false);
            checkButton.setEnabled(false);
            // Locks the numpad so the answer cannot change while the feedback shows.
            for (int i = 0; i < 12; i++) {
                this.numberButtons[i].setEnabled(false);
                this.numberButtons[i].setClickable(false);
            }
            // A match adds 50 points, stores the answer and rewrites the stars; the stored
            // solution is then written into the slot.
            if (correctOption.trim().equalsIgnoreCase(solution.trim())) {
                updateScore(true);
                onCorrectAnswer(correctOption.trim());
                solText.setText(solution);
                if (bgColor instanceof ImageView) {
                    checkButton.setImageResource(R.drawable.ic_right_green);
                } else {
                    optionText.setTextColor(Color.WHITE);
                    bgColor.setBackgroundColor(getResources().getColor(R.color.color_green));
                }
            } else {
                if (bgColor instanceof ImageView) {
                    checkButton.setImageResource(R.drawable.ic_wrong_red);
                } else {
                    optionText.setTextColor(Color.WHITE);
                    bgColor.setBackgroundColor(getResources().getColor(R.color.color_red));
                }
                pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                option4Text.setClickable(false);
                option4Text.setEnabled(false);
                updateScore(false);
                onWrongAnswer(correctOption.trim());
            }
            // Both outcomes queue the next step.
            scheduleNext();
        } else {
            checkButton.setClickable(true);
            checkButton.setEnabled(true);
            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adjusts the persisted "score" and the round score together: +50 and one trick point for a
     * correct answer, -10 for a wrong one. Example: a stored 200 with round score 0 becomes 250
     * and 50 after a right answer, or 190 and -10 after a wrong one. The stored total is read
     * again first, so changes written elsewhere are kept.
     */
    public void updateScore(boolean answerType) {
        questionNumber++;
        AppState.totalScore = PrefsHelper.getInt(this, "score", 0);
        Log.e(logTag, "updateScore: before    " + AppState.totalScore);
        if (answerType) {
            AppState.trickPoint++;
            PrefsHelper.putInt(appContext, "trick_point", AppState.trickPoint);
            AppState.totalScore += 50;
            sessionScore += 50;
        } else {
            AppState.totalScore -= 10;
            sessionScore -= 10;
        }
        PrefsHelper.putInt(this, "score", AppState.totalScore);
        AppState.trickPoint = PrefsHelper.getInt(appContext, "trick_point", AppState.trickPoint);
        pointText.setText(" :" + AppState.trickPoint);
        scoreText.setText(String.valueOf(sessionScore));
        Log.e(logTag, "updateScore: after    " + AppState.totalScore);

    }

    /**
     * Back always goes through the exit dialog instead of closing the screen directly.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Single tap handler for every control. Backspace, the back icon and the answer field are
     * handled first, then the nested id switches cover the digits, check, dot, tips, voice icons,
     * the true/false controls and the options. Each case returns as soon as it has acted.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        EditText last = null;
        // Backspace removes the last character only while more than one remains, so the seed space
        // stays. Example: " 12" becomes " 1", and " " stays as it is.
        if (id == R.id.btn_backsplace) {
            int position = solutionEdit.getText().length();
            if (position > 1) {
                solutionEdit.getText().delete(position - 1, position);
                return;
            }
            return;
        }
        if (id != R.id.iv_back) {
            if (id != R.id.edit_sol) {
                switch (id) {
                    // Each digit key appends its digit and moves the cursor to the end. An error
                    // drops the tap.
                    case R.id.btn_0:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "0");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e1) {
                            return;
                        }
                    case R.id.btn_1:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "1");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e2) {
                            return;
                        }
                    case R.id.btn_2:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "2");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e3) {
                            return;
                        }
                    case R.id.btn_3:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "3");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e4) {
                            return;
                        }
                    case R.id.btn_4:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "4");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e5) {
                            return;
                        }
                    case R.id.btn_5:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "5");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e6) {
                            return;
                        }
                    case R.id.btn_6:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "6");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e7) {
                            return;
                        }
                    case R.id.btn_7:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "7");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e8) {
                            return;
                        }
                    case R.id.btn_8:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "8");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e9) {
                            return;
                        }
                    case R.id.btn_9:
                        try {
                            solutionEdit.setText(solutionEdit.getText().toString() + "9");
                            last = solutionEdit;
                            last.setSelection(solutionEdit.getText().length());
                            return;
                        } catch (Exception e10) {
                            return;
                        }
                    default:
                        switch (id) {
                            // questions.get(0) throws on an empty list, and the catch then drops
                            // the tap.
                            case R.id.btn_check:
                                try {
                                    String one = solutionEdit.getText().toString();
                                    String solutionCheck = questions.get(0).getAnswer();
                                    // The typed text is compared with getAnswer. checkButton is
                                    // passed as the feedback view so only its icon changes.
                                    checkAnswer(one, solutionCheck, checkButton, null);
                                    return;
                                } catch (Exception e11) {
                                    return;
                                }
                            case R.id.btn_dot:
                                try {
                                    String string = solutionEdit.getText().toString();
                                    // Allows at most one decimal point; a second tap only moves
                                    // the cursor to the end.
                                    if (string.contains(".")) {
                                        last = solutionEdit;
                                        last.setSelection(solutionEdit.getText().length());
                                        return;
                                    }
                                    solutionEdit.setText(string + ".");
                                    last = solutionEdit;
                                    last.setSelection(solutionEdit.getText().length());
                                    return;
                                } catch (Exception e12) {
                                    return;
                                }
                            default:
                                switch (id) {
                                    // The second back icon also leads to the exit dialog.
                                    case R.id.img_back1:
                                        onBackPressed();
                                        return;
                                    case R.id.img_tips:
                                        // Opens the tricks screen for the current group, with the
                                        // base, exponent and answer of the current question as
                                        // extras.
                                        stopSpeech();
                                        Intent intent = new Intent(this, ShowExponentiationTricksActivity.class);
                                        intent.putExtra("exp", level);
                                        intent.putExtra("NUM_1", questions.get(0).getNumber1());
                                        intent.putExtra("NUM_2", questions.get(0).getNumber2());
                                        intent.putExtra("Answer", questions.get(0).getAnswer());
                                        startActivity(intent);
                                        return;
                                    // Each voice icon stops speech, stores its mode so later
                                    // questions use it, and applies the mode at once.
                                    case R.id.img_vol_a_b:
                                        stopSpeech();
                                        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_a_b");
                                        setupSpeakAllMode();
                                        return;
                                    case R.id.img_vol_eyer:
                                        stopSpeech();
                                        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_eyer");
                                        setupSpeakMode();
                                        return;
                                    case R.id.img_vol_stop:
                                        stopSpeech();
                                        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
                                        setupStopMode();
                                        return;
                                    default:
                                        switch (id) {
                                            case R.id.card_false:
                                            case R.id.liner_wrong:
                                            case R.id.img_btn_wrong: {
                                                // The controls are disabled before the empty check,
                                                // which blocks repeated taps while this answer is
                                                // scored.
                                                stopSpeech();
                                                disableAnswerButtons();
                                                disableOptions();
                                                if (questions == null || questions.size() <= 0) {
                                                    return;
                                                }
                                                String checkAns = questions.get(0).getOption1();
                                                String sol = questions.get(0).getAnswer();
                                                solText.setText(checkAns);
                                                Log.i(logTag, "onClick:img_btn_wrong " + checkAns);
                                                Log.i(logTag, "onClick:img_btn_wrong " + sol);
                                                wrongButton.setImageResource(R.drawable.ic_wrong_whitw);
                                                // In true/false mode the statement is the shown
                                                // result (getOption1) against the answer
                                                // (getAnswer). Tapping "wrong" is correct only when
                                                // they differ, so equal strings score as a wrong
                                                // answer here.
                                                if (checkAns.contentEquals(sol)) {
                                                    wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                                                    onWrongAnswer(checkAns);
                                                    updateScore(false);
                                                } else {
                                                    wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                                                    updateScore(true);
                                                    onCorrectAnswer(checkAns);
                                                    answered = true;
                                                }
                                                pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                                                scheduleNext();
                                                return;
                                            }
                                            case R.id.card_true:
                                            case R.id.liner_right:
                                            // Tapping "right" is correct when the shown result
                                            // equals the answer. Example: shown "144" with answer
                                            // "144" scores +50; shown "124" scores -10.
                                            case R.id.img_btn_right: {
                                                disableAnswerButtons();
                                                disableOptions();
                                                stopSpeech();
                                                if (questions == null || questions.size() <= 0) {
                                                    return;
                                                }
                                                String checkAns = questions.get(0).getOption1();
                                                String correctOption = questions.get(0).getAnswer();
                                                solText.setText(checkAns);
                                                Log.i(logTag, "onClick:img_btn_right " + checkAns);
                                                Log.i(logTag, "onClick:img_btn_right " + correctOption);
                                                rightButton.setImageResource(R.drawable.ic_right_white);
                                                if (checkAns.contentEquals(correctOption)) {
                                                    rightLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                                                    updateScore(true);
                                                    onCorrectAnswer(checkAns);
                                                    solText.setText(correctOption);
                                                } else {
                                                    rightLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                                                    stopSpeech();
                                                    onWrongAnswer(checkAns);
                                                    updateScore(false);
                                                }
                                                pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                                                scheduleNext();
                                                return;
                                            }
                                            // The options are locked before the check, and the
                                            // chosen text is then checked against getAnswer, with
                                            // its row and its text as the feedback views.
                                            case R.id.txt_op1:
                                                disableOptions();
                                                if (questions != null && questions.size() > 0) {
                                                    try {
                                                        checkAnswer(option1Text.getText().toString(), questions.get(0).getAnswer(), optionLayout1, option1Text);
                                                    } catch (Exception e13) {
                                                        return;
                                                    }
                                                }
                                                return;
                                            case R.id.txt_op2:
                                                disableOptions();
                                                if (questions != null && questions.size() > 0) {
                                                    try {
                                                        checkAnswer(option2Text.getText().toString(), questions.get(0).getAnswer(), optionLayout2, option2Text);
                                                    } catch (Exception e14) {
                                                        return;
                                                    }
                                                }
                                                return;
                                            case R.id.txt_op3:
                                                disableOptions();
                                                if (questions != null && questions.size() > 0) {
                                                    try {
                                                        checkAnswer(option3Text.getText().toString(), questions.get(0).getAnswer(), optionLayout3, option3Text);
                                                    } catch (Exception e15) {
                                                        return;
                                                    }
                                                }
                                                return;
                                            case R.id.txt_op4:
                                                disableOptions();
                                                if (questions != null && questions.size() > 0) {
                                                    try {
                                                        checkAnswer(option4Text.getText().toString(), questions.get(0).getAnswer(), optionLayout4, option4Text);
                                                    } catch (Exception e16) {
                                                        return;
                                                    }
                                                }
                                                return;
                                        }
                                }

                        }
                }
            } else {
                // Tapping the answer field keeps the system keyboard hidden, because digits come
                // from the numpad.
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(solutionEdit, this);
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Places the banner ad, binds the views, sets up state, starts the timer and loads the first
     * question before the speech engine exists. The stop voice mode stored by initScreen is what
     * lets that first question show without an engine.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);
        analytics = FirebaseAnalytics.getInstance(this);
        appContext = this;
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        bindViews();
        initScreen();
        setupChallengeMode();
        restartLevel();
        initTextToSpeech();
        setClickListeners();
    }

    /**
     * Removes the delayed step and stops the countdown and speech so none of them runs against a
     * finished screen. It clears the static handle only if it still points here, and releases the
     * banner.
     */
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
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    /**
     * Requests an interstitial when none is loaded, and applies the keyboard setup to the answer
     * field again on every return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        AppState.hideKeyboardAndSetupMenu(solutionEdit, this);
    }

    /**
     * Hides the soft keyboard for the view that has focus; does nothing when no view has focus.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
