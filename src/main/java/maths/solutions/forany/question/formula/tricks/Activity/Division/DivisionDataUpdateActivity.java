/*
 * Runs one division practice screen for the division chosen by the "div" extra ("1" to "17") at
 * that division's current level in AppState. It fills a pool of ten number strings, draws one at
 * random per question, loads that number's rows from LevelDatabase and lays them out as numpad
 * entry, four options or true/false, according to the first row's question type. Each answer goes
 * through checkAnswer or the true/false branches of onClick, which update the saved score and
 * trick points, record history, write the correct count as the level's stars and schedule the next
 * step 800 ms later on the handler. The SELECT_CHALLENGE setting adds a 100-second countdown, a
 * running chronometer or neither. At the end of a level, onLevelFinished and
 * showLevelCompleteDialog report the results, and resetAfterLevel or restartLevel move the
 * division's level on.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;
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

/**
 * Acts as the single click listener for every control wired in setClickListeners, and onClick
 * dispatches on the view id. Setup order matters: onCreate binds views before initialize reads
 * them, and initialize must set divisionKey and fill numberPool before resetQuestionList draws the
 * first question.
 */
public class DivisionDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "DivisionDataUpdateActivity";
    /**
     * Both are set to this screen in initialize. openLevelScreen finishes the screen through
     * activeInstance, and onDestroy clears each one only while it still points at this object, so
     * a newer screen's reference survives an older screen's teardown.
     */
    public static DivisionDataUpdateActivity instance, activeInstance;
    /**
     * Main-thread handler that runs the delayed step after each answer. resetQuestionList and
     * onDestroy remove every pending callback, so a step queued for an old question can't fire
     * after a new one is shown or after the screen is gone.
     */
    final Handler handler = new Handler();
    /**
     * Numbers still to be asked in the current level, kept as strings. addNumberRange appends ten
     * values (level 3 gives "21" to "30"), and loadNextQuestion shuffles the pool and removes the
     * number it asks, so each number comes up once per fill. startRound clears it before
     * refilling.
     */
    public ArrayList<String> numberPool = new ArrayList<>();
    /**
     * Filled by bindViews in a fixed order: indexes 0 to 9 are the digit keys, 10 is backspace and
     * 11 is the dot. Loops over all twelve enable or disable the whole pad at once.
     */
    protected ImageView[] numpadButtons = new ImageView[12];
    /**
     * Star tier from 0 to 3, set by setStarLevel. animateStar maps it to a drawable and changes
     * nothing for any other value.
     */
    protected int starLevel = 0;
    /**
     * Correct answers in the current level. recordCorrectAnswer increments it and writes it as the
     * level's stars. showLevelCompleteDialog reads it for the right and wrong tally and then
     * zeroes it, and advanceLevel zeroes it as well.
     */
    protected int correctCount = 0;
    protected Boolean isAnswered = false;
    protected int loadedScore = 0;
    protected ImageView checkImage, backImage, rightImage, wrongImage, tipsImage, percentageImage,
            volumeImage, volumeEyeImage, volumeStopImage, volumeAbImage, starImage, resultStarImage;
    protected EditText answerEdit;
    protected LinearLayout op1Layout, op2Layout, op3Layout, op4Layout, rightLayout,
            wrongLayout, progressLayout, timerLayout, scoreBarLayout, titleLayout, levelBarLayout, starBarLayout;
    protected LinearLayout contentLayout, wrongRightLayout, optionLayout, numpadLayout, numSolLayout, textDataLayout;
    protected TextView pointText, moduleTitleText, levelText, questionText,
            scoreText, progressText, num1Text, opText, num2Text, equalText, solutionText,
            option1Text, option2Text, option3Text, option4Text, resultScoreText;
    protected TextToSpeech tts;
    /**
     * starsEarned is the score read back after the stars are written. storedScore mirrors the
     * saved total under the "score" key and is reloaded by initialize and reloadScore.
     */
    protected int starsEarned, storedScore;
    boolean answerGiven = false;
    /**
     * Shown as the question counter. It starts at 1, updateScore adds one per answer, and
     * advanceLevel sets it back to 1.
     */
    int questionNumber = 1;
    LevelDatabase database;
    /**
     * Refilled on every read with the star rows of one level, and updateProgressAndStars takes
     * entry 0 as the result.
     */
    ArrayList<TimeRecord> progressList = new ArrayList<>();
    /**
     * All level rows of the current division. showCompleteText reloads it and reads its first ten
     * entries.
     */
    ArrayList<TimeRecord> levelItems = new ArrayList<>();
    /**
     * Rows for the number being asked. Every reader uses entry 0 only, so the list must be
     * non-empty while a question is shown.
     */
    ArrayList<VideoItem> questionList = new ArrayList<>();
    /**
     * questionType is "1" for numpad entry, "2" for four options and "3" for true/false, as
     * setInputModeForType lays them out. divisionKey is the "div" extra, and challengeMode is the
     * SELECT_CHALLENGE setting ("sec", "timer" or anything else).
     */
    String questionType, divisionKey, challengeMode;
    Context context;
    SettingsStore prefs;
    int masteredCount = 0;
    CountDownTimer countDownTimer;
    ProgressBar timeProgressBar;
    Chronometer timer;
    Dialog adDialog;
    int levelCounter = 0;
    int roundCounter = 0;
    /**
     * Points earned in this level only: plus 50 per correct answer and minus 10 per wrong one, so
     * it can drop below zero (three misses from 0 give -30). It is shown in the score bar and the
     * results dialog, and restartLevel and resetAfterLevel reset it.
     */
    int roundScore = 0;
    CardView falseCard, trueCard;
    private FirebaseAnalytics analytics;
    private AdView bannerAd;

    /**
     * Starts the next level after advanceLevel has raised the division's level. The pool is
     * cleared first because loadDivisionRange only appends, and it is refilled for the new level
     * before resetQuestionList draws from it.
     */
    private void startRound() {
        numberPool.clear();
        loadDivisionRange();
        resetQuestionList();
        answerGiven = true;
        // startCountdown cancels any running countdown, so a second start in "sec" mode, after the
        // one loadChallengeMode made in resetAfterLevel, replaces the first instead of running
        // beside it.
        if (challengeMode.equalsIgnoreCase("sec")) {
            startCountdown();
        }
        contentLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Maps divisionKey to that division's current level in AppState and appends that level's ten
     * numbers to numberPool. An unknown key returns without adding anything, and so does a level
     * outside 1 to 10. The same key-to-level mapping is repeated in resetQuestionList and
     * showCompleteText, and a new division needs matching cases in every switch on the key in this
     * class.
     */
    private void loadDivisionRange() {
        int level;
        switch (divisionKey) {
            case "1":
                level = AppState.divisionLevel;
                break;
            case "2":
                level = AppState.divisionBy2Level;
                break;
            case "3":
                level = AppState.divideBy3Level;
                break;
            case "4":
                level = AppState.divisionBy0_2Level;
                break;
            case "5":
                level = AppState.divisionBy0_25Level;
                break;
            case "6":
                level = AppState.divisionBy0_5Level;
                break;
            case "7":
                level = AppState.divisionBy4Level;
                break;
            case "8":
                level = AppState.divisionBy5Level;
                break;
            case "9":
                level = AppState.divisionBy6Level;
                break;
            case "10":
                level = AppState.divisionBy7Level;
                break;
            case "11":
                level = AppState.divisionBy8Level;
                break;
            case "12":
                level = AppState.divisionBy9Level;
                break;
            case "13":
                level = AppState.divisionBy15Level;
                break;
            case "14":
                level = AppState.divisionBy20Level;
                break;
            case "15":
                level = AppState.divisionBy25Level;
                break;
            case "16":
                level = AppState.divisionBy40Level;
                break;
            case "17":
                level = AppState.divisionBy50Level;
                break;
            default:
                return;
        }
        addLevelNumbers(level);
    }

    /**
     * Re-reads the "div" extra into divisionKey and replaces levelItems with all level rows of
     * that division from the database. The clear happens inside each case, so an unknown key
     * leaves the previous contents in place. showCompleteText calls it again to pick up status
     * values saved since the screen opened.
     */
    private void loadLevelItems() {
        divisionKey = getIntent().getStringExtra("div");
        switch (divisionKey) {
            case "1":
                levelItems.clear();
                levelItems.addAll(database.getDivisionLevelStars());
                break;
            case "2":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy2Stars());
                break;
            case "3":
                levelItems.clear();
                levelItems.addAll(database.getDivideBy3Levels());
                break;
            case "4":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy0_2LevelStars());
                break;
            case "5":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy0_2_5LevelStars());
                break;
            case "6":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy05LevelStars());
                break;
            case "7":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy4LevelStars());
                break;
            case "8":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy5Levels());
                break;
            case "9":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy6Levels());
                break;
            case "10":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy7Stars());
                break;
            case "11":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy8Stars());
                break;
            case "12":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy9Levels());
                break;
            case "13":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy15LevelStars());
                break;
            case "14":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy20Levels());
                break;
            case "15":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy25Levels());
                break;
            case "16":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy40Levels());
                break;
            case "17":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy50LevelStars());
                break;
            default:
                return;
        }
    }

    /**
     * Sets the chronometer base to the current elapsed-realtime clock, so it counts from zero.
     * showLevelCompleteDialog later subtracts this same base to get the level time, while
     * ElapsedTimeFormatter handles each tick.
     */
    private void startTimer() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.setOnChronometerTickListener(new ElapsedTimeFormatter(this));
        timer.start();
    }

    /**
     * Used in "sec" mode. It cancels any countdown still running so that two never tick at once,
     * resets the label and the bar to 100, and starts a new timer of 100000 ms with a 1000 ms
     * interval, which means 100 one-second ticks. Any exception from the cancel is caught and
     * ignored.
     */
    final void startCountdown() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
        }
        progressText.setText("100");
        timeProgressBar.setProgress(100);
        countDownTimer = new LevelCountdownTimer(this, 100000L, 1000L).start();
    }

    /**
     * Locks all three views of each true/false answer (card, image and row layout), both as
     * enabled and as clickable, so a second tap can't score the same question again while the 800
     * ms step is pending. enableAnswerControls and showQuestion undo this.
     */
    final void disableAnswerButtons() {
        trueCard.setEnabled(false);
        falseCard.setEnabled(false);
        rightImage.setEnabled(false);
        wrongImage.setEnabled(false);
        trueCard.setClickable(false);
        falseCard.setClickable(false);
        rightImage.setClickable(false);
        wrongImage.setClickable(false);
        rightLayout.setEnabled(false);
        wrongLayout.setEnabled(false);
        rightLayout.setClickable(false);
        wrongLayout.setClickable(false);
    }

    /**
     * Writes correctCount as the current level's stars through the division's own database call,
     * then reads that level's row back and passes its score to setStarLevel. With a key that
     * matches no case nothing is written and progressList stays empty, so get(0) throws, and
     * recordCorrectAnswer's catch absorbs the exception.
     */
    private void updateProgressAndStars() {
        progressList.clear();
        switch (divisionKey) {
            case "1":
                database.setDivisionStar(AppState.divisionLevel, AppState.divisionLevel, correctCount);
                progressList.addAll(database.getDivisionLevelStars(String.valueOf(AppState.divisionLevel)));
                break;
            case "2":
                database.updateDivisionBy2Star(AppState.divisionBy2Level, AppState.divisionBy2Level, correctCount);
                progressList.addAll(database.getDivisionBy2LevelStarsById(String.valueOf(AppState.divisionBy2Level)));
                break;
            case "3":
                database.updateDivideBy3Star(AppState.divideBy3Level, AppState.divideBy3Level, correctCount);
                progressList.addAll(database.getDivideBy3LevelStars(String.valueOf(AppState.divideBy3Level)));
                break;
            case "4":
                database.updateDivisionBy0_2Star(AppState.divisionBy0_2Level, AppState.divisionBy0_2Level, correctCount);
                progressList.addAll(database.getDivisionBy02LevelStars(String.valueOf(AppState.divisionBy0_2Level)));
                break;
            case "5":
                database.setDivisionBy025Star(AppState.divisionBy0_25Level, AppState.divisionBy0_25Level, correctCount);
                progressList.addAll(database.getDivisionBy0_2_5LevelsById(String.valueOf(AppState.divisionBy0_25Level)));
                break;
            case "6":
                database.updateDivisionBy0_5Star(AppState.divisionBy0_5Level, AppState.divisionBy0_5Level, correctCount);
                progressList.addAll(database.getDivisionBy05LevelStars(String.valueOf(AppState.divisionBy0_5Level)));
                break;
            case "7":
                database.setDivisionBy4Star(AppState.divisionBy4Level, AppState.divisionBy4Level, correctCount);
                progressList.addAll(database.getDivisionBy4LevelStars(String.valueOf(AppState.divisionBy4Level)));
                break;
            case "8":
                database.setDivisionBy5Star(AppState.divisionBy5Level, AppState.divisionBy5Level, correctCount);
                progressList.addAll(database.getDivisionBy5LevelStars(String.valueOf(AppState.divisionBy5Level)));
                break;
            case "9":
                database.setDivisionBy6Star(AppState.divisionBy6Level, AppState.divisionBy6Level, correctCount);
                progressList.addAll(database.loadDivisionBy6Levels(String.valueOf(AppState.divisionBy6Level)));
                break;
            case "10":
                database.setDivisionBy7Star(AppState.divisionBy7Level, AppState.divisionBy7Level, correctCount);
                progressList.addAll(database.findDivisionBy7LevelStars(String.valueOf(AppState.divisionBy7Level)));
                break;
            case "11":
                database.setDivisionBy8Star(AppState.divisionBy8Level, AppState.divisionBy8Level, correctCount);
                progressList.addAll(database.findDivisionBy8LevelStars(String.valueOf(AppState.divisionBy8Level)));
                break;
            case "12":
                database.setDivisionBy9Star(AppState.divisionBy9Level, AppState.divisionBy9Level, correctCount);
                progressList.addAll(database.getDivisionBy9LevelStars(String.valueOf(AppState.divisionBy9Level)));
                break;
            case "13":
                database.updateDivisionBy15Star(AppState.divisionBy15Level, AppState.divisionBy15Level, correctCount);
                progressList.addAll(database.getDivisionBy15Levels(String.valueOf(AppState.divisionBy15Level)));
                break;
            case "14":
                database.updateDivisionBy20Star(AppState.divisionBy20Level, AppState.divisionBy20Level, correctCount);
                progressList.addAll(database.getDivisionBy20Stars(String.valueOf(AppState.divisionBy20Level)));
                break;
            case "15":
                database.updateDivisionBy25Star(AppState.divisionBy25Level, AppState.divisionBy25Level, correctCount);
                progressList.addAll(database.getDivisionBy25Levels(String.valueOf(AppState.divisionBy25Level)));
                break;
            case "16":
                database.setDivisionBy40Star(AppState.divisionBy40Level, AppState.divisionBy40Level, correctCount);
                progressList.addAll(database.loadDivisionBy40Levels(String.valueOf(AppState.divisionBy40Level)));
                break;
            case "17":
                database.setDivisionBy50Star(AppState.divisionBy50Level, AppState.divisionBy50Level, correctCount);
                progressList.addAll(database.getDivisionBy50Stars(String.valueOf(AppState.divisionBy50Level)));
                break;
        }
        // Example: after the seventh correct answer the count written is 7. If the row reads back
        // with a score of 7, setStarLevel picks tier 2.
        starsEarned = (int) progressList.get(0).getScore();
        setStarLevel(starsEarned);
    }

    /**
     * Prepares and shows one question. It drops the old rows, cancels any pending delayed step,
     * clears the question block's animation and looks up the division's current level for
     * loadLevelRange, which re-enables the controls and loads the next number. An unknown
     * divisionKey leaves level at 0, which loadLevelRange ignores, so no question is loaded.
     */
    final void resetQuestionList() {
        questionList.clear();
        handler.removeCallbacksAndMessages(null);
        isAnswered = false;
        textDataLayout.clearAnimation();
        int level = 0;
        switch (divisionKey) {
            case "1":
                level = AppState.divisionLevel;
                break;
            case "2":
                level = AppState.divisionBy2Level;
                break;
            case "3":
                level = AppState.divideBy3Level;
                break;
            case "4":
                level = AppState.divisionBy0_2Level;
                break;
            case "5":
                level = AppState.divisionBy0_25Level;
                break;
            case "6":
                level = AppState.divisionBy0_5Level;
                break;
            case "7":
                level = AppState.divisionBy4Level;
                break;
            case "8":
                level = AppState.divisionBy5Level;
                break;
            case "9":
                level = AppState.divisionBy6Level;
                break;
            case "10":
                level = AppState.divisionBy7Level;
                break;
            case "11":
                level = AppState.divisionBy8Level;
                break;
            case "12":
                level = AppState.divisionBy9Level;
                break;
            case "13":
                level = AppState.divisionBy15Level;
                break;
            case "14":
                level = AppState.divisionBy20Level;
                break;
            case "15":
                level = AppState.divisionBy25Level;
                break;
            case "16":
                level = AppState.divisionBy40Level;
                break;
            case "17":
                level = AppState.divisionBy50Level;
                break;
        }
        loadLevelRange(level);
    }

    /**
     * Goes back to the level list. Speech stops, the current level screen and this screen close,
     * and a new DivisionLevelActivity opens with the same "div" extra so that it shows this
     * division. activeInstance is set by initialize and cleared only by onDestroy.
     */
    private void openLevelScreen() {
        try {
            stopSpeech();
            // The level screen is finished only while its instance is set. If a finish call
            // throws, the catch skips starting the new screen.
            if (DivisionLevelActivity.instance != null)
                DivisionLevelActivity.instance.finish();
            activeInstance.finish();
            Intent intent = new Intent(context, DivisionLevelActivity.class);
            intent.putExtra("div", divisionKey);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears roundScore, moves the division's level on through incrementLevelCounter, which stops
     * at 10, and then leaves for the level screen instead of starting a round here.
     * resetAfterLevel, by contrast, advances through advanceLevel and stays on this screen.
     */
    final void restartLevel() {
        roundScore = 0;
        incrementLevelCounter(divisionKey);
        openLevelScreen();
    }

    /**
     * Runs once from onCreate after bindViews. It forces the speech-mode preference to
     * "img_vol_stop", so each visit opens in the mode where the equation shows and showQuestion
     * builds no speech engine. The first engine then comes from initTextToSpeech later in
     * onCreate. It also sets both static references, opens the settings store and the database,
     * and fills numberPool and levelItems before any question is drawn.
     */
    private void initialize() {
        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
        showNumpadMode();
        moduleTitleText.setText(R.string.division);
        activeInstance = this;
        prefs = new SettingsStore(context);
        database = new LevelDatabase(this);
        divisionKey = getIntent().getStringExtra("div");
        starImage.setImageResource(R.drawable.star_blank_3);
        // Hides a soft keyboard left open by the previous screen. When no view has focus there is
        // no window token, so the call is skipped.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        instance = this;
        questionList.clear();
        loadDivisionRange();
        loadLevelItems();
        titleLayout.setVisibility(View.VISIBLE);
        opText.setVisibility(View.VISIBLE);
        percentageImage.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        answerEdit.setVisibility(View.GONE);
        storedScore = 0;
        this.storedScore = PrefsHelper.getInt(this, "score", 0);
        // The answer field is made non-focusable, so the system keyboard doesn't take it, and the
        // numpad branches of onClick write to it instead.
        answerEdit.setFocusable(false);
    }

    /**
     * Looks up every view the screen uses. It must run before initialize and setClickListeners,
     * which dereference these fields, and the numpad array order set here defines the index
     * meanings used by the loops elsewhere.
     */
    private void bindViews() {
        getWindow().setSoftInputMode(2);
        this.checkImage = findViewById(R.id.btn_check);
        this.op1Layout = findViewById(R.id.liner_op_1);
        this.op2Layout = findViewById(R.id.liner_op_2);
        this.op3Layout = findViewById(R.id.liner_op_3);
        this.op4Layout = findViewById(R.id.liner_op_4);
        this.progressLayout = findViewById(R.id.ll_progress);
        this.timerLayout = findViewById(R.id.ll_choronometer);
        this.timer = findViewById(R.id.chronometertimer);
        this.wrongLayout = findViewById(R.id.liner_wrong);
        this.rightLayout = findViewById(R.id.liner_right);
        this.resultScoreText = findViewById(R.id.txt_result_score);
        this.progressText = findViewById(R.id.txt_progresstext);
        this.resultStarImage = findViewById(R.id.img_result_star);
        this.volumeImage = findViewById(R.id.img_volume);
        this.volumeEyeImage = findViewById(R.id.img_vol_eyer);
        this.volumeStopImage = findViewById(R.id.img_vol_stop);
        this.volumeAbImage = findViewById(R.id.img_vol_a_b);
        this.moduleTitleText = findViewById(R.id.txt_module);
        this.titleLayout = findViewById(R.id.liner_title);
        this.levelBarLayout = findViewById(R.id.liner_title_bar_level_question);
        this.scoreBarLayout = findViewById(R.id.liner_title_ber_score);
        this.starBarLayout = findViewById(R.id.liner_title_bar_star);
        this.starImage = findViewById(R.id.img_star);
        this.backImage = findViewById(R.id.iv_back);
        this.levelText = findViewById(R.id.txt_level);
        this.scoreText = findViewById(R.id.txt_score);
        this.contentLayout = findViewById(R.id.liner_layout);
        this.timeProgressBar = findViewById(R.id.timeProgressBar);
        this.questionText = findViewById(R.id.txt_question);
        this.pointText = findViewById(R.id.txt_point);
        this.num1Text = findViewById(R.id.txt_num1);
        this.opText = findViewById(R.id.txt_op);
        this.num2Text = findViewById(R.id.txt_num2);
        this.equalText = findViewById(R.id.txt_equal);
        this.solutionText = findViewById(R.id.txt_sol);
        this.percentageImage = findViewById(R.id.txt_op_percentage);
        this.option1Text = findViewById(R.id.txt_op1);
        this.option2Text = findViewById(R.id.txt_op2);
        this.option3Text = findViewById(R.id.txt_op3);
        this.option4Text = findViewById(R.id.txt_op4);
        this.numSolLayout = findViewById(R.id.liner_txt_num_sol);
        this.textDataLayout = findViewById(R.id.text_data);
        this.numpadLayout = findViewById(R.id.liner_numpad);
        this.wrongRightLayout = findViewById(R.id.liner_wrong_right);
        this.optionLayout = findViewById(R.id.liner_option);
        this.numpadButtons[0] = findViewById(R.id.btn_0);
        this.numpadButtons[1] = findViewById(R.id.btn_1);
        this.numpadButtons[2] = findViewById(R.id.btn_2);
        this.numpadButtons[3] = findViewById(R.id.btn_3);
        this.numpadButtons[4] = findViewById(R.id.btn_4);
        this.numpadButtons[5] = findViewById(R.id.btn_5);
        this.numpadButtons[6] = findViewById(R.id.btn_6);
        this.numpadButtons[7] = findViewById(R.id.btn_7);
        this.numpadButtons[8] = findViewById(R.id.btn_8);
        this.numpadButtons[9] = findViewById(R.id.btn_9);
        this.numpadButtons[10] = findViewById(R.id.btn_backsplace);
        this.numpadButtons[11] = findViewById(R.id.btn_dot);
        this.answerEdit = findViewById(R.id.edit_sol);
        this.rightImage = findViewById(R.id.img_btn_right);
        this.wrongImage = findViewById(R.id.img_btn_wrong);
        this.tipsImage = findViewById(R.id.img_tips);
        this.trueCard = findViewById(R.id.card_true);
        this.falseCard = findViewById(R.id.card_false);
    }

    /**
     * Creates the starting engine with LanguageSetInitListener. The speaker and read-aloud mode
     * setups shut the current engine down and replace it.
     */
    private void initTextToSpeech() {
        this.tts = new TextToSpeech(getApplicationContext(), new LanguageSetInitListener(this));
    }

    /**
     * Registers this activity on the four options, the back button, the three speech-mode icons,
     * the answer field, every numpad key, tips, check and all three views of each true/false
     * answer. It runs last in onCreate, so the first question is already on screen before any tap
     * can reach onClick.
     */
    private void setClickListeners() {
        this.option1Text.setOnClickListener(this);
        this.option2Text.setOnClickListener(this);
        this.option3Text.setOnClickListener(this);
        this.option4Text.setOnClickListener(this);
        this.backImage.setOnClickListener(this);
        this.volumeEyeImage.setOnClickListener(this);
        this.volumeStopImage.setOnClickListener(this);
        this.volumeAbImage.setOnClickListener(this);
        this.answerEdit.setOnClickListener(this);
        int idx = 0;
        while (true) {
            ImageView[] imageViewArr = this.numpadButtons;
            if (idx < imageViewArr.length) {
                imageViewArr[idx].setOnClickListener(this);
                idx++;
            } else {
                this.tipsImage.setOnClickListener(this);
                this.checkImage.setOnClickListener(this);
                this.wrongLayout.setOnClickListener(this);
                this.falseCard.setOnClickListener(this);
                this.wrongImage.setOnClickListener(this);
                this.rightLayout.setOnClickListener(this);
                this.trueCard.setOnClickListener(this);
                this.rightImage.setOnClickListener(this);
                return;
            }
        }
    }

    /**
     * Acts only when the app-wide interstitial has no ad loaded. Its old listener is detached, the
     * reference is dropped and a new load is requested, and then DivisionAdCompletionListener is
     * attached. The last call reads interstitialAd again, so it relies on loadInterstitialAd
     * having assigned a new object. An ad that is already loaded is kept as it is.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new DivisionAdCompletionListener(this));
        }
    }

    /**
     * Counts finished levels in SAVED_LEVEL_COUNT. From the third level on, while IS_APP_RATED is
     * false, it shows the rating prompt handled by DialogCallbackListener instead of the results.
     * Example: a stored count of 2 becomes 3, so an unrated app gets the prompt. Any exception
     * from either dialog is caught and ignored.
     */
    final void onLevelFinished() {
        questionList.clear();
        int lvl = PrefsHelper.getIntPref(context, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", lvl);
        try {
            if (lvl >= 3 && !PrefsHelper.getBooleanPref(context, "IS_APP_RATED")) {
                AdLoader.showRateDialog(context, new DialogCallbackListener(this));
            } else {
                showLevelCompleteDialog();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the results dialog. It sizes its parts with ViewScaler, shows the elapsed time only
     * in "timer" mode, fills in the right, wrong and score values, and gives Next and Home
     * listeners that receive this dialog. The dialog is not cancelable, so the player has to use
     * one of those two buttons.
     */
    final void showLevelCompleteDialog() {
        Dialog activityAd = new Dialog(context);
        activityAd.setContentView(R.layout.level_complete_dialog);
        activityAd.setTitle("Title...");
        LinearLayout linerContainer = (LinearLayout) activityAd.findViewById(R.id.linear_container);
        RelativeLayout relativeLevel = (RelativeLayout) activityAd.findViewById(R.id.relative_level);
        TextView tvLevel = (TextView) activityAd.findViewById(R.id.tv_level);
        RelativeLayout relativeCupCongo = (RelativeLayout) activityAd.findViewById(R.id.relative_cup_congo);
        ImageView ivCup = (ImageView) activityAd.findViewById(R.id.iv_cup);
        ImageView ivCongo = (ImageView) activityAd.findViewById(R.id.iv_congo);
        ImageView ivResultStar = (ImageView) activityAd.findViewById(R.id.iv_result_star);
        LinearLayout llTimer = (LinearLayout) activityAd.findViewById(R.id.ll_timer);
        TextView txtTime = (TextView) activityAd.findViewById(R.id.txt_time);
        LinearLayout llScore = (LinearLayout) activityAd.findViewById(R.id.ll_score);
        TextView tvScore = (TextView) activityAd.findViewById(R.id.tv_score);
        TextView tvScoreSep = (TextView) activityAd.findViewById(R.id.tv_score_sep);
        TextView tvScoreResult = (TextView) activityAd.findViewById(R.id.tv_score_result);
        LinearLayout llRightAns = (LinearLayout) activityAd.findViewById(R.id.ll_right_ans);
        TextView tvRightAns = (TextView) activityAd.findViewById(R.id.tv_right_ans);
        TextView tvRightAnsSep = (TextView) activityAd.findViewById(R.id.tv_right_ans_sep);
        TextView tvRightAnsResult = (TextView) activityAd.findViewById(R.id.tv_right_ans_result);
        LinearLayout llWrongAns = (LinearLayout) activityAd.findViewById(R.id.ll_wrong_ans);
        TextView tvWrongAns = (TextView) activityAd.findViewById(R.id.tv_wrong_ans);
        TextView tvWrongAnsSep = (TextView) activityAd.findViewById(R.id.tv_wrong_ans_sep);
        TextView tvWrongAnsResult = (TextView) activityAd.findViewById(R.id.tv_wrong_ans_result);
        ImageView ivHome = (ImageView) activityAd.findViewById(R.id.iv_home);
        View viewNext = activityAd.findViewById(R.id.view_next);
        ImageView ivNext = (ImageView) activityAd.findViewById(R.id.iv_next);
        ViewScaler.scaleWidth(context, linerContainer, 960);
        ViewScaler.scaleHeight(context, relativeLevel, 215);
        ViewScaler.scaleHeight(context, relativeCupCongo, 340);
        ViewScaler.scaleSize(context, ivCup, 231, 281);
        ViewScaler.scaleSize(context, ivCongo, 483, 139);
        ViewScaler.scaleSize(context, ivResultStar, 525, 315);
        ViewScaler.scaleSize(context, ivHome, 213, 155);
        ViewScaler.scaleSize(context, ivNext, 213, 155);
        // In "sec" mode the countdown is cancelled so it doesn't keep ticking behind the dialog.
        // "timer" mode stops the chronometer instead and shows how long the level took, and any
        // other mode hides the time row.
        if (challengeMode.equalsIgnoreCase("sec")) {
            llTimer.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (challengeMode.equalsIgnoreCase("timer")) {
            timer.stop();
            llTimer.setVisibility(View.VISIBLE);
            // Integer division splits the elapsed time into hours, minutes and seconds. Example:
            // 3725000 ms gives 1 hour with 125000 ms left, then 2 minutes and 5 seconds, shown as
            // "01:02:05". Values under 10 get a leading zero.
            int elapsedMillis = (int) (SystemClock.elapsedRealtime() - timer.getBase());
            int hours = elapsedMillis / 3600000;
            int underAnHour = elapsedMillis - (hours * 3600000);
            int minutes = underAnHour / 60000;
            int seconds = (underAnHour - (60000 * minutes)) / 1000;
            txtTime.setText(((hours < 10) ? "0" + hours : Integer.valueOf(hours)) + ":" + ((minutes < 10) ? "0" + minutes : Integer.valueOf(minutes)) + ":" + ((seconds < 10) ? "0" + seconds : Integer.valueOf(seconds)));
        } else {
            llTimer.setVisibility(View.GONE);
        }
        tvRightAnsResult.setText(String.valueOf(correctCount));
        // Wrong answers are counted as 10 minus the correct ones, which matches a level of ten
        // questions: 7 correct shows 3 wrong.
        tvWrongAnsResult.setText(String.valueOf(10 - correctCount));
        tvScoreResult.setText(String.valueOf(roundScore));
        // animateStar runs before correctCount is zeroed. The tier it draws comes from starLevel
        // as the last updateProgressAndStars set it, or 0 after advanceLevel.
        animateStar(ivResultStar);
        correctCount = 0;
        ivHome.setEnabled(true);
        ivHome.setClickable(true);
        ivNext.setEnabled(true);
        ivNext.setClickable(true);
        AlphaAnimation animFadeIn = new AlphaAnimation(0.0f, 1.0f);
        animFadeIn.setInterpolator(new DecelerateInterpolator());
        animFadeIn.setDuration(1000);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(animFadeIn);
        loadedScore = 0;
        loadedScore = PrefsHelper.getInt(this, "score", 0);
        resultScoreText.setText(String.valueOf(roundScore));
        // Writes the level line and, at level 10, hides Next and may reveal the cup layout.
        showCompleteText(divisionKey, tvLevel, ivNext, viewNext, relativeCupCongo);
        ivNext.setOnClickListener(new AdGatedClickListener(this, activityAd));
        ivHome.setOnClickListener(new AdGatedActionClickListener(this, activityAd));
        activityAd.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activityAd.setCancelable(false);
        activityAd.show();
    }

    /**
     * Reads SELECT_CHALLENGE with "sec" as the default and compares it without regard to case.
     * "sec" shows the progress bar and starts the 100-second countdown, "timer" shows the
     * chronometer and starts it from zero, and any other value hides both and times nothing. It
     * runs in onCreate and again in resetAfterLevel, so each new level restarts its clock.
     */
    private void loadChallengeMode() {
        challengeMode = prefs.getStringValue("SELECT_CHALLENGE", "sec");
        if (challengeMode.equalsIgnoreCase("sec")) {
            progressLayout.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.GONE);
            startCountdown();
            return;
        } else if (challengeMode.equalsIgnoreCase("timer")) {
            progressLayout.setVisibility(View.GONE);
            timerLayout.setVisibility(View.VISIBLE);
            startTimer();
            return;
        } else {
            progressLayout.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Locks the four option texts and all twelve numpad keys. Option taps and true/false taps call
     * it before scoring, so only one answer per question is taken until the next question enables
     * the controls again.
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
        int idx = 0;
        while (true) {
            ImageView[] imageViewArr = numpadButtons;
            if (idx < imageViewArr.length) {
                imageViewArr[idx].setClickable(false);
                numpadButtons[idx].setEnabled(false);
                idx++;
            } else {
                return;
            }
        }
    }

    /**
     * Sets the icons to the mute layout, with the equation row visible and only the eye icon
     * shown, to match the "img_vol_stop" value initialize has just stored.
     */
    private void showNumpadMode() {
        volumeImage.setVisibility(View.GONE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeAbImage.setVisibility(View.GONE);
    }

    /**
     * Refreshes storedScore from the saved "score" total once advanceLevel has started the next
     * round.
     */
    private void reloadScore() {
        storedScore = 0;
        this.storedScore = PrefsHelper.getInt(this, "score", 0);
    }

    /**
     * Stops an utterance in progress and sets the rate to 0. Nothing changes while the engine is
     * idle. tts must be non-null, and onCreate assigns it before any listener is registered.
     */
    private void stopSpeech() {
        if (tts.isSpeaking()) {
            tts.stop();
            tts.setSpeechRate(0);
        }
    }

    /**
     * Speaker mode, stored as "img_vol_eyer". The equation row hides and the volume icon shows,
     * and the old engine is shut down and replaced. The a_b icon is the only mode icon left
     * visible, and tapping it switches to read-aloud mode.
     */
    private void setupSpeakerMode() {
        if (questionType.equalsIgnoreCase("3")) {
            // For true/false questions (type "3"), getOption1 is the value shown. Other types
            // show getSolutionText. questionList must be non-empty.
            solutionText.setText(questionList.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questionList.get(0).getSolutionText());
        }
        if (tts != null) {
            tts.shutdown();
        }
        // The init listener is fixed when the engine is constructed, so a new engine is built on
        // each mode change, with a listener picked by whether the question is true/false.
        tts = questionType.equalsIgnoreCase("3") ? new TextToSpeech(getApplicationContext(), new DivideEqualsSpeechInitListener(this)) : new TextToSpeech(getApplicationContext(), new DivideByPhraseInitListener(this));
        volumeImage.setVisibility(View.VISIBLE);
        numSolLayout.setVisibility(View.GONE);
        volumeAbImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    /**
     * Mute mode, stored as "img_vol_stop". The equation row shows, the volume icon hides and only
     * the eye icon remains, which leads to speaker mode. It fills the answer slot like the other
     * modes but leaves the speech engine untouched.
     */
    private void setupMuteMode() {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questionList.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questionList.get(0).getSolutionText());
        }
        volumeImage.setVisibility(View.GONE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeAbImage.setVisibility(View.GONE);
    }

    /**
     * Read-aloud mode, used for any stored value other than the two named ones. Both the equation
     * row and the volume icon show, and only the stop icon remains, which leads back to mute. Like
     * speaker mode it replaces the engine, but true/false questions get DivideSpeechInitListener
     * instead.
     */
    private void setupReadAloudMode() {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questionList.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questionList.get(0).getSolutionText());
        }
        if (tts != null) {
            tts.shutdown();
        }
        tts = questionType.equalsIgnoreCase("3") ? new TextToSpeech(getApplicationContext(), new DivideSpeechInitListener(this)) : new TextToSpeech(getApplicationContext(), new DivideByPhraseInitListener(this));
        volumeImage.setVisibility(View.VISIBLE);
        numSolLayout.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.VISIBLE);
        volumeAbImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    // Fills the question pool with the numbers from minValue up to maxValue
    private void addNumberRange(int level, int maxValue, int minValue) {
        // Both ends are included: the call with 10, 100 and 91 appends "91" through "100", ten
        // strings, after whatever the pool already holds. A minValue above maxValue adds nothing.
        for (int i = minValue; i <= maxValue; i++) {
            numberPool.add(String.valueOf(i));
        }
    }

    /**
     * Shows a full-screen ad from SplashHomeActivity.fullScreenAds over the results dialog when
     * that list has entries. If the list is empty, or building the ad throws, it calls
     * resetAfterLevel and dismisses the dialog passed in. With an ad on screen, the cancel
     * button's DialogConfirmClickListener gets that same dialog for the follow-up.
     */
    void showAdDialog(final Dialog disdialog) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int min = 0;
                int max = SplashHomeActivity.fullScreenAds.size();
                Random r = new Random();
                // With min at 0, nextInt(max - min) + min picks an index from 0 to size - 1, so
                // four ads give 0, 1, 2 or 3. The same index drives the name, the image and both
                // click listeners, so they all refer to one ad.
                int i1 = r.nextInt(max - min) + min;
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adDialog.setCancelable(false);
                final ImageView ivAdImage = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout flAdImage = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ImageView ivCornerAd = (ImageView) adDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                TextView tvAppName = (TextView) adDialog.findViewById(R.id.tv_app_name);
                final LinearLayout linearLayout = (LinearLayout) adDialog.findViewById(R.id.sfl_main);
                final RelativeLayout imgLayout = (RelativeLayout) adDialog.findViewById(R.id.rll_ad_image);
                final Button cancel = (Button) adDialog.findViewById(R.id.btn_cancel);
                final Button download = (Button) adDialog.findViewById(R.id.btn_download);
                RelativeLayout relative = (RelativeLayout) adDialog.findViewById(R.id.relative);
                // The image area starts invisible. ContentReadyCallback, which Picasso calls when
                // the load ends, receives it together with the progress bar and the name view.
                flAdImage.setVisibility(View.INVISIBLE);
                tvAppName.setText(SplashHomeActivity.fullScreenAds.get(i1).name);
                imgLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(imgLayout));
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(i1).imgurl).into(ivAdImage, new ContentReadyCallback(this, flAdImage, progressBar, tvAppName));
                ivAdImage.setOnClickListener(new OpenPlayUrlClickListener(this, i1));
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation anim_btn = AnimationUtils.loadAnimation(this, R.anim.shake);
                download.setAnimation(anim_btn);
                // The shake animation's listener gets the download button and the animation
                // itself, while the two zoom animations each get a listener that points at the
                // other.
                anim_btn.setAnimationListener(new ChainAnimationListener(download, anim_btn));
                anim.setAnimationListener(new ChainAnimationListener(null, anim1));
                anim1.setAnimationListener(new ChainAnimationListener(null, anim));
                download.setOnClickListener(new VideoLinkClickListener(this, i1));
                cancel.setOnClickListener(new DialogConfirmClickListener(this, disdialog));
                adDialog.show();
                return;
            }
            resetAfterLevel();
            disdialog.dismiss();
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            resetAfterLevel();
            disdialog.dismiss();
        }
    }

    /**
     * Draws starLevel on both the toolbar star and the given view: 0 is blank and 1 to 3 use the
     * matching filled drawable. For those four tiers it clears the old animation and starts the
     * rotate animation on the given view. Any other value returns early and leaves both images
     * unchanged.
     */
    private void animateStar(ImageView iv) {
        int i = this.starLevel;
        if (i == 0) {
            iv.clearAnimation();
            this.starImage.setImageResource(R.drawable.star_blank_3);
            iv.setImageResource(R.drawable.star_blank_3);
        } else if (i == 1) {
            iv.clearAnimation();
            this.starImage.setImageResource(R.drawable.star_fill_1);
            iv.setImageResource(R.drawable.star_fill_1);
        } else if (i == 2) {
            iv.clearAnimation();
            this.starImage.setImageResource(R.drawable.star_fill_2);
            iv.setImageResource(R.drawable.star_fill_2);
        } else if (i == 3) {
            iv.clearAnimation();
            this.starImage.setImageResource(R.drawable.start_fill_3);
            iv.setImageResource(R.drawable.start_fill_3);
        } else {
            return;
        }
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate.getRepeatCount();
        iv.startAnimation(rotate);
    }

    /**
     * Builds the completion line from the text before, the level and the text after, joined by
     * double spaces. The level defaults to divisionLevel, so a key matching no case shows that
     * division's level. At level 10 the Next button and its spacer view are hidden, and levelItems
     * is reloaded to count mastered levels.
     */
    private void showCompleteText(String divisionKey, TextView tv, ImageView ivNext, View viewNext, RelativeLayout rlCupLayout) {
        int selectedLevel = AppState.divisionLevel;
        switch (divisionKey) {
            case "1":
                selectedLevel = AppState.divisionLevel;
                break;
            case "2":
                selectedLevel = AppState.divisionBy2Level;
                break;
            case "3":
                selectedLevel = AppState.divideBy3Level;
                break;
            case "4":
                selectedLevel = AppState.divisionBy0_2Level;
                break;
            case "5":
                selectedLevel = AppState.divisionBy0_25Level;
                break;
            case "6":
                selectedLevel = AppState.divisionBy0_5Level;
                break;
            case "7":
                selectedLevel = AppState.divisionBy4Level;
                break;
            case "8":
                selectedLevel = AppState.divisionBy5Level;
                break;
            case "9":
                selectedLevel = AppState.divisionBy6Level;
                break;
            case "10":
                selectedLevel = AppState.divisionBy7Level;
                break;
            case "11":
                selectedLevel = AppState.divisionBy8Level;
                break;
            case "12":
                selectedLevel = AppState.divisionBy9Level;
                break;
            case "13":
                selectedLevel = AppState.divisionBy15Level;
                break;
            case "14":
                selectedLevel = AppState.divisionBy20Level;
                break;
            case "15":
                selectedLevel = AppState.divisionBy25Level;
                break;
            case "16":
                selectedLevel = AppState.divisionBy40Level;
                break;
            case "17":
                selectedLevel = AppState.divisionBy50Level;
                break;
            default:
                break;
        }
        CharSequence text1 = getString(R.string.level_complete_dialog);
        CharSequence text2 = getString(R.string.level_complete_dialog_post);
        tv.setText(TextUtils.concat(text1, "  ", String.valueOf(selectedLevel), "  ", text2));
        if (selectedLevel == 10) {
            ivNext.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            viewNext.setVisibility(View.GONE);
            // The reload picks up status values saved during this visit. levelItems must hold at
            // least ten rows, or get(i) in the loop throws.
            loadLevelItems();
            masteredCount = 0;
            for (int i = 0; i < 10; i++) {
                // A level counts as mastered when getStatus() is 1. The cup shows only when
                // all ten levels are mastered.
                if (levelItems.get(i).getStatus() == 1) {
                    masteredCount += 1;
                }
            }
            if (masteredCount == 10) {
                rlCupLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps levels 1 to 10 onto blocks of ten numbers: level n covers 10n - 9 to 10n, so level 4
     * gives 31 to 40. Any other level adds nothing.
     */
    private void addLevelNumbers(int level) {
        switch (level) {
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
     * Resets every answer control to an enabled, unmarked state: white backgrounds, the default
     * icons and option colour, and all twelve keys active. It then loads the next question,
     * passing i as the level.
     */
    private void enableAnswerControls(int i, int i2, int i3) {
        this.option1Text.setClickable(true);
        this.option2Text.setClickable(true);
        this.option3Text.setClickable(true);
        this.option4Text.setClickable(true);
        this.option1Text.setEnabled(true);
        this.option2Text.setEnabled(true);
        this.option3Text.setEnabled(true);
        this.option4Text.setEnabled(true);
        this.checkImage.setClickable(true);
        this.checkImage.setEnabled(true);
        this.rightImage.setClickable(true);
        this.wrongImage.setClickable(true);
        this.rightImage.setEnabled(true);
        this.wrongImage.setEnabled(true);
        this.falseCard.setEnabled(true);
        this.trueCard.setEnabled(true);
        this.falseCard.setClickable(true);
        this.trueCard.setClickable(true);
        this.rightLayout.setEnabled(true);
        this.wrongLayout.setEnabled(true);
        this.rightLayout.setClickable(true);
        this.wrongLayout.setClickable(true);
        this.rightLayout.setBackgroundColor(getResources().getColor(R.color.white));
        this.wrongLayout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op1Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op2Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op3Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op4Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.option1Text.setTextColor(-7829368);
        this.option2Text.setTextColor(-7829368);
        this.option3Text.setTextColor(-7829368);
        this.option4Text.setTextColor(-7829368);
        this.wrongImage.setImageResource(R.drawable.ic_wrong);
        this.rightImage.setImageResource(R.drawable.ic_right);
        this.checkImage.setImageResource(R.drawable.ic_check_ans);
        int i4 = 0;
        while (true) {
            ImageView[] imageViewArr = this.numpadButtons;
            if (i4 < imageViewArr.length) {
                imageViewArr[i4].setEnabled(true);
                this.numpadButtons[i4].setClickable(true);
                i4++;
            } else {
                loadNextQuestion(i);
                return;
            }
        }
    }

    /**
     * Draws and shows the next number. It refreshes the score, trick-point and level labels,
     * shuffles numberPool, takes the first entry and removes it so it won't repeat, then loads
     * that level's star rows and the question rows for that number from the division's tables. The
     * first row's type then sets the input layout and the animation before showQuestion fills the
     * views.
     */
    private void loadNextQuestion(int level) {
        String question;
        this.scoreText.setText(String.valueOf(roundScore));
        this.pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
        this.levelText.setText(" :" + String.valueOf(level));
        this.progressList.clear();
        this.questionList.clear();
        Collections.shuffle(this.numberPool);
        // With an empty pool the number is "", and removing it has no effect. questionList still
        // needs at least one row after the lookup, or get(0) below throws.
        if (this.numberPool.size() != 0) {
            question = this.numberPool.get(0).toString();
        } else {
            question = "";
        }
        // equals(null) is false for any string, so the removal always runs.
        if (!question.equals(null)) {
            this.numberPool.remove(question);
        }
        this.questionText.setText(" :" + String.valueOf(this.questionNumber));
        // A key that matches no case leaves both lists empty.
        switch (this.divisionKey) {
            case "1":
                this.progressList.addAll(this.database.getDivisionLevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionQuestions(String.valueOf(question)));
                break;
            case "2":
                this.progressList.addAll(this.database.getDivisionBy2LevelStarsById(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy2Questions(String.valueOf(question)));
                break;
            case "3":
                this.progressList.addAll(this.database.getDivideBy3LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy3Questions(String.valueOf(question)));
                break;
            case "4":
                this.progressList.addAll(this.database.getDivisionBy02LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy0_2Questions(String.valueOf(question)));
                break;
            case "5":
                this.progressList.addAll(this.database.getDivisionBy0_2_5LevelsById(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy025Questions(String.valueOf(question)));
                break;
            case "6":
                this.progressList.addAll(this.database.getDivisionBy05LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivideBy05Questions(String.valueOf(question)));
                break;
            case "7":
                this.progressList.addAll(this.database.getDivisionBy4LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy4Questions(String.valueOf(question)));
                break;
            case "8":
                this.progressList.addAll(this.database.getDivisionBy5LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy5Questions(String.valueOf(question)));
                break;
            case "9":
                this.progressList.addAll(this.database.loadDivisionBy6Levels(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy6Questions(String.valueOf(question)));
                break;
            case "10":
                this.progressList.addAll(this.database.findDivisionBy7LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.loadDivisionBy7Questions(String.valueOf(question)));
                break;
            case "11":
                this.progressList.addAll(this.database.findDivisionBy8LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.findDivisionBy8Questions(String.valueOf(question)));
                break;
            case "12":
                this.progressList.addAll(this.database.getDivisionBy9LevelStars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy9Questions(String.valueOf(question)));
                break;
            case "13":
                this.progressList.addAll(this.database.getDivisionBy15Levels(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy15Questions(String.valueOf(question)));
                break;
            case "14":
                this.progressList.addAll(this.database.getDivisionBy20Stars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy20Questions(String.valueOf(question)));
                break;
            case "15":
                this.progressList.addAll(this.database.getDivisionBy25Levels(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy25(String.valueOf(question)));
                break;
            case "16":
                this.progressList.addAll(this.database.loadDivisionBy40Levels(String.valueOf(level)));
                this.questionList.addAll(this.database.loadDivisionBy40Questions(String.valueOf(question)));
                break;
            case "17":
                this.progressList.addAll(this.database.getDivisionBy50Stars(String.valueOf(level)));
                this.questionList.addAll(this.database.getDivisionBy50ById(String.valueOf(question)));
                break;
        }
        // setInputModeForType runs before showQuestion, so the text that the speech-mode setup in
        // showQuestion writes into the answer slot replaces the "?" placed there for types "2" and
        // "3".
        this.questionType = this.questionList.get(0).getQuestionType();
        setInputModeForType(this.questionType);
        startAnimationForType(this.questionType);
        showQuestion();
    }

    /**
     * Passes levels 1 to 10, each with its number range, to enableAnswerControls. For any other
     * level, including the 0 that resetQuestionList uses for an unknown key, nothing is enabled or
     * loaded.
     */
    private void loadLevelRange(int level) {
        switch (level) {
            case 1:
                enableAnswerControls(1, 10, 1);
                return;
            case 2:
                enableAnswerControls(2, 20, 11);
                return;
            case 3:
                enableAnswerControls(3, 30, 21);
                return;
            case 4:
                enableAnswerControls(4, 40, 31);
                return;
            case 5:
                enableAnswerControls(5, 50, 41);
                return;
            case 6:
                enableAnswerControls(6, 60, 51);
                return;
            case 7:
                enableAnswerControls(7, 70, 61);
                return;
            case 8:
                enableAnswerControls(8, 80, 71);
                return;
            case 9:
                enableAnswerControls(9, 90, 81);
                return;
            case 10:
                enableAnswerControls(10, 100, 91);
                return;
            default:
                return;
        }
    }

    /**
     * Raises the division's current level by one, capped at 10: a level already at 10 stays 10.
     * The new level's score is then written as 1 through the division's database call. Example: 9
     * becomes 10, and a later call keeps 10 and rewrites the same row. An unknown key changes
     * nothing.
     */
    private void incrementLevelCounter(String division) {
        switch (division) {
            case "1":
                if (AppState.divisionLevel < 10) {
                    AppState.divisionLevel++;
                } else {
                    AppState.divisionLevel = 10;
                }
                this.database.setDivisionScore(AppState.divisionLevel, 1);
                return;
            case "2":
                if (AppState.divisionBy2Level < 10) {
                    AppState.divisionBy2Level++;
                } else {
                    AppState.divisionBy2Level = 10;
                }
                this.database.updateDivisionBy2Score(AppState.divisionBy2Level, 1);
                return;
            case "3":
                if (AppState.divideBy3Level < 10) {
                    AppState.divideBy3Level++;
                } else {
                    AppState.divideBy3Level = 10;
                }
                this.database.updateDivideBy3Score(AppState.divideBy3Level, 1);
                return;
            case "4":
                if (AppState.divisionBy0_2Level < 10) {
                    AppState.divisionBy0_2Level++;
                } else {
                    AppState.divisionBy0_2Level = 10;
                }
                this.database.updateDivisionBy0_2Score(AppState.divisionBy0_2Level, 1);
                return;
            case "5":
                if (AppState.divisionBy0_25Level < 10) {
                    AppState.divisionBy0_25Level++;
                } else {
                    AppState.divisionBy0_25Level = 10;
                }
                this.database.setDivisionBy025Score(AppState.divisionBy0_25Level, 1);
                return;
            case "6":
                if (AppState.divisionBy0_5Level < 10) {
                    AppState.divisionBy0_5Level++;
                } else {
                    AppState.divisionBy0_5Level = 10;
                }
                this.database.updateDivisionBy0_5Score(AppState.divisionBy0_5Level, 1);
                return;
            case "7":
                if (AppState.divisionBy4Level < 10) {
                    AppState.divisionBy4Level++;
                } else {
                    AppState.divisionBy4Level = 10;
                }
                this.database.setDivisionBy4Score(AppState.divisionBy4Level, 1);
                return;
            case "8":
                if (AppState.divisionBy5Level < 10) {
                    AppState.divisionBy5Level++;
                } else {
                    AppState.divisionBy5Level = 10;
                }
                this.database.setDivisionBy5Score(AppState.divisionBy5Level, 1);
                return;
            case "9":
                if (AppState.divisionBy6Level < 10) {
                    AppState.divisionBy6Level++;
                } else {
                    AppState.divisionBy6Level = 10;
                }
                this.database.setDivisionBy6Score(AppState.divisionBy6Level, 1);
                return;
            case "10":
                if (AppState.divisionBy7Level < 10) {
                    AppState.divisionBy7Level++;
                } else {
                    AppState.divisionBy7Level = 10;
                }
                this.database.setDivisionBy7Score(AppState.divisionBy7Level, 1);
                return;
            case "11":
                if (AppState.divisionBy8Level < 10) {
                    AppState.divisionBy8Level++;
                } else {
                    AppState.divisionBy8Level = 10;
                }
                this.database.setDivisionBy8Score(AppState.divisionBy8Level, 1);
                return;
            case "12":
                if (AppState.divisionBy9Level < 10) {
                    AppState.divisionBy9Level++;
                } else {
                    AppState.divisionBy9Level = 10;
                }
                this.database.setDivisionBy9Score(AppState.divisionBy9Level, 1);
                return;
            case "13":
                if (AppState.divisionBy15Level < 10) {
                    AppState.divisionBy15Level++;
                } else {
                    AppState.divisionBy15Level = 10;
                }
                this.database.updateDivisionBy15Score(AppState.divisionBy15Level, 1);
                return;
            case "14":
                if (AppState.divisionBy20Level < 10) {
                    AppState.divisionBy20Level++;
                } else {
                    AppState.divisionBy20Level = 10;
                }
                this.database.updateDivisionBy20Score(AppState.divisionBy20Level, 1);
                return;
            case "15":
                if (AppState.divisionBy25Level < 10) {
                    AppState.divisionBy25Level++;
                } else {
                    AppState.divisionBy25Level = 10;
                }
                this.database.updateDivisionBy25Score(AppState.divisionBy25Level, 1);
                return;
            case "16":
                if (AppState.divisionBy40Level < 10) {
                    AppState.divisionBy40Level++;
                } else {
                    AppState.divisionBy40Level = 10;
                }
                this.database.setDivisionBy40Score(AppState.divisionBy40Level, 1);
                return;
            case "17":
                if (AppState.divisionBy50Level < 10) {
                    AppState.divisionBy50Level++;
                } else {
                    AppState.divisionBy50Level = 10;
                }
                this.database.setDivisionBy50Score(AppState.divisionBy50Level, 1);
                return;
            default:
                return;
        }
    }

    /**
     * Turns a correct count into a tier: 0 to 2 gives 0, 3 to 5 gives 1, 6 to 9 gives 2, and 10 or
     * more gives 3. The 6 to 9 band is the final else because the test for 10 or more comes before
     * it. Example: 5 gives 1 and 6 gives 2.
     */
    private void setStarLevel(int i) {
        if (i < 3) {
            this.starLevel = 0;
        } else if (i < 6) {
            this.starLevel = 1;
        } else if (i >= 10) {
            this.starLevel = 3;
        } else {
            this.starLevel = 2;
        }
        animateStar(this.resultStarImage);
    }

    /**
     * Stops any current speech first, which also sets the rate to 0. The 0.5 rate is set only
     * after speak has been called.
     */
    void speakText(String text) {
        stopSpeech();
        // QUEUE_FLUSH drops any earlier utterance.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        tts.setSpeechRate(0.5f);
    }

    /**
     * Moves the division one level on and starts it on this screen. The question counter, correct
     * count and star tier go back to their start values, and the AppState level is incremented
     * with no cap. The new level goes into preferences, and its score is written as 1 and its
     * stars as 0, before startRound and reloadScore run.
     */
    private void advanceLevel(String division) {
        questionNumber = 1;
        correctCount = 0;
        starLevel = 0;
        switch (division) {
            case "1":
                AppState.divisionLevel++;
                // Case 1 stores the new level under "level_add", the others under the shared
                // "level_add_close_to_100" key, so the division advanced most recently decides the
                // stored value.
                PrefsHelper.putInt(getApplicationContext(), "level_add", AppState.divisionLevel);
                this.database.setDivisionScore(AppState.divisionLevel, 1);
                this.database.setDivisionStar(AppState.divisionLevel, AppState.divisionLevel, 0);
                break;
            case "2":
                AppState.divisionBy2Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy2Level);
                this.database.updateDivisionBy2Score(AppState.divisionBy2Level, 1);
                this.database.updateDivisionBy2Star(AppState.divisionBy2Level, AppState.divisionBy2Level, 0);
                break;
            case "3":
                AppState.divideBy3Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divideBy3Level);
                this.database.updateDivideBy3Score(AppState.divideBy3Level, 1);
                this.database.updateDivideBy3Star(AppState.divideBy3Level, AppState.divideBy3Level, 0);
                break;
            case "4":
                AppState.divisionBy0_2Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy0_2Level);
                this.database.updateDivisionBy0_2Score(AppState.divisionBy0_2Level, 1);
                this.database.updateDivisionBy0_2Star(AppState.divisionBy0_2Level, AppState.divisionBy0_2Level, 0);
                break;
            case "5":
                AppState.divisionBy0_25Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy0_25Level);
                this.database.setDivisionBy025Score(AppState.divisionBy0_25Level, 1);
                this.database.setDivisionBy025Star(AppState.divisionBy0_25Level, AppState.divisionBy0_25Level, 0);
                break;
            case "6":
                AppState.divisionBy0_5Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy0_5Level);
                this.database.updateDivisionBy0_5Score(AppState.divisionBy0_5Level, 1);
                this.database.updateDivisionBy0_5Star(AppState.divisionBy0_5Level, AppState.divisionBy0_5Level, 0);
                break;
            case "7":
                AppState.divisionBy4Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy4Level);
                this.database.setDivisionBy4Score(AppState.divisionBy4Level, 1);
                this.database.setDivisionBy4Star(AppState.divisionBy4Level, AppState.divisionBy4Level, 0);
                break;
            case "8":
                AppState.divisionBy5Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy5Level);
                this.database.setDivisionBy5Score(AppState.divisionBy5Level, 1);
                this.database.setDivisionBy5Star(AppState.divisionBy5Level, AppState.divisionBy5Level, 0);
                break;
            case "9":
                AppState.divisionBy6Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy6Level);
                this.database.setDivisionBy6Score(AppState.divisionBy6Level, 1);
                this.database.setDivisionBy6Star(AppState.divisionBy6Level, AppState.divisionBy6Level, 0);
                break;
            case "10":
                AppState.divisionBy7Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy7Level);
                this.database.setDivisionBy7Score(AppState.divisionBy7Level, 1);
                this.database.setDivisionBy7Star(AppState.divisionBy7Level, AppState.divisionBy7Level, 0);
                break;
            case "11":
                AppState.divisionBy8Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy8Level);
                this.database.setDivisionBy8Score(AppState.divisionBy8Level, 1);
                this.database.setDivisionBy8Star(AppState.divisionBy8Level, AppState.divisionBy8Level, 0);
                break;
            case "12":
                AppState.divisionBy9Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy9Level);
                this.database.setDivisionBy9Score(AppState.divisionBy9Level, 1);
                this.database.setDivisionBy9Star(AppState.divisionBy9Level, AppState.divisionBy9Level, 0);
                break;
            case "13":
                AppState.divisionBy15Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy15Level);
                this.database.updateDivisionBy15Score(AppState.divisionBy15Level, 1);
                this.database.updateDivisionBy15Star(AppState.divisionBy15Level, AppState.divisionBy15Level, 0);
                break;
            case "14":
                AppState.divisionBy20Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy20Level);
                this.database.updateDivisionBy20Score(AppState.divisionBy20Level, 1);
                this.database.updateDivisionBy20Star(AppState.divisionBy20Level, AppState.divisionBy20Level, 0);
                break;
            case "15":
                AppState.divisionBy25Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy25Level);
                this.database.updateDivisionBy25Score(AppState.divisionBy25Level, 1);
                this.database.updateDivisionBy25Star(AppState.divisionBy25Level, AppState.divisionBy25Level, 0);
                break;
            case "16":
                AppState.divisionBy40Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy40Level);
                this.database.setDivisionBy40Score(AppState.divisionBy40Level, 1);
                this.database.setDivisionBy40Star(AppState.divisionBy40Level, AppState.divisionBy40Level, 0);
                break;
            case "17":
                AppState.divisionBy50Level++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.divisionBy50Level);
                this.database.setDivisionBy50Score(AppState.divisionBy50Level, 1);
                this.database.setDivisionBy50Star(AppState.divisionBy50Level, AppState.divisionBy50Level, 0);
                break;
        }
        // startRound has to follow the increment, because it reads the AppState level to choose
        // the next ten numbers.
        startRound();
        reloadScore();
    }

    /**
     * Saves the answer to history under "Div" with both operands and "/", then counts it and
     * refreshes the stars. The coin sound plays only while IS_GAME_SOUND is true, which is also
     * its default, and DivisionTrackCompletionListener gets the player when it finishes.
     * Everything sits in one try, so if saveHistory throws, the count and the stars are skipped
     * and the exception is ignored.
     */
    private void recordCorrectAnswer(String solutionText) {
        try {
            this.database.saveHistory("Div", this.questionList.get(0).getNumber1(), this.questionList.get(0).getNumber2(), solutionText, "/");
            this.correctCount++;
            updateProgressAndStars();
            if (this.prefs.getBooleanValue("IS_GAME_SOUND", true)) {
                MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.coin);
                mPlayer.start();
                mPlayer.setOnCompletionListener(new DivisionTrackCompletionListener(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts one of the shared animations in AppState.animations on the question block: "1" picks
     * index 0, "2" index 1 and "3" index 2. 49, 50 and 51 are the hash codes of the one-character
     * strings "1", "2" and "3", and the equals checks reject other strings with the same hash. Any
     * other value leaves i at -1 and starts nothing.
     */
    private void startRandomAnimation(String str) {
        int i = 0;
        try {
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
            switch (i) {
                case 0:
                    Log.e(TAG, "setanimationrandom: ---1-- 1");
                    this.textDataLayout.clearAnimation();
                    // AppState.animations must hold Animation objects at indexes 0–2. A wrong
                    // type or a missing entry throws, and the catch below ignores it, so no
                    // animation plays.
                    this.textDataLayout.startAnimation((Animation) AppState.animations.get(0));
                    return;
                case 1:
                    Log.e(TAG, "setanimationrandom: ---2-- 2");
                    this.textDataLayout.clearAnimation();
                    this.textDataLayout.startAnimation((Animation) AppState.animations.get(1));
                    return;
                case 2:
                    Log.e(TAG, "setanimationrandom: ---3-- 3");
                    this.textDataLayout.clearAnimation();
                    this.textDataLayout.startAnimation((Animation) AppState.animations.get(2));
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Any type other than "1", "2" or "3", including null, since "1".equals(null) is false, falls
     * back to animation 0, so each question still gets an entry animation.
     */
    private void startAnimationForType(String s) {
        if (!"1".equals(s) && !"2".equals(s) && !"3".equals(s)) {
            startRandomAnimation("1");
        } else {
            startRandomAnimation(s);
        }
    }

    /**
     * Switches the answer area for the question type. "1" shows the numpad and an answer field
     * holding a single space, "2" shows the four options and "3" shows the true/false row, and the
     * last two put "?" in the answer slot. Other strings leave the layout as it was. s must be
     * non-null, because hashCode is called on it.
     */
    private void setInputModeForType(String s) {
        int i = 0;
        switch (s.hashCode()) {
            case 49:
                if (s.equals("1")) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 50:
                if (s.equals("2")) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 51:
                if (s.equals("3")) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(this.answerEdit, this);
                this.wrongRightLayout.setVisibility(View.GONE);
                this.optionLayout.setVisibility(View.GONE);
                this.numpadLayout.setVisibility(View.VISIBLE);
                this.answerEdit.setVisibility(View.VISIBLE);
                // The answer starts as one space, not empty. Digits are appended after it,
                // backspace stops at length 1 so the space stays, checkAnswer treats a lone space
                // as no answer, and the comparison trims the space away. Example: tapping 1 and
                // then 2 gives " 12", which matches "12".
                this.answerEdit.setText(" ");
                this.solutionText.setVisibility(View.GONE);
                return;
            case 1:
                this.wrongRightLayout.setVisibility(View.GONE);
                this.optionLayout.setVisibility(View.VISIBLE);
                this.numpadLayout.setVisibility(View.GONE);
                this.answerEdit.setVisibility(View.GONE);
                this.solutionText.setText("?");
                this.solutionText.setVisibility(View.VISIBLE);
                return;
            case 2:
                this.wrongRightLayout.setVisibility(View.VISIBLE);
                this.optionLayout.setVisibility(View.GONE);
                this.numpadLayout.setVisibility(View.GONE);
                this.answerEdit.setVisibility(View.GONE);
                this.solutionText.setText("?");
                this.solutionText.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Saves the wrong answer to history the same way a correct one is saved, without touching
     * correctCount or the stars. The wrong sound plays when IS_GAME_SOUND is true or unset.
     * Exceptions are ignored.
     */
    final void recordWrongAnswer(String solutionText) {
        try {
            this.database.saveHistory("Div", this.questionList.get(0).getNumber1(), this.questionList.get(0).getNumber2(), solutionText, "/");
            if (this.prefs.getBooleanValue("IS_GAME_SOUND", true)) {
                MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.wrong_2);
                mPlayer.start();
                mPlayer.setOnCompletionListener(new DivisionSoundCompletionListener(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts the next level from the results flow. It blanks the toolbar star, restarts the clock
     * for the challenge mode, clears roundScore, stops speech and calls advanceLevel. showAdDialog
     * calls it when there is no ad or building one fails. Any exception is printed and the screen
     * stays as it was.
     */
    final void resetAfterLevel() {
        try {
            this.starImage.setImageResource(R.drawable.star_blank_3);
            loadChallengeMode();
            this.roundScore = 0;
            stopSpeech();
            advanceLevel(this.divisionKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables and unmarks every control the same way enableAnswerControls does, then fills the
     * operands, the operator and the four options from the first question row and applies the
     * stored speech mode.
     */
    private void showQuestion() {
        this.option1Text.setClickable(true);
        this.option2Text.setClickable(true);
        this.option3Text.setClickable(true);
        this.option4Text.setClickable(true);
        this.option1Text.setEnabled(true);
        this.option2Text.setEnabled(true);
        this.option3Text.setEnabled(true);
        this.option4Text.setEnabled(true);
        this.checkImage.setClickable(true);
        this.checkImage.setEnabled(true);
        this.rightImage.setEnabled(true);
        this.wrongImage.setEnabled(true);
        this.rightImage.setClickable(true);
        this.wrongImage.setClickable(true);
        this.falseCard.setEnabled(true);
        this.trueCard.setEnabled(true);
        this.falseCard.setClickable(true);
        this.trueCard.setClickable(true);
        this.rightLayout.setEnabled(true);
        this.wrongLayout.setEnabled(true);
        this.rightLayout.setClickable(true);
        this.wrongLayout.setClickable(true);
        this.rightLayout.setBackgroundColor(getResources().getColor(R.color.white));
        this.wrongLayout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op1Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op2Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op3Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.op4Layout.setBackgroundColor(getResources().getColor(R.color.white));
        this.option1Text.setTextColor(-7829368);
        this.option2Text.setTextColor(-7829368);
        this.option3Text.setTextColor(-7829368);
        this.option4Text.setTextColor(-7829368);
        this.wrongImage.setImageResource(R.drawable.ic_wrong);
        this.rightImage.setImageResource(R.drawable.ic_right);
        this.checkImage.setImageResource(R.drawable.ic_check_ans);
        for (int i = 0; i < 12; i++) {
            this.numpadButtons[i].setEnabled(true);
            this.numpadButtons[i].setClickable(true);
        }
        this.num1Text.setText(this.questionList.get(0).getNumber1());
        this.opText.setText(this.questionList.get(0).getCategory());
        this.num2Text.setText(this.questionList.get(0).getNumber2());
        this.option1Text.setText(this.questionList.get(0).getOption1());
        this.option2Text.setText(this.questionList.get(0).getOption2());
        this.option3Text.setText(this.questionList.get(0).getOption3());
        this.option4Text.setText(this.questionList.get(0).getOption4());
        // The stored value picks the mode: "img_vol_eyer" for speaker, "img_vol_stop" for mute and
        // anything else for read-aloud. Each mode shows one icon, and tapping it moves around a
        // cycle: mute's eye icon leads to speaker, speaker's a_b icon to read-aloud, and
        // read-aloud's stop icon back to mute.
        String saved = PrefsHelper.getString(this, AppState.volumeForTextKey, "img_vol_stop");
        if (saved.equalsIgnoreCase("img_vol_eyer")) {
            setupSpeakerMode();
        } else if (saved.equalsIgnoreCase("img_vol_stop")) {
            setupMuteMode();
        } else {
            setupReadAloudMode();
        }
    }

    /**
     * Asks before leaving. Speech stops first, and because the dialog isn't cancelable, the choice
     * is left to ExitDialogListener or DialogCancelListener. The later setMessage and setTitle
     * calls replace the earlier ones, and the built dialog's title is blanked before it shows.
     */
    private void showExitDialog() {
        stopSpeech();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dilaloge_message);
        builder.setTitle(R.string.dialoge_title);
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(false);
        builder.setTitle(R.string.dialoge_title);
        builder.setPositiveButton("Yes", new ExitDialogListener(this));
        builder.setNegativeButton("No", new DialogCancelListener(this));
        AlertDialog dialogInterface = builder.create();
        dialogInterface.setTitle("");
        dialogInterface.show();
    }

    // Schedules the next step 800 ms after an answer
    private void postNextStep() {
        // ProgressTimerTask receives this screen and runs on the main handler. resetQuestionList
        // and onDestroy remove it if it is still pending.
        this.handler.postDelayed(new ProgressTimerTask(this), 800);
    }

    /**
     * Shared check for numpad and option answers. Empty input or a lone space shows a toast and
     * keeps the check button active, so the player can try again. Otherwise the check button and
     * the numpad lock, and the trimmed input is compared with the trimmed answer, ignoring case.
     * The result colours the check icon when layoutToColor is the check ImageView, or else the
     * tapped option's row and text. Score and history follow, and the next step is scheduled.
     */
    public void checkAnswer(String userInput, String actualAnswer, View layoutToColor, TextView solutionTextView) {
        stopSpeech();
        if (TextUtils.isEmpty(userInput) || userInput.equals(" ")) {
            this.checkImage.setClickable(true);
            this.checkImage.setEnabled(true);
            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
            return;
        }
        this.checkImage.setClickable(false);
        this.checkImage.setEnabled(false);
        int i = 0;
        while (true) {
            ImageView[] imageViewArr = this.numpadButtons;
            if (i >= imageViewArr.length) {
                break;
            }
            imageViewArr[i].setEnabled(false);
            this.numpadButtons[i].setClickable(false);
            i++;
        }
        // Example: input " 12" matches the answer "12" after trimming. "12" against "12.0" doesn't
        // match, because the texts are compared, not their numeric values.
        if (userInput.trim().equalsIgnoreCase(actualAnswer.trim())) {
            updateScore(true);
            recordCorrectAnswer(userInput.trim());
            this.solutionText.setText(actualAnswer);
            if (layoutToColor instanceof ImageView) {
                this.checkImage.setImageResource(R.drawable.ic_right_green);
            } else {
                solutionTextView.setTextColor(-1);
                layoutToColor.setBackgroundColor(getResources().getColor(R.color.color_green));
            }
        } else {
            if (layoutToColor instanceof ImageView) {
                this.checkImage.setImageResource(R.drawable.ic_wrong_red);
            } else {
                solutionTextView.setTextColor(-1);
                layoutToColor.setBackgroundColor(getResources().getColor(R.color.color_red));
            }
            this.pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
            // A wrong answer locks option 4 here too. On the option path, disableOptions has
            // already locked all four.
            this.option4Text.setClickable(false);
            this.option4Text.setEnabled(false);
            updateScore(false);
            recordWrongAnswer(userInput.trim());
        }
        postNextStep();
    }

    /**
     * Applies one answer to the totals. The question counter moves on, the saved total under
     * "score" gains 50 or loses 10, and roundScore changes by the same amount. A correct answer
     * also adds a trick point saved under "trick_point". The total is read from preferences first,
     * so it builds on the saved value, not on AppState's copy. Example: saved 200 with roundScore
     * 40, then a wrong answer gives 190 and 30.
     */
    public void updateScore(boolean isCorrect) {
        this.questionNumber++;
        AppState.totalScore = PrefsHelper.getInt(this, "score", 0);
        Log.e(TAG, "updateScore: before    " + AppState.totalScore);
        if (isCorrect) {
            AppState.trickPoint++;
            PrefsHelper.putInt(this.context, "trick_point", AppState.trickPoint);
            AppState.totalScore += 50;
            this.roundScore += 50;
        } else {
            AppState.totalScore -= 10;
            this.roundScore -= 10;
        }
        PrefsHelper.putInt(this, "score", AppState.totalScore);
        // The trick point is read back from preferences so that the label shows the saved value.
        AppState.trickPoint = PrefsHelper.getInt(this.context, "trick_point", AppState.trickPoint);
        this.pointText.setText(" :" + AppState.trickPoint);
        this.scoreText.setText(String.valueOf(this.roundScore));
        Log.e(TAG, "updateScore: after    " + AppState.totalScore);
    }

    @Override
    public void onBackPressed() {
        // Back doesn't leave the screen directly. It opens the exit confirmation.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        // Numpad digits append to the answer field and move the cursor to the end. Most branches
        // catch and ignore exceptions, so a failing tap changes nothing visible.
        EditText editText;
        Editable editable;
        switch (v.getId()) {
            case R.id.btn_check:
                try {
                    String solution = answerEdit.getText().toString();
                    // The typed text is checked against the first row's answer, with the check
                    // ImageView as the target, so the icon turns green or red rather than a row.
                    String actual = questionList.get(0).getAnswer();
                    checkAnswer(solution, actual, checkImage, null);
                } catch (Exception e) {
                }
                return;
            case R.id.btn_dot:
                try {
                    String input2 = answerEdit.getText().toString();
                    // Only one decimal point is allowed. A second tap leaves the text unchanged
                    // and only moves the cursor to the end.
                    if (input2.contains(".")) {
                        editText = answerEdit;
                        editable = editText.getText();
                    } else {
                        answerEdit.setText(input2 + ".");
                        editText = answerEdit;
                        editable = editText.getText();
                    }
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.img_back1:
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.btn_0:
                try {
                    String input0 = answerEdit.getText().toString();
                    answerEdit.setText(input0 + "0");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_1:
                try {
                    String input1 = answerEdit.getText().toString();
                    answerEdit.setText(input1 + "1");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_2:
                try {
                    String input22 = answerEdit.getText().toString();
                    answerEdit.setText(input22 + "2");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_3:
                try {
                    String input3 = answerEdit.getText().toString();
                    answerEdit.setText(input3 + "3");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_4:
                try {
                    String input44 = answerEdit.getText().toString();
                    answerEdit.setText(input44 + "4");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_5:
                try {
                    String input5 = answerEdit.getText().toString();
                    answerEdit.setText(input5 + "5");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_6:
                try {
                    String input6 = answerEdit.getText().toString();
                    answerEdit.setText(input6 + "6");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_7:
                try {
                    String input7 = answerEdit.getText().toString();
                    answerEdit.setText(input7 + "7");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_8:
                try {
                    String input8 = answerEdit.getText().toString();
                    answerEdit.setText(input8 + "8");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_9:
                try {
                    String input9 = answerEdit.getText().toString();
                    answerEdit.setText(input9 + "9");
                    editText = answerEdit;
                    editable = editText.getText();
                    editText.setSelection(editable.length());
                } catch (Exception e) {
                }
                return;
            case R.id.btn_backsplace:
                // Deletes the last character only while more than one remains, so the leading
                // space set by setInputModeForType is kept. Example: " 12" becomes " 1", then " ",
                // and after that stays " ".
                int length = answerEdit.getText().length();
                if (length > 1) {
                    answerEdit.getText().delete(length - 1, length);
                    return;
                }
                return;
            case R.id.edit_sol:
                // The field is non-focusable, so a tap on it only hides any soft keyboard and
                // reapplies AppState's setup.
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerEdit, this);
                return;
            case R.id.img_tips:
                // Speech stops before the tricks screen opens for the current question. The
                // division, both operands, the answer and the operator are passed from the first
                // row under the keys shown.
                stopSpeech();
                Intent intent = new Intent(this, ShowDivisionTricksActivity.class);
                intent.putExtra("div", divisionKey);
                intent.putExtra("NUM_1", questionList.get(0).getNumber1());
                intent.putExtra("NUM_2", questionList.get(0).getNumber2());
                intent.putExtra("Answer", questionList.get(0).getAnswer());
                intent.putExtra("Opreator", questionList.get(0).getCategory());
                startActivity(intent);
                return;
            case R.id.img_vol_a_b:
                // Each of the three mode icons stops speech, saves its mode so later questions
                // keep it, and applies the mode at once.
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_a_b");
                setupReadAloudMode();
                return;
            case R.id.img_vol_eyer:
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_eyer");
                setupSpeakerMode();
                return;
            case R.id.img_vol_stop:
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
                setupMuteMode();
                return;
            case R.id.liner_right:
            case R.id.card_true:
            case R.id.img_btn_right:
                stopSpeech();
                disableAnswerButtons();
                disableOptions();
                // With no question loaded, the tap still locks the buttons but scores nothing.
                if (this.questionList != null && this.questionList.size() > 0) {
                    String score = this.questionList.get(0).getOption1();
                    String s1 = this.questionList.get(0).getAnswer();
                    this.solutionText.setText(score);
                    Log.i(TAG, "onClick:img_btn_right " + score);
                    Log.i(TAG, "onClick:img_btn_right " + s1);
                    this.rightImage.setImageResource(R.drawable.ic_right_white);
                    // For a true/false question, "right" counts as correct only when the shown
                    // value (getOption1) equals the answer (getAnswer) exactly. No trimming is
                    // done here, unlike checkAnswer.
                    if (score.contentEquals(s1)) {
                        this.rightLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        recordCorrectAnswer(score);
                        this.solutionText.setText(s1);
                    } else {
                        this.rightLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                        stopSpeech();
                        recordWrongAnswer(score);
                        updateScore(false);
                    }
                    this.pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    postNextStep();
                    return;
                }
                return;
            case R.id.liner_wrong:
            case R.id.card_false:
            case R.id.img_btn_wrong:
                stopSpeech();
                disableAnswerButtons();
                disableOptions();
                if (this.questionList != null && this.questionList.size() > 0) {
                    String score = this.questionList.get(0).getOption1();
                    String s1 = this.questionList.get(0).getAnswer();
                    this.solutionText.setText(score);
                    Log.i(TAG, "onClick:img_btn_wrong " + score);
                    Log.i(TAG, "onClick:img_btn_wrong " + s1);
                    this.wrongImage.setImageResource(R.drawable.ic_wrong_whitw);
                    // Mirror of the right button: "wrong" scores as correct when the shown value
                    // differs from the answer, and as a miss when the two match exactly.
                    if (score.contentEquals(s1)) {
                        this.wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                        recordWrongAnswer(score);
                        updateScore(false);
                    } else {
                        this.wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        recordCorrectAnswer(score);
                        this.answerGiven = true;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append(" :");
                    sb.append(String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    this.pointText.setText(sb.toString());
                    postNextStep();
                    return;
                }
                return;
            case R.id.txt_op1:
                // The tapped option's text is the input, and its row and text get the colour.
                // disableOptions runs first, so a second option can't be tapped while this one is
                // being checked.
                disableOptions();
                if (this.questionList != null && this.questionList.size() > 0) {
                    try {
                        String solution = this.option1Text.getText().toString();
                        String actual = this.questionList.get(0).getAnswer();
                        checkAnswer(solution, actual, this.op1Layout, this.option1Text);
                    } catch (Exception e) {
                    }
                    return;
                }
                return;
            case R.id.txt_op2:
                disableOptions();
                if (this.questionList != null && this.questionList.size() > 0) {
                    try {
                        String solution = this.option2Text.getText().toString();
                        String actual = this.questionList.get(0).getAnswer();
                        checkAnswer(solution, actual, this.op2Layout, this.option2Text);
                    } catch (Exception e) {
                    }
                    return;
                }
                return;
            case R.id.txt_op3:
                disableOptions();
                if (this.questionList != null && this.questionList.size() > 0) {
                    try {
                        String solution = this.option3Text.getText().toString();
                        String actual = this.questionList.get(0).getAnswer();
                        checkAnswer(solution, actual, this.op3Layout, this.option3Text);
                    } catch (Exception e) {
                    }
                    return;
                }
                return;
            case R.id.txt_op4:
                disableOptions();
                if (this.questionList != null && this.questionList.size() > 0) {
                    try {
                        String solution = this.option4Text.getText().toString();
                        String actual = this.questionList.get(0).getAnswer();
                        checkAnswer(solution, actual, this.op4Layout, this.option4Text);
                    } catch (Exception e) {
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);
        this.analytics = FirebaseAnalytics.getInstance(this);
        this.context = this;
        // The banner is added to the placeholder frame and loaded right away, and onDestroy
        // destroys it.
        this.bannerAd = new AdView(this,
                getResources().getString(R.string.facebook_banner_ad_unit_id),
                AdSize.BANNER_HEIGHT_50);
        ((FrameLayout) findViewById(R.id.fl_adplaceholder)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        bindViews();
        initialize();
        loadChallengeMode();
        resetQuestionList();
        initTextToSpeech();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (tts != null) {
            tts.shutdown();
        }
        if (instance == this) {
            instance = null;
        }
        if (activeInstance == this) {
            activeInstance = null;
        }
        System.gc();
        AdView adView = this.bannerAd;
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
        AppState.hideKeyboardAndSetupMenu(this.answerEdit, this);
    }

    /**
     * Hides the soft keyboard for whichever view has focus. With no focused view there is no
     * token, and nothing happens.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
