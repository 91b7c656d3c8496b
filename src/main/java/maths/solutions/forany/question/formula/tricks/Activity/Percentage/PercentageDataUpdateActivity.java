/*
 * Runs one quiz session for a percentage topic. The "per" extra picks one of 18 topics, and that
 * topic's AppState.levelProgress value picks a level from 1 to 10, whose ten question keys are
 * drawn from LevelDatabase one at a time in random order. Each question is answered in one of
 * three ways taken from its row: typed on a numpad, picked from four options, or judged right or
 * wrong. Answers update the round score, the stored total, trick points, the history table and the
 * level's star value, and the next step is posted 800 ms later. A countdown, a running chronometer
 * or no clock comes from the SELECT_CHALLENGE setting, and onLevelComplete opens a result dialog
 * whose buttons either start the next level on this screen or return to the level list. Shared
 * state lives in fields reused across questions and in AppState statics, so the setup order in
 * onCreate matters.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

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
import app.settings.SettingsStore;
import app.settings.ViewScaler;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

/**
 * Also acts as the click listener for every answer, numpad, volume, tips and back control
 * registered in bindClickListeners, so onClick dispatches on the view id.
 */
public class PercentageDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = PercentageDataUpdateActivity.class.getSimpleName();

    /**
     * Set to the running screen in initScreen, and cleared in onDestroy only while it still points
     * to that screen; openLevelList finishes the screen through it.
     */
    public static PercentageDataUpdateActivity activeInstance;
    protected TextView txtLevel, txtScore, txtOption4, txtQuestion, txtPoint, txtOp, txtModule;
    protected ImageView imgTips, imgStar, btnCheck, imgBtnRight, imgBtnWrong;
    protected LinearLayout linerNumpad, textData, linerOption, linerWrongRight, linerLayout, linerTxtNumSol, linerTitleBarLevel, linerTitleBerScore, linerTitleBarStar, linerTitle;
    protected ImageView imgVolume, imgVolEyer, imgVolStop, imgVolAB, imgOpPercentage, imgResultStar;

    protected LinearLayout linerWrong, linerRight, linerOp1, linerOp2, linerOp3, linerOp4;
    protected TextView txtNum1, txtNum2, txtEqual, txtSolution, txtOption1, txtOption2, txtOption3, txtResultScore;
    protected EditText editSol;


    /**
     * starIndex runs from 0 to 3 and picks the star drawable in animateStar. roundCorrect counts
     * correct answers in the current level; it is written as the level's star value and gives the
     * result dialog its right and wrong counts.
     */
    protected int starIndex = 0, roundCorrect = 0, storedScoreNext = 0;
    /**
     * level holds the score read back from the current level's star row, which setStarRating turns
     * into starIndex; storedScore mirrors the persisted total under the "score" preference.
     */
    protected int level, storedScore;
    protected ImageView ivBack;
    protected TextView txtProgressText;

    private LinearLayout progressLayout;
    private LinearLayout chronoLayout;
    Chronometer chronometer;
    /**
     * levelKey is the topic number "1" to "18" and selects every repository call below.
     * challengeMode is "sec", "timer", or any other value for no clock, and is always compared
     * case-insensitively.
     */
    String levelKey, challengeMode;

    boolean answerLocked = false;
    CountDownTimer countdownTimer;
    ProgressBar timeProgressBar;
    String difficulty;
    private CardView cardFalse;
    private CardView cardTrue;
    /**
     * Carries the delayed next-question task. Its queue is emptied in resetQuestionState and
     * onDestroy, so a task posted by the last answer does not run after a restart or after the
     * screen is gone.
     */
    final Handler handler = new Handler();
    /**
     * Remaining keys of the current level as decimal strings, for example "21" to "30" on level 3.
     * loadNextQuestion removes one per question, so no key repeats until startRound refills the
     * list.
     */
    public ArrayList<String> questionKeys = new ArrayList<String>();
    /**
     * Indexes 0 to 9 hold the digit buttons matching their index, 10 the backspace and 11 the dot;
     * the loops that enable or lock them cover all twelve.
     */
    protected ImageView[] numpadButtons = new ImageView[12];

    /**
     * One-based number shown in the title bar; updateScore advances it after each graded answer
     * and nextLevel resets it to 1.
     */
    int questionNumber = 1;

    /**
     * levelStars holds the current level's star row, whose first entry's score drives the star
     * icon. rangeAnswers holds the rows of all levels of the topic, and their status values are
     * counted when level 10 ends.
     */
    ArrayList<TimeRecord> levelStars = new ArrayList<TimeRecord>();
    ArrayList<TimeRecord> rangeAnswers = new ArrayList<TimeRecord>();
    /**
     * Rebuilt in showLevelProgress as the number of level rows with status 1.
     */
    int numberOfRights = 0;
    /**
     * Round score shown on screen: +50 per correct answer and −10 per wrong one, so two wrong
     * answers in a row leave it at −20. It is reset to 0 by restartLevel and returnToLevels.
     */
    int score = 0;
    /**
     * Holds the current question row; every reader uses index 0, and the list is cleared and
     * refilled for each question.
     */
    ArrayList<VideoItem> questions = new ArrayList<VideoItem>();

    int spareCount = 0, spareTotal = 0;
    private FirebaseAnalytics analytics;
    private AdView adView;
    Context appContext;


    /**
     * Created in initScreen; every question, star and score read or write for the 18 topics goes
     * through it.
     */
    LevelDatabase questionRepo;
    /**
     * Built in initScreen. applyChallengeMode and the sound checks read from it, so initScreen
     * must run before either of them.
     */
    SettingsStore prefs;
    /**
     * Promotion dialog opened from the result dialog's next button; its cancel button dismisses it
     * and starts the next level.
     */
    Dialog adDialog;

    /**
     * Replaced by a new engine each time the question is spoken. stopSpeech calls it without a
     * null check, so initTts must have run before any path that stops speech.
     */
    protected TextToSpeech tts;
    /**
     * Rebuilds the round on this screen for the level now stored in AppState: it refills the keys,
     * loads the first question and, in "sec" mode, restarts the countdown. The keys are cleared
     * first because loadLevelRange only appends.
     */
    private void startRound() {
        questionKeys.clear();
        loadLevelRange();
        resetQuestionState();
        answerLocked = true;

        // startCountdown cancels any running countdown before it starts a new one. After
        // restartLevel has already started one through applyChallengeMode, this call still leaves
        // a single timer running.
        if (challengeMode.equalsIgnoreCase("sec")) {
            startCountdown();
        }
        linerLayout.setVisibility(View.VISIBLE);
        linerTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the topic's current level and appends that level's keys. A topic key outside "1" to
     * "18" returns without adding keys, leaving the list as it was.
     */
    private void loadLevelRange() {
        int nextLevel;
        switch (levelKey) {
            case "1": nextLevel = AppState.levelProgress1; break;
            case "2": nextLevel = AppState.levelProgress2; break;
            case "3": nextLevel = AppState.levelProgress3; break;
            case "4": nextLevel = AppState.levelProgress4; break;
            case "5": nextLevel = AppState.levelProgress5; break;
            case "6": nextLevel = AppState.levelProgress6; break;
            case "7": nextLevel = AppState.levelProgress7; break;
            case "8": nextLevel = AppState.levelProgress8; break;
            case "9": nextLevel = AppState.levelProgress9; break;
            case "10": nextLevel = AppState.levelProgress10; break;
            case "11": nextLevel = AppState.levelProgress11; break;
            case "12": nextLevel = AppState.levelProgress12; break;
            case "13": nextLevel = AppState.levelProgress13; break;
            case "14": nextLevel = AppState.levelProgress14; break;
            case "15": nextLevel = AppState.levelProgress15; break;
            case "16": nextLevel = AppState.levelProgress16; break;
            case "17": nextLevel = AppState.levelProgress17; break;
            case "18": nextLevel = AppState.levelProgress18; break;
            default: return;
        }
        loadLevelRangeFor(nextLevel);
    }

    /**
     * Level n adds the keys 10(n−1)+1 to 10n: level 1 gives "1" to "10" and level 4 gives "31" to
     * "40". Levels outside 1 to 10 add nothing.
     */
    private void loadLevelRangeFor(int levelProgress) {
        switch (levelProgress) {
            case 1: addNumberRange(1, 10, 1); break;
            case 2: addNumberRange(2, 20, 11); break;
            case 3: addNumberRange(3, 30, 21); break;
            case 4: addNumberRange(1, 40, 31); break;
            case 5: addNumberRange(1, 50, 41); break;
            case 6: addNumberRange(6, 60, 51); break;
            case 7: addNumberRange(7, 70, 61); break;
            case 8: addNumberRange(8, 80, 71); break;
            case 9: addNumberRange(9, 90, 81); break;
            case 10: addNumberRange(10, 100, 91); break;
        }
    }

    /**
     * Finishes the level list, while it is still alive, and this screen, then opens a new level
     * list for the same topic. Any failure is only printed.
     */
    private void openLevelList() {
        try {
            stopSpeech();
            if (PercentageLevelActivity.instance != null) {
                PercentageLevelActivity.instance.finish();
            }
            // activeInstance is the screen registered in initScreen, so this finishes the running
            // quiz before the new level list opens.
            activeInstance.finish();
            Intent intent = new Intent(this, PercentageLevelActivity.class);
            intent.putExtra("per", levelKey);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home path from the result dialog. It clears the round score, moves the topic to its next
     * level (capped at 10) and replaces this screen with the level list.
     */
    final void returnToLevels() {
        score = 0;
        incrementLevelCounter(levelKey);
        openLevelList();
    }

    /**
     * Reads the topic and creates the shared helpers. It must follow bindViews because it writes
     * to views, and it must precede applyChallengeMode because that method reads prefs.
     */
    private void initScreen() {
        // Each session starts in the text-only display state. Because of this, the first question,
        // which loads before initTts runs, does not touch the speech engine.
        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
        showIdleVolumeIcons();
        txtModule.setText(R.string.percentage_title);
        prefs = new SettingsStore(appContext);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        questionRepo = new LevelDatabase(this);
        levelKey = getIntent().getStringExtra("per");
        imgStar.setImageResource(R.drawable.star_blank_3);
        // Hides the soft keyboard if a view already has focus; answers are entered through the
        // on-screen numpad.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        activeInstance = this;
        questions.clear();
        // Fills questionKeys for the current level; resetQuestionState in onCreate then draws the
        // first question from them.
        loadLevelRange();
        // Loads the rows of every level of the topic, which showLevelProgress counts when the last
        // level ends.
        loadLevelQuestions();
        imgOpPercentage.setVisibility(View.VISIBLE);
        linerTitle.setVisibility(View.VISIBLE);
        // The operator text is hidden and the percent image is shown in its place for every
        // question on this screen.
        txtOp.setVisibility(View.GONE);
        linerLayout.setVisibility(View.VISIBLE);
        editSol.setVisibility(View.GONE);
        storedScore = 0;
        // The stored total is read here and again by reloadStoredScore after each level change.
        storedScore = PrefsHelper.getInt(this, "score", 0);
        // The field cannot take focus, so its text changes only through the numpad handlers in
        // onClick.
        editSol.setFocusable(false);
    }

    /**
     * Looks up every view once. All other methods use these fields, so this runs first in
     * onCreate.
     */
    private void bindViews() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        imgResultStar = findViewById(R.id.img_result_star);

        linerWrong = findViewById(R.id.liner_wrong);
        linerRight = findViewById(R.id.liner_right);

        txtProgressText = findViewById(R.id.txt_progresstext);

        linerOp1 = findViewById(R.id.liner_op_1);
        linerOp2 = findViewById(R.id.liner_op_2);
        linerOp3 = findViewById(R.id.liner_op_3);
        linerOp4 = findViewById(R.id.liner_op_4);

        progressLayout = findViewById(R.id.ll_progress);
        chronoLayout = findViewById(R.id.ll_choronometer);
        chronometer = findViewById(R.id.chronometertimer);

        btnCheck = findViewById(R.id.btn_check);
        txtModule = findViewById(R.id.txt_module);

        txtResultScore = findViewById(R.id.txt_result_score);

        imgVolume = findViewById(R.id.img_volume);
        imgVolEyer = findViewById(R.id.img_vol_eyer);
        imgVolStop = findViewById(R.id.img_vol_stop);
        imgVolAB = findViewById(R.id.img_vol_a_b);

        linerTitle = findViewById(R.id.liner_title);
        linerTitleBarLevel = findViewById(R.id.liner_title_bar_level_question);
        linerTitleBerScore = findViewById(R.id.liner_title_ber_score);
        linerTitleBarStar = findViewById(R.id.liner_title_bar_star);

        imgStar = findViewById(R.id.img_star);
        ivBack = findViewById(R.id.iv_back);

        txtLevel = findViewById(R.id.txt_level);
        txtScore = findViewById(R.id.txt_score);

        imgOpPercentage = findViewById(R.id.txt_op_percentage);

        linerLayout = findViewById(R.id.liner_layout);
        timeProgressBar = findViewById(R.id.timeProgressBar);

        txtQuestion = findViewById(R.id.txt_question);
        txtPoint = findViewById(R.id.txt_point);
        txtNum1 = findViewById(R.id.txt_num1);
        txtOp = findViewById(R.id.txt_op);
        txtNum2 = findViewById(R.id.txt_num2);
        txtEqual = findViewById(R.id.txt_equal);
        txtSolution = findViewById(R.id.txt_sol);

        txtOption1 = findViewById(R.id.txt_op1);
        txtOption2 = findViewById(R.id.txt_op2);
        txtOption3 = findViewById(R.id.txt_op3);
        txtOption4 = findViewById(R.id.txt_op4);

        linerTxtNumSol = findViewById(R.id.liner_txt_num_sol);
        textData = findViewById(R.id.text_data);
        linerNumpad = findViewById(R.id.liner_numpad);
        linerWrongRight = findViewById(R.id.liner_wrong_right);
        linerOption = findViewById(R.id.liner_option);

        numpadButtons[0] = findViewById(R.id.btn_0);
        numpadButtons[1] = findViewById(R.id.btn_1);
        numpadButtons[2] = findViewById(R.id.btn_2);
        numpadButtons[3] = findViewById(R.id.btn_3);
        numpadButtons[4] = findViewById(R.id.btn_4);
        numpadButtons[5] = findViewById(R.id.btn_5);
        numpadButtons[6] = findViewById(R.id.btn_6);
        numpadButtons[7] = findViewById(R.id.btn_7);
        numpadButtons[8] = findViewById(R.id.btn_8);
        numpadButtons[9] = findViewById(R.id.btn_9);
        numpadButtons[10] = findViewById(R.id.btn_backsplace);
        numpadButtons[11] = findViewById(R.id.btn_dot);

        editSol = findViewById(R.id.edit_sol);
        imgBtnRight = findViewById(R.id.img_btn_right);
        imgBtnWrong = findViewById(R.id.img_btn_wrong);

        imgTips = findViewById(R.id.img_tips);

        cardTrue = findViewById(R.id.card_true);
        cardFalse = findViewById(R.id.card_false);
    }

    /**
     * Creates the speech engine at normal rate. The two speaking display states shut it down and
     * create their own engine, which speaks once it is ready.
     */
    private void initTts() {
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setSpeechRate(1);
                }
            }
        });
    }

    private void bindClickListeners() {
        txtOption1.setOnClickListener(this);
        txtOption2.setOnClickListener(this);
        txtOption3.setOnClickListener(this);
        txtOption4.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        imgVolEyer.setOnClickListener(this);
        imgVolStop.setOnClickListener(this);
        imgVolAB.setOnClickListener(this);
        editSol.setOnClickListener(this);
        for (int i = 0; i < numpadButtons.length; i++) {
            numpadButtons[i].setOnClickListener(this);
        }
        imgTips.setOnClickListener(this);
        btnCheck.setOnClickListener(this);
        linerWrong.setOnClickListener(this);
        cardFalse.setOnClickListener(this);
        imgBtnWrong.setOnClickListener(this);
        linerRight.setOnClickListener(this);
        cardTrue.setOnClickListener(this);
        imgBtnRight.setOnClickListener(this);
    }

    /**
     * When no interstitial is loaded, this drops the old one, asks MainApplication to load a new
     * one and shows it as soon as it reports loaded; errors and other events are ignored. When one
     * is already loaded, the method returns without acting.
     */
    final void showInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // The listener is attached to the field after loadInterstitialAd, so that call must
            // have stored a new ad object there.
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    MainApplication.getInstance().interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
            });
        }
    }

    /**
     * Counts completed levels in the SAVED_LEVEL_COUNT preference. From the third completion on,
     * while IS_APP_RATED is false, it shows the AdLoader dialog first and opens the result dialog
     * from its onConfirm. Example: counts 1 and 2 go straight to the result dialog, while 3 and
     * later go through AdLoader. Exceptions are swallowed.
     */
    final void onLevelComplete() {
        questions.clear();
        int levelCount = PrefsHelper.getIntPref(appContext, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsHelper.setIntPref(appContext, "SAVED_LEVEL_COUNT", levelCount);
        try {
            if (levelCount >= 3 && !PrefsHelper.getBooleanPref(appContext, "IS_APP_RATED")) {
                AdLoader.show(appContext, new AdLoader.DialogListener() {
                    @Override
                    public void onConfirm() {
                        showLevelCompleteDialog();
                    }
                });
            } else {
                showLevelCompleteDialog();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the result dialog from the round state. It must run before roundCorrect is cleared
     * here and before nextLevel or returnToLevels reset the round.
     */
    final void showLevelCompleteDialog() {
        final Dialog dialog = new Dialog(appContext);
        dialog.setContentView(R.layout.level_complete_dialog);
        dialog.setTitle("Title...");

        LinearLayout linearContainer = dialog.findViewById(R.id.linear_container);
        RelativeLayout relativeLevel = dialog.findViewById(R.id.relative_level);
        TextView tvLevel = dialog.findViewById(R.id.tv_level);
        RelativeLayout relativeCupCongo = dialog.findViewById(R.id.relative_cup_congo);

        ImageView ivCup = dialog.findViewById(R.id.iv_cup);
        ImageView ivCongo = dialog.findViewById(R.id.iv_congo);
        ImageView ivResultStar = dialog.findViewById(R.id.iv_result_star);

        LinearLayout linearTimer = dialog.findViewById(R.id.ll_timer);
        TextView txtTime = dialog.findViewById(R.id.txt_time);
        LinearLayout linearScore = dialog.findViewById(R.id.ll_score);
        TextView tvScore = dialog.findViewById(R.id.tv_score);
        TextView tvScoreSep = dialog.findViewById(R.id.tv_score_sep);
        TextView tvScoreResult = dialog.findViewById(R.id.tv_score_result);

        LinearLayout linearRightAns = dialog.findViewById(R.id.ll_right_ans);
        TextView tvRightAns = dialog.findViewById(R.id.tv_right_ans);
        TextView tvRightAnsSep = dialog.findViewById(R.id.tv_right_ans_sep);
        TextView tvRightAnsResult = dialog.findViewById(R.id.tv_right_ans_result);

        LinearLayout linearWrongAns = dialog.findViewById(R.id.ll_wrong_ans);
        TextView tvWrongAns = dialog.findViewById(R.id.tv_wrong_ans);
        TextView tvWrongAnsSep = dialog.findViewById(R.id.tv_wrong_ans_sep);
        TextView tvWrongAnsResult = dialog.findViewById(R.id.tv_wrong_ans_result);

        ImageView ivHome = dialog.findViewById(R.id.iv_home);
        View viewNext = dialog.findViewById(R.id.view_next);
        ImageView ivNext = dialog.findViewById(R.id.iv_next);

        ViewScaler.setWidth(appContext, linearContainer, 960);
        ViewScaler.setHeight(appContext, relativeLevel, 215);
        ViewScaler.setHeight(appContext, relativeCupCongo, 340);

        ViewScaler.setSize(appContext, ivCup, 231, 281);
        ViewScaler.setSize(appContext, ivCongo, 483, 139);
        ViewScaler.setSize(appContext, ivResultStar, 525, 315);

        ViewScaler.setSize(appContext, ivHome, 213, 155);
        ViewScaler.setSize(appContext, ivNext, 213, 155);


        // In "sec" mode the countdown is cancelled so it cannot fire behind the dialog, and no
        // time is shown; only "timer" mode shows the elapsed time.
        if (challengeMode.equalsIgnoreCase("sec")) {
            linearTimer.setVisibility(View.GONE);
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } else if (challengeMode.equalsIgnoreCase("timer")) {
            chronometer.stop();
            linearTimer.setVisibility(View.VISIBLE);
            // Splits elapsed milliseconds into fields. For example, 3,725,000 ms gives hours 1,
            // minutes (3,725,000 − 3,600,000) / 60,000 = 2 and seconds (125,000 − 120,000) / 1,000
            // = 5.
            long elapsedMillis = (SystemClock.elapsedRealtime() - chronometer.getBase());
            int hours = (int) (elapsedMillis / 3600000);
            int minutes = (int) (elapsedMillis - hours * 3600000) / 60000;
            int seconds = (int) (elapsedMillis - hours * 3600000 - minutes * 60000) / 1000;
            // Fields below 10 get a leading zero, so the example above reads "01:02:05".
            String hh = hours < 10 ? "0" + hours : hours + "";
            String mm = minutes < 10 ? "0" + minutes : minutes + "";
            String ss = seconds < 10 ? "0" + seconds : seconds + "";
            String runTime = hh + ":" + mm + ":" + ss;
            txtTime.setText(runTime);
        } else {
            linearTimer.setVisibility(View.GONE);
        }
        tvRightAnsResult.setText(String.valueOf(roundCorrect));
        // The wrong count is 10 minus the right count, matching the ten keys per level: 7 right
        // shows 3 wrong.
        tvWrongAnsResult.setText(String.valueOf(10 - roundCorrect));
        tvScoreResult.setText(String.valueOf(score));
        // Uses the starIndex from the last setStarRating, so the dialog shows the same stars as
        // the title bar.
        animateStar(ivResultStar);
        // Cleared once shown, so the next round's star value counts from zero.
        roundCorrect = 0;

        ivHome.setEnabled(true);
        ivHome.setClickable(true);
        ivNext.setEnabled(true);
        ivNext.setClickable(true);
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);
        AnimationSet fadeSet = new AnimationSet(false);
        fadeSet.addAnimation(fadeIn);

        storedScoreNext = 0;
        storedScoreNext = PrefsHelper.getInt(this, "score", 0);

        txtResultScore.setText(String.valueOf(score));
        // Writes the level title and, on level 10, hides next and may show the cup.
        showLevelProgress(levelKey, tvLevel, ivNext, viewNext, relativeCupCongo);
        // Next goes through showAdDialog. That method ends in restartLevel and closes this dialog
        // when the promotion is cancelled, when the list is empty, or when building the promotion
        // fails.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdDialog(dialog);
            }
        });
        // Home closes the dialog and returns to the level list with the topic advanced by one
        // level, capped at 10.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                returnToLevels();
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back does not close it and the player must use home or next.
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * Reads SELECT_CHALLENGE, defaulting to "sec", into challengeMode and shows the matching
     * clock. "sec" shows the progress bar and starts the countdown, "timer" shows and restarts the
     * chronometer, and any other value hides both.
     */
    private void applyChallengeMode() {

        challengeMode = prefs.getString("SELECT_CHALLENGE", "sec");
        if (challengeMode.equalsIgnoreCase("sec")) {
            progressLayout.setVisibility(View.VISIBLE);
            chronoLayout.setVisibility(View.GONE);
            startCountdown();
        } else if (challengeMode.equalsIgnoreCase("timer")) {
            progressLayout.setVisibility(View.GONE);
            chronoLayout.setVisibility(View.VISIBLE);
            startChronometer();
        } else {
            progressLayout.setVisibility(View.GONE);
            chronoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the base to the current elapsedRealtime, so the result dialog's elapsed time counts
     * from this level's start.
     */
    private void startChronometer() {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new ChronometerTickFormatter(this));
        chronometer.start();
    }
    /**
     * Cancels any earlier countdown first, so repeated calls never leave two timers running;
     * exceptions from the cancel are ignored.
     */
    final void startCountdown() {
        try {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
        } catch (Exception e) {
        }
        txtProgressText.setText("100");
        timeProgressBar.setProgress(100);
        // 100 s, ticking once a second, so the display counts down from 100 to 0. Reaching zero
        // grades the question as wrong and moves on (CountdownTimerTask).
        countdownTimer = new CountdownTimerTask(this, 100 * 1000, 1000);
        countdownTimer.start();
    }

    /**
     * Turns off the three overlapping right/wrong targets (icon, card and row) so a judged answer
     * cannot be graded again. resetControls and showQuestionAndOptions turn them back on for the
     * next question.
     */
    final void disableAnswerInput() {
        imgBtnRight.setEnabled(false);
        imgBtnWrong.setEnabled(false);
        imgBtnWrong.setClickable(false);
        imgBtnRight.setClickable(false);
        cardFalse.setEnabled(false);
        cardTrue.setEnabled(false);
        cardFalse.setClickable(false);
        cardTrue.setClickable(false);
        linerRight.setEnabled(false);
        linerWrong.setEnabled(false);
        linerRight.setClickable(false);
        linerWrong.setClickable(false);
    }
    /**
     * Saves the level's star value and redraws the stars. It writes roundCorrect for the topic's
     * current level, reads the level's star row back, and passes that row's score to
     * setStarRating. Example: after 4 correct answers, a row that reads back 4 gives one filled
     * star.
     */
    final void loadAnswerOptions() {
        levelStars.clear();
        switch (levelKey) {
            case "1":
                // Each topic repeats this pattern with its own table methods: the level number
                // twice, then the correct count so far.
                questionRepo.setPercentageCalculateTip1Star(AppState.levelProgress1, AppState.levelProgress1, roundCorrect);
                levelStars.addAll(questionRepo.loadPercentageTip1Levels(String.valueOf(AppState.levelProgress1)));
                break;
            case "2":
                questionRepo.updateMultiplyBy125Star(AppState.levelProgress2, AppState.levelProgress2, roundCorrect);
                levelStars.addAll(questionRepo.getPercentageTipLevelStars(String.valueOf(AppState.levelProgress2)));
                break;
            case "3":
                questionRepo.updatePercentage05Star(AppState.levelProgress3, AppState.levelProgress3, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage05Levels(String.valueOf(AppState.levelProgress3)));
                break;
            case "4":
                questionRepo.setPercentage2Star(AppState.levelProgress4, AppState.levelProgress4, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage2LevelStar(String.valueOf(AppState.levelProgress4)));
                break;
            case "5":
                questionRepo.setPercentage4Star(AppState.levelProgress5, AppState.levelProgress5, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage4LevelStars(String.valueOf(AppState.levelProgress5)));
                break;
            case "6":
                questionRepo.setPercentage5Star(AppState.levelProgress6, AppState.levelProgress6, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage5Levels(String.valueOf(AppState.levelProgress6)));
                break;
            case "7":
                questionRepo.setPercentage15Star(AppState.levelProgress7, AppState.levelProgress7, roundCorrect);
                levelStars.addAll(questionRepo.findPercentage15LevelStars(String.valueOf(AppState.levelProgress7)));
                break;
            case "8":
                questionRepo.updatePercentage20Star(AppState.levelProgress8, AppState.levelProgress8, roundCorrect);
                levelStars.addAll(questionRepo.loadPercentage20Levels(String.valueOf(AppState.levelProgress8)));
                break;
            case "9":
                questionRepo.setPercentage25Star(AppState.levelProgress9, AppState.levelProgress9, roundCorrect);
                levelStars.addAll(questionRepo.findPercentage25Levels(String.valueOf(AppState.levelProgress9)));
                break;
            case "10":
                questionRepo.setPercentage40Star(AppState.levelProgress10, AppState.levelProgress10, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage40LevelStars(String.valueOf(AppState.levelProgress10)));
                break;
            case "11":
                questionRepo.setPercentage50Star(AppState.levelProgress11, AppState.levelProgress11, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage50LevelStars(String.valueOf(AppState.levelProgress11)));
                break;
            case "12":
                questionRepo.setPercentage75Star(AppState.levelProgress12, AppState.levelProgress12, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage75Levels(String.valueOf(AppState.levelProgress12)));
                break;
            case "13":
                questionRepo.updatePercentage150Star(AppState.levelProgress13, AppState.levelProgress13, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage150Levels(String.valueOf(AppState.levelProgress13)));
                break;
            case "14":
                questionRepo.setPercentage200Star(AppState.levelProgress14, AppState.levelProgress14, roundCorrect);
                levelStars.addAll(questionRepo.loadPercentage200LevelStars(String.valueOf(AppState.levelProgress14)));
                break;
            case "15":
                questionRepo.updatePercentage250Star(AppState.levelProgress15, AppState.levelProgress15, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage250Levels(String.valueOf(AppState.levelProgress15)));
                break;
            case "16":
                questionRepo.setPercentage300Star(AppState.levelProgress16, AppState.levelProgress16, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage300Levels(String.valueOf(AppState.levelProgress16)));
                break;
            case "17":
                questionRepo.setPercentage500Star(AppState.levelProgress17, AppState.levelProgress17, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage500Levels(String.valueOf(AppState.levelProgress17)));
                break;
            case "18":
                questionRepo.setPercentage750Star(AppState.levelProgress18, AppState.levelProgress18, roundCorrect);
                levelStars.addAll(questionRepo.getPercentage750Stars(String.valueOf(AppState.levelProgress18)));
                break;
            }
        // Only the first row returned for the level is read.
        level = (int) levelStars.get(0).getScore();
        setStarRating(level);
    }

    /**
     * Clears the current question and any posted next-question task, then reloads the controls and
     * a question for the topic's current level. Clearing the handler first stops a task posted by
     * the last answer from acting on the new round.
     */
    final void resetQuestionState() {
        questions.clear();
        handler.removeCallbacksAndMessages(null);
        textData.clearAnimation();

        switch (levelKey) {
            case "1": applyLevelRange(AppState.levelProgress1); break;
            case "2": applyLevelRange(AppState.levelProgress2); break;
            case "3": applyLevelRange(AppState.levelProgress3); break;
            case "4": applyLevelRange(AppState.levelProgress4); break;
            case "5": applyLevelRange(AppState.levelProgress5); break;
            case "6": applyLevelRange(AppState.levelProgress6); break;
            case "7": applyLevelRange(AppState.levelProgress7); break;
            case "8": applyLevelRange(AppState.levelProgress8); break;
            case "9": applyLevelRange(AppState.levelProgress9); break;
            case "10": applyLevelRange(AppState.levelProgress10); break;
            case "11": applyLevelRange(AppState.levelProgress11); break;
            case "12": applyLevelRange(AppState.levelProgress12); break;
            case "13": applyLevelRange(AppState.levelProgress13); break;
            case "14": applyLevelRange(AppState.levelProgress14); break;
            case "15": applyLevelRange(AppState.levelProgress15); break;
            case "16": applyLevelRange(AppState.levelProgress16); break;
            case "17": applyLevelRange(AppState.levelProgress17); break;
            case "18": applyLevelRange(AppState.levelProgress18); break;
        }
    }
    /**
     * Rereads the topic from the intent and reloads rangeAnswers with the rows of all its levels.
     * A topic key outside "1" to "18" leaves the previous rows in place.
     */
    private void loadLevelQuestions() {

        levelKey = getIntent().getStringExtra("per");
        switch (levelKey) {
            case "1":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.findPercentageTip1Levels());
                break;
            case "2":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.findPercentageTip2Levels());
                break;
            case "3":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage05LevelStars());
                break;
            case "4":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.loadPercentage2Levels());
                break;
            case "5":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.loadPercentage4LevelStars());
                break;
            case "6":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage5LevelStars());
                break;
            case "7":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage15LevelStars());
                break;
            case "8":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage20Stars());
                break;
            case "9":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage25LevelStars());
                break;
            case "10":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.loadPercentage40LevelStars());
                break;
            case "11":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage50LevelStars());
                break;
            case "12":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage75LevelStars());
                break;
            case "13":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage150LevelStars());
                break;
            case "14":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage200Stars());
                break;
            case "15":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage250LevelStars());
                break;
            case "16":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.loadPercentage300Levels());
                break;
            case "17":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage500LevelStars());
                break;
            case "18":
                rangeAnswers.clear();
                rangeAnswers.addAll(questionRepo.getPercentage750LevelStars());
                break;
        }
    }
    /**
     * Locks the four option texts and all twelve numpad buttons after an answer. The check button
     * is locked separately in checkAnswer.
     */
    final void disableOptionViews() {
        txtOption1.setClickable(false);
        txtOption2.setClickable(false);
        txtOption3.setClickable(false);
        txtOption4.setClickable(false);
        txtOption1.setEnabled(false);
        txtOption2.setEnabled(false);
        txtOption3.setEnabled(false);
        txtOption4.setEnabled(false);
        for (int i = 0; i < numpadButtons.length; i++) {
            numpadButtons[i].setClickable(false);
            numpadButtons[i].setEnabled(false);
        }
    }
    /**
     * Same icons as the text-only display state: the numbers stay visible and the eye icon is
     * offered as the next state.
     */
    private void showIdleVolumeIcons() {
        imgVolume.setVisibility(View.GONE);
        linerTxtNumSol.setVisibility(View.VISIBLE);
        imgVolEyer.setVisibility(View.VISIBLE);
        imgVolStop.setVisibility(View.GONE);
        imgVolAB.setVisibility(View.GONE);
    }
    /**
     * Refreshes the cached total from the "score" preference after a level change.
     */
    private void reloadStoredScore() {
        storedScore = 0;
        storedScore = PrefsHelper.getInt(this, "score", 0);
    }
    /**
     * Acts only while the engine is speaking. The rate of 0 set here is replaced by speak, which
     * sets 0.5 after queuing each new utterance.
     */
    private void stopSpeech() {
        if (tts.isSpeaking()) {
            tts.stop();
            tts.setSpeechRate(0);
        }
    }

    /**
     * Speaks the question and hides the written numbers. A new engine is created on each call and
     * speaks once it initializes. Mode 3 speaks the proposed answer from getOption1; other modes
     * speak getSolutionText.
     */
    private void speakQuestionWithTts() {
        shutdownTts();
        if (difficulty.equalsIgnoreCase("3")) {
            txtSolution.setText(questions.get(0).getOption1());
            txtSolution.getText();
        } else {
            txtSolution.setText(questions.get(0).getSolutionText());
        }
        if (difficulty.equalsIgnoreCase("3")) {
            tts = new TextToSpeech(
                    getApplicationContext(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                speak(questions.get(0).getOption1());
                            }
                        }
                    });
        } else {
            tts = new TextToSpeech(
                    getApplicationContext(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                speak(questions.get(0).getSolutionText());
                            }
                        }
                    });
        }
        imgVolume.setVisibility(View.VISIBLE);
        linerTxtNumSol.setVisibility(View.GONE);
        imgVolAB.setVisibility(View.VISIBLE);
        imgVolStop.setVisibility(View.GONE);
        imgVolEyer.setVisibility(View.GONE);
    }
    /**
     * Text-only state ("img_vol_stop"): nothing is spoken, the numbers stay visible and the eye
     * icon is offered. The text written to txtSolution replaces the "?" that setAnswerMode placed
     * there.
     */
    private void showQuestionTextOnly() {
        if (difficulty.equalsIgnoreCase("3")) {
            txtSolution.setText(questions.get(0).getOption1());
            txtSolution.getText();
        } else {
            txtSolution.setText(questions.get(0).getSolutionText());
        }
        imgVolume.setVisibility(View.GONE);
        linerTxtNumSol.setVisibility(View.VISIBLE);
        imgVolEyer.setVisibility(View.VISIBLE);
        imgVolStop.setVisibility(View.GONE);
        imgVolAB.setVisibility(View.GONE);
    }
    /**
     * Both-on state ("img_vol_a_b"): it speaks the same text as speakQuestionWithTts but keeps the
     * numbers visible and offers the stop icon, which returns to text only. The old engine is shut
     * down before the new one is created.
     */
    private void speakQuestionAndShowControls() {
        shutdownTts();
        if (difficulty.equalsIgnoreCase("3")) {
            txtSolution.setText(questions.get(0).getOption1());
            txtSolution.getText();
        } else {
            txtSolution.setText(questions.get(0).getSolutionText());
        }
        if (difficulty.equalsIgnoreCase("3")) {
            tts = new TextToSpeech(
                    getApplicationContext(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                speak(questions.get(0).getOption1());
                            }
                        }
                    });
        } else {
            tts = new TextToSpeech(
                    getApplicationContext(),
                    new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                speak(questions.get(0).getSolutionText());
                            }
                        }
                    });
        }

        imgVolume.setVisibility(View.VISIBLE);
        linerTxtNumSol.setVisibility(View.VISIBLE);
        imgVolStop.setVisibility(View.VISIBLE);
        imgVolAB.setVisibility(View.GONE);
        imgVolEyer.setVisibility(View.GONE);
    }
    /**
     * Appends start through high inclusive as strings. For example, (3, 30, 21) adds "21" to "30",
     * which is ten keys.
     */
    private void addNumberRange(int low, int high, int start) {
        for (int i = start; i <= high; i++) {
            questionKeys.add(String.valueOf(i));
        }
    }

    /**
     * Shows one promotion picked at random from SplashHomeActivity.fullScreenAds before the next
     * level starts. When the list is empty, or any exception is thrown while building the dialog,
     * it starts the next level at once and closes the result dialog.
     */
    void showAdDialog(final Dialog dialog) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int minValue = 0;
                int maxValue = SplashHomeActivity.fullScreenAds.size();
                // nextInt(size) gives 0 to size − 1, so with three entries the index is 0, 1 or 2.
                int randomNum = new Random().nextInt(maxValue - minValue) + minValue;
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adDialog.setCancelable(false);
                final ImageView iv_ad_image = adDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout fl_ad_image = adDialog.findViewById(R.id.fl_ad_image);
                final ImageView iv_corner_ad = adDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = adDialog.findViewById(R.id.progressBar);
                final TextView tv_app_name = adDialog.findViewById(R.id.tv_app_name);
                LinearLayout sfl_main = adDialog.findViewById(R.id.sfl_main);
                final RelativeLayout rll_ad_image = adDialog.findViewById(R.id.rll_ad_image);
                final Button btnCancel = adDialog.findViewById(R.id.btn_cancel);
                final Button btnDownload = adDialog.findViewById(R.id.btn_download);
                final RelativeLayout rellay = adDialog.findViewById(R.id.relative);
                // The image area stays invisible until Picasso reports success. On failure the app
                // name is shown instead, and the progress bar is hidden in both cases.
                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.fullScreenAds.get(randomNum).name);
                // Removes itself on the first layout pass and does nothing else.
                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rll_ad_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(randomNum).imgurl).into(iv_ad_image, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                        fl_ad_image.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        progressBar.setVisibility(View.GONE);
                        tv_app_name.setVisibility(View.VISIBLE);
                    }
                });
                // A tap on the image opens the store page for the entry's package through a
                // market: URI; with no app to handle it, the exception is caught and the tap has
                // no effect.
                final int finalRandomNum = randomNum;
                iv_ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appPackageName = SplashHomeActivity.fullScreenAds.get(finalRandomNum).getPname();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                        }
                    }
                });
                final Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                final Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                final Animation blink = AnimationUtils.loadAnimation(this, R.anim.shake);
                // The shake animation restarts itself in onAnimationEnd, so the download button
                // keeps shaking while the dialog is open.
                btnDownload.setAnimation(blink);
                blink.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btnDownload.startAnimation(blink);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                zoomin.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                zoomout.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                final int finalRandomNum1 = randomNum;
                // Same store-page action as tapping the image, for the same entry.
                btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appPackageName = SplashHomeActivity.fullScreenAds.get(finalRandomNum1).getPname();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                        }
                    }
                });
                // Closing the promotion starts the next level and closes the result dialog behind
                // it.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adDialog.dismiss();
                        restartLevel();
                        dialog.dismiss();
                    }
                });
                adDialog.show();
            } else {
                restartLevel();
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            restartLevel();
            dialog.dismiss();
        }
    }
    /**
     * Maps starIndex 0 to 3 to empty, one, two or three filled stars. It sets that image on both
     * the title-bar star and the given view, then rotates the given view. An index outside 0 to 3
     * returns without any change.
     */
    private void animateStar(ImageView star) {
        int starRes;
        switch (starIndex) {
            case 0:
                star.clearAnimation();
                starRes = R.drawable.star_blank_3;
                break;
            case 1:
                star.clearAnimation();
                starRes = R.drawable.star_fill_1;
                break;
            case 2:
                star.clearAnimation();
                starRes = R.drawable.star_fill_2;
                break;
            case 3:
                star.clearAnimation();
                starRes = R.drawable.start_fill_3;
                break;
            default:
                return;
        }
        imgStar.setImageResource(starRes);
        star.setImageResource(starRes);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate.getRepeatCount();
        star.startAnimation(rotate);
    }
    /**
     * Writes the level title as the two strings around the level number, with two spaces on each
     * side of it. A topic key outside "1" to "18" falls back to topic 1's level.
     */
    private void showLevelProgress(String levelKey, TextView tvLevel, ImageView ivNext, View viewNext, RelativeLayout relativeCupCongo) {
        int levelProgress = AppState.levelProgress1;
        switch (levelKey) {
            case "1": levelProgress = AppState.levelProgress1; break;
            case "2": levelProgress = AppState.levelProgress2; break;
            case "3": levelProgress = AppState.levelProgress3; break;
            case "4": levelProgress = AppState.levelProgress4; break;
            case "5": levelProgress = AppState.levelProgress5; break;
            case "6": levelProgress = AppState.levelProgress6; break;
            case "7": levelProgress = AppState.levelProgress7; break;
            case "8": levelProgress = AppState.levelProgress8; break;
            case "9": levelProgress = AppState.levelProgress9; break;
            case "10": levelProgress = AppState.levelProgress10; break;
            case "11": levelProgress = AppState.levelProgress11; break;
            case "12": levelProgress = AppState.levelProgress12; break;
            case "13": levelProgress = AppState.levelProgress13; break;
            case "14": levelProgress = AppState.levelProgress14; break;
            case "15": levelProgress = AppState.levelProgress15; break;
            case "16": levelProgress = AppState.levelProgress16; break;
            case "17": levelProgress = AppState.levelProgress17; break;
            case "18": levelProgress = AppState.levelProgress18; break;
        }
        String levelText = getString(R.string.level_complete_dialog);
        String levelPost = getString(R.string.level_complete_dialog_post);
        tvLevel.setText(TextUtils.concat(levelText, "  ", String.valueOf(levelProgress), "  ", levelPost));

        // the last level hides "next" and shows the cup when every level is done
        if (levelProgress == 10) {
            ivNext.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
            viewNext.setVisibility(View.GONE);

            loadLevelQuestions();
            numberOfRights = 0;
            // Counts how many of the first ten rows have getStatus equal to 1. The cup shows
            // only when all ten do.
            for (int i = 0; i < 10; i++) {
                if (rangeAnswers.get(i).getStatus() == 1) {
                    numberOfRights = numberOfRights + 1;
                }
            }
            if (numberOfRights == 10) {
                relativeCupCongo.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Re-enables and recolors every answer control, then loads the next question. levelProgress is
     * what reaches loadNextQuestion and is shown as the level number.
     */
    private void resetControls(int levelProgress, int maxTrue, int minTrue) {
        txtOption1.setClickable(true);
        txtOption2.setClickable(true);
        txtOption3.setClickable(true);
        txtOption4.setClickable(true);
        txtOption1.setEnabled(true);
        txtOption2.setEnabled(true);
        txtOption3.setEnabled(true);
        txtOption4.setEnabled(true);
        btnCheck.setClickable(true);
        btnCheck.setEnabled(true);
        imgBtnRight.setEnabled(true);
        imgBtnWrong.setEnabled(true);
        imgBtnRight.setClickable(true);
        imgBtnWrong.setClickable(true);
        cardFalse.setEnabled(true);
        cardTrue.setEnabled(true);
        cardFalse.setClickable(true);
        cardTrue.setClickable(true);
        linerRight.setEnabled(true);
        linerWrong.setEnabled(true);
        linerRight.setClickable(true);
        linerWrong.setClickable(true);
        linerRight.setBackgroundColor(getResources().getColor(R.color.white));
        linerWrong.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp1.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp2.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp3.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp4.setBackgroundColor(getResources().getColor(R.color.white));
        txtOption1.setTextColor(Color.GRAY);
        txtOption2.setTextColor(Color.GRAY);
        txtOption3.setTextColor(Color.GRAY);
        txtOption4.setTextColor(Color.GRAY);
        imgBtnWrong.setImageResource(R.drawable.ic_wrong);
        imgBtnRight.setImageResource(R.drawable.ic_right);
        btnCheck.setImageResource(R.drawable.ic_check_ans);
        for (int i = 0; i < 12; i++) {
            numpadButtons[i].setEnabled(true);
            numpadButtons[i].setClickable(true);
        }
        loadNextQuestion(levelProgress);
    }
    /**
     * Loads and lays out one question: it picks a remaining key, loads that question and the
     * level's star row, sets the stars, chooses the answer layout and entry animation from the
     * question type, and fills in the numbers and options.
     */
    private void loadNextQuestion(int levelProgress) {
        txtScore.setText(String.valueOf(score));
        // Trick points come from preferences, with AppState.trickPoint as the default.
        txtPoint.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
        txtLevel.setText(" :" + String.valueOf(levelProgress));

        levelStars.clear();
        questions.clear();

        String timeKey;
        // Shuffling and taking index 0 gives a random key, and removing it afterwards keeps it
        // from repeating in this round. An empty list yields an empty key.
        Collections.shuffle(questionKeys);
        if (questionKeys.size() != 0) {
            timeKey = questionKeys.get(0).toString();
        } else {
            timeKey = "";
        }
        if (!timeKey.equals(null)) {
            questionKeys.remove(timeKey);
        }

        // questionNumber was already advanced by updateScore for the previous answer, so this
        // shows the number of the question now loading.
        txtQuestion.setText(" :" + String.valueOf(questionNumber));

        switch (levelKey) {
            case "1":
                levelStars.addAll(questionRepo.loadPercentageTip1Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.loadPercentageTip1Questions(String.valueOf(timeKey)));
                break;
            case "2":
                levelStars.addAll(questionRepo.getPercentageTipLevelStars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentageTipQuestions(String.valueOf(timeKey)));
                break;
            case "3":
                levelStars.addAll(questionRepo.getPercentage05Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage05Questions(String.valueOf(timeKey)));
                break;
            case "4":
                levelStars.addAll(questionRepo.getPercentage2LevelStar(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage2Questions(String.valueOf(timeKey)));
                break;
            case "5":
                levelStars.addAll(questionRepo.getPercentage4LevelStars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage4Questions(String.valueOf(timeKey)));
                break;
            case "6":
                levelStars.addAll(questionRepo.getPercentage5Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage5Questions(String.valueOf(timeKey)));
                break;
            case "7":
                levelStars.addAll(questionRepo.findPercentage15LevelStars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.findPercentage15(String.valueOf(timeKey)));
                break;
            case "8":
                levelStars.addAll(questionRepo.loadPercentage20Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.loadPercentage20Questions(String.valueOf(timeKey)));
                break;
            case "9":
                levelStars.addAll(questionRepo.findPercentage25Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage25Questions(String.valueOf(timeKey)));
                break;
            case "10":
                levelStars.addAll(questionRepo.getPercentage40LevelStars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage40Questions(String.valueOf(timeKey)));
                break;
            case "11":
                levelStars.addAll(questionRepo.getPercentage50LevelStars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage50Questions(String.valueOf(timeKey)));
                break;
            case "12":
                levelStars.addAll(questionRepo.getPercentage75Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage75(String.valueOf(timeKey)));
                break;
            case "13":
                levelStars.addAll(questionRepo.getPercentage150Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage150Questions(String.valueOf(timeKey)));
                break;
            case "14":
                levelStars.addAll(questionRepo.loadPercentage200LevelStars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.loadPercentage200Questions(String.valueOf(timeKey)));
                break;
            case "15":
                levelStars.addAll(questionRepo.getPercentage250Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage250Questions(String.valueOf(timeKey)));
                break;
            case "16":
                levelStars.addAll(questionRepo.getPercentage300Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage300Questions(String.valueOf(timeKey)));
                break;
            case "17":
                levelStars.addAll(questionRepo.getPercentage500Levels(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage500Questions(String.valueOf(timeKey)));
                break;
            case "18":
                levelStars.addAll(questionRepo.getPercentage750Stars(String.valueOf(levelProgress)));
                questions.addAll(questionRepo.getPercentage750Questions(String.valueOf(timeKey)));
                break;
        }

        // The star row's score sets the title-bar stars. The question row's type, "1", "2" or "3",
        // chooses the answer layout and animation.
        level = (int) levelStars.get(0).getScore();
        setStarRating(level);
        difficulty = questions.get(0).getQuestionType();
        setAnswerMode(difficulty);
        playAnimationForMode(difficulty);
        showQuestionAndOptions();
    }

    /**
     * Only levels 1 to 10 load a question; any other value leaves the screen as it was.
     */
    private void applyLevelRange(int levelProgress) {
        switch (levelProgress) {
            case 1: resetControls(1, 10, 1); break;
            case 2: resetControls(2, 20, 11); break;
            case 3: resetControls(3, 30, 21); break;
            case 4: resetControls(4, 40, 31); break;
            case 5: resetControls(5, 50, 41); break;
            case 6: resetControls(6, 60, 51); break;
            case 7: resetControls(7, 70, 61); break;
            case 8: resetControls(8, 80, 71); break;
            case 9: resetControls(9, 90, 81); break;
            case 10: resetControls(10, 100, 91); break;
        }
    }
    /**
     * Advances the topic's level by one but never past 10, then marks the new level's score as 1
     * in the repository. Example: 9 becomes 10, while 10 stays 10 and rewrites level 10's score.
     */
    private void incrementLevelCounter(String levelKey) {
        switch (levelKey) {
            case "1":
                AppState.levelProgress1 = (AppState.levelProgress1 < 10) ? AppState.levelProgress1 + 1 : 10;
                questionRepo.setPercentageCalculateTip1Score(AppState.levelProgress1, 1);
                break;
            case "2":
                AppState.levelProgress2 = (AppState.levelProgress2 < 10) ? AppState.levelProgress2 + 1 : 10;
                questionRepo.updateMultiplyBy125Score(AppState.levelProgress2, 1);
                break;
            case "3":
                AppState.levelProgress3 = (AppState.levelProgress3 < 10) ? AppState.levelProgress3 + 1 : 10;
                questionRepo.updatePercentage05Score(AppState.levelProgress3, 1);
                break;
            case "4":
                AppState.levelProgress4 = (AppState.levelProgress4 < 10) ? AppState.levelProgress4 + 1 : 10;
                questionRepo.setPercentage2Score(AppState.levelProgress4, 1);
                break;
            case "5":
                AppState.levelProgress5 = (AppState.levelProgress5 < 10) ? AppState.levelProgress5 + 1 : 10;
                questionRepo.setPercentage4Score(AppState.levelProgress5, 1);
                break;
            case "6":
                AppState.levelProgress6 = (AppState.levelProgress6 < 10) ? AppState.levelProgress6 + 1 : 10;
                questionRepo.setPercentage5Score(AppState.levelProgress6, 1);
                break;
            case "7":
                AppState.levelProgress7 = (AppState.levelProgress7 < 10) ? AppState.levelProgress7 + 1 : 10;
                questionRepo.setPercentage15Score(AppState.levelProgress7, 1);
                break;
            case "8":
                AppState.levelProgress8 = (AppState.levelProgress8 < 10) ? AppState.levelProgress8 + 1 : 10;
                questionRepo.updatePercentage20Score(AppState.levelProgress8, 1);
                break;
            case "9":
                AppState.levelProgress9 = (AppState.levelProgress9 < 10) ? AppState.levelProgress9 + 1 : 10;
                questionRepo.setPercentage25Score(AppState.levelProgress9, 1);
                break;
            case "10":
                AppState.levelProgress10 = (AppState.levelProgress10 < 10) ? AppState.levelProgress10 + 1 : 10;
                questionRepo.setPercentage40Score(AppState.levelProgress10, 1);
                break;
            case "11":
                AppState.levelProgress11 = (AppState.levelProgress11 < 10) ? AppState.levelProgress11 + 1 : 10;
                questionRepo.setPercentage50Score(AppState.levelProgress11, 1);
                break;
            case "12":
                AppState.levelProgress12 = (AppState.levelProgress12 < 10) ? AppState.levelProgress12 + 1 : 10;
                questionRepo.setPercentage75Score(AppState.levelProgress12, 1);
                break;
            case "13":
                AppState.levelProgress13 = (AppState.levelProgress13 < 10) ? AppState.levelProgress13 + 1 : 10;
                questionRepo.updatePercentage150Score(AppState.levelProgress13, 1);
                break;
            case "14":
                AppState.levelProgress14 = (AppState.levelProgress14 < 10) ? AppState.levelProgress14 + 1 : 10;
                questionRepo.setPercentage200Score(AppState.levelProgress14, 1);
                break;
            case "15":
                AppState.levelProgress15 = (AppState.levelProgress15 < 10) ? AppState.levelProgress15 + 1 : 10;
                questionRepo.updatePercentage250Score(AppState.levelProgress15, 1);
                break;
            case "16":
                AppState.levelProgress16 = (AppState.levelProgress16 < 10) ? AppState.levelProgress16 + 1 : 10;
                questionRepo.setPercentage300Score(AppState.levelProgress16, 1);
                break;
            case "17":
                AppState.levelProgress17 = (AppState.levelProgress17 < 10) ? AppState.levelProgress17 + 1 : 10;
                questionRepo.setPercentage500Score(AppState.levelProgress17, 1);
                break;
            case "18":
                AppState.levelProgress18 = (AppState.levelProgress18 < 10) ? AppState.levelProgress18 + 1 : 10;
                questionRepo.setPercentage750Score(AppState.levelProgress18, 1);
                break;
        }
    }

    /**
     * Bands the level score into stars: below 3 gives none, 3 to 5 one, 6 to 9 two, and 10 or more
     * three. Example: 7 is not below 6 but is below 10, so starIndex becomes 2. Negative scores
     * give none. The stars are redrawn at once.
     */
    private void setStarRating(int starCount) {
        if (starCount < 3) {
            starIndex = 0;
        } else if (starCount < 6) {
            starIndex = 1;
        } else if (starCount < 10) {
            starIndex = 2;
        } else {
            starIndex = 3;
        }
        animateStar(imgResultStar);
    }
    /**
     * Stops any current speech, then queues the text with QUEUE_FLUSH so it replaces anything
     * still pending.
     */
    void speak(String ScriptText) {
        stopSpeech();
        tts.speak(ScriptText, TextToSpeech.QUEUE_FLUSH, null);
        tts.setSpeechRate(0.5f);
    }
    /**
     * Starts the topic's next level on this screen. It resets the question number and correct
     * count, raises the level by one, saves it in preferences, marks the new level's score as 1
     * and its star as 0, then starts the round and rereads the total.
     */
    private void nextLevel(String level) {
        questionNumber = 1;
        roundCorrect = 0;
        switch (level) {
            case "1":
                // Unlike incrementLevelCounter, no cap applies here. At level 10 the result dialog
                // hides next; a level above 10 matches no case in loadLevelRangeFor or
                // applyLevelRange, so it would load no keys and no question.
                AppState.levelProgress1 = AppState.levelProgress1 + 1;
                // Topics 1 to 3 save the level under "level_add"; topics 4 to 18 save it under
                // "level_add_close_to_100".
                PrefsHelper.putInt(getApplicationContext(), "level_add", AppState.levelProgress1);
                questionRepo.setPercentageCalculateTip1Score(AppState.levelProgress1, 1);
                questionRepo.setPercentageCalculateTip1Star(AppState.levelProgress1, AppState.levelProgress1, 0);
                break;
            case "2":
                AppState.levelProgress2 = AppState.levelProgress2 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add", AppState.levelProgress2);
                questionRepo.updateMultiplyBy125Score(AppState.levelProgress2, 1);
                questionRepo.updateMultiplyBy125Star(AppState.levelProgress2, AppState.levelProgress2, 0);
                break;
            case "3":
                AppState.levelProgress3 = AppState.levelProgress3 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add", AppState.levelProgress3);
                questionRepo.updatePercentage05Score(AppState.levelProgress3, 1);
                questionRepo.updatePercentage05Star(AppState.levelProgress3, AppState.levelProgress3, 0);
                break;
            case "4":
                AppState.levelProgress4 = AppState.levelProgress4 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress4);
                questionRepo.setPercentage2Score(AppState.levelProgress4, 1);
                questionRepo.setPercentage2Star(AppState.levelProgress4, AppState.levelProgress4, 0);
                break;
            case "5":
                AppState.levelProgress5 = AppState.levelProgress5 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress5);
                questionRepo.setPercentage4Score(AppState.levelProgress5, 1);
                questionRepo.setPercentage4Star(AppState.levelProgress5, AppState.levelProgress5, 0);
                break;
            case "6":
                AppState.levelProgress6 = AppState.levelProgress6 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress6);
                questionRepo.setPercentage5Score(AppState.levelProgress6, 1);
                questionRepo.setPercentage5Star(AppState.levelProgress6, AppState.levelProgress6, 0);
                break;
            case "7":
                AppState.levelProgress7 = AppState.levelProgress7 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress7);
                questionRepo.setPercentage15Score(AppState.levelProgress7, 1);
                questionRepo.setPercentage15Star(AppState.levelProgress7, AppState.levelProgress7, 0);
                break;
            case "8":
                AppState.levelProgress8 = AppState.levelProgress8 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress8);
                questionRepo.updatePercentage20Score(AppState.levelProgress8, 1);
                questionRepo.updatePercentage20Star(AppState.levelProgress8, AppState.levelProgress8, 0);
                break;
            case "9":
                AppState.levelProgress9 = AppState.levelProgress9 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress9);
                questionRepo.setPercentage25Score(AppState.levelProgress9, 1);
                questionRepo.setPercentage25Star(AppState.levelProgress9, AppState.levelProgress9, 0);
                break;
            case "10":
                AppState.levelProgress10 = AppState.levelProgress10 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress10);
                questionRepo.setPercentage40Score(AppState.levelProgress10, 1);
                questionRepo.setPercentage40Star(AppState.levelProgress10, AppState.levelProgress10, 0);
                break;
            case "11":
                AppState.levelProgress11 = AppState.levelProgress11 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress11);
                questionRepo.setPercentage50Score(AppState.levelProgress11, 1);
                questionRepo.setPercentage50Star(AppState.levelProgress11, AppState.levelProgress11, 0);
                break;
            case "12":
                AppState.levelProgress12 = AppState.levelProgress12 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress12);
                questionRepo.setPercentage75Score(AppState.levelProgress12, 1);
                questionRepo.setPercentage75Star(AppState.levelProgress12, AppState.levelProgress12, 0);
                break;
            case "13":
                AppState.levelProgress13 = AppState.levelProgress13 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress13);
                questionRepo.updatePercentage150Score(AppState.levelProgress13, 1);
                questionRepo.updatePercentage150Star(AppState.levelProgress13, AppState.levelProgress13, 0);
                break;
            case "14":
                AppState.levelProgress14 = AppState.levelProgress14 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress14);
                questionRepo.setPercentage200Score(AppState.levelProgress14, 1);
                questionRepo.setPercentage200Star(AppState.levelProgress14, AppState.levelProgress14, 0);
                break;
            case "15":
                AppState.levelProgress15 = AppState.levelProgress15 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress15);
                questionRepo.updatePercentage250Score(AppState.levelProgress15, 1);
                questionRepo.updatePercentage250Star(AppState.levelProgress15, AppState.levelProgress15, 0);
                break;
            case "16":
                AppState.levelProgress16 = AppState.levelProgress16 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress16);
                questionRepo.setPercentage300Score(AppState.levelProgress16, 1);
                questionRepo.setPercentage300Star(AppState.levelProgress16, AppState.levelProgress16, 0);
                break;
            case "17":
                AppState.levelProgress17 = AppState.levelProgress17 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress17);
                questionRepo.setPercentage500Score(AppState.levelProgress17, 1);
                questionRepo.setPercentage500Star(AppState.levelProgress17, AppState.levelProgress17, 0);
                break;
            case "18":
                AppState.levelProgress18 = AppState.levelProgress18 + 1;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.levelProgress18);
                questionRepo.setPercentage750Score(AppState.levelProgress18, 1);
                questionRepo.setPercentage750Star(AppState.levelProgress18, AppState.levelProgress18, 0);
                break;
        }

        // startRound reads the new AppState level, so the increment above must come first; the
        // total is reread afterwards.
        startRound();
        reloadStoredScore();
    }
    /**
     * Records the answer in history under "Per" with both numbers and "%", adds it to
     * roundCorrect, saves the new star value, and plays the coin sound when IS_GAME_SOUND is on
     * (default true). Exceptions are swallowed.
     */
    private void onCorrectAnswer(String answerText) {
        try {
            questionRepo.saveHistory("Per", questions.get(0).getNumber1(), questions.get(0).getNumber2(), answerText, "%");
            roundCorrect = roundCorrect + 1;
            loadAnswerOptions();
            if (prefs.getBoolean("IS_GAME_SOUND", true)) {
                MediaPlayer correctSound = MediaPlayer.create(this, R.raw.coin);
                correctSound.start();
                // The player releases itself when the sound ends, so each correct answer creates
                // and frees its own player.
                correctSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });
            }
        } catch (Exception ex) {
        }
    }
    /**
     * Mode n plays AppState.animations at index n − 1. Any failure, such as a shorter list, is
     * ignored so the question still shows.
     */
    private void playStarAnimation(String modeKey) {
        try {
            switch (modeKey) {
                case "1":
                    Log.e(TAG, "setanimationrandom: ---1-- 1");
                    textData.clearAnimation();
                    textData.startAnimation((Animation) AppState.animations.get(0));
                    break;
                case "2":
                    Log.e(TAG, "setanimationrandom: ---2-- 2");
                    textData.clearAnimation();
                    textData.startAnimation((Animation) AppState.animations.get(1));
                    break;
                case "3":
                    Log.e(TAG, "setanimationrandom: ---3-- 3");

                    textData.clearAnimation();
                    textData.startAnimation((Animation) AppState.animations.get(2));
                    break;
            }
        } catch (Exception e) {
        }
    }
    /**
     * Any type other than "1", "2" or "3", null included, falls back to the first animation.
     */
    private void playAnimationForMode(String modeKey) {
        if ("1".equals(modeKey) || "2".equals(modeKey) || "3".equals(modeKey)) {
            playStarAnimation(modeKey);
        } else {
            playStarAnimation("1");
        }
    }
    /**
     * Shows the input for the question type. "1" shows the numpad and entry field, "2" the four
     * options, and "3" the right/wrong buttons. Any other type leaves the previous layout in
     * place.
     */
    private void setAnswerMode(String modeKey) {
        switch (modeKey) {
            case "1":
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(editSol, this);

                linerWrongRight.setVisibility(View.GONE);
                linerOption.setVisibility(View.GONE);

                linerNumpad.setVisibility(View.VISIBLE);
                editSol.setVisibility(View.VISIBLE);
                // The single space is the empty state: checkAnswer treats it as no entry,
                // backspace never removes it, and grading trims it. Typing 4 then 2 gives " 42",
                // which is graded as "42".
                editSol.setText(" ");
                txtSolution.setVisibility(View.GONE);
                break;
            case "2":
                linerWrongRight.setVisibility(View.GONE);
                linerOption.setVisibility(View.VISIBLE);

                linerNumpad.setVisibility(View.GONE);
                editSol.setVisibility(View.GONE);
                // The "?" is a placeholder that the display-state methods called from
                // showQuestionAndOptions overwrite.
                txtSolution.setText("?");
                txtSolution.setVisibility(View.VISIBLE);
                break;
            case "3":
                linerWrongRight.setVisibility(View.VISIBLE);
                linerOption.setVisibility(View.GONE);

                linerNumpad.setVisibility(View.GONE);
                editSol.setVisibility(View.GONE);
                txtSolution.setText("?");
                txtSolution.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Records the wrong answer in history and plays the wrong sound. Unlike onCorrectAnswer, it
     * does not change roundCorrect or write the star value.
     */
    final void onWrongAnswer(String answerText) {
        try {
            questionRepo.saveHistory("Per", questions.get(0).getNumber1(), questions.get(0).getNumber2(), answerText, "%");
            if (prefs.getBoolean("IS_GAME_SOUND", true)) {
                MediaPlayer wrongSound = MediaPlayer.create(this, R.raw.wrong_2);
                wrongSound.start();
                wrongSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });
            }
        } catch (Exception e) {
        }
    }
    /**
     * Starts the next level after the result dialog. It clears the title-bar star and the round
     * score, restarts the clock for the current challenge mode, stops speech and hands over to
     * nextLevel. Exceptions are printed and the screen stays as it was.
     */
    final void restartLevel() {
        try {
            imgStar.setImageResource(R.drawable.star_blank_3);
            applyChallengeMode();
            score = 0;
            stopSpeech();
            nextLevel(levelKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Resets every answer control to its unanswered look, fills the numbers and options from the
     * question row, and applies the saved display state.
     */
    private void showQuestionAndOptions() {
        txtOption1.setClickable(true);
        txtOption2.setClickable(true);
        txtOption3.setClickable(true);
        txtOption4.setClickable(true);
        txtOption1.setEnabled(true);
        txtOption2.setEnabled(true);
        txtOption3.setEnabled(true);
        txtOption4.setEnabled(true);
        btnCheck.setClickable(true);
        btnCheck.setEnabled(true);
        imgBtnRight.setEnabled(true);
        imgBtnWrong.setEnabled(true);
        imgBtnRight.setClickable(true);
        imgBtnWrong.setClickable(true);
        cardFalse.setEnabled(true);
        cardTrue.setEnabled(true);
        cardFalse.setClickable(true);
        cardTrue.setClickable(true);
        linerRight.setEnabled(true);
        linerWrong.setEnabled(true);
        linerRight.setClickable(true);
        linerWrong.setClickable(true);
        linerRight.setBackgroundColor(getResources().getColor(R.color.white));
        linerWrong.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp1.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp2.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp3.setBackgroundColor(getResources().getColor(R.color.white));
        linerOp4.setBackgroundColor(getResources().getColor(R.color.white));
        txtOption1.setTextColor(Color.GRAY);
        txtOption2.setTextColor(Color.GRAY);
        txtOption3.setTextColor(Color.GRAY);
        txtOption4.setTextColor(Color.GRAY);
        imgBtnWrong.setImageResource(R.drawable.ic_wrong);
        imgBtnRight.setImageResource(R.drawable.ic_right);
        btnCheck.setImageResource(R.drawable.ic_check_ans);
        for (int i = 0; i < 12; i++) {
            numpadButtons[i].setEnabled(true);
            numpadButtons[i].setClickable(true);
        }
        // The first operand is shown with a percent sign. Options 1 to 4 come from getOption1,
        // getOption2, getOption3 and getOption4, and getAnswer holds the answer every path grades
        // against.
        txtNum1.setText(questions.get(0).getNumber2() + "%");
        txtNum2.setText(questions.get(0).getNumber1());
        txtOption1.setText(questions.get(0).getOption1());
        txtOption2.setText(questions.get(0).getOption2());
        txtOption3.setText(questions.get(0).getOption3());
        txtOption4.setText(questions.get(0).getOption4());
        // "img_vol_eyer" speaks with the numbers hidden, "img_vol_stop" shows text only, and any
        // other value, such as "img_vol_a_b", speaks with the numbers shown. Each state offers the
        // icon for the next one, cycling from stop to eye to both and back to stop.
        String volumeState = PrefsHelper.getString(this, AppState.volumeForTextKey, "img_vol_stop");
        if (volumeState.equalsIgnoreCase("img_vol_eyer")) {
            speakQuestionWithTts();
        } else if (volumeState.equalsIgnoreCase("img_vol_stop")) {
            showQuestionTextOnly();
        } else {
            speakQuestionAndShowControls();
        }
    }
    /**
     * Asks before leaving. Yes finishes only this screen and No just closes the dialog; speech
     * stops first so it does not continue behind the dialog.
     */
    private void showExitDialog() {
        stopSpeech();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dilaloge_message);
        builder.setTitle(R.string.dialoge_title);
        // This literal message replaces the one set from resources above.
        builder.setMessage("Do you want to exit?");
        builder.setCancelable(false);
        builder.setTitle(R.string.dialoge_title);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int id) {
                d.dismiss();
                finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int id) {
                d.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        // The empty title set on the built dialog replaces the resource title given to the
        // builder.
        alert.setTitle("");
        alert.show();
    }
    /**
     * Posts PercentageTimerTask to run 800 ms later, leaving the green or red feedback on screen
     * until then. resetQuestionState and onDestroy remove it if it is still pending.
     */
    private void scheduleNextQuestion() {
        handler.postDelayed(new PercentageTimerTask(this), 800);
    }

    /**
     * Grades a typed or chosen answer by comparing trimmed text case-insensitively, so " 42"
     * matches "42". An empty entry or the lone placeholder space only shows a toast and keeps the
     * check button usable. For the check button (an ImageView), the feedback is a green or red
     * icon; for an option row, it is a colored background with white text in answerText, which may
     * be null only when answerView is the check button.
     */
    public void checkAnswer(String entryText, String correctAnswer, View answerView, TextView answerText) {
        stopSpeech();
        if (TextUtils.isEmpty(entryText) || entryText.equals(" ")) {
            btnCheck.setClickable(true);
            btnCheck.setEnabled(true);
            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
        } else {
            // The check button and numpad lock as soon as a real entry is graded, so the same
            // entry cannot be submitted twice before the next question.
            btnCheck.setClickable(false);
            btnCheck.setEnabled(false);
            for (int i = 0; i < 12; i++) {
                numpadButtons[i].setEnabled(false);
                numpadButtons[i].setClickable(false);
            }
            if (entryText.trim().equalsIgnoreCase(correctAnswer.trim())) {
                updateScore(true);
                onCorrectAnswer(entryText.trim());
                // On a right answer the answer slot shows the correct answer; a wrong answer
                // leaves its earlier text.
                txtSolution.setText(correctAnswer);
                if (answerView instanceof ImageView) {
                    btnCheck.setImageResource(R.drawable.ic_right_green);
                } else {
                    answerText.setTextColor(Color.WHITE);
                    answerView.setBackgroundColor(getResources().getColor(R.color.color_green));
                }
            } else {
                if (answerView instanceof ImageView) {
                    btnCheck.setImageResource(R.drawable.ic_wrong_red);
                } else {

                    answerText.setTextColor(Color.WHITE);
                    answerView.setBackgroundColor(getResources().getColor(R.color.color_red));
                }

                txtPoint.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                txtOption4.setClickable(false);
                txtOption4.setEnabled(false);
                updateScore(false);
                onWrongAnswer(entryText.trim());
            }
            // Saves the star value and redraws the stars after either outcome; on a right answer,
            // onCorrectAnswer has already done this once before this call.
            loadAnswerOptions();
            scheduleNextQuestion();
        }
    }
    /**
     * Applies one answer to the counters. It advances questionNumber, reloads the total from the
     * "score" preference, then adds 50 and one saved trick point for a right answer, or subtracts
     * 10 for a wrong one, and saves the total. Example: a total of 120 with a round score of 0
     * becomes 170 and 50 after a right answer, or 110 and −10 after a wrong one.
     */
    public void updateScore(boolean isCorrect) {
        questionNumber++;
        // The preference, not the static field, is the source of the running total, so another
        // screen's changes to "score" are picked up here.
        AppState.totalScore = PrefsHelper
                .getInt(this, "score", 0);
        Log.e(TAG, "updateScore: before    " + AppState.totalScore);
        if (isCorrect) {
            AppState.trickPoint++;
            PrefsHelper.putInt(appContext, "trick_point", AppState.trickPoint);
            AppState.totalScore = AppState.totalScore + 50;
            score = score + 50;
        } else {
            AppState.totalScore = AppState.totalScore - 10;
            score = score - 10;
        }
        PrefsHelper.putInt(this, "score", AppState.totalScore);

        // Trick points are read back from preferences, so the label shows the stored value.
        AppState.trickPoint = PrefsHelper.getInt(appContext, "trick_point", AppState.trickPoint);
        txtPoint.setText(" :" + AppState.trickPoint);
        txtScore.setText(String.valueOf(score));
        Log.e(TAG, "updateScore: after    " + AppState.totalScore);
    }
    /**
     * Back opens the exit confirmation instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Single dispatcher for every view registered in bindClickListeners, keyed by view id. The
     * right/wrong and option handlers lock input before grading.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Each digit button appends its digit and moves the cursor to the end; any exception
            // is ignored and the entry keeps its text.
            case R.id.btn_0:
                try {
                    String word0 = editSol.getText().toString();
                    editSol.setText(word0 + "0");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_1:
                try {
                    String word = editSol.getText().toString();
                    editSol.setText(word + "1");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_2:
                try {
                    String word2 = editSol.getText().toString();
                    editSol.setText(word2 + "2");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_3:
                try {
                    String word3 = editSol.getText().toString();
                    editSol.setText(word3 + "3");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_4:
                try {
                    String word4 = editSol.getText().toString();
                    editSol.setText(word4 + "4");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_5:
                try {
                    String word5 = editSol.getText().toString();
                    editSol.setText(word5 + "5");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_6:
                try {
                    String word6 = editSol.getText().toString();
                    editSol.setText(word6 + "6");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_7:
                try {
                    String word7 = editSol.getText().toString();
                    editSol.setText(word7 + "7");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_8:
                try {
                    String word8 = editSol.getText().toString();
                    editSol.setText(word8 + "8");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            case R.id.btn_9:
                try {
                    String word9 = editSol.getText().toString();
                    editSol.setText(word9 + "9");
                    editSol.setSelection(editSol.getText().length());

                } catch (Exception ex) {

                }
                break;
            // Appends a dot only when the entry has none, so "12.5" can be typed but "1.2.5"
            // cannot.
            case R.id.btn_dot:
                try {
                    String worddot = editSol.getText().toString();
                    if (!worddot.contains(".")) {
                        editSol.setText(worddot + ".");
                        editSol.setSelection(editSol.getText().length());
                    } else {
                        editSol.setSelection(editSol.getText().length());
                    }
                } catch (Exception ex) {

                }
                break;
            // Deletes the last character only when more than one is present, so the placeholder
            // space stays: " 42" becomes " 4", and " " stays " ".
            case R.id.btn_backsplace:
                int len = editSol.getText().length();
                if (len > 1) {
                    editSol.getText().delete(len - 1, len);
                }
                break;
            // Tapping the field hides the system keyboard again instead of starting an edit.
            case R.id.edit_sol:
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(editSol, this);
                break;
            // Grades the entry with the check button as the feedback target. answerText is null
            // because checkAnswer reads it only for non-image targets.
            case R.id.btn_check:
                try {
                    String answer = editSol.getText().toString();
                    String correctAnswer = questions.get(0).getAnswer();
                    checkAnswer(answer, correctAnswer, btnCheck, null);
                } catch (Exception e) {
                }
                break;
            // Opens the trick screen for this topic with the current question's numbers and
            // answer; speech is stopped first.
            case R.id.img_tips:
                stopSpeech();
                Intent tips = new Intent(this, ShowPercentageTricksActivity.class);
                tips.putExtra("per", levelKey);
                // NUM_1 carries getNumber1, which this screen shows as the second number. NUM_2
                // carries getNumber2, which is shown first with the percent sign.
                tips.putExtra("NUM_1", questions.get(0).getNumber1());
                tips.putExtra("NUM_2", questions.get(0).getNumber2());
                tips.putExtra("Answer", questions.get(0).getAnswer());
                startActivity(tips);
                break;
            // Each volume icon saves its state under AppState.volumeForTextKey and applies it at
            // once, and showQuestionAndOptions reuses the saved state for every later question.
            case R.id.img_vol_a_b:
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_a_b");
                speakQuestionAndShowControls();

                break;
            case R.id.img_vol_eyer:
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_eyer");
                speakQuestionWithTts();
                break;
            case R.id.img_vol_stop:
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
                showQuestionTextOnly();
                break;
            // In mode "3", "right" is the correct choice when the proposed answer from getOption1
            // equals getAnswer.
            case R.id.img_btn_right:
            case R.id.card_true:
            case R.id.liner_right:
                disableAnswerInput();
                disableOptionViews();
                stopSpeech();
                if (questions != null && questions.size() > 0) {
                    String selectedAnswer = questions.get(0).getOption1();
                    String correctAnswer = questions.get(0).getAnswer();
                    txtSolution.setText(selectedAnswer);
                    Log.i(TAG, "onClick:img_btn_right " + selectedAnswer);
                    Log.i(TAG, "onClick:img_btn_right " + correctAnswer);
                    imgBtnRight.setImageResource(R.drawable.ic_right_white);
                    // contentEquals compares exact characters, unlike the trimmed,
                    // case-insensitive comparison in checkAnswer.
                    if (selectedAnswer.contentEquals(correctAnswer)) {
                        linerRight.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(selectedAnswer);
                        txtSolution.setText(correctAnswer);

                    } else {
                        linerRight.setBackgroundColor(getResources().getColor(R.color.color_red));
                        stopSpeech();
                        onWrongAnswer(selectedAnswer);
                        updateScore(false);

                    }
                    // The point label is refreshed from preferences after either outcome, then the
                    // next step is posted.
                    txtPoint.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    scheduleNextQuestion();
                }
                break;
            // "Wrong" is the correct choice when the proposed answer differs from getAnswer. The
            // colors and scoring are therefore the reverse of the "right" branch.
            case R.id.img_btn_wrong:
            case R.id.card_false:
            case R.id.liner_wrong:
                stopSpeech();
                disableAnswerInput();
                disableOptionViews();
                if (questions != null && questions.size() > 0) {
                    String selectedAnswer = questions.get(0).getOption1();
                    String correctAnswer = questions.get(0).getAnswer();
                    txtSolution.setText(selectedAnswer);
                    Log.i(TAG, "onClick:img_btn_wrong " + selectedAnswer);
                    Log.i(TAG, "onClick:img_btn_wrong " + correctAnswer);
                    imgBtnWrong.setImageResource(R.drawable.ic_wrong_whitw);
                    if (selectedAnswer.contentEquals(correctAnswer)) {
                        linerWrong.setBackgroundColor(getResources().getColor(R.color.color_red));
                        onWrongAnswer(selectedAnswer);
                        updateScore(false);

                    } else {
                        linerWrong.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(selectedAnswer);
                        answerLocked = true;

                    }
                    txtPoint.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                    scheduleNextQuestion();
                }
                break;
            // Each option passes its own text, row and label to checkAnswer. All options are
            // locked first so no second option can be tapped, and the click does nothing if no
            // question is loaded.
            case R.id.txt_op1:
                disableOptionViews();
                if (questions != null && questions.size() > 0) {
                    try {
                        String answer_1 = txtOption1.getText().toString();
                        String correctAnswer = questions.get(0).getAnswer();

                        checkAnswer(answer_1, correctAnswer, linerOp1, txtOption1);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op2:
                disableOptionViews();
                if (questions != null && questions.size() > 0) {
                    try {
                        String answer_2 = txtOption2.getText().toString();
                        String correctAnswer = questions.get(0).getAnswer();
                        checkAnswer(answer_2, correctAnswer, linerOp2, txtOption2);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op3:
                disableOptionViews();
                if (questions != null && questions.size() > 0) {
                    try {

                        String answer_3 = txtOption3.getText().toString();
                        String correctAnswer = questions.get(0).getAnswer();
                        checkAnswer(answer_3, correctAnswer, linerOp3, txtOption3);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op4:
                disableOptionViews();
                if (questions != null && questions.size() > 0) {
                    try {
                        String answer_4 = txtOption4.getText().toString();
                        String correctAnswer = questions.get(0).getAnswer();
                        checkAnswer(answer_4, correctAnswer, linerOp4, txtOption4);
                    } catch (Exception e) {
                    }
                }
                break;
            // The on-screen back arrow goes through the same exit confirmation as the system back
            // button.
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.img_back1:
                onBackPressed();
                break;
        }
    }

    /**
     * The setup order matters: initScreen needs the bound views, applyChallengeMode needs the
     * prefs that initScreen creates, and the first question loads before initTts, which works only
     * because initScreen selects the text-only state. Click listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);
        analytics = FirebaseAnalytics.getInstance(this);
        appContext = this;
        // Banner ad placed in fl_adplaceholder; onDestroy destroys it.
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();
        bindViews();
        initScreen();
        applyChallengeMode();
        resetQuestionState();
        initTts();
        bindClickListeners();
    }
    /**
     * Releases what is tied to this screen: the banner, the countdown, any posted next-question
     * task and the speech engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        if (adView != null) {
            adView.destroy();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        shutdownTts();
        // Cleared only if it still points here, since a newer instance of this screen may already
        // have registered itself in initScreen.
        if (activeInstance == this) {
            activeInstance = null;
        }
    }

    /**
     * Null-safe release of the current speech engine.
     */
    private void shutdownTts() {
        if (tts != null) {
            tts.shutdown();
        }
    }
    /**
     * Requests an interstitial whenever none is loaded, and sets up the entry field through
     * AppState.hideKeyboardAndSetupMenu again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        AppState.hideKeyboardAndSetupMenu(editSol, this);
    }

    /**
     * Hides the soft keyboard only when a view has focus, because the window token comes from the
     * focused view.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
