/*
 * Runs one level of addition practice for the type in the "add" extra: "1" for plain addition or
 * "2" for the close-to-100 set. A pool of ten starting numbers for the current level feeds
 * showQuestion. It loads a question row from LevelDatabase and lays it out as numpad entry, four
 * options or a true/false claim, according to the row's type. Every answer passes through
 * updateScore, which moves the question counter and adjusts the level score and the stored totals;
 * right answers also pass through WonLossHistory, which saves history and rewrites the level's
 * stars. The click handlers then post a runnable on the shared handler after 800 ms, and
 * completeAddGame leads to passDialog either directly or through AdLoader. State is shared through
 * AppState statics for the current levels and points, values kept with PrefsHelper, and fields
 * such as mode, rightAnswer, score and videoItems.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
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

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;
import app.settings.SettingsStore;
import app.settings.ViewScaler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import com.squareup.picasso.Picasso;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Implements OnClickListener itself, so onClick is the single dispatch point for keypad keys,
 * options, true/false controls, volume modes, tips and back.
 */
public  class AddDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    static final String TAG = AddDataUpdateActivity.class.getSimpleName();
    /**
     * Set in setData and cleared in onDestroy only when it still points at this instance, so
     * destroying an older screen does not clear a newer one's reference.
     */
    public static AddDataUpdateActivity activeInstance;
    /**
     * Static, so code outside the activity can reach the answer field; findId rebinds it for each
     * new instance, and numpad questions start it as a single space.
     */
    public static EditText answerEdit;
    Context context;
    TextView num1Text, opText, num2Text, equalText, ansText,
            option1Text, option2Text, option3Text, option4Text,
            levelText, questionText, scoreText, pointText, moduleText;
    ImageView starImage, backImage, tipsImage, percentImage, checkImage, wrongImage, rightImage;
    /**
     * Indexes 0 to 9 hold the digit keys, 10 backspace and 11 the decimal point, as bound in
     * findId; loops over all 12 enable or disable the whole keypad together.
     */
    ImageView[] numericButton = new ImageView[12];
    LinearLayout optionLayout, wrongRightLayout, numpadLayout, mainLayout, numberSolLayout, textDataLayout,
            titleBarLayout, scoreBarLayout, starBarLayout, titleLayout;
    CardView cardFalse, cardTrue;
    ImageView volumeImage, volEyeImage, volStopImage, volABImage, resultStarImg;
    /**
     * Only one countdown is live at a time: second1 cancels the previous one before storing a new
     * one, and passDialog and onDestroy cancel it as well.
     */
    CountDownTimer countDownTimer;
    ProgressBar progressBar;
    LinearLayout wrongLayout, rightLayout;
    TextView resultScoreText, progressText;
    LinearLayout option1Layout, option2Layout, option3Layout, option4Layout,
            progressLayout, chronometerLayout;
    Chronometer chronometer;
    /**
     * Shared by the 800 ms post-answer delays; newQuestion and onDestroy remove all of its pending
     * callbacks.
     */
    final Handler handler = new Handler();
    /**
     * Starting numbers, kept as strings, that have not been used yet in the current level;
     * showQuestion removes each one it picks, so a level never repeats a number.
     */
    ArrayList<String> numberList = new ArrayList<>();
    /**
     * Every level row for the current addition type, loaded by getData; passDialog reads the
     * status of the first ten.
     */
    ArrayList<TimeRecord> additionItems = new ArrayList<>();
    /**
     * Rows for the current question; every handler reads only index 0, so an empty list makes
     * those reads throw.
     */
    ArrayList<VideoItem> videoItems = new ArrayList<>();
    /**
     * Star rows read back by fillDataInPool after saving; only the first entry's score is used.
     */
    ArrayList<TimeRecord> analysisList = new ArrayList<>();
    ArrayList<TimeRecord> starAnalysisList = new ArrayList<>();
    /**
     * Ranges from 0 to 3; setStarCount derives it from right answers, and changeStartImage uses it
     * to pick the star drawable.
     */
    int starCount = 0;
    /**
     * Right answers in the current level; WonLossHistory increments it, and passDialog and
     * LevelChange reset it to 0.
     */
    int rightAnswer = 0;
    /**
     * One-based number of the current question; updateScore adds 1 per answer and LevelChange
     * resets it to 1.
     */
    int mode = 1;
    int wrongAnswered = 0;
    int perfectStar = 0;
    /**
     * Score of the first star row, as read back by fillDataInPool, and the input to setStarCount.
     */
    int lastScore;
    int savedScore;
    int starPoint = 0;
    int totalPerfect = 0;
    /**
     * Points for the current level only: +50 per right answer and -10 per wrong one, reset by
     * nextQuestion and changeLevel. Example: 7 right and 3 wrong give 350 - 30 = 320.
     */
    int score = 0;
    boolean complete = false;
    TextToSpeech tts;
    LevelDatabase levelDb;
    /**
     * Type of the current question: "1" for numpad, "2" for options and "3" for true/false, taken
     * from the first loaded row; null until the first question loads.
     */
    String check = null;
    /**
     * "1" or "2" from the "add" extra, choosing the plain or the close-to-100 tables; any other
     * value makes init, newQuestion and showQuestion return early.
     */
    String addType;
    /**
     * "sec" means the 100-second countdown, "timer" the counting-up chronometer, and anything else
     * no timer; TimerChange reads it from the SELECT_CHALLENGE setting.
     */
    String timerMode = "";
    FirebaseAnalytics mAnalytics;
    SettingsStore prefs;
    private AdView adView;
    /**
     * Latest promotion dialog built by showDialog; each call replaces it.
     */
    Dialog adsDialog;
    int bonusScore;


    private void init() {
        char c = '\uffff';
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                    break;
                }
                break;
        }
        int level;
        switch (c) {
            case 0:
                level = AppState.addLevel;
                break;
            case 1:
                level = AppState.addCloseTo100Level;
                break;
            default:
                return;
        }
        randomNumbers(level);
    }

    /**
     * Reloads additionItems from the table matching addType. The hashCode call dereferences the
     * "add" extra at once, so the extra must be present. For any other value, additionItems keeps
     * its old contents.
     */
    private void getData() {
        addType = (String) getIntent().getStringExtra("add");
        char c = '\uffff';
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                additionItems.clear();
                additionItems.addAll(levelDb.loadAddLevels());
                break;
            case 1:
                additionItems.clear();
                additionItems.addAll(levelDb.loadAddNearTo100Levels());
                break;
        }
    }

    /**
     * Setting the base to the current elapsed time makes the chronometer count from zero;
     * passDialog later measures the time against this base.
     */
    private void timerStart() {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new ElapsedChronometerTickListener(this));
        chronometer.start();
    }


    /**
     * Cancels any running countdown before starting a new one, so repeated calls leave only one
     * timer, for example TimerChange followed by LevelChange. 100000 ms with a 1000 ms interval
     * gives one tick per second for 100 seconds.
     */
    final void second1() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
        }
        // The text and bar start full at 100 before the first tick arrives.
        progressText.setText("100");
        progressBar.setProgress(100);
        countDownTimer = new AnswerCountdownTimer(this, 100000L, 1000L).start();
    }

    /**
     * Locks all four kinds of true/false control (images, cards and layouts), so a second tap
     * cannot answer again during the 800 ms delay.
     */
    final void disableRightWrong() {
        rightImage.setEnabled(false);
        wrongImage.setEnabled(false);
        wrongImage.setClickable(false);
        rightImage.setClickable(false);
        cardFalse.setEnabled(false);
        cardTrue.setEnabled(false);
        cardFalse.setClickable(false);
        cardTrue.setClickable(false);
        rightLayout.setEnabled(false);
        wrongLayout.setEnabled(false);
        rightLayout.setClickable(false);
        wrongLayout.setClickable(false);
    }

    /**
     * Saves the current rightAnswer as the star value for the current level, reads that level's
     * star rows back and turns the first row's score into stars. WonLossHistory calls it after
     * each right answer, so the stars update while the level is played.
     */
    private void fillDataInPool() {
        analysisList.clear();
        char c = '\uffff';
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                levelDb.setAddStar(AppState.addLevel, AppState.addLevel, rightAnswer);
                analysisList.addAll(levelDb.getAddLevelStars(String.valueOf(AppState.addLevel)));
                break;
            case 1:
                levelDb.setAddNearTo100Star(AppState.addCloseTo100Level, AppState.addCloseTo100Level, rightAnswer);
                analysisList.addAll(levelDb.getAddNearTo100LevelStar(String.valueOf(AppState.addCloseTo100Level)));
                break;
        }
        // The read must return at least one row, since get(0) is called without a check.
        lastScore = (int) analysisList.get(0).getScore();
        setStarCount(lastScore);
    }

    /**
     * Removing all pending handler callbacks first keeps a delayed runnable from an earlier answer
     * from running against the new question. It then clears the current rows and loads a question
     * for the current level of the selected type.
     */
    final void newQuestion() {
        handler.removeCallbacksAndMessages(null);
        videoItems.clear();
        char c = '\uffff';
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                    break;
                }
                break;
        }
        int level;
        switch (c) {
            case 0:
                level = AppState.addLevel;
                break;
            case 1:
                level = AppState.addCloseTo100Level;
                break;
            default:
                return;
        }
        setLevelQuestion(level);
    }

    /**
     * Closes this screen and any live level list, then opens a fresh level list with the same
     * "add" extra, so that list shows the same addition type.
     */
    private void NewGame() {
        try {
            speakSTop();
            // The level list clears its static instance when destroyed, so it is finished only
            // while it is still alive.
            if (AdditionLevelActivity.instance != null) {
                AdditionLevelActivity.instance.finish();
            }
            finish();
            Intent j = new Intent(this, AdditionLevelActivity.class);
            j.putExtra("add", addType);
            startActivity(j);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Raises the stored level for the selected type by one, capped at 10, records a score of 1 for
     * that level in the database, then reopens the level list through NewGame. Exceptions are
     * printed, and NewGame still runs.
     */
    final void changeLevel() {
        score = 0;
        try {
            char c = '\uffff';
            switch (addType.hashCode()) {
                case 49:
                    if (addType.equals("1")) {
                        c = 0;
                        break;
                    }
                    break;
                case 50:
                    if (addType.equals("2")) {
                        c = 1;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    // Example: level 4 becomes 5, while level 10 stays 10.
                    if (AppState.addLevel < 10) {
                        AppState.addLevel += 1;
                    } else {
                        AppState.addLevel = 10;
                    }
                    levelDb.setAddScore(AppState.addLevel, 1);
                    break;
                case 1:
                    if (AppState.addCloseTo100Level < 10) {
                        AppState.addCloseTo100Level += 1;
                    } else
                        AppState.addCloseTo100Level = 10;
                    levelDb.setAddNearTo100Score(AppState.addCloseTo100Level, 1);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NewGame();
    }

    /**
     * Stores "img_vol_stop" as the read-aloud mode, so each new screen starts in the mode that
     * sets the answer text without speech. prefs and levelDb are created before init and getData,
     * which need them.
     */
    private void setData() {
        PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        resetVisibilityOfVolumeButtons();
        moduleText.setText(R.string.addition_title);
        prefs = new SettingsStore(context);
        levelDb = new LevelDatabase(context);
        // init must come after this assignment because it switches on addType; getData reads the
        // extra again itself.
        addType = (String) getIntent().getStringExtra("add");
        starImage.setImageResource(R.drawable.star_blank_3);
        activeInstance = this;
        videoItems.clear();
        init();
        getData();
        progressText.setText("100");
        // Hidden until showInputView shows it for a numpad question, and not focusable, so it only
        // ever changes through the on-screen keypad.
        answerEdit.setVisibility(View.GONE);
        savedScore = 0;
        // savedScore takes the stored total "score", or 0 when none is saved.
        savedScore = PrefsHelper.getIntPref(this, "score", 0);
        answerEdit.setFocusable(false);
        backImage.setEnabled(true);
    }

    /**
     * Binds every view the screen uses, so it must run before setData or any other method that
     * touches a view field. It also opens the window with the soft keyboard hidden.
     */
    private void findId() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        option1Layout = (LinearLayout) findViewById(R.id.liner_op_1);
        option2Layout = (LinearLayout) findViewById(R.id.liner_op_2);
        option3Layout = (LinearLayout) findViewById(R.id.liner_op_3);
        option4Layout = (LinearLayout) findViewById(R.id.liner_op_4);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        chronometerLayout = (LinearLayout) findViewById(R.id.ll_choronometer);
        chronometer = (Chronometer) findViewById(R.id.chronometertimer);
        cardTrue = (CardView) findViewById(R.id.card_true);
        cardFalse = (CardView) findViewById(R.id.card_false);
        checkImage = (ImageView) findViewById(R.id.btn_check);
        wrongLayout = (LinearLayout) findViewById(R.id.liner_wrong);
        rightLayout = (LinearLayout) findViewById(R.id.liner_right);
        resultScoreText = (TextView) findViewById(R.id.txt_result_score);
        resultStarImg = (ImageView) findViewById(R.id.img_result_star);
        volumeImage = (ImageView) findViewById(R.id.img_volume);
        volEyeImage = (ImageView) findViewById(R.id.img_vol_eyer);
        volStopImage = (ImageView) findViewById(R.id.img_vol_stop);
        volABImage = (ImageView) findViewById(R.id.img_vol_a_b);
        titleLayout = (LinearLayout) findViewById(R.id.liner_title);
        titleBarLayout = (LinearLayout) findViewById(R.id.liner_title_bar_level_question);
        scoreBarLayout = (LinearLayout) findViewById(R.id.liner_title_ber_score);
        starBarLayout = (LinearLayout) findViewById(R.id.liner_title_bar_star);
        starImage = (ImageView) findViewById(R.id.img_star);
        backImage = (ImageView) findViewById(R.id.iv_back);
        levelText = (TextView) findViewById(R.id.txt_level);
        scoreText = (TextView) findViewById(R.id.txt_score);
        mainLayout = (LinearLayout) findViewById(R.id.liner_layout);
        progressBar = (ProgressBar) findViewById(R.id.timeProgressBar);
        questionText = (TextView) findViewById(R.id.txt_question);
        pointText = (TextView) findViewById(R.id.txt_point);
        moduleText = (TextView) findViewById(R.id.txt_module);
        num1Text = (TextView) findViewById(R.id.txt_num1);
        opText = (TextView) findViewById(R.id.txt_op);
        num2Text = (TextView) findViewById(R.id.txt_num2);
        equalText = (TextView) findViewById(R.id.txt_equal);
        ansText = (TextView) findViewById(R.id.txt_sol);
        percentImage = (ImageView) findViewById(R.id.txt_op_percentage);
        option1Text = (TextView) findViewById(R.id.txt_op1);
        option2Text = (TextView) findViewById(R.id.txt_op2);
        option3Text = (TextView) findViewById(R.id.txt_op3);
        option4Text = (TextView) findViewById(R.id.txt_op4);
        numberSolLayout = (LinearLayout) findViewById(R.id.liner_txt_num_sol);
        textDataLayout = (LinearLayout) findViewById(R.id.text_data);
        numpadLayout = (LinearLayout) findViewById(R.id.liner_numpad);
        wrongRightLayout = (LinearLayout) findViewById(R.id.liner_wrong_right);
        optionLayout = (LinearLayout) findViewById(R.id.liner_option);
        progressText = (TextView) findViewById(R.id.txt_progresstext);
        numericButton[0] = (ImageView) findViewById(R.id.btn_0);
        numericButton[1] = (ImageView) findViewById(R.id.btn_1);
        numericButton[2] = (ImageView) findViewById(R.id.btn_2);
        numericButton[3] = (ImageView) findViewById(R.id.btn_3);
        numericButton[4] = (ImageView) findViewById(R.id.btn_4);
        numericButton[5] = (ImageView) findViewById(R.id.btn_5);
        numericButton[6] = (ImageView) findViewById(R.id.btn_6);
        numericButton[7] = (ImageView) findViewById(R.id.btn_7);
        numericButton[8] = (ImageView) findViewById(R.id.btn_8);
        numericButton[9] = (ImageView) findViewById(R.id.btn_9);
        numericButton[10] = (ImageView) findViewById(R.id.btn_backsplace);
        numericButton[11] = (ImageView) findViewById(R.id.btn_dot);
        answerEdit = (EditText) findViewById(R.id.edit_sol);
        rightImage = (ImageView) findViewById(R.id.img_btn_right);
        wrongImage = (ImageView) findViewById(R.id.img_btn_wrong);
        tipsImage = (ImageView) findViewById(R.id.img_tips);
    }

    /**
     * speakSTop and speak use whichever engine tts currently refers to; onCreate calls this after
     * newQuestion, so the reference set here replaces any set during the first question.
     */
    private void setTextTts() {
        tts = new TextToSpeech(getApplicationContext(), new TtsLocaleInitListener(this));
    }

    /**
     * Every control sends its clicks to onClick, which tells them apart by view id.
     */
    private void setOnClickListener() {
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);
        backImage.setOnClickListener(this);
        volEyeImage.setOnClickListener(this);
        volStopImage.setOnClickListener(this);
        volABImage.setOnClickListener(this);
        answerEdit.setOnClickListener(this);

        // Covers all 12 keypad entries, including backspace and dot.
        for (int i = 0; i < numericButton.length; i++) {
            numericButton[i].setOnClickListener(this);
        }
        wrongImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        tipsImage.setOnClickListener(this);
        checkImage.setOnClickListener(this);
        wrongLayout.setOnClickListener(this);
        cardFalse.setOnClickListener(this);
        wrongImage.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        cardTrue.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * Acts only when the shared interstitial has not loaded: it removes the old listener, drops
     * that instance, requests a new one and listens on it. The next statement dereferences
     * interstitialAd straight after loadInterstitialAd, so that call must assign a new instance.
     * When an ad is already loaded, the method does nothing.
     */
    final void showInterstitialAd1() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A failed load still lets the player move on: the level goes up and the level
                    // list reopens.
                    changeLevel();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
    }

    /**
     * Counts completed levels in SAVED_LEVEL_COUNT and picks the next step. Example: on the first
     * and second completion the count is 1 and then 2, so passDialog opens at once. From the third
     * onward, while IS_APP_RATED is false, AdLoader.load runs with a listener bound to this
     * activity instead. Exceptions are swallowed, so no dialog appears if either path throws.
     */
    final void completeAddGame() {
        videoItems.clear();
        int savedLevelCount = PrefsHelper.getIntPref(context, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", savedLevelCount);
        try {
            if (savedLevelCount >= 3 && !PrefsHelper.getBooleanPref(context, "IS_APP_RATED")) {
                AdLoader.load(context, new AddDataDialogListener(this));
            } else {
                passDialog(addType);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Matches the mode without regard to case and shows the matching timer: "sec" shows the bar
     * and starts the countdown, "timer" shows the chronometer and restarts it from zero, and any
     * other value hides both. A missing setting counts as "sec".
     */
    private void TimerChange() {
        timerMode = prefs.getString("SELECT_CHALLENGE", "sec");
        if (timerMode.equalsIgnoreCase("sec")) {
            progressLayout.setVisibility(View.VISIBLE);
            chronometerLayout.setVisibility(View.GONE);
            second1();
        } else if (timerMode.equalsIgnoreCase("timer")) {
            progressLayout.setVisibility(View.GONE);
            chronometerLayout.setVisibility(View.VISIBLE);
            timerStart();
        } else {
            progressLayout.setVisibility(View.GONE);
            chronometerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Locks the four option texts and the whole keypad, including backspace and dot; showQuestion
     * and allButtonBackgroundChange unlock them for the next question.
     */
    final void disableButtons() {
        option1Text.setClickable(false);
        option2Text.setClickable(false);
        option3Text.setClickable(false);
        option4Text.setClickable(false);
        option1Text.setEnabled(false);
        option2Text.setEnabled(false);
        option3Text.setEnabled(false);
        option4Text.setEnabled(false);
        for (int i = 0; i < numericButton.length; i++) {
            numericButton[i].setClickable(false);
            numericButton[i].setEnabled(false);
        }
    }

    /**
     * Silent layout: the solution row is visible, only the eye button is offered, and the speaker,
     * stop and a/b buttons are hidden.
     */
    private void resetVisibilityOfVolumeButtons() {
        volumeImage.setVisibility(View.GONE);
        numberSolLayout.setVisibility(View.VISIBLE);
        volEyeImage.setVisibility(View.VISIBLE);
        volStopImage.setVisibility(View.GONE);
        volABImage.setVisibility(View.GONE);
    }

    /**
     * Calls tts.isSpeaking() directly, so tts must already be set. It stops the engine and sets
     * the rate to 0 only while speech is in progress; speak sets 0.5 again after its own call.
     */
    private void speakSTop() {
        if (tts.isSpeaking()) {
            tts.stop();
            tts.setSpeechRate(0);
        }
    }

    /**
     * Eye mode shows the answer text, speaks it and hides the solution row. The old engine is shut
     * down before a new one is created. The new engine's init callback sets US English and reads
     * ansText aloud only on success, so the spoken text is whatever ansText holds when init
     * finishes.
     */
    private void showText2() {
        if (check.equalsIgnoreCase("3")) {
            // In true/false mode, the displayed answer is the claim from getOption1(). Other
            // modes show getSolutionText().
            ansText.setText(videoItems.get(0).getOption1());
            ansText.getText();
        } else {
            ansText.setText(videoItems.get(0).getSolutionText());
        }
        if (tts != null) {
            tts.shutdown();
        }
        tts = check.equalsIgnoreCase("3")
                ? new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            tts.setLanguage(Locale.US);
                            speak(ansText.getText().toString());
                        }
                    }
                })
                : new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            tts.setLanguage(Locale.US);
                            speak(ansText.getText().toString());
                        }
                    }
                });
        volumeImage.setVisibility(View.VISIBLE);
        numberSolLayout.setVisibility(View.GONE);
        volABImage.setVisibility(View.VISIBLE);
        volStopImage.setVisibility(View.GONE);
        volEyeImage.setVisibility(View.GONE);
    }

    /**
     * Stop mode sets the answer text without speech and shows the solution row with only the eye
     * button. Like the other two modes, it reads row 0 of videoItems, so a question must be
     * loaded.
     */
    private void showText1() {
        if (check.equalsIgnoreCase("3")) {
            ansText.setText(videoItems.get(0).getOption1());
            ansText.getText();
        } else {
            ansText.setText(videoItems.get(0).getSolutionText());
        }
        volumeImage.setVisibility(View.GONE);
        numberSolLayout.setVisibility(View.VISIBLE);
        volEyeImage.setVisibility(View.VISIBLE);
        volStopImage.setVisibility(View.GONE);
        volABImage.setVisibility(View.GONE);
    }

    /**
     * The a/b mode uses the same speech set-up as showText2 but keeps the solution row visible and
     * offers the stop button. The buttons form a cycle: eye leads to showText2, whose a/b button
     * leads here, and whose stop button leads back to showText1.
     */
    private void showText3() {
        if (check.equalsIgnoreCase("3")) {
            ansText.setText(videoItems.get(0).getOption1());
            ansText.getText();
        } else {
            ansText.setText(videoItems.get(0).getSolutionText());
        }
        if (tts != null) {
            tts.shutdown();
        }
        tts = check.equalsIgnoreCase("3")
                ? new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            tts.setLanguage(Locale.US);
                            speak(ansText.getText().toString());
                        }
                    }
                })
                : new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        if (status == TextToSpeech.SUCCESS) {
                            tts.setLanguage(Locale.US);
                            speak(ansText.getText().toString());
                        }
                    }
                });
        volumeImage.setVisibility(View.VISIBLE);
        numberSolLayout.setVisibility(View.VISIBLE);
        volStopImage.setVisibility(View.VISIBLE);
        volABImage.setVisibility(View.GONE);
        volEyeImage.setVisibility(View.GONE);
    }

    // Adds every number from minval to maxval to the question pool
    private void numberList(int rand, int maxval, int minval) {
        // Both bounds are inclusive: minval 21 and maxval 30 add the ten strings "21" to "30".
        for (int i = minval; i <= maxval; i++) {
            numberList.add(String.valueOf(i));
        }
    }

    /**
     * Shows a promotion picked at random from SplashHomeActivity.fullScreenAds in its own
     * non-cancelable dialog; the image and download buttons get listeners for the picked index,
     * and the cancel button gets the level dialog passed in. When the list is empty, or any step
     * throws, it skips the promotion, starts the next level through nextQuestion and dismisses the
     * passed dialog.
     */
    final void showDialog(final Dialog dialog) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int size = SplashHomeActivity.fullScreenAds.size();
                // nextInt(size) returns 0 to size - 1, a valid index because size is above zero
                // here.
                final int index = new Random().nextInt(size);

                adsDialog = new Dialog(AddDataUpdateActivity.this, android.R.style.Theme_Light);
                adsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adsDialog.setContentView(R.layout.activity_full_screen_ads);
                adsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adsDialog.setCancelable(false);

                ImageView ivAdImage = (ImageView) adsDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout flAdImage = (RelativeLayout) adsDialog.findViewById(R.id.fl_ad_image);
                ImageView ivCornerAd = (ImageView) adsDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = (ProgressBar) adsDialog.findViewById(R.id.progressBar);
                TextView tvAppName = (TextView) adsDialog.findViewById(R.id.tv_app_name);
                LinearLayout sflMain = (LinearLayout) adsDialog.findViewById(R.id.sfl_main);
                final RelativeLayout rllAdImage = (RelativeLayout) adsDialog.findViewById(R.id.rll_ad_image);
                Button btnCancel = (Button) adsDialog.findViewById(R.id.btn_cancel);
                final Button btnDownload = (Button) adsDialog.findViewById(R.id.btn_download);
                RelativeLayout relativeSplash = (RelativeLayout) adsDialog.findViewById(R.id.relative);
                // Stays invisible while the image loads; the Picasso callback receives this frame,
                // the spinner and the name view.
                flAdImage.setVisibility(View.INVISIBLE);
                tvAppName.setText(SplashHomeActivity.fullScreenAds.get(index).name);
                rllAdImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                    }
                });

                Picasso.with(AddDataUpdateActivity.this).load(SplashHomeActivity.fullScreenAds.get(index).imgurl).into(
                        ivAdImage, new LoadCompleteCallback(this, flAdImage, progressBar, tvAppName));

                ivAdImage.setOnClickListener(new OpenPlayUrlClickListener(this, index));

                final Animation zoomInAnim = AnimationUtils.loadAnimation(AddDataUpdateActivity.this, R.anim.zoomin);
                final Animation zoomOutAnim = AnimationUtils.loadAnimation(AddDataUpdateActivity.this, R.anim.zoomout);
                final Animation shakeAnim = AnimationUtils.loadAnimation(AddDataUpdateActivity.this, R.anim.shake);
                btnDownload.setAnimation(shakeAnim);
                // Restarting the shake each time it ends keeps the download button shaking for as
                // long as the dialog is open.
                shakeAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btnDownload.startAnimation(shakeAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                zoomInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                zoomOutAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                btnDownload.setOnClickListener(new OpenStorePageClickListener(this, index));

                // The cancel listener receives the level dialog that was passed to this method.
                btnCancel.setOnClickListener(new DialogResetClickListener(this, dialog));

                adsDialog.show();
            } else {
                // The next level starts first, then the level dialog closes.
                nextQuestion();
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            nextQuestion();
            dialog.dismiss();
        }
    }

    /**
     * Sets both the header star and the given view to the drawable for starCount, blank for 0 and
     * filled for 1 to 3, then restarts the rotate animation on the given view. Clearing it first
     * lets the rotation replay. Values outside 0 to 3 change nothing.
     */
    private void changeStartImage(ImageView star) {
        switch (starCount) {
            case 0:
                star.clearAnimation();
                starImage.setImageResource(R.drawable.star_blank_3);
                star.setImageResource(R.drawable.star_blank_3);
                Animation rotateAnimation = AnimationUtils.loadAnimation(this,
                        R.anim.rotate);
                int repeate = rotateAnimation.getRepeatCount();
                star.startAnimation(rotateAnimation);
                break;
            case 1:
                star.clearAnimation();
                starImage.setImageResource(R.drawable.star_fill_1);
                star.setImageResource(R.drawable.star_fill_1);
                Animation rotateAnimation1 = AnimationUtils.loadAnimation(this,
                        R.anim.rotate);
                int repeate1 = rotateAnimation1.getRepeatCount();
                star.startAnimation(rotateAnimation1);
                break;
            case 2:
                star.clearAnimation();
                starImage.setImageResource(R.drawable.star_fill_2);
                star.setImageResource(R.drawable.star_fill_2);
                Animation rotateAnimation2 = AnimationUtils.loadAnimation(this,
                        R.anim.rotate);
                int repeate2 = rotateAnimation2.getRepeatCount();
                star.startAnimation(rotateAnimation2);
                break;
            case 3:
                star.clearAnimation();
                starImage.setImageResource(R.drawable.start_fill_3);
                star.setImageResource(R.drawable.start_fill_3);

                Animation rotateAnimation3 = AnimationUtils.loadAnimation(this,
                        R.anim.rotate);
                int repeate3 = rotateAnimation3.getRepeatCount();
                star.startAnimation(rotateAnimation3);

                break;
        }
    }

    /**
     * Maps level L to the range 10L - 9 to 10L: level 1 gives 1 to 10, and level 7 gives 61 to 70.
     * Levels outside 1 to 10 add nothing.
     */
    private void randomNumbers(int level) {
        int level1 = level;
        switch (level1) {
            case 1:
                numberList(1, 10, 1);
                break;
            case 2:
                numberList(2, 20, 11);
                break;
            case 3:
                numberList(3, 30, 21);
                break;
            case 4:
                numberList(1, 40, 31);
                break;
            case 5:
                numberList(1, 50, 41);
                break;
            case 6:
                numberList(6, 60, 51);
                break;
            case 7:
                numberList(7, 70, 61);
                break;
            case 8:
                numberList(8, 80, 71);
                break;
            case 9:
                numberList(9, 90, 81);
                break;
            case 10:
                numberList(10, 100, 91);
                break;

        }

    }

    /**
     * Resets every answer control to enabled, with white backgrounds and gray option text, then
     * loads one question for the selected type. It updates the header labels, draws a number from
     * the pool, queries the matching rows, sets check from the first row and lays out the input
     * for that type. The animation and the final allButtonBackgroundChange then fill in the
     * equation, the options and the answer text.
     */
    private void showQuestion(int level, int maxValue, int minValue) {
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
        cardFalse.setEnabled(true);
        cardTrue.setEnabled(true);
        cardFalse.setClickable(true);
        cardTrue.setClickable(true);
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
            numericButton[i].setEnabled(true);
            numericButton[i].setClickable(true);
        }
        char c = '\uffff';
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                    break;
                }
                break;
        }
        String n1 = "";
        String type;
        switch (c) {
            case 0: {
                scoreText.setText(String.valueOf(score));
                pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                levelText.setText(" :" + String.valueOf(level));
                questionText.setText(" :" + String.valueOf(mode));
                videoItems.clear();
                // Shuffling and taking index 0 picks a random remaining number; remove(Object)
                // then drops that string so it cannot come up again this level. If the pool is
                // empty, n1 stays empty and is passed to the query as it is.
                Collections.shuffle(numberList);
                if (numberList.size() != 0) {
                    n1 = numberList.get(0);
                }
                if (!n1.equals(null))
                    numberList.remove(n1);
                videoItems.clear();
                // The picked number is the lookup key; every field shown later comes from row 0 of
                // this result.
                videoItems.addAll(levelDb.findAdditionQuestions(String.valueOf(n1)));
                try {
                    check = videoItems.get(0).getQuestionType();
                    showInputView(check);
                    type = check;
                } catch (Exception e) {
                    // An empty result makes get(0) throw; this catch skips showInputView and the
                    // animation and goes straight to allButtonBackgroundChange.
                    allButtonBackgroundChange();
                    return;
                }
                break;
            }
            case 1: {
                scoreText.setText(String.valueOf(score));
                pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                levelText.setText(" :" + String.valueOf(level));
                questionText.setText(" :" + String.valueOf(mode));
                Collections.shuffle(numberList);
                if (numberList.size() != 0) {
                    n1 = numberList.get(0);
                }
                if (!n1.equals(null))
                    numberList.remove(n1);
                videoItems.clear();
                videoItems.addAll(levelDb.findAdditionCloseTo100Questions(String.valueOf(n1)));
                try {
                    check = videoItems.get(0).getQuestionType();
                    showInputView(check);
                    type = check;
                } catch (Exception e) {
                    allButtonBackgroundChange();
                    return;
                }
                break;
            }
            default:
                return;
        }
        // A failed animation is ignored, so the question is still filled in.
        try {
            addAnimation(type);
        } catch (Exception e) {

        }
        allButtonBackgroundChange();
    }

    /**
     * Picks the level's range and calls showQuestion; for example, level 3 gives (3, 30, 21). A
     * level outside 1 to 10 loads nothing and leaves the previous question on screen.
     */
    private void setLevelQuestion(int level) {
        switch (level) {
            case 1:
                showQuestion(1, 10, 1);
                break;
            case 2:
                showQuestion(2, 20, 11);
                break;
            case 3:
                showQuestion(3, 30, 21);
                break;
            case 4:
                showQuestion(4, 40, 31);
                break;
            case 5:
                showQuestion(5, 50, 41);
                break;
            case 6:
                showQuestion(6, 60, 51);
                break;
            case 7:
                showQuestion(7, 70, 61);
                break;
            case 8:
                showQuestion(8, 80, 71);
                break;
            case 9:
                showQuestion(9, 90, 81);
                break;
            case 10:
                showQuestion(10, 100, 91);
                break;
        }
    }

    // Converts the number of right answers into 0 to 3 stars
    private void setStarCount(int rightCount) {
        // Example: 2 right gives 0 stars, 4 gives 1, 7 gives 2, and 10 or more gives 3. The stars
        // are then redrawn on resultStarImg.
        if (rightCount < 3) {
            starCount = 0;
        } else if (rightCount < 6) {
            starCount = 1;
        } else if (rightCount >= 10) {
            starCount = 3;
        } else {
            starCount = 2;
        }
        changeStartImage(resultStarImg);
    }

    /**
     * Stops any current speech, flushes the queue and speaks s; the rate set afterwards applies to
     * later utterances.
     */
    final void speak(String s) {
        speakSTop();
        tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
        tts.setSpeechRate(0.5f);
    }


    /**
     * Starts the next level of the given type. It resets the counters, raises the stored level by
     * one and saves it under "level_add" or "level_add_close_to_100". It writes a score of 1 and a
     * star value of 0 for the new level, then rebuilds the pool and loads the first question.
     */
    private void LevelChange(String type) {
        // Starting a new level resets the question number to 1 and the right-answer and star
        // counts to 0.
        mode = 1;
        rightAnswer = 0;
        starCount = 0;
        char c = '\uffff';
        switch (type.hashCode()) {
            case 49:
                if (type.equals("1")) {
                    c = 0;
                    break;
                }
                break;
            case 50:
                if (type.equals("2")) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0: {
                AppState.addLevel += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add",
                        AppState.addLevel);
                levelDb.setAddScore(AppState.addLevel, 1);
                levelDb.setAddStar(AppState.addLevel, AppState.addLevel, 0);
                savedScore = 0;
                savedScore = PrefsHelper.getIntPref(this, "score", 0);
                // The pool is cleared before init because init only appends; otherwise numbers
                // left from the finished level would stay in it.
                numberList.clear();
                init();
                // In "sec" mode the countdown restarts at 100 for the new level; second1 cancels
                // the one that TimerChange may have just started.
                if (timerMode.equalsIgnoreCase("sec")) {
                    second1();
                }
                newQuestion();
                complete = true;
            }
            break;
            case 1: {
                AppState.addCloseTo100Level += 1;
                PrefsHelper.setIntPref(getApplicationContext(), "level_add_close_to_100",
                        AppState.addCloseTo100Level);
                levelDb.setAddNearTo100Score(AppState.addCloseTo100Level, 1);
                levelDb.setAddNearTo100Star(AppState.addCloseTo100Level, AppState.addCloseTo100Level, 0);
                savedScore = 0;
                savedScore = PrefsHelper.getIntPref(this, "score", 0);
                numberList.clear();
                init();
                complete = true;
                if (timerMode.equalsIgnoreCase("sec")) {
                    second1();
                }
                newQuestion();
            }
            break;
        }
    }

    /**
     * Builds the non-cancelable level-complete dialog. It stops the active timer, shows elapsed
     * time in "timer" mode, fills in the right, wrong and score counts, draws the stars and sets
     * the level title. The next and home buttons get listeners bound to this dialog.
     */
    final void passDialog(String type) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.level_complete_dialog);
        dialog.setTitle("Title...");
        LinearLayout containerLayout = (LinearLayout) dialog.findViewById(R.id.linear_container);
        RelativeLayout linearLevel = (RelativeLayout) dialog.findViewById(R.id.relative_level);
        TextView txtLevel = (TextView) dialog.findViewById(R.id.tv_level);
        RelativeLayout relativeCupCongo = (RelativeLayout) dialog.findViewById(R.id.relative_cup_congo);
        ImageView ivCup = (ImageView) dialog.findViewById(R.id.iv_cup);
        ImageView ivCongo = (ImageView) dialog.findViewById(R.id.iv_congo);
        ImageView resultStar = (ImageView) dialog.findViewById(R.id.iv_result_star);
        LinearLayout linearTimer = (LinearLayout) dialog.findViewById(R.id.ll_timer);
        TextView tvTimer = (TextView) dialog.findViewById(R.id.txt_time);
        LinearLayout linearScore = (LinearLayout) dialog.findViewById(R.id.ll_score);
        TextView tvScore = (TextView) dialog.findViewById(R.id.tv_score);
        TextView tvScoreDot = (TextView) dialog.findViewById(R.id.tv_score_sep);
        TextView tvScoreResult = (TextView) dialog.findViewById(R.id.tv_score_result);
        LinearLayout linearRightAns = (LinearLayout) dialog.findViewById(R.id.ll_right_ans);
        TextView tvRightAns = (TextView) dialog.findViewById(R.id.tv_right_ans);
        TextView tvRightAnsDot = (TextView) dialog.findViewById(R.id.tv_right_ans_sep);
        TextView tvRightAnsResult = (TextView) dialog.findViewById(R.id.tv_right_ans_result);
        LinearLayout linearWrongAns = (LinearLayout) dialog.findViewById(R.id.ll_wrong_ans);
        TextView tvWrongAns = (TextView) dialog.findViewById(R.id.tv_wrong_ans);
        TextView tvWrongAnsDot = (TextView) dialog.findViewById(R.id.tv_wrong_ans_sep);
        TextView tvWrongAnsResult = (TextView) dialog.findViewById(R.id.tv_wrong_ans_result);
        ImageView ivHome = (ImageView) dialog.findViewById(R.id.iv_home);
        View viewNext = (View) dialog.findViewById(R.id.view_next);
        ImageView ivNext = (ImageView) dialog.findViewById(R.id.iv_next);
        ViewScaler.scaleWidth(context, containerLayout, 960);
        ViewScaler.scaleHeight(context, linearLevel, 215);
        ViewScaler.scaleHeight(context, relativeCupCongo, 340);
        ViewScaler.scaleSize(context, ivCup, 231, 281);
        ViewScaler.scaleSize(context, ivCongo, 483, 139);
        ViewScaler.scaleSize(context, resultStar, 525, 315);
        ViewScaler.scaleSize(context, ivHome, 213, 155);
        ViewScaler.scaleSize(context, ivNext, 213, 155);
        // In "sec" mode the countdown is cancelled and no time is shown.
        if (timerMode.equalsIgnoreCase("sec")) {
            linearTimer.setVisibility(View.GONE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (timerMode.equalsIgnoreCase("timer")) {
            // The chronometer stops before it is read, so the shown time matches the moment the
            // dialog opened.
            chronometer.stop();
            linearTimer.setVisibility(View.VISIBLE);
            // Example: 3,725,000 ms gives hours 1, minutes (3,725,000 - 3,600,000) / 60,000 = 2
            // and seconds (125,000 - 120,000) / 1000 = 5, shown as "01:02:05"; any part below 10
            // gets a leading zero.
            long elapsedMillis = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());
            int hours = (int) (elapsedMillis / 3600000);
            int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
            int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;
            String time = ((hours < 10 ? "0" + hours : hours) + ":" + (minutes < 10
                    ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds));
            tvTimer.setText(time);
        } else {
            linearTimer.setVisibility(View.GONE);
        }
        tvRightAnsResult.setText(String.valueOf(rightAnswer));
        // The count assumes ten questions per level: 7 right shows 3 wrong.
        tvWrongAnsResult.setText(String.valueOf(10 - rightAnswer));
        tvScoreResult.setText(String.valueOf(score));
        changeStartImage(resultStar);
        // Reset only after the count is written into the dialog, so the dialog keeps the level's
        // figure.
        rightAnswer = 0;
        ivHome.setEnabled(true);
        ivHome.setClickable(true);
        ivNext.setEnabled(true);
        ivNext.setClickable(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        starPoint = 0;
        starPoint = PrefsHelper.getIntPref(this, "score", 0);
        resultScoreText.setText(String.valueOf(score));
        int level;
        // Any addType other than "1", ignoring case, counts as the close-to-100 set here.
        if (addType.equalsIgnoreCase("1"))
            level = AppState.addLevel;
        else
            level = AppState.addCloseTo100Level;
        String string = getString(R.string.level_complete_dialog);
        String dialog_post = getString(R.string.level_complete_dialog_post);
        String stringDisplay = (String) TextUtils.concat(string, "  ",
                String.valueOf(level), "  ", dialog_post);
        txtLevel.setText(stringDisplay);
        // Level 10 has no next level, so the next button and its spacer are hidden and
        // additionItems is reloaded to count perfect levels. The loop reads indexes 0 to 9, so the
        // table must hold at least ten rows.
        if (level == 10) {
            ivNext.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            viewNext.setVisibility(View.GONE);
            getData();
            totalPerfect = 0;
            for (int i = 0; i < 10; i++) {
                if (additionItems.get(i).getStatus() == 1l)
                    totalPerfect++;
            }
            // The cup is shown only when all 10 entries have getStatus() equal to 1.
            if (totalPerfect == 10) {
                relativeCupCongo.setVisibility(View.VISIBLE);
            }
        }
        ivNext.setOnClickListener(new DialogAdClickListener(this, dialog));
        // Home unlocks the next level and goes back to the level list.
        ivHome.setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Records a right answer: it saves it to history with the question's two numbers and "+",
     * counts it, updates the level's stars, and plays the coin sound when IS_GAME_SOUND is on,
     * which is the default. Any exception silently skips the remaining steps, including the
     * rightAnswer increment.
     */
    private void WonLossHistory(String answer) {
        try {
            levelDb.saveHistory("Add", videoItems.get(0).getNumber1(), videoItems.get(0).getNumber2(), answer, "+");
            rightAnswer++;
            fillDataInPool();
            if (prefs.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer mp = MediaPlayer.create(this, R.raw.coin);
                mp.start();
                mp.setOnCompletionListener(new AudioReleaseListener(this));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Starts the entrance animation of the question block for the given type, clearing the
     * previous animation first; any other string plays nothing.
     */
    private void playAnimation(String s) {
        try {
            switch (s) {
                case "1":
                    textDataLayout.clearAnimation();
                    // AppState.animations must hold Animation objects at indexes 0 to 2. A wrong
                    // type or a missing entry is caught and the animation is skipped.
                    textDataLayout.startAnimation((Animation) AppState.animations.get(0));
                    break;
                case "2":
                    textDataLayout.clearAnimation();
                    textDataLayout.startAnimation((Animation) AppState.animations.get(1));
                    break;
                case "3":
                    textDataLayout.clearAnimation();
                    textDataLayout.startAnimation((Animation) AppState.animations.get(2));
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Any type other than "1", "2" or "3", including null, falls back to the first animation.
     */
    private void addAnimation(String a) {
        if (!"1".equals(a) && !"2".equals(a) && !"3".equals(a)) {
            playAnimation("1");
        } else {
            playAnimation(a);
        }
    }

    /**
     * Shows one input form per type and hides the other two: "1" gives the keypad with the answer
     * field, "2" the four options, and "3" the right/wrong pair. Types "2" and "3" put "?" in the
     * answer slot. Any other type changes nothing.
     */
    private void showInputView(String a) {
        switch (a) {
            case "1": {
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerEdit, AddDataUpdateActivity.this);
                wrongRightLayout.setVisibility(View.GONE);
                optionLayout.setVisibility(View.GONE);
                numpadLayout.setVisibility(View.VISIBLE);
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerEdit, AddDataUpdateActivity.this);
                answerEdit.setVisibility(View.VISIBLE);
                // The field starts as a single space: correctAnswer treats exactly " " as no
                // input, and backspace never removes the first character.
                answerEdit.setText(" ");
                ansText.setVisibility(View.GONE);
                break;
            }
            case "2": {
                wrongRightLayout.setVisibility(View.GONE);
                optionLayout.setVisibility(View.VISIBLE);
                numpadLayout.setVisibility(View.GONE);
                answerEdit.setVisibility(View.GONE);
                ansText.setText("?");
                ansText.setVisibility(View.VISIBLE);
                break;
            }
            case "3": {
                wrongRightLayout.setVisibility(View.VISIBLE);
                optionLayout.setVisibility(View.GONE);
                numpadLayout.setVisibility(View.GONE);
                answerEdit.setVisibility(View.GONE);
                ansText.setText("?");
                ansText.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * Saves a wrong answer to history and plays the wrong sound when sound is on. Unlike
     * WonLossHistory, it leaves rightAnswer and the stars alone, and it prints exceptions.
     */
    final void wrongAnswerHistory(String answer) {
        try {
            levelDb.saveHistory("Add", videoItems.get(0).getNumber1(), videoItems.get(0).getNumber2(), answer, "+");
            if (prefs.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer mp = MediaPlayer.create(this, R.raw.wrong_2);
                mp.start();
                mp.setOnCompletionListener(new SecondAudioReleaseListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves on to the next level after completion. It clears the header star, restarts the timer
     * for the current mode, resets the level score, stops speech and calls LevelChange; exceptions
     * are printed.
     */
    final void nextQuestion() {
        try {
            starImage.setImageResource(R.drawable.star_blank_3);
            TimerChange();
            score = 0;
            speakSTop();
            LevelChange(addType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same control reset as the start of showQuestion, then fills the equation, the
     * four options and the answer text from row 0. The stored read-aloud mode decides which
     * showText method runs.
     */
    private void allButtonBackgroundChange() {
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
        cardFalse.setEnabled(true);
        cardTrue.setEnabled(true);
        cardFalse.setClickable(true);
        cardTrue.setClickable(true);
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
            numericButton[i].setEnabled(true);
            numericButton[i].setClickable(true);

        }
        num1Text.setText(videoItems.get(0).getNumber1());
        opText.setText(videoItems.get(0).getCategory());
        num2Text.setText(videoItems.get(0).getNumber2());
        option1Text.setText(videoItems.get(0).getOption1());
        option2Text.setText(videoItems.get(0).getOption2());
        option3Text.setText(videoItems.get(0).getOption3());
        option4Text.setText(videoItems.get(0).getOption4());

        // "img_vol_eyer" leads to showText2, "img_vol_stop" or a missing value to showText1, and
        // any other value to showText3.
        String getVolume = PrefsHelper.getStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        if (getVolume.equalsIgnoreCase("img_vol_eyer")) {
            showText2();
        } else if (getVolume.equalsIgnoreCase("img_vol_stop")) {
            showText1();
        } else {
            showText3();
        }
    }

    /**
     * Resets the level list's selection statics, stops speech and asks for confirmation before
     * leaving; the Yes and No buttons get listeners bound to this activity.
     */
    private void showExitDialog() {
        AdditionLevelActivity.selectedLevel = 0;
        AdditionLevelActivity.selectedPosition = 0;
        speakSTop();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dilaloge_message);
        builder.setTitle(R.string.dialoge_title);
        // This later setMessage call replaces the resource message, so the dialog shows this
        // literal text; alert.setTitle("") likewise replaces the builder's title.
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(false);
        builder.setTitle(R.string.dialoge_title);
        builder.setPositiveButton("Yes", new ScoreSaveClickListener(this));
        builder.setNegativeButton("No", new DialogCancelListener(this));
        AlertDialog alert = builder.create();
        alert.setTitle("");
        alert.show();
    }

    private void NextQuestion() {
        // The 800 ms delay keeps the green or red result visible before the next question or the
        // completion dialog.
        // updateScore increments mode once per answer before this runs. After the 10th answer
        // mode is 11, so the level ends instead of loading another question.
        handler.postDelayed(new CounterTickRunnable(this), 800);

    }

    /**
     * Checks an entered or chosen answer. Input that is empty or exactly one space only shows a
     * toast and leaves the check button usable. Otherwise it locks the check button and keypad,
     * compares both strings trimmed and ignoring case, and marks the result. An ImageView caller
     * (the check button) gets a green or red icon, while any other view gets a green or red
     * background with white text. NextQuestion then posts the delayed step.
     */
    public void correctAnswer(String editTextInput, String answer, View imageButton, TextView textView) {
        speakSTop();
        if (!TextUtils.isEmpty(editTextInput) && !editTextInput.equals(" ")) {
            checkImage.setClickable(false);
            checkImage.setEnabled(false);
            for (int i = 0; i < 12; i++) {
                numericButton[i].setEnabled(false);
                numericButton[i].setClickable(false);
            }
            // Example: a typed " 45" matches an answer of "45" after trimming.
            if ((editTextInput.trim()).equalsIgnoreCase((answer.trim()))) {
                // updateScore runs before WonLossHistory, so mode has already advanced when the
                // stars are updated.
                updateScore(true);
                WonLossHistory(editTextInput.trim());
                ansText.setText(answer);
                if (imageButton instanceof ImageView) {
                    checkImage.setImageResource(R.drawable.ic_right_green);
                } else {
                    textView.setTextColor(Color.WHITE);
                    imageButton.setBackgroundColor(getResources().getColor(R.color.color_green));
                }
            } else {
                if (imageButton instanceof ImageView) {
                    checkImage.setImageResource(R.drawable.ic_wrong_red);
                } else {
                    textView.setTextColor(Color.WHITE);
                    imageButton.setBackgroundColor(getResources().getColor(R.color.color_red));
                }
                pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));

                option4Text.setClickable(false);
                option4Text.setEnabled(false);
                updateScore(false);
                wrongAnswerHistory(editTextInput.trim());
            }
            NextQuestion();
        } else {
            checkImage.setClickable(true);
            checkImage.setEnabled(true);
            Toast.makeText(AddDataUpdateActivity.this, "Enter value ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds one to mode for each answer, then changes both the level score and the stored total
     * "score": +50 and one trick point when right, -10 when wrong. The total is reread from
     * preferences first, so it builds on the saved value; for example, a stored 200 plus a right
     * answer stores 250. The trick point is written and read back before the label is refreshed.
     */
    public void updateScore(boolean isRight) {
        mode++;
        AppState.totalScore = PrefsHelper.getIntPref(this, "score", 0);
        Log.e(TAG, "updateScore: before    " + AppState.totalScore);
        if (isRight) {
            AppState.trickPoint++;
            PrefsHelper.setIntPref(context, "trick_point", AppState.trickPoint);
            AppState.totalScore += 50;
            score += 50;
        } else {
            AppState.totalScore -= 10;
            score -= 10;
        }
        PrefsHelper.setIntPref(this, "score", AppState.totalScore);
        AppState.trickPoint = PrefsHelper.getIntPref(context, "trick_point", AppState.trickPoint);
        pointText.setText(" :" + AppState.trickPoint);
        scoreText.setText(String.valueOf(score));
        Log.e(TAG, "updateScore: after    " + AppState.totalScore);
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the confirmation dialog instead of closing the screen directly.
        showExitDialog();

    }

    /**
     * Tells clicks apart by view id. The digit and dot keys break out of the switch to the cursor
     * update at the end; every other branch returns first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                try {
                    // Digits append to the current text; starting from " ", pressing 4 then 5
                    // gives " 45".
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "1");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_2:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "2");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_3:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "3");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_4:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "4");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_5:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "5");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_6:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "6");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_7:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "7");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_8:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "8");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_9:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "9");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_0:
                try {
                    String getStr = answerEdit.getText().toString();
                    answerEdit.setText(getStr + "0");
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_dot:
                try {
                    String getStr = answerEdit.getText().toString();
                    // Only one decimal point is allowed: "4." stays "4." after a second press.
                    if (!getStr.contains(".")) {
                        answerEdit.setText(getStr + ".");
                    }
                } catch (Exception e) {
                    return;
                }
                break;
            case R.id.btn_backsplace: {
                // Removes the last character only when more than one remains, so the leading space
                // is never deleted: " 45" becomes " 4", and " " stays as it is.
                int len = answerEdit.getText().length();
                if (len > 1) {
                    answerEdit.getText().delete(len - 1, len);
                }
                return;
            }
            case R.id.btn_check: {
                try {
                    String editTextInput = answerEdit.getText().toString();
                    // The typed text is compared with the answer in row 0; if no question is
                    // loaded, the exception is swallowed.
                    String answer = videoItems.get(0).getAnswer();
                    correctAnswer(editTextInput, answer, checkImage, null);
                } catch (Exception e) {
                    return;
                }
                return;
            }
            case R.id.card_false:
            case R.id.liner_wrong:
            case R.id.img_btn_wrong: {
                // Both true/false handlers lock all answer controls before scoring, so repeated
                // taps during the 800 ms delay cannot score again.
                speakSTop();
                disableRightWrong();
                disableButtons();
                if (videoItems != null && videoItems.size() > 0) {
                    String getStr = videoItems.get(0).getOption1();
                    String ans = videoItems.get(0).getAnswer();

                    ansText.setText(getStr);
                    Log.i(TAG, "onClick:img_btn_wrong " + getStr);
                    Log.i(TAG, "onClick:img_btn_wrong " + ans);
                    wrongImage.setImageResource(R.drawable.ic_wrong_whitw);
                    // In true/false mode, getOption1() is the claim shown to the player and
                    // getAnswer() is the real answer. Pressing "wrong" scores as right only when
                    // the two differ.
                    if (getStr.contentEquals(ans)) {
                        wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                        wrongAnswerHistory(getStr);
                        updateScore(false);
                    } else {
                        // Example: a claim of "16" with an answer of "15" lands here and scores
                        // +50, while a claim of "15" with an answer of "15" takes the red branch
                        // and scores -10. contentEquals is exact, without the trimming and case
                        // folding that correctAnswer uses.
                        wrongLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        WonLossHistory(getStr);
                        complete = true;
                    }
                    pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    // Posted on the shared handler so the result colour stays visible; newQuestion
                    // and onDestroy cancel it if it is still pending.
                    handler.postDelayed(new SecondCounterTickRunnable(this), 800);

                }
                return;
            }
            case R.id.card_true:
            case R.id.liner_right:
            case R.id.img_btn_right: {
                disableRightWrong();
                disableButtons();
                speakSTop();

                if (videoItems != null && videoItems.size() > 0) {
                    String getStr = videoItems.get(0).getOption1();
                    String ans = videoItems.get(0).getAnswer();

                    ansText.setText(getStr);
                    Log.i(TAG, "onClick:img_btn_right " + getStr);
                    Log.i(TAG, "onClick:img_btn_right " + ans);
                    rightImage.setImageResource(R.drawable.ic_right_white);
                    // Pressing right is correct only when the claim equals the answer exactly: a
                    // claim of "15" with an answer of "15" scores +50, and a claim of "16" scores
                    // -10.
                    if (getStr.contentEquals(ans)) {
                        rightLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        WonLossHistory(getStr);
                        ansText.setText(ans);
                    } else {
                        rightLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                        speakSTop();
                        wrongAnswerHistory(getStr);
                        updateScore(false);
                    }
                    pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    handler.postDelayed(new TimerRunnable(this), 800);

                }
                return;
            }
            case R.id.img_back1:
                onBackPressed();
                return;
            case R.id.iv_back:
                speakSTop();
                onBackPressed();
                return;
            case R.id.img_vol_eyer:
                speakSTop();
                // Each volume button saves its mode, so allButtonBackgroundChange applies it again
                // to later questions.
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_eyer");
                showText2();
                return;
            case R.id.img_vol_stop:
                speakSTop();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
                showText1();
                return;
            case R.id.img_vol_a_b:
                speakSTop();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_a_b");
                showText3();
                return;
            case R.id.txt_op1: {
                // The options are locked before checking, so a second option tap cannot be scored
                // for the same question.
                disableButtons();
                if (videoItems != null && videoItems.size() > 0) {
                    try {
                        String getStr = option1Text.getText().toString();
                        String ans = videoItems.get(0).getAnswer();

                        // The option's layout is passed rather than an ImageView, so correctAnswer
                        // colours its background instead of changing the check icon.
                        correctAnswer(getStr, ans, option1Layout, option1Text);
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
            case R.id.txt_op2: {
                disableButtons();
                if (videoItems != null && videoItems.size() > 0) {
                    try {
                        String getStr = option2Text.getText().toString();
                        String ans = videoItems.get(0).getAnswer();

                        correctAnswer(getStr, ans, option2Layout, option2Text);
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
            case R.id.txt_op3: {
                disableButtons();
                if (videoItems != null && videoItems.size() > 0) {
                    try {
                        String getStr = option3Text.getText().toString();
                        String ans = videoItems.get(0).getAnswer();

                        correctAnswer(getStr, ans, option3Layout, option3Text);
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }

            case R.id.txt_op4: {
                disableButtons();
                if (videoItems != null && videoItems.size() > 0) {
                    try {
                        String getStr = option4Text.getText().toString();
                        String ans = videoItems.get(0).getAnswer();

                        correctAnswer(getStr, ans, option4Layout, option4Text);
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
            case R.id.edit_sol:
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerEdit, AddDataUpdateActivity.this);
                return;

            case R.id.img_tips:
                speakSTop();
                // Passes the current question's numbers, answer and operator to the tricks screen;
                // row 0 is read without a check, so a question must be loaded.
                Intent j = new Intent(this, ShowAdditionalTricksActivity.class);
                j.putExtra("add", addType);
                j.putExtra("NUM_1", videoItems.get(0).getNumber1());
                j.putExtra("NUM_2", videoItems.get(0).getNumber2());
                j.putExtra("Answer", videoItems.get(0).getAnswer());
                j.putExtra("Opreator", videoItems.get(0).getCategory());
                startActivity(j);
                return;

            default:
                return;
        }

        try {
            // Keeps the cursor after the last character typed.
            answerEdit.setSelection(answerEdit.getText().length());
        } catch (Exception e) {

        }

    }


    /**
     * Order matters: findId binds the views that every later step touches; setData sets addType,
     * levelDb and the number pool; TimerChange starts the selected timer; and newQuestion shows
     * the first question. The banner is added to fl_adplaceholder and loaded before all of these,
     * and the listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);

        mAnalytics = FirebaseAnalytics.getInstance(this);
        context = this;
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        ((FrameLayout) findViewById(R.id.fl_adplaceholder)).addView(adView);
        adView.loadAd();

        findId();

        setData();

        TimerChange();

        newQuestion();

        setTextTts();

        setOnClickListener();


    }


    /**
     * Releases what the screen owns: the banner, the pending delayed runnables, the countdown, the
     * speech engine, and the static instance reference if it still points here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        if (adView != null) {
            adView.destroy();
        }
        // Removing the callbacks stops a pending 800 ms runnable from running after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (tts != null) {
            tts.shutdown();
        }
        if (activeInstance == this) {
            activeInstance = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requests an interstitial on each resume unless one is already loaded, then hides the
        // keyboard for the answer field.
        if (!MainApplication.getInstance().isInterstitialLoaded())
            MainApplication.getInstance().loadInterstitialAd();
        AppState.hideKeyboardAndSetupMenu(answerEdit, AddDataUpdateActivity.this);
    }

    /**
     * Acts only while some view has focus, because the window token is taken from that view.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}
