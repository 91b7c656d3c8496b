/*
 * Runs a subtraction practice screen for one of three question kinds chosen by the "sub" intent
 * extra ("1", "2" or "3"), each with its own level counter in AppState and its own tables in
 * LevelDatabase. onCreate binds views, fills numberPool with the ten numbers of the current level,
 * starts the chosen timer mode and loads a question, and each question is fetched by a number
 * drawn and removed from that pool. The question's type picks the input: a numpad with a check
 * button, four options, or right/wrong buttons. Each path ends in updateScore plus onCorrectAnswer
 * or onWrongAnswer, which persist score, points, history and stars before a delayed runnable on
 * handler continues. The speech mode is kept in a preference and reapplied by bindQuestionUi for
 * each new question, while level-end, exit and ad dialogs hand their buttons to listener classes
 * that receive this activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.app.Dialog;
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
import android.view.WindowManager;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import app.database.LevelDatabase;
import com.squareup.picasso.Picasso;
import app.settings.SettingsStore;
import app.settings.ViewScaler;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * One onClick switch on the view id serves every view registered in setClickListeners, so adding a
 * control means registering it there and adding a case here.
 */
public class SubstractDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag used by onClick, updateScore and playLevelAnimation.
     */
    private static final String TAG = "SubstractDataUpdateActivity";
    /**
     * Public and static, so it can be reached without a reference to this screen; initData sets it
     * to the newest instance and onDestroy clears it only while it still points at that instance.
     */
    public static SubstractDataUpdateActivity activeInstance;
    protected TextView option1Text;
    protected TextView option2Text;
    protected TextView option3Text;
    protected TextView option4Text;
    protected TextView levelText;
    protected TextView pointText;
    protected TextView scoreText;
    /**
     * 1-based number of the current question, shown in questionText; updateScore adds one per
     * answer and startNewLevel resets it to 1.
     */
    int questionNumber = 1;
    LevelDatabase database;
    SettingsStore prefs;
    /**
     * The "sub" extra ("1", "2" or "3"); the switches on it treat other values as no-ops or fall
     * back to defaults, and a missing extra makes those String switches throw
     * NullPointerException.
     */
    String subtractionType;
    /**
     * Count of level-10 rows in answeredChoices whose status is 1, recomputed from zero inside
     * showLevelCompleteDialog.
     */
    int correctAnswers = 0;
    /**
     * Timing mode read from the "SELECT_CHALLENGE" setting: "sec" counts down, "timer" counts up,
     * and anything else shows no clock; it is compared case-insensitively.
     */
    String challengeMode;
    protected ImageView operatorPercentImage;
    private SubstractDataUpdateActivity activity;
    Dialog adDialog;
    private FirebaseAnalytics analytics;
    /**
     * Persisted "score" preference as read in initData and again in startNewLevel.
     */
    protected int savedScore;
    /**
     * Persisted "score" as read when the level-complete dialog opens.
     */
    protected int completedScore = 0;
    /**
     * Score of the first star row from the database, copied in loadQuestions and turned into 0–3
     * stars by updateStarRating.
     */
    protected int starCount;
    /**
     * Correct answers in the current level; onCorrectAnswer increments it, and
     * showLevelCompleteDialog and startNewLevel reset it to 0. The result dialog reports 10 minus
     * this value as wrong answers.
     */
    protected int correctCount = 0;
    protected TextView solutionText;
    protected TextView firstNumberText;
    protected TextView operatorText;
    protected TextView secondNumberText;
    /**
     * Numpad target; initData makes it non-focusable, so its text comes from the numpad cases in
     * onClick.
     */
    protected EditText answerEdit;

    /**
     * Type string of the current question ("1" numpad, "2" options, "3" right/wrong), read in
     * loadQuestion and used by showInputForType and the three speech modes.
     */
    String questionType;
    protected TextView equalText;
    protected ImageView rightButton;
    protected ImageView wrongButton;
    protected ImageView backImage;
    protected ImageView tipsImage;
    protected ImageView volumeImage;
    protected ImageView volumeEyeImage;
    protected ImageView volumeStopImage;
    protected ImageView volumeAbImage;
    protected ImageView checkButton;
    protected ImageView starImage;
    protected TextView moduleText;

    CardView wrongCard;
    CardView rightCard;
    protected LinearLayout textDataLayout;
    protected LinearLayout numberSolutionLayout;
    protected LinearLayout optionLayout;

    Chronometer chronometer;
    private LinearLayout progressLayout;
    /**
     * Set to true by startNewLevel and by a correct tap on the wrong button.
     */
    boolean answered = false;
    protected LinearLayout wrongRightLayout;
    private LinearLayout chronometerLayout;

    protected LinearLayout levelTitleLayout;
    protected LinearLayout scoreTitleLayout;
    protected LinearLayout starTitleLayout;
    protected TextView questionText;
    protected TextView resultScoreText;
    protected ImageView resultStarImage;
    protected LinearLayout wrongLayout;
    protected LinearLayout rightLayout;
    protected TextToSpeech tts;
    protected LinearLayout titleLayout;
    protected LinearLayout numpadLayout;
    protected LinearLayout contentLayout;
    protected TextView progressText;
    ProgressBar timeProgressBar;
    CountDownTimer countDownTimer;
    protected LinearLayout option1Layout;
    protected LinearLayout option2Layout;
    protected LinearLayout option3Layout;
    protected LinearLayout option4Layout;
    /**
     * Star rows for the current level, reloaded in loadQuestion and loadQuestions; loadQuestions
     * reads the score of the first row.
     */
    ArrayList<TimeRecord> choices = new ArrayList<>();
    /**
     * Per-level rows for the current kind, loaded by loadAnsweredChoices; the level-10 cup check
     * reads the status of the first ten.
     */
    ArrayList<TimeRecord> answeredChoices = new ArrayList<>();
    /**
     * Holds the current question at index 0; the handlers read questions.get(0), and the list is
     * cleared before each fetch and in onLevelFinished.
     */
    ArrayList<VideoItem> questions = new ArrayList<>();
    /**
     * Indices 0–9 hold digit buttons 0–9, index 10 the backspace and index 11 the dot, as filled
     * in bindViews; the loops over this array enable or disable them together.
     */
    protected ImageView[] numpadButtons = new ImageView[12];
    /**
     * Remaining question seeds for this level as decimal strings; applyLevelRange adds ten, and
     * loadQuestion removes one per question so a seed is not reused within the level.
     */
    public ArrayList<String> numberPool = new ArrayList<>();
    int spareCount = 0;
    int spareTotal = 0;
    /**
     * Star count 0–3 from updateStarRating, read by animateStars; startNewLevel resets it to 0.
     */
    protected int starIndex2 = 0;
    /**
     * Points earned in this level only: +50 per correct and −10 per wrong answer. nextLevel and
     * restartRound reset it to 0, and it is shown in the title bar and the result dialog.
     */
    int levelScore = 0;


    /**
     * Back goes through the exit confirmation instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Each speaker icon stops any speech and stores its own id string under
            // volumeForTextKey, so bindQuestionUi reapplies that mode for later questions, and
            // then switches the layout.
            case R.id.img_vol_eyer:

                stopSpeech();
                PrefsHelper.setStringPref(SubstractDataUpdateActivity.this, AppState.volumeForTextKey, "img_vol_eyer");

                showSpeechEyeMode();
                break;
            case R.id.img_vol_a_b:
                stopSpeech();

                PrefsHelper.setStringPref(SubstractDataUpdateActivity.this, AppState.volumeForTextKey, "img_vol_a_b");


                showSpeechAbMode();


                break;
            case R.id.img_vol_stop:
                stopSpeech();
                PrefsHelper.setStringPref(SubstractDataUpdateActivity.this, AppState.volumeForTextKey, "img_vol_stop");

                showSpeechStopMode();
                break;


            case R.id.txt_op1:
                // Inputs are disabled before scoring so a second tap cannot score the same
                // question twice; loadQuestion and bindQuestionUi enable them again.
                disableOptionsAndNumpad();
                // The size check keeps a tap from throwing while the list is empty between
                // questions.
                if (questions != null && questions.size() > 0) {
                    final String finalAnswer = option1Text.getText().toString();
                    final String answer = questions.get(0).getAnswer();
                    final View answeredView = option1Layout;
                    final TextView answeredTextView = option1Text;


                    // Any exception from checkAnswer is dropped here, and the same holds for the
                    // other three options.
                    try {

                        checkAnswer(finalAnswer, answer, answeredView, answeredTextView);

                    } catch (Exception e) {
                    }
                }
                break;


            case R.id.txt_op2:
                disableOptionsAndNumpad();
                if (questions != null && questions.size() > 0) {
                    final String finalAnswer = option2Text.getText().toString();
                    final String answer = questions.get(0).getAnswer();
                    final View answeredView = option2Layout;
                    final TextView answeredTextView = option2Text;


                    try {

                        checkAnswer(finalAnswer, answer, answeredView, answeredTextView);

                    } catch (Exception e) {
                    }
                }
                break;

            case R.id.txt_op3:
                disableOptionsAndNumpad();
                if (questions != null && questions.size() > 0) {
                    final String finalAnswer = option3Text.getText().toString();
                    final String answer = questions.get(0).getAnswer();
                    final View answeredView = option3Layout;
                    final TextView answeredTextView = option3Text;


                    try {

                        checkAnswer(finalAnswer, answer, answeredView, answeredTextView);

                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op4:
                disableOptionsAndNumpad();
                if (questions != null && questions.size() > 0) {
                    final String finalAnswer = option4Text.getText().toString();
                    final String answer = questions.get(0).getAnswer();
                    final View answeredView = option4Layout;
                    final TextView answeredTextView = option4Text;


                    try {

                        checkAnswer(finalAnswer, answer, answeredView, answeredTextView);

                    } catch (Exception e) {
                    }
                }
                break;

            // Opens the tricks screen for the current question, passing its numbers, answer,
            // operator and the kind under these extra keys; speech stops first.
            case R.id.img_tips:
                stopSpeech();
                Intent intent = new Intent(SubstractDataUpdateActivity.this, ShowsubtractionTricksActivity.class);
                intent.putExtra("sub", subtractionType);
                intent.putExtra("NUM_1", questions.get(0).getNumber1());
                intent.putExtra("NUM_2", questions.get(0).getNumber2());
                intent.putExtra("Answer", questions.get(0).getAnswer());
                intent.putExtra("Opreator", questions.get(0).getCategory());
                startActivity(intent);
                break;
            // Each digit case appends its character to answerEdit; the same sequence is repeated
            // for 0–9 and for the dot.
            case R.id.btn_1:
                try {
                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "1");
                    // setText replaces the whole text, so the cursor is moved back to the end
                    // after each append.
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_2:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "2");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_3:
                try {
                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "3");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            // All three views of the right control route here, and the three views of the wrong
            // control share the case below.
            case R.id.card_true:
            case R.id.liner_right:
            case R.id.img_btn_right:
                disableAnswerButtons();
                disableOptionsAndNumpad();
                stopSpeech();
                if (questions != null && questions.size() > 0) {
                    // The comparison below is exact, with no trimming or case folding, unlike
                    // checkAnswer.
                    final String FinalAnswer = questions.get(0).getOption1();
                    final String answer = (String) questions.get(0).getAnswer();

                    solutionText.setText(FinalAnswer);
                    Log.i(TAG, "onClick:img_btn_right " + FinalAnswer);
                    Log.i(TAG, "onClick:img_btn_right " + answer);

                    rightButton.setImageResource(R.drawable.ic_right_white);

                    // getOption1 is the value shown in the solution slot. Tapping "right" scores
                    // as correct only when that shown value equals the stored answer.
                    if (FinalAnswer.contentEquals(answer)) {
                        rightLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(FinalAnswer);
                        solutionText.setText(answer);
                    } else {
                        rightLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                        stopSpeech();
                        onWrongAnswer(FinalAnswer);
                        updateScore(false);
                    }
                    // The point label is refreshed from the stored "trick_point" value that
                    // updateScore has just written.
                    String PointValue = String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint));
                    pointText.setText(" :" + PointValue);

                    // TimerTickRunnable runs 800 ms later on handler; startNextQuestion and
                    // onDestroy remove it if it is still pending.
                    handler.postDelayed(new TimerTickRunnable(this), 800);

                }
                break;
            case R.id.card_false:

            case R.id.liner_wrong:

            case R.id.img_btn_wrong:
                disableAnswerButtons();
                disableOptionsAndNumpad();
                stopSpeech();
                if (questions != null && questions.size() > 0) {

                    final String FinalAnswer = (String) questions.get(0).getOption1();
                    final String answer = (String) questions.get(0).getAnswer();

                    solutionText.setText(FinalAnswer);
                    Log.i(TAG, "onClick:img_btn_wrong " + FinalAnswer);
                    Log.i(TAG, "onClick:img_btn_wrong " + answer);

                    wrongButton.setImageResource(R.drawable.ic_wrong_whitw);


                    // Tapping wrong is judged inversely: it scores as correct only when the shown
                    // value differs from the answer. For example, shown "47" with answer "45"
                    // gives green and +50, while shown "45" with answer "45" gives red and −10.
                    if (FinalAnswer.contentEquals(answer)) {

                        wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                        onWrongAnswer(FinalAnswer);
                        updateScore(false);
                    } else {
                        wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(FinalAnswer);
                        answered = true;
                    }
                    String PointValue = String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint));
                    pointText.setText(" :" + PointValue);

                    // Uses TimerTickRunnable2, not the runnable from the right branch, after the
                    // same 800 ms delay.
                    handler.postDelayed(new TimerTickRunnable2(this), 800);

                }
                break;
            // Both back icons open the same exit dialog as the system back button.
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.img_back1:
                onBackPressed();
                break;


            // The check button is passed as answeredView; as an ImageView it sends checkAnswer
            // down the icon branch, so the null text view is never used.
            case R.id.btn_check:
                try {

                    final String FinalAnswer = answerEdit.getText().toString();
                    final String answer = questions.get(0).getAnswer().toString();
                    final View answeredView = checkButton;
                    final TextView answeredTextView = null;

                    checkAnswer(FinalAnswer, answer, answeredView, answeredTextView);

                } catch (Exception e) {
                }

                break;

            // Deletes the last character only while more than one remains, so the " " seed from
            // showInputForType stays. For example, " 45" becomes " 4", and " " is left as it is.
            case R.id.btn_backsplace:
                int text_len = answerEdit.getText().length();
                if (text_len > 1) {
                    answerEdit.getText().delete(text_len - 1, text_len);
                }
                break;
            case R.id.btn_0:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "0");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_4:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "4");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_5:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "5");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_6:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "6");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_7:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "7");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_8:
                try {

                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "8");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;
            case R.id.btn_9:
                try {
                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + "9");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }

                break;

            // A typed dot is kept in the comparison, so "45." does not equal "45" even after
            // trimming.
            case R.id.btn_dot:
                try {
                    String old = answerEdit.getText().toString();
                    answerEdit.setText(old + ".");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception e) {
                    e.getMessage();
                }


                break;

            // Taps on the field go to AppState.hideKeyboardAndSetupMenu rather than to the numpad
            // logic.
            case R.id.edit_sol:

                AppState.hideKeyboardAndSetupMenu(answerEdit, this);

                break;
        }


    }


    /**
     * Created by a field initializer while the activity is constructed, so it posts to the main
     * thread. Every delayed answer runnable goes through it, and removeCallbacksAndMessages(null)
     * in startNextQuestion and onDestroy cancels any still pending.
     */
    final Handler handler = new Handler();


    /**
     * Order matters here: activity must be set before initData builds SettingsStore and
     * LevelDatabase from it. initData must set prefs, subtractionType and numberPool before
     * loadChallengeMode and startNextQuestion use them. Listeners are attached last, after tts
     * exists, because stopSpeech dereferences tts without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);
        this.analytics = FirebaseAnalytics.getInstance(this);
        activity = SubstractDataUpdateActivity.this;

        // A banner AdView of height 50 is added to the placeholder and loaded, and onDestroy
        // destroys it.
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();

        bindViews();
        initData();

        loadChallengeMode();
        startNextQuestion();
        initTextToSpeech();
        setClickListeners();

    }

    /**
     * Option taps are registered on the text views, not on the option layouts, so onClick sees the
     * txt_op ids.
     */
    private void setClickListeners() {
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);


        backImage.setOnClickListener(this);

        volumeEyeImage.setOnClickListener(this);
        volumeStopImage.setOnClickListener(this);
        volumeAbImage.setOnClickListener(this);

        answerEdit.setOnClickListener(this);
        // One loop registers the digits, the backspace and the dot through numpadButtons.
        for (int i = 0; i < numpadButtons.length; i++) {
            numpadButtons[i].setOnClickListener(this);
        }
        wrongLayout.setOnClickListener(this);
        wrongCard.setOnClickListener(this);
        wrongButton.setOnClickListener(this);

        rightLayout.setOnClickListener(this);
        rightCard.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        tipsImage.setOnClickListener(this);
        checkButton.setOnClickListener(this);
    }

    /**
     * Creates the engine used by stopSpeech and speakText; the eye and a/b modes later replace it
     * with engines of their own.
     */
    private void initTextToSpeech() {
        tts = new TextToSpeech(getApplicationContext(), new SetTtsLanguageOnInitListener(this));
    }

    /**
     * Pending handler runnables, the countdown and the speech engine are stopped, so none of them
     * fires against the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        if (adView != null) {
            adView.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tts != null) {
            tts.shutdown();
        }
        // A newer instance may already have replaced activeInstance, so it is cleared only when it
        // still refers to this one.
        if (activeInstance == this) {
            activeInstance = null;
        }
    }

    /**
     * Asks MainApplication to load an interstitial when none is loaded yet, and calls
     * AppState.hideKeyboardAndSetupMenu on answerEdit each time the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded())
            MainApplication.getInstance().loadInterstitialAd();
        AppState.hideKeyboardAndSetupMenu(answerEdit, this);
    }


    /**
     * Called once from onCreate after bindViews. It resets the speech mode, reads the kind, fills
     * the number pool and the level rows, and loads the saved score.
     */
    private void initData() {
        // Each visit starts in stop mode whatever mode was saved before. showSpeechHiddenLayout
        // sets the matching icons without reading questions, which is still empty here.
        PrefsHelper.setStringPref(SubstractDataUpdateActivity.this, AppState.volumeForTextKey, "img_vol_stop");
        showSpeechHiddenLayout();
        moduleText.setText(R.string.subtraction);

        this.prefs = new SettingsStore(this.activity);
        this.database = new LevelDatabase(this.activity);
        this.subtractionType = getIntent().getStringExtra("sub");
        this.starImage.setImageResource(R.drawable.star_blank_3);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        // applyLevelRange appends to numberPool, which is still empty for a new instance.
        activeInstance = this;
        this.questions.clear();
        applyLevelRange();
        loadAnsweredChoices();


        titleLayout.setVisibility(View.VISIBLE);
        operatorText.setVisibility(View.VISIBLE);
        operatorPercentImage.setVisibility(View.GONE);

        this.contentLayout.setVisibility(View.VISIBLE);
        answerEdit.setVisibility(View.GONE);
        savedScore = 0;
        savedScore = PrefsHelper.getIntPref(SubstractDataUpdateActivity.this, "score", 0);
        // Not focusable, so tapping it does not raise the system keyboard; the numpad is the
        // input.
        this.answerEdit.setFocusable(false);
    }

    /**
     * Reads "sub" again and replaces answeredChoices with the level rows of that kind; any other
     * value leaves the list unchanged.
     */
    private void loadAnsweredChoices() {

        this.subtractionType = getIntent().getStringExtra("sub");
        switch (this.subtractionType) {
            case "1":
                this.answeredChoices.clear();

                this.answeredChoices.addAll(this.database.getSubLevels());
                return;
            case "2":
                this.answeredChoices.clear();

                this.answeredChoices.addAll(this.database.getSubCloseto100Levels());
                return;
            case "3":
                this.answeredChoices.clear();

                this.answeredChoices.addAll(this.database.getSubFrom1000Levels());
                return;
            default:
        }


    }

    /**
     * Called from onCreate and restartRound; each call restarts the clock for the chosen mode.
     */
    private void loadChallengeMode() {
        this.challengeMode = this.prefs.getString("SELECT_CHALLENGE", "sec");
        if (this.challengeMode.equalsIgnoreCase("sec")) {
            this.progressLayout.setVisibility(View.VISIBLE);
            this.chronometerLayout.setVisibility(View.GONE);

            startCountdown();
        } else if (this.challengeMode.equalsIgnoreCase("timer")) {
            this.progressLayout.setVisibility(View.GONE);
            this.chronometerLayout.setVisibility(View.VISIBLE);

            startChronometer();
        } else {
            this.progressLayout.setVisibility(View.GONE);
            this.chronometerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The base is the current time, so the display starts at zero; showLevelCompleteDialog
     * measures the elapsed time from the same base.
     */
    private void startChronometer() {
        this.chronometer.setBase(SystemClock.elapsedRealtime());
        this.chronometer.setOnChronometerTickListener(new ElapsedTimeTickListener(this));
        this.chronometer.start();
    }

    /**
     * The running countdown is cancelled first so two timers never tick at once, and the label and
     * bar start at 100.
     */
    final void startCountdown() {
        try {
            if (this.countDownTimer != null)
                this.countDownTimer.cancel();
        } catch (Exception e) {
        }
        this.progressText.setText("100");
        this.timeProgressBar.setProgress(100);
        // ResultCountDownTimer runs 100000 ms in 1000 ms steps, which is 100 one-second ticks.
        this.countDownTimer = new ResultCountDownTimer(this, 100000, 1000).start();
    }

    /**
     * Maps the kind to its AppState level counter and fills numberPool for that level; an unknown
     * kind adds nothing.
     */
    private void applyLevelRange() {
        String str = this.subtractionType;

        int i = -1;
        switch (str) {
            case "1":
                i = 0;
                break;

            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
        }
        switch (i) {
            case 0:
                fillPoolForLevel(AppState.subLevel);
                return;
            case 1:
                fillPoolForLevel(AppState.subCloseTo100Level);
                return;
            case 2:
                fillPoolForLevel(AppState.subFrom1000Level);
                return;

            default:
                return;
        }
    }


    /**
     * Looks up every view once, and later methods assume these fields are non-null, so a view
     * missing from activity_add_data_update fails at its first use.
     */
    private void bindViews() {

        // Keeps the soft keyboard hidden when the window opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        progressText = (TextView) findViewById(R.id.txt_progresstext);
        wrongLayout = (LinearLayout) findViewById(R.id.liner_wrong);
        rightLayout = (LinearLayout) findViewById(R.id.liner_right);

        option1Layout = (LinearLayout) findViewById(R.id.liner_op_1);
        option2Layout = (LinearLayout) findViewById(R.id.liner_op_2);
        option3Layout = (LinearLayout) findViewById(R.id.liner_op_3);
        option4Layout = (LinearLayout) findViewById(R.id.liner_op_4);

        resultStarImage = (ImageView) findViewById(R.id.img_result_star);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        chronometerLayout = (LinearLayout) findViewById(R.id.ll_choronometer);
        chronometer = (Chronometer) findViewById(R.id.chronometertimer);
        moduleText = (TextView) findViewById(R.id.txt_module);

        checkButton = (ImageView) findViewById(R.id.btn_check);
        resultStarImage = (ImageView) findViewById(R.id.img_result_star);
        resultScoreText = (TextView) findViewById(R.id.txt_result_score);

        volumeImage = (ImageView) findViewById(R.id.img_volume);
        volumeEyeImage = (ImageView) findViewById(R.id.img_vol_eyer);


        volumeStopImage = (ImageView) findViewById(R.id.img_vol_stop);
        volumeAbImage = (ImageView) findViewById(R.id.img_vol_a_b);

        titleLayout = (LinearLayout) findViewById(R.id.liner_title);
        levelTitleLayout = (LinearLayout) findViewById(R.id.liner_title_bar_level_question);
        scoreTitleLayout = (LinearLayout) findViewById(R.id.liner_title_ber_score);
        starTitleLayout = (LinearLayout) findViewById(R.id.liner_title_bar_star);
        starImage = (ImageView) findViewById(R.id.img_star);
        backImage = (ImageView) findViewById(R.id.iv_back);
        levelText = (TextView) findViewById(R.id.txt_level);
        scoreText = (TextView) findViewById(R.id.txt_score);

        this.titleLayout.setVisibility(View.VISIBLE);
        this.contentLayout = (LinearLayout) findViewById(R.id.liner_layout);
        timeProgressBar = findViewById(R.id.timeProgressBar);
        questionText = (TextView) findViewById(R.id.txt_question);
        pointText = (TextView) findViewById(R.id.txt_point);
        firstNumberText = (TextView) findViewById(R.id.txt_num1);
        operatorText = (TextView) findViewById(R.id.txt_op);
        secondNumberText = (TextView) findViewById(R.id.txt_num2);

        equalText = (TextView) findViewById(R.id.txt_equal);
        solutionText = (TextView) findViewById(R.id.txt_sol);


        operatorPercentImage = (ImageView) findViewById(R.id.txt_op_percentage);
        operatorText.setVisibility(View.VISIBLE);
        operatorPercentImage.setVisibility(View.GONE);

        option1Text = (TextView) findViewById(R.id.txt_op1);

        option2Text = (TextView) findViewById(R.id.txt_op2);
        option3Text = (TextView) findViewById(R.id.txt_op3);
        option4Text = (TextView) findViewById(R.id.txt_op4);

        numberSolutionLayout = (LinearLayout) findViewById(R.id.liner_txt_num_sol);
        textDataLayout = (LinearLayout) findViewById(R.id.text_data);
        numpadLayout = (LinearLayout) findViewById(R.id.liner_numpad);
        wrongRightLayout = (LinearLayout) findViewById(R.id.liner_wrong_right);
        optionLayout = (LinearLayout) findViewById(R.id.liner_option);

        // Order in numpadButtons is digits 0–9 at their own indices, then the backspace and the
        // dot.
        numpadButtons[0] = (ImageView) findViewById(R.id.btn_0);
        numpadButtons[1] = (ImageView) findViewById(R.id.btn_1);
        numpadButtons[2] = (ImageView) findViewById(R.id.btn_2);
        numpadButtons[3] = (ImageView) findViewById(R.id.btn_3);
        numpadButtons[4] = (ImageView) findViewById(R.id.btn_4);
        numpadButtons[5] = (ImageView) findViewById(R.id.btn_5);
        numpadButtons[6] = (ImageView) findViewById(R.id.btn_6);
        numpadButtons[7] = (ImageView) findViewById(R.id.btn_7);
        numpadButtons[8] = (ImageView) findViewById(R.id.btn_8);
        numpadButtons[9] = (ImageView) findViewById(R.id.btn_9);
        numpadButtons[10] = (ImageView) findViewById(R.id.btn_backsplace);
        numpadButtons[11] = (ImageView) findViewById(R.id.btn_dot);

        answerEdit = (EditText) findViewById(R.id.edit_sol);
        rightButton = (ImageView) findViewById(R.id.img_btn_right);
        wrongButton = (ImageView) findViewById(R.id.img_btn_wrong);
        tipsImage = (ImageView) findViewById(R.id.img_tips);
        rightCard = findViewById(R.id.card_true);

        wrongCard = findViewById(R.id.card_false);
    }

    /**
     * CountdownTickRunnable runs 800 ms later; until then the green or red result set by
     * checkAnswer stays on screen.
     */
    private void postNextQuestion() {

        this.handler.postDelayed(new CountdownTickRunnable(this), 800);
    }

    /**
     * Shared scoring path for the option texts and the check button. Input is judged only when it
     * is non-empty and not the single-space seed; then the check button and numpad lock, the
     * answer is scored and coloured, and the next step is posted after 800 ms. Empty input unlocks
     * the check button and shows a toast instead.
     */
    public void checkAnswer(final String finalAnswer, String answer, View answeredView, TextView answeredTextView) {
        stopSpeech();


        if (!TextUtils.isEmpty(finalAnswer) && !finalAnswer.equals(" ")) {
            checkButton.setClickable(false);
            checkButton.setEnabled(false);

            for (int k = 0; k < numpadButtons.length; k++) {
                numpadButtons[k].setEnabled(false);
                numpadButtons[k].setClickable(false);
            }
            // Both sides are trimmed and compared ignoring case. For example, a typed " 45"
            // against the answer "45" is correct, while " 46" is wrong and costs 10 points.
            if (finalAnswer.trim().equalsIgnoreCase(answer.trim())) {
                updateScore(true);
                onCorrectAnswer(finalAnswer.trim());
                solutionText.setText(answer);
                // An ImageView means the check button; any other answeredView is an option layout,
                // and then answeredTextView must be non-null.
                if (answeredView instanceof ImageView) {

                    checkButton.setImageResource(R.drawable.ic_right_green);

                } else {


                    answeredTextView.setTextColor(Color.WHITE);
                    answeredView.setBackgroundColor(getResources().getColor(R.color.color_green));
                }
            } else {
                if (answeredView instanceof ImageView) {

                    checkButton.setImageResource(R.drawable.ic_wrong_red);

                } else {

                    answeredTextView.setTextColor(Color.WHITE);
                    answeredView.setBackgroundColor(getResources().getColor(R.color.color_red));
                }
                String PointValue = String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint));
                pointText.setText(" :" + PointValue);


                option4Text.setClickable(false);
                option4Text.setEnabled(false);

                updateScore(false);
                onWrongAnswer(finalAnswer.trim());

            }

            // Reached for both results; nothing is posted when the input was empty.
            postNextQuestion();
        } else {
            checkButton.setClickable(true);
            checkButton.setEnabled(true);

            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies one answer: the question number goes up by one, and the persisted score, the trick
     * points and levelScore are updated. For example, a stored score of 200 and a correct answer
     * store 250, add one trick point and add 50 to levelScore, while a wrong answer stores 190 and
     * subtracts 10. Nothing keeps the score from going below zero.
     */
    public void updateScore(boolean correct) {
        this.questionNumber++;
        // Re-reads the persisted score each time instead of trusting AppState.totalScore, so the
        // stored value is the base for the change.
        AppState.totalScore = PrefsHelper.getIntPref(SubstractDataUpdateActivity.this, "score", 0);
        Log.e(TAG, "updateScore: before    " + AppState.totalScore);
        if (correct) {
            AppState.trickPoint++;
            PrefsHelper.setIntPref(activity, "trick_point", AppState.trickPoint);
            AppState.totalScore += 50;
            this.levelScore += 50;

        } else {
            AppState.totalScore -= 10;
            this.levelScore -= 10;

        }


        // The new total is written back, then trick points are read again from storage so that
        // AppState and the label show the stored value.
        PrefsHelper.setIntPref(SubstractDataUpdateActivity.this, "score", AppState.totalScore);
        AppState.trickPoint = PrefsHelper.getIntPref(activity, "trick_point", AppState.trickPoint);
        pointText.setText(" :" + AppState.trickPoint);
        this.scoreText.setText(String.valueOf(this.levelScore));
        Log.e(TAG, "updateScore: after    " + AppState.totalScore);
    }


    /**
     * Type "3" shows the statement value (getOption1) in the solution slot; other types show
     * getSolutionText. Showing only the eye icon makes the speaker buttons cycle stop → eye → a/b →
     * stop.
     */
    private void showSpeechStopMode() {
        if (this.questionType.equalsIgnoreCase("3")) {
            this.solutionText.setText(this.questions.get(0).getOption1());
            this.solutionText.getText();
        } else {
            this.solutionText.setText(this.questions.get(0).getSolutionText());
        }

        this.volumeImage.setVisibility(View.GONE);
        this.numberSolutionLayout.setVisibility(View.VISIBLE);
        this.volumeEyeImage.setVisibility(View.VISIBLE);
        this.volumeStopImage.setVisibility(View.GONE);
        this.volumeAbImage.setVisibility(View.GONE);


    }

    /**
     * Eye mode hides the number/solution row and shows the speaker icon. The old engine is shut
     * down and a new one is built, with an init listener that depends on whether the question is
     * type "3".
     */
    private void showSpeechEyeMode() {
        if (this.questionType.equalsIgnoreCase("3")) {
            this.solutionText.setText(this.questions.get(0).getOption1());
            this.solutionText.getText();
        } else {
            this.solutionText.setText(this.questions.get(0).getSolutionText());
        }

        if (this.tts != null) {
            this.tts.shutdown();
        }
        if (this.questionType.equalsIgnoreCase("3")) {
            this.tts = new TextToSpeech(getApplicationContext(), new SpeakFormulaOnInitListener(this));
        } else {
            this.tts = new TextToSpeech(getApplicationContext(), new SpeakShortFormulaOnInitListener(this));
        }
        this.volumeImage.setVisibility(View.VISIBLE);
        this.numberSolutionLayout.setVisibility(View.GONE);

        this.volumeAbImage.setVisibility(View.VISIBLE);
        this.volumeStopImage.setVisibility(View.GONE);
        this.volumeEyeImage.setVisibility(View.GONE);


    }

    /**
     * Acts only while the engine is speaking; tts must be non-null here.
     */
    private void stopSpeech() {
        if (this.tts.isSpeaking()) {
            this.tts.stop();
            this.tts.setSpeechRate(0.0f);
        }
    }

    /**
     * QUEUE_FLUSH drops anything still queued, so only this text is spoken; the rate is set after
     * the speak call.
     */
    final void speakText(String text) {
        stopSpeech();
        this.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        this.tts.setSpeechRate(0.5f);
    }

    /**
     * A/b mode shows both the number/solution row and the speaker icon. It rebuilds the engine
     * like eye mode, but with the full-formula or first-term listener.
     */
    private void showSpeechAbMode() {

        if (this.questionType.equalsIgnoreCase("3")) {
            this.solutionText.setText(this.questions.get(0).getOption1());
            this.solutionText.getText();
        } else {
            this.solutionText.setText(this.questions.get(0).getSolutionText());
        }
        if (this.tts != null) {
            this.tts.shutdown();
        }
        if (this.questionType.equalsIgnoreCase("3")) {
            this.tts = new TextToSpeech(getApplicationContext(), new SpeakFullFormulaOnInitListener(this));
        } else {
            this.tts = new TextToSpeech(getApplicationContext(), new SpeakFirstTermOnInitListener(this));
        }

        this.volumeImage.setVisibility(View.VISIBLE);
        this.numberSolutionLayout.setVisibility(View.VISIBLE);
        this.volumeStopImage.setVisibility(View.VISIBLE);
        this.volumeAbImage.setVisibility(View.GONE);
        this.volumeEyeImage.setVisibility(View.GONE);

    }

    /**
     * Same icons as stop mode but without reading questions, so it can run before any question is
     * loaded.
     */
    private void showSpeechHiddenLayout() {
        this.volumeImage.setVisibility(View.GONE);
        this.numberSolutionLayout.setVisibility(View.VISIBLE);
        this.volumeEyeImage.setVisibility(View.VISIBLE);
        this.volumeStopImage.setVisibility(View.GONE);
        this.volumeAbImage.setVisibility(View.GONE);

    }

    /**
     * Adds every integer from easySum to levelSum inclusive as a string. For example, (1, 10, 1)
     * adds "1" to "10" and (2, 20, 11) adds "11" to "20". Nothing is added when easySum is greater
     * than levelSum.
     */
    private void fillNumberPool(int easyTable, int levelSum, int easySum) {
        while (easySum <= levelSum) {
            this.numberPool.add(String.valueOf(easySum));

            easySum++;
        }
    }

    /**
     * Each level from 1 to 10 adds the ten seeds level×10−9 to level×10; for example, level 4 adds
     * "31" to "40". Other levels add nothing.
     */
    private void fillPoolForLevel(int level) {
        switch (level) {
            case 1:
                fillNumberPool(1, 10, 1);
                return;
            case 2:
                fillNumberPool(2, 20, 11);
                return;
            case 3:
                fillNumberPool(3, 30, 21);
                return;
            case 4:
                fillNumberPool(1, 40, 31);
                return;
            case 5:
                fillNumberPool(1, 50, 41);
                return;
            case 6:
                fillNumberPool(6, 60, 51);
                return;
            case 7:
                fillNumberPool(7, 70, 61);
                return;
            case 8:
                fillNumberPool(8, 80, 71);
                return;
            case 9:
                fillNumberPool(9, 90, 81);
                return;
            case 10:
                fillNumberPool(10, 100, 91);
                return;
            default:
        }

    }


    /**
     * Shows a full-screen promo dialog for a random entry of SplashHomeActivity.fullScreenAds and
     * hands the passed dialog to the cancel listener. With no entries, or on any exception while
     * building it, the round restarts at once and the passed dialog is dismissed.
     */
    final void showAdsDialog(final Dialog dialog) {
        try {

            if (SplashHomeActivity.fullScreenAds.size() > 0) {

                int min = 0;
                int max = SplashHomeActivity.fullScreenAds.size();
                Random r = new Random();
                // nextInt(max - min) + min with min 0 gives an index from 0 to size−1.
                final int pos = r.nextInt(max - min) + min;

                this.adDialog = new Dialog(this, android.R.style.Theme_Light);
                this.adDialog.requestWindowFeature(1);
                this.adDialog.setContentView(R.layout.activity_full_screen_ads);
                this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so back does not close it.
                this.adDialog.setCancelable(false);
                ImageView ivadimageview = (ImageView) this.adDialog.findViewById(R.id.iv_ad_image);

                RelativeLayout relativeLayout = (RelativeLayout) this.adDialog.findViewById(R.id.fl_ad_image);
                ImageView cornerimageview = (ImageView) this.adDialog.findViewById(R.id.iv_corner_ad);


                ProgressBar progressBar = (ProgressBar) this.adDialog.findViewById(R.id.progressBar);


                TextView textView = (TextView) this.adDialog.findViewById(R.id.tv_app_name);
                LinearLayout linearLayout = (LinearLayout) this.adDialog.findViewById(R.id.sfl_main);

                RelativeLayout linearLayoutBottom = (RelativeLayout) this.adDialog.findViewById(R.id.rll_ad_image);

                Button btn_cancel = (Button) this.adDialog.findViewById(R.id.btn_cancel);
                final Button btn_download = (Button) this.adDialog.findViewById(R.id.btn_download);
                RelativeLayout relativeLayout2 = (RelativeLayout) this.adDialog.findViewById(R.id.relative);

                // The image area starts invisible; LayoutReadyCallback, given that area, the
                // progress bar and the name text, is passed to the Picasso load.
                relativeLayout.setVisibility(View.INVISIBLE);


                textView.setText(SplashHomeActivity.fullScreenAds.get(pos).name);
                linearLayoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(
                        new AdDialogLayoutListener(linearLayoutBottom));
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(pos).imgurl).into(ivadimageview, new LayoutReadyCallback(this, relativeLayout, progressBar, textView));

                ivadimageview.setOnClickListener(new VideoLinkClickListener(this, pos));


                final Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                final Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

                btn_download.setAnimation(shake);
                // Each ChainAnimationListener gets a target view, or null, and a paired animation:
                // the shake pairs with itself on the download button, and zoomIn and zoomOut pair
                // with each other.
                shake.setAnimationListener(new ChainAnimationListener(btn_download, shake));


                zoomIn.setAnimationListener(new ChainAnimationListener(null, zoomOut));


                zoomOut.setAnimationListener(new ChainAnimationListener(null, zoomIn));

                // The download button and the image both get the same index pos, so they act on
                // the entry whose name and image are shown.
                btn_download.setOnClickListener(new TipVideoClickListener(this, pos));


                btn_cancel.setOnClickListener(new DismissAndResetListener(this, dialog));
                this.adDialog.show();
                return;
            } else {
                restartRound();
                dialog.dismiss();
                return;
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            restartRound();
            dialog.dismiss();
        }
    }

    /**
     * Maps a count to stars: 0–2 gives 0, 3–5 gives 1, 6–9 gives 2, and 10 or more gives 3; for
     * example, 7 yields 2. The result goes to starIndex2 and is shown on resultStarImage.
     */
    private void updateStarRating(int correct) {

        int stars = 3;
        if (correct < 3)
            stars = 0;
        else if (correct < 6)
            stars = 1;
        else if (correct < 10)
            stars = 2;
        this.starIndex2 = stars;
        animateStars(this.resultStarImage);
    }

    /**
     * Sets both the title-bar star and the given image to the drawable for starIndex2, then
     * restarts the rotate animation on the given image; values outside 0–3 change nothing.
     */
    private void animateStars(ImageView imageView2) {
        switch (this.starIndex2) {
            case 0:
                imageView2.clearAnimation();
                this.starImage.setImageResource(R.drawable.star_blank_3);
                imageView2.setImageResource(R.drawable.star_blank_3);
                imageView2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
                break;
            case 1:
                imageView2.clearAnimation();
                this.starImage.setImageResource(R.drawable.star_fill_1);
                imageView2.setImageResource(R.drawable.star_fill_1);
                imageView2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
                break;
            case 2:
                imageView2.clearAnimation();
                this.starImage.setImageResource(R.drawable.star_fill_2);
                imageView2.setImageResource(R.drawable.star_fill_2);
                imageView2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
                break;
            case 3:
                imageView2.clearAnimation();
                this.starImage.setImageResource(R.drawable.start_fill_3);
                imageView2.setImageResource(R.drawable.start_fill_3);
                imageView2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
                break;
        }
    }

    /**
     * Builds the level result dialog. It stops the clock, shows the time, the right and wrong
     * counts and levelScore, reuses starIndex2 for the stars, and labels the level from the
     * AppState counter of the kind. correctCount is reset once shown, and next and home go to
     * AdThenFinishClickListener and AdOrDismissClickListener.
     */
    final void showLevelCompleteDialog() {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.level_complete_dialog);
        dialog.setTitle("Title...");
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.linear_container);
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relative_level);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_level);
        RelativeLayout relativeLayout2 = (RelativeLayout) dialog.findViewById(R.id.relative_cup_congo);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_cup);
        ImageView imageView2 = (ImageView) dialog.findViewById(R.id.iv_congo);
        ImageView imageView3 = (ImageView) dialog.findViewById(R.id.iv_result_star);
        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.ll_timer);
        TextView textView2 = (TextView) dialog.findViewById(R.id.txt_time);
        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.ll_score);
        TextView textView3 = (TextView) dialog.findViewById(R.id.tv_score);
        TextView textView4 = (TextView) dialog.findViewById(R.id.tv_score_sep);
        TextView textView5 = (TextView) dialog.findViewById(R.id.tv_score_result);
        LinearLayout linearLayout5 = (LinearLayout) dialog.findViewById(R.id.ll_right_ans);
        TextView textView6 = (TextView) dialog.findViewById(R.id.tv_right_ans);
        TextView textView7 = (TextView) dialog.findViewById(R.id.tv_right_ans_sep);
        TextView textView8 = (TextView) dialog.findViewById(R.id.tv_right_ans_result);
        LinearLayout linearLayout6 = (LinearLayout) dialog.findViewById(R.id.ll_wrong_ans);
        TextView textView9 = (TextView) dialog.findViewById(R.id.tv_wrong_ans);
        TextView textView10 = (TextView) dialog.findViewById(R.id.tv_wrong_ans_sep);

        TextView textView11 = (TextView) dialog.findViewById(R.id.tv_wrong_ans_result);
        ImageView imageView4 = (ImageView) dialog.findViewById(R.id.iv_home);
        View findViewById = dialog.findViewById(R.id.view_next);
        ImageView imageView5 = (ImageView) dialog.findViewById(R.id.iv_next);


        ViewScaler.scaleWidth(this.activity, linearLayout2, 960);

        ViewScaler.scaleHeight(this.activity, relativeLayout, 215);
        ViewScaler.scaleHeight(this.activity, relativeLayout2, 340);
        ViewScaler.scaleSize(this.activity, imageView, 231, 281);

        ViewScaler.scaleSize(this.activity, imageView2, 483, 139);
        ViewScaler.scaleSize(this.activity, imageView3, 525, 315);
        ViewScaler.scaleSize(this.activity, imageView4, 213, 155);
        ViewScaler.scaleSize(this.activity, imageView5, 213, 155);

        // Countdown mode hides the timer row and cancels the countdown, timer mode stops the
        // chronometer and shows its elapsed time, and any other mode hides the row.
        if (this.challengeMode.equalsIgnoreCase("sec")) {
            linearLayout3.setVisibility(View.GONE);
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
        } else {
            if (this.challengeMode.equalsIgnoreCase("timer")) {
                this.chronometer.stop();
                linearLayout3.setVisibility(View.VISIBLE);
                // Elapsed milliseconds are split into hours, minutes and seconds, each padded to
                // two digits. For example, 3725000 ms gives 1 h, a remainder of 125000 ms, 2 min
                // and 5 s, shown as "01:02:05".
                int elapsedTime = (int) (SystemClock.elapsedRealtime() - this.chronometer.getBase());
                int hours = elapsedTime / 3600000;
                int underAnHour = elapsedTime - (hours * 3600000);
                int minutes = underAnHour / 60000;
                int seconds = (underAnHour - (minutes * 60000)) / 1000;
                StringBuilder sb = new StringBuilder();

                textView2.setText(sb.append(hours < 10 ? "0" + hours : Integer.valueOf(hours)).append(":").append((minutes < 10) ? "0" + minutes : Integer.valueOf(minutes)).append(":").append((seconds < 10) ? "0" + seconds : Integer.valueOf(seconds)).toString());
            } else {
                linearLayout3.setVisibility(View.GONE);
            }
        }
        // The wrong count is derived as 10 minus correctCount, counted against ten questions.
        textView8.setText(String.valueOf(this.correctCount));
        textView11.setText(String.valueOf(10 - this.correctCount));

        textView5.setText(String.valueOf(this.levelScore));
        animateStars(imageView3);
        // Reset only after both counts have been set from it.
        this.correctCount = 0;


        imageView4.setEnabled(true);
        imageView4.setClickable(true);
        imageView5.setEnabled(true);
        imageView5.setClickable(true);


        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(1000);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        this.completedScore = 0;
        this.completedScore = PrefsHelper.getIntPref(this, "score", 0);
        resultScoreText.setText(String.valueOf(this.levelScore));


        int option;
        // Picks the level number for the title; unknown kinds use subLevel.
        switch (this.subtractionType) {
            case "1":
                option = AppState.subLevel;
                break;
            case "2":
                option = AppState.subCloseTo100Level;
                break;
            case "3":
                option = AppState.subFrom1000Level;
                break;
            default:
                option = AppState.subLevel;
                break;
        }


        String text = getString(R.string.level_complete_dialog);
        String text2 = getString(R.string.level_complete_dialog_post);
        textView.setText((String) TextUtils.concat(new CharSequence[]{text, "  ", String.valueOf(option), "  ", text2}));
        // Level 10 is the last level, so the next button and its divider are hidden. The cup
        // appears only if all of the first ten rows in answeredChoices have getStatus() equal
        // to 1. That list must hold at least ten rows.
        if (option == 10) {
            imageView5.setVisibility(View.GONE);
            imageView5.setVisibility(View.GONE);
            findViewById.setVisibility(View.GONE);
            loadAnsweredChoices();
            correctAnswers = 0;
            for (int i = 0; i < 10; i++) {
                if (this.answeredChoices.get(i).getStatus() == 1)
                    correctAnswers++;
            }
            if (correctAnswers == 10) {
                relativeLayout2.setVisibility(View.VISIBLE);
            }
        }
        imageView5.setOnClickListener(new AdThenFinishClickListener(this, dialog));
        imageView4.setOnClickListener(new AdOrDismissClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so back does not dismiss the result dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Resets the question counter, correct count and star index, advances the level for this
     * kind, persists it and seeds its database rows before refilling the pool.
     */
    private void startNewLevel(String str) {

        this.questionNumber = 1;

        this.correctCount = 0;
        this.starIndex2 = 0;
        switch (str) {
            case "1":
                AppState.subLevel++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add", AppState.subLevel);

                // The score row of the new level is set to 1 and its star row to 0 before any
                // question of it loads; the other two kinds do the same with their own tables.
                this.database.setSubLevelScore(AppState.subLevel, 1);
                this.database.updateSubLevelStar(AppState.subLevel, AppState.subLevel, 0);
                break;
            case "2":
                AppState.subCloseTo100Level++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.subCloseTo100Level);
                this.database.updateSubCloseTo100Score(AppState.subCloseTo100Level, 1);

                this.database.updateSubCloseTo100Star(AppState.subCloseTo100Level, AppState.subCloseTo100Level, 0);
                break;
            case "3":
                AppState.subFrom1000Level++;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100", AppState.subFrom1000Level);

                this.database.updateSubFrom1000Score(AppState.subFrom1000Level, 1);

                this.database.updateSubFrom1000Star(AppState.subFrom1000Level, AppState.subFrom1000Level, 0);
                break;
        }
        this.savedScore = 0;
        this.savedScore = PrefsHelper.getIntPref(this, "score", 0);
        // The pool is emptied before applyLevelRange appends the ten seeds of the new level, so
        // seeds left from the last level do not carry over.
        this.numberPool.clear();
        applyLevelRange();

        startNextQuestion();
        this.answered = true;
        if (this.challengeMode.equalsIgnoreCase("sec"))
            startCountdown();
        this.contentLayout.setVisibility(View.VISIBLE);
        this.titleLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Finishes both the level list, while it is still alive, and this screen, then reopens the
     * list with the same "sub" value. Any exception is only printed.
     */
    private void restartLevel() {
        try {
            stopSpeech();
            if (SubtractionLevelActivity.instance != null) {
                SubtractionLevelActivity.instance.finish();
            }
            // finish() only schedules the close, so the startActivity call after it still runs.
            finish();
            Intent intent = new Intent(this, SubtractionLevelActivity.class);
            intent.putExtra("sub", this.subtractionType);
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes correctCount as the star value of the current level row, reloads the star rows of
     * that level and shows the score of the first row as stars. Unknown kinds return before any
     * read. An empty result makes get(0) throw, which onCorrectAnswer, its only caller, swallows.
     */
    private void loadQuestions() {

        switch (this.subtractionType) {
            case "1":
                this.database.updateSubLevelStar(AppState.subLevel, AppState.subLevel, this.correctCount);
                this.choices.clear();
                this.choices.addAll(this.database.findSubLevelStars(String.valueOf(AppState.subLevel)));
                break;
            case "2":
                this.database.updateSubCloseTo100Star(AppState.subCloseTo100Level, AppState.subCloseTo100Level, this.correctCount);
                this.choices.clear();
                this.choices.addAll(this.database.findSubCloseTo100LevelStars(String.valueOf(AppState.subCloseTo100Level)));
                break;


            case "3":
                this.database.updateSubFrom1000Star(AppState.subFrom1000Level, AppState.subFrom1000Level, this.correctCount);
                this.choices.clear();
                this.choices.addAll(this.database.findSubFrom1000LevelStars(String.valueOf(AppState.subFrom1000Level)));
                break;

            default:
                return;
        }
        this.starCount = (int) this.choices.get(0).getScore();
        updateStarRating(this.starCount);

    }

    /**
     * Records the answer in history, counts it, updates the stars and plays R.raw.coin when
     * "IS_GAME_SOUND" is on (default true). correctCount is incremented before loadQuestions, so
     * the stored star value includes this answer. If saveHistory throws, the rest is skipped
     * silently.
     */
    private void onCorrectAnswer(String finalAnswer) {
        try {
            this.database.saveHistory("Sub", this.questions.get(0).getNumber1(), this.questions.get(0).getNumber2(), finalAnswer, "-");

            this.correctCount++;
            loadQuestions();
            if (this.prefs.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer player = MediaPlayer.create(this, R.raw.coin);
                player.start();
                player.setOnCompletionListener(new SecondPlayerReleaseListener(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps type "1"/"2"/"3" to AppState.animations entries 0–2. Any failure, such as a missing
     * entry or a non-Animation item, is ignored.
     */
    private void playLevelAnimation(String str) {
        String str2 = TAG;
        try {
            switch (str) {
                case "1":

                    Log.e(str2, "setanimationrandom: ---1-- 1");
                    this.textDataLayout.clearAnimation();
                    this.textDataLayout.startAnimation((Animation) AppState.animations.get(0));
                    return;
                case "2":

                    Log.e(str2, "setanimationrandom: ---2-- 2");
                    this.textDataLayout.clearAnimation();
                    this.textDataLayout.startAnimation((Animation) AppState.animations.get(1));
                    return;
                case "3":

                    Log.e(str2, "setanimationrandom: ---3-- 3");
                    this.textDataLayout.clearAnimation();
                    this.textDataLayout.startAnimation((Animation) AppState.animations.get(2));
                    return;
                default:
                    return;
            }
        } catch (Exception unused) {
        }
    }
    private void playTypeAnimation(String questionType) {
        // Unknown question types fall back to the first animation.
        if (!"1".equals(questionType) && !"2".equals(questionType) && !"3".equals(questionType)) {
            questionType = "1";
        }
        playLevelAnimation(questionType);
    }

    /**
     * Switches the input area by question type: "1" shows the numpad and answer field, "2" the
     * four options, and "3" the right/wrong buttons; other types return with the layout unchanged.
     */
    private void showInputForType(String str) {
        switch (str) {
            case "1":
                hideKeyboard();

                AppState.hideKeyboardAndSetupMenu(answerEdit, this);

                this.wrongRightLayout.setVisibility(View.GONE);
                this.optionLayout.setVisibility(View.GONE);
                this.numpadLayout.setVisibility(View.VISIBLE);
                this.answerEdit.setVisibility(View.VISIBLE);
                // The field is seeded with a single space, which checkAnswer treats as no input
                // and which backspace never removes.
                this.answerEdit.setText(" ");

                this.solutionText.setVisibility(View.GONE);
                return;
            case "2":
                this.wrongRightLayout.setVisibility(View.GONE);
                this.optionLayout.setVisibility(View.VISIBLE);
                break;
            case "3":
                this.wrongRightLayout.setVisibility(View.VISIBLE);
                this.optionLayout.setVisibility(View.GONE);


                break;
            default:
                return;
        }
        this.numpadLayout.setVisibility(View.GONE);
        this.answerEdit.setVisibility(View.GONE);
        // The "?" placeholder is written here, but bindQuestionUi runs next and its speech-mode
        // call rewrites solutionText.
        this.solutionText.setText("?");
        this.solutionText.setVisibility(View.VISIBLE);
    }


    /**
     * Clears levelScore, raises the level of the kind by one up to a maximum of 10 (level 10 stays
     * 10), marks the score row of that level as 1, and reopens the level list through
     * restartLevel. Unlike startNewLevel, no level preference is written here.
     */
    final void nextLevel() {
        this.levelScore = 0;

        switch (this.subtractionType) {
            case "1":
                if (AppState.subLevel < 10) {
                    AppState.subLevel++;
                } else {
                    AppState.subLevel = 10;
                }

                this.database.setSubLevelScore(AppState.subLevel, 1);
                break;

            case "2":


                if (AppState.subCloseTo100Level < 10) {
                    AppState.subCloseTo100Level++;
                } else {
                    AppState.subCloseTo100Level = 10;
                }

                this.database.updateSubCloseTo100Score(AppState.subCloseTo100Level, 1);

                break;
            case "3":

                if (AppState.subFrom1000Level < 10) {
                    AppState.subFrom1000Level++;
                } else {
                    AppState.subFrom1000Level = 10;
                }

                this.database.updateSubFrom1000Score(AppState.subFrom1000Level, 1);

                break;
        }

        restartLevel();
    }

    /**
     * Blanks the title star, restarts the clock, clears levelScore and speech, then advances to
     * the next level through startNewLevel. Exceptions are only printed.
     */
    final void restartRound() {
        try {
            this.starImage.setImageResource(R.drawable.star_blank_3);

            loadChallengeMode();
            this.levelScore = 0;
            stopSpeech();

            startNewLevel(this.subtractionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the question for the current level of the kind. Pending handler runnables are removed
     * first, so a delayed step from the previous answer cannot run over the new question; an
     * unknown kind leaves questions empty.
     */
    final void startNextQuestion() {
        this.questions.clear();
        this.handler.removeCallbacksAndMessages((Object) null);
        this.textDataLayout.clearAnimation();
        switch (this.subtractionType) {
            case "1":
                prepareRound(AppState.subLevel);
                break;

            case "2":
                prepareRound(AppState.subCloseTo100Level);
                break;


            case "3":
                prepareRound(AppState.subFrom1000Level);
                break;

        }
    }

    /**
     * Only when the interstitial is not loaded, the listener of the old ad is removed and the ad
     * dropped, a new load is requested, and FinishOnAdListener is attached to the replacement.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new FinishOnAdListener(this));
        }
    }

    final void onLevelFinished() {
        // With questions empty, the option and right/wrong handlers skip scoring until the next
        // question loads.
        this.questions.clear();
        // Counts every finished level across launches. When the stored count was 0 or 1 (the new
        // value is below 3), or once the app is rated, the result dialog shows directly. Otherwise
        // the rate prompt is shown first with DismissCallbackListener. For example, the third
        // finished level on an unrated install goes through AdLoader.
        final int levelTotalResult = PrefsHelper.getIntPref(activity, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(activity, "SAVED_LEVEL_COUNT", levelTotalResult);
        try {
            // Any exception here is swallowed, so neither the dialog nor the prompt appears.
            if (levelTotalResult < 3 || PrefsHelper.getBooleanPref(activity, "IS_APP_RATED")) {

                showLevelCompleteDialog();
            } else {
                AdLoader.show(this.activity, new DismissCallbackListener(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Records the wrong answer in history with the same fields as a correct one and plays
     * R.raw.wrong_2 when "IS_GAME_SOUND" is on; correctCount is not changed, and exceptions are
     * swallowed.
     */
    final void onWrongAnswer(String finalAnswer) {
        try {
            this.database.saveHistory("Sub", this.questions.get(0).getNumber1(), this.questions.get(0).getNumber2(), finalAnswer, "-");

            if (this.prefs.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer player = MediaPlayer.create(this, R.raw.wrong_2);
                player.start();
                player.setOnCompletionListener(new PlayerReleaseListener(this));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Locks the option texts and the whole numpad, backspace and dot included; the check button is
     * locked separately in checkAnswer.
     */
    final void disableOptionsAndNumpad() {
        option1Text.setClickable(false);
        option2Text.setClickable(false);
        option3Text.setClickable(false);
        option4Text.setClickable(false);

        option1Text.setEnabled(false);
        option2Text.setEnabled(false);
        option3Text.setEnabled(false);
        option4Text.setEnabled(false);
        for (int i = 0; i < numpadButtons.length; i++) {
            numpadButtons[i].setClickable(false);
            numpadButtons[i].setEnabled(false);
        }
    }

    /**
     * Locks the image, the card and the layout of both the right and the wrong control, since all
     * six are registered for clicks.
     */
    final void disableAnswerButtons() {
        rightButton.setEnabled(false);
        wrongButton.setEnabled(false);
        wrongButton.setClickable(false);
        rightButton.setClickable(false);

        wrongCard.setEnabled(false);
        rightCard.setEnabled(false);
        wrongCard.setClickable(false);
        rightCard.setClickable(false);


        rightLayout.setEnabled(false);
        wrongLayout.setEnabled(false);
        rightLayout.setClickable(false);
        wrongLayout.setClickable(false);
    }

    /**
     * Stops speech and asks for confirmation: Yes goes to SaveScoreAndFinishListener and No to
     * CancelDialogListener. The dialog is not cancelable, so back does not close it.
     */
    private void showExitDialog() {
        stopSpeech();

        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
        alertDialogBuilder2.setMessage(R.string.dilaloge_message);
        alertDialogBuilder2.setTitle(R.string.dialoge_title);
        alertDialogBuilder2.setMessage((CharSequence) "Do you want to exit?");
        alertDialogBuilder2.setCancelable(false);
        alertDialogBuilder2.setTitle((CharSequence) getString(R.string.dialoge_title));
        alertDialogBuilder2.setPositiveButton((CharSequence) "Yes", new SaveScoreAndFinishListener(this));
        alertDialogBuilder2.setNegativeButton((CharSequence) "No", new CancelDialogListener(this));
        AlertDialog alert = alertDialogBuilder2.create();
        // Later setMessage and setTitle calls replace earlier ones, and the title of the built
        // alert is finally set to an empty string.
        alert.setTitle("");
        alert.show();

    }

    /**
     * Re-enables all inputs and resets colours before filling in the question. Option 1 always
     * holds getOption1, the same value the right/wrong buttons judge.
     */
    private void bindQuestionUi() {

        this.option1Text.setClickable(true);
        this.option2Text.setClickable(true);
        this.option3Text.setClickable(true);
        this.option4Text.setClickable(true);
        this.option1Text.setEnabled(true);
        this.option2Text.setEnabled(true);
        this.option3Text.setEnabled(true);
        this.option4Text.setEnabled(true);

        this.checkButton.setClickable(true);
        this.checkButton.setEnabled(true);

        rightButton.setEnabled(true);
        wrongButton.setEnabled(true);
        rightButton.setClickable(true);
        wrongButton.setClickable(true);

        wrongCard.setEnabled(true);
        rightCard.setEnabled(true);

        wrongCard.setClickable(true);
        rightCard.setClickable(true);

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


        wrongButton.setImageResource(R.drawable.ic_wrong);
        rightButton.setImageResource(R.drawable.ic_right);
        this.checkButton.setImageResource(R.drawable.ic_check_ans);

        for (int i = 0; i < numpadButtons.length; i++) {
            numpadButtons[i].setEnabled(true);
            numpadButtons[i].setClickable(true);
        }


        this.firstNumberText.setText(this.questions.get(0).getNumber1());
        this.operatorText.setText(this.questions.get(0).getCategory());

        this.secondNumberText.setText(this.questions.get(0).getNumber2());
        this.option1Text.setText(this.questions.get(0).getOption1());
        this.option2Text.setText(this.questions.get(0).getOption2());
        this.option3Text.setText(this.questions.get(0).getOption3());
        this.option4Text.setText(this.questions.get(0).getOption4());


        // Reapplies the stored speech mode; any value other than eye or stop selects a/b mode.
        // Each mode sets solutionText, so this step must stay after the question fields are
        // filled.
        String speechCode = PrefsHelper.getStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        if (speechCode.equalsIgnoreCase("img_vol_eyer")) {

            showSpeechEyeMode();
        } else if (speechCode.equalsIgnoreCase("img_vol_stop")) {
            showSpeechStopMode();
        } else {
            showSpeechAbMode();
        }




    }

    /**
     * Maps level n (1–10) to loadQuestion(n, n×10, n×10−9), and loadQuestion uses the first value
     * as the level label and the star-row key. For example, level 4 calls loadQuestion(4, 40, 31).
     * Other levels load nothing.
     */
    private void prepareRound(int level) {
        switch (level) {
            case 1:
                loadQuestion(1, 10, 1);
                return;
            case 2:
                loadQuestion(2, 20, 11);
                return;
            case 3:
                loadQuestion(3, 30, 21);
                return;
            case 4:
                loadQuestion(4, 40, 31);
                return;
            case 5:
                loadQuestion(5, 50, 41);
                return;
            case 6:
                loadQuestion(6, 60, 51);
                return;
            case 7:
                loadQuestion(7, 70, 61);
                return;
            case 8:
                loadQuestion(8, 80, 71);
                return;
            case 9:
                loadQuestion(9, 90, 81);
                return;
            case 10:
                loadQuestion(10, 100, 91);
                return;
            default:
                return;
        }
    }

    /**
     * Resets every control to its enabled, uncoloured state and updates the title bar. It then
     * draws a seed from numberPool and loads the questions of the kind for it. The type of the
     * first row then drives showInputForType, playTypeAnimation and bindQuestionUi.
     */
    private void loadQuestion(int action, int tableNumber, int uptoNumber) {

        option1Text.setClickable(true);
        option2Text.setClickable(true);
        option3Text.setClickable(true);
        option4Text.setClickable(true);
        option1Text.setEnabled(true);
        option2Text.setEnabled(true);
        option3Text.setEnabled(true);
        option4Text.setEnabled(true);
        rightButton.setEnabled(true);
        wrongButton.setEnabled(true);
        rightButton.setClickable(true);
        wrongButton.setClickable(true);
        rightCard.setEnabled(true);
        wrongCard.setEnabled(true);
        rightCard.setClickable(true);
        wrongCard.setClickable(true);
        rightLayout.setEnabled(true);
        wrongLayout.setEnabled(true);
        rightLayout.setClickable(true);
        wrongLayout.setClickable(true);

        checkButton.setClickable(true);
        checkButton.setEnabled(true);

        rightLayout.setBackgroundColor(getResources().getColor(R.color.white));
        wrongLayout.setBackgroundColor(getResources().getColor(R.color.white));
        option1Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option2Layout.setBackgroundColor(getResources().getColor(R.color.white));
        option3Layout.setBackgroundColor(getResources().getColor(R.color.white));

        option1Text.setTextColor(Color.GRAY);
        option2Text.setTextColor(Color.GRAY);
        option3Text.setTextColor(Color.GRAY);
        option4Text.setTextColor(Color.GRAY);

        wrongButton.setImageResource(R.drawable.ic_wrong);
        rightButton.setImageResource(R.drawable.ic_right);

        checkButton.setImageResource(R.drawable.ic_check_ans);
        checkButton.setColorFilter(getResources().getColor(R.color.transparent));

        // Loops over all 12 numpad buttons; this count must match the array size.
        for (int i = 0; i < 12; i++) {
            numpadButtons[i].setEnabled(true);
            numpadButtons[i].setClickable(true);
        }
        String opreator = "";

        switch (this.subtractionType) {
            case "1":
                this.scoreText.setText(String.valueOf(this.levelScore));

                String PointValue = String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint));
                this.pointText.setText(" :" + PointValue);


                // The level label shows action, the level number passed in from prepareRound.
                this.levelText.setText(" :" + String.valueOf(action));


                this.choices.clear();
                this.choices.addAll(this.database.findSubLevelStars(String.valueOf(action)));
                this.questionText.setText(" :" + String.valueOf(this.questionNumber));
                this.questions.clear();
                // Shuffling and then taking index 0 picks a random remaining seed. For example, a
                // pool of "11" to "20" shuffled to start with "17" loads seed "17" and leaves nine
                // seeds.
                Collections.shuffle(this.numberPool);
                if (this.numberPool.size() != 0) {
                    opreator = this.numberPool.get(0).toString();
                }
                if (!opreator.equals(null)) {
                    // Removing the drawn seed keeps it from being drawn again in this level;
                    // remove(Object) drops the first equal string.
                    this.numberPool.remove(opreator);
                }
                this.questions.clear();
                // The database returns the question rows for this seed, and index 0 becomes the
                // current question.
                this.questions.addAll(this.database.getSubtractionQuestions(String.valueOf(opreator)));
                break;
            case "2":
                this.scoreText.setText(String.valueOf(this.levelScore));

                String PointValue2 = String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint));
                this.pointText.setText(" :" + PointValue2);


                this.levelText.setText(" :" + String.valueOf(action));


                this.choices.clear();
                this.choices.addAll(this.database.findSubCloseTo100LevelStars(String.valueOf(action)));
                this.questionText.setText(" :" + String.valueOf(this.questionNumber));
                Collections.shuffle(this.numberPool);
                if (this.numberPool.size() != 0) {
                    opreator = this.numberPool.get(0).toString();
                }
                if (!opreator.equals(null)) {
                    this.numberPool.remove(opreator);
                }

                this.questions.clear();
                this.questions.addAll(this.database.getSubtractionCloseTo100Questions(String.valueOf(opreator)));
                break;

            case "3":
                this.scoreText.setText(String.valueOf(this.levelScore));

                String PointValue3 = String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint));
                this.pointText.setText(" :" + PointValue3);


                this.levelText.setText(" :" + String.valueOf(action));


                this.choices.clear();
                this.choices.addAll(this.database.findSubFrom1000LevelStars(String.valueOf(action)));
                this.questionText.setText(" :" + String.valueOf(this.questionNumber));
                Collections.shuffle(this.numberPool);
                if (this.numberPool.size() != 0) {
                    opreator = this.numberPool.get(0).toString();
                }
                if (!opreator.equals(null)) {
                    this.numberPool.remove(opreator);
                }

                this.questions.clear();
                this.questions.addAll(this.database.getSubtractionFrom1000Questions(String.valueOf(opreator)));
                break;

            default:
                return;
        }
        // The query must return at least one row; otherwise get(0) throws
        // IndexOutOfBoundsException here.
        this.questionType = this.questions.get(0).getQuestionType();

        // Order matters: showInputForType sets the layout and placeholder, then the animation
        // starts, and bindQuestionUi fills the texts and the speech mode last.
        showInputForType(this.questionType);
        playTypeAnimation(this.questionType);
        bindQuestionUi();


    }


    /**
     * Hides the soft keyboard only if some view currently has focus.
     */
    public void hideKeyboard() {


        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Banner created and loaded in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

}
