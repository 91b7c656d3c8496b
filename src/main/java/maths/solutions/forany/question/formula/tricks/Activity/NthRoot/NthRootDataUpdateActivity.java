/*
 * Runs one nth-root drill screen. The "nthroot" extra picks one of six root orders. For that
 * order's current AppState level, the screen fills numberPool with radicand keys, draws one key
 * per question and loads that question's rows from LevelDatabase. Each question is laid out as
 * numpad entry, four options or a true/false statement, and is shown as text, audio or both
 * according to a stored view mode. Each answered question is scored through updateScore, recorded
 * in history, counted toward the level's stars and followed by a next step queued 800 ms later on
 * the shared handler. onLevelFinished shows a result dialog, possibly through an ad step, and
 * advanceLevel or incrementLevelValue move the static AppState level that the pool, loading and
 * dialog code all read.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import app.settings.SettingsStore;
import app.settings.ViewScaler;
import maths.solutions.forany.question.formula.tricks.Ads.AdLoader;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;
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
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * Handles every click itself through onClick. Each clickable view is registered with this object
 * in setClickListeners and is told apart there by its view id.
 */
public class NthRootDataUpdateActivity extends AppCompatActivity implements View.OnClickListener
{
    private static final String logTag = "NthRootDataUpdateActivity";
    /**
     * Static handle to the live screen. initializeScreen sets it, and onDestroy clears it only
     * when it still points to this object, so a newer screen's handle survives an older screen's
     * teardown.
     */
    public static NthRootDataUpdateActivity instance;

    protected ImageView backImage;
    protected TextView moduleText;

    protected ImageView volumeEyeImage;
    protected ImageView volumeStopImage;
    protected ImageView volumeABImage;
    protected ImageView volumeImage;

    protected LinearLayout titleLayout;
    protected LinearLayout mainLayout;
    protected LinearLayout textDataLayout;

    private FirebaseAnalytics analytics;

    protected TextView progressText, num1Text, opText, num2Text, equalText, solutionText;
    private LinearLayout progressLayout, timerLayout;
    Context context;
    private AdView bannerAd;
    SettingsStore settings;
    protected TextToSpeech speech;
    protected TextView pointText, scoreText;
    protected TextView levelText;
    /**
     * Read from settings in loadChallengeMode. "sec" runs the countdown bar, "timer" runs the
     * chronometer, and any other value shows neither.
     */
    String challengeMode;
    /**
     * Orders 4, 5 and 6 are fifth, sixth and ninth roots, as the spoken texts in
     * speakSquareRootEquation show. fillNumberPool, resetRoundState and most other switches branch
     * on these six string values.
     */
    String nthRootOrder;//1 - Square 2 - Cube 3 - 4-th Root
    Chronometer chronometer;
    protected ImageView checkImage;
    /**
     * Last getScore() read from levelItems; updateStarRating turns it into starLevel.
     */
    protected int currentNumber;
    protected TextView resultScoreText;
    protected LinearLayout rightOptionLayout, wrongOptionLayout;
    private CardView rightCard, wrongCard;
    protected ImageView rightImage, wrongImage;
    Dialog adDialog;
    /**
     * Copy of the persisted "score" preference, refreshed in initializeScreen and after each level
     * advance.
     */
    protected int storedScore;
    protected LinearLayout option1Layout, option2Layout, option3Layout, option4Layout;
    protected TextView option1Text, option2Text, option3Text, option4Text;
    /**
     * Joins radicand and value in the spoken sentence, for example " square root 49 equals 7".
     */
    final String equalsLabel = " equals ";
    /**
     * Runs the delayed next-question step. resetRoundState and onDestroy clear its queue, so a
     * step posted for an earlier question does not run after those points.
     */
    final Handler handler = new Handler();

    protected TextView questionText;
    protected LinearLayout numpadLayout, wrongRightLayout, optionContainer;
    protected EditText answerEdit;
    ProgressBar timeProgressBar;
    CountDownTimer countDownTimer;
    protected ImageView percentImage;
    protected LinearLayout starBarLayout, scoreBarLayout, levelBarLayout, answerLayout;
    /**
     * Radicand keys still unused in the current level, held as decimal strings. loadNextQuestion
     * shuffles the list and removes the key it draws, so a key comes up again only after the pool
     * is refilled.
     */
    public ArrayList<String> numberPool = new ArrayList<>();
    /**
     * Filled in bindViews: indexes 0 to 9 are the digit keys, 10 is backspace and 11 is the
     * decimal point. The loops over 12 entries lock or unlock the whole numpad by relying on this
     * layout.
     */
    protected ImageView[] digitButtons = new ImageView[12];

    protected ImageView resultStarImage, tipsImage, starImage;
    /**
     * Star count from 0 to 3, set by updateStarRating and read by animateStarResult.
     */
    protected int starLevel = 0;
    /**
     * Correct answers in the current level. onCorrectAnswer raises it and stores it as the level's
     * stars, and the result dialog shows it along with 10 minus it. advanceLevel and
     * showLevelCompleteDialog reset it to 0.
     */
    protected int roundCorrect = 0, storedScoreAfterRound = 0;
    boolean answerGiven = false;
    LevelDatabase repository;
    /**
     * One-based number of the current question shown in questionText. updateScore raises it once
     * per answer, and advanceLevel resets it to 1.
     */
    int questionIndex = 1;
    /**
     * Row for the current level, reloaded for each question and after each correct answer; only
     * get(0).getScore() is read from it.
     */
    ArrayList<TimeRecord> levelItems = new ArrayList<>();
    /**
     * Rows for every level of the order, filled by populateLevelData. showLevelCompleteMessage
     * checks the first ten of them for the final cup.
     */
    ArrayList<TimeRecord> levelResults = new ArrayList<>();
    int correctCount = 0;
    /**
     * Points earned in the current level: +50 per correct answer and -10 per wrong one. It is
     * shown in scoreText and in the result dialog, and restartLevel and resetScoreAndExit set it
     * back to 0.
     */
    int roundScore = 0;
    /**
     * Rows fetched for the drawn radicand key. Every reader uses only get(0), so the list must be
     * non-empty whenever a question is shown or answered.
     */
    private ArrayList<VideoItem> questions = new ArrayList<>();
    /**
     * Input mode of the current question: "1" is numpad entry, "2" is four options and "3" is
     * true/false, as setInputMode lays them out.
     */
    String questionType;
    int tempCountA = 0;
    int tempCountB = 0;


    /**
     * Starts a level after advanceLevel has changed the AppState level. The pool is refilled
     * before resetRoundState runs, because loadNextQuestion draws its radicand from it.
     */
    private void startRound()
    {
        numberPool.clear();
        fillNumberPool();
        resetRoundState();
        answerGiven = true;
        if(challengeMode.equalsIgnoreCase("sec"))
        {
            // In countdown mode the timer restarts for the new level. startCountdown cancels any
            // timer that loadChallengeMode may have just started, so only one runs.
            startCountdown();
        }

        mainLayout.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Appends the radicand keys for the current level of the chosen order. It does not clear the
     * list first, so a caller that refills must clear it, as startRound does. An order outside "1"
     * to "6" adds nothing.
     */
    private void fillNumberPool()
    {
        switch(nthRootOrder)
        {
            case "1":
                fillRangesOfTens(AppState.squareRootLevel);
                break;
            case "2":
                fillRangesOfTens(AppState.cubeRootLevel);
                break;
            case "3":
                fillRangesOfTens(AppState.fourthRootLevel);
                break;
            case "4":
                fillRangesOfTwenties(AppState.fifthRootLevel);
                break;
            case "5":
                fillRangesOfThirties(AppState.sixthRootLevel);
                break;
            case "6":
                addNumbersUpToTen(AppState.ninthRootLevel);
                break;
        }
    }

    /**
     * Level n yields the ten keys 10(n-1)+1 to 10n. For level 3, addNumbersToPool(3, 30, 21) adds
     * "21" through "30". Levels outside 1 to 10 add nothing.
     */
    private void fillRangesOfTens(int value)
    {
        switch(value)
        {
            case 1:
                addNumbersToPool(1, 10, 1);
                break;
            case 2:
                addNumbersToPool(2, 20, 11);
                break;
            case 3:
                addNumbersToPool(3, 30, 21);
                break;
            case 4:
                addNumbersToPool(4, 40, 31);
                break;
            case 5:
                addNumbersToPool(5, 50, 41);
                break;
            case 6:
                addNumbersToPool(6, 60, 51);
                break;
            case 7:
                addNumbersToPool(7, 70, 61);
                break;
            case 8:
                addNumbersToPool(8, 80, 71);
                break;
            case 9:
                addNumbersToPool(9, 90, 81);
                break;
            case 10:
                addNumbersToPool(10, 100, 91);
                break;
        }
    }

    /**
     * The first argument is the value the user gave and the second is the stored answer from
     * getAnswer(). A null or empty entry, or one made only of the seeded single space, counts as
     * no answer: it re-enables the check button, shows a toast and scores nothing. textView may be
     * null only when view is an ImageView, as in the btn_check path.
     */
    public void checkAnswer(String expected, String actual, View view, TextView textView)
    {
        stopSpeech();

        if(!TextUtils.isEmpty(expected) && !expected.equals(" "))
        {
            // The check button and numpad are locked before scoring, so repeated taps during the
            // delay before the next question are ignored.
            checkImage.setClickable(false);
            checkImage.setEnabled(false);
            for(int index = 0; index < 12; ++index)
            {
                digitButtons[index].setEnabled(false);
                digitButtons[index].setClickable(false);
            }

            // Both sides are trimmed and compared ignoring case, so the numpad entry " 27" matches
            // a stored answer of "27".
            if(expected.trim().equalsIgnoreCase(actual.trim()))
            {
                // updateScore runs first and persists the +50. onCorrectAnswer then records
                // history and writes roundCorrect as the level's stars.
                updateScore(true);
                onCorrectAnswer(expected.trim());

                solutionText.setText(actual);

                // The check button is an ImageView. The option tiles are LinearLayouts, and on a
                // correct choice their text turns white over a green background.
                if(view instanceof ImageView)
                    checkImage.setImageResource(R.drawable.ic_right_green);
                else
                {
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(getResources().getColor(R.color.color_green));
                }
            }
            else
            {
                if(view instanceof ImageView)
                    checkImage.setImageResource(R.drawable.ic_wrong_red);
                else
                {
                    textView.setTextColor(Color.WHITE);
                    view.setBackgroundColor(getResources().getColor(R.color.color_red));
                }

                pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                option4Text.setClickable(false);
                option4Text.setEnabled(false);

                updateScore(false);
                onWrongAnswer(expected.trim());
            }

            // Both outcomes end by queuing the next step 800 ms later. The empty-entry branch
            // below queues nothing, so the same question stays open for another try.
            scheduleNextQuestion();
        }
        else
        {
            // The check button is re-enabled and no next step is queued, so the question waits for
            // a real entry.
            checkImage.setClickable(true);
            checkImage.setEnabled(true);
            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds every integer from end up to limit, inclusive, as a string. addNumbersToPool(2, 20, 11)
     * adds the ten keys "11" to "20". When end is above limit, nothing is added.
     */
    private void addNumbersToPool(int start, int limit, int end)
    {
        for(int i = end; i <= limit; ++i)
            numberPool.add(String.valueOf(i));
    }

    /**
     * Empties the current question and any queued next step, stops the question's entry animation,
     * then loads the first question of the order's current level through loadQuestionByIndex.
     */
    final void resetRoundState()
    {
        questions.clear();
        handler.removeCallbacksAndMessages(null);

        textDataLayout.clearAnimation();
        switch(nthRootOrder)
        {
            case "1":
                loadQuestionByIndex(AppState.squareRootLevel);
                break;
            case "2":
                loadQuestionByIndex(AppState.cubeRootLevel);
                break;
            case "3":
                loadQuestionByIndex(AppState.fourthRootLevel);
                break;
            case "4":
                loadQuestionByIndex(AppState.fifthRootLevel);
                break;
            case "5":
                loadQuestionByIndex(AppState.sixthRootLevel);
                break;
            case "6":
                loadQuestionByIndex(AppState.ninthRootLevel);
                break;
        }
    }

    /**
     * Accepts only levels 1 to 10 and passes them unchanged to resetAndLoadQuestion. Any other
     * value returns without loading a question, leaving questions as resetRoundState emptied it.
     */
    private void loadQuestionByIndex(int value)
    {
        int level;
        switch(value)
        {
            case 1: level = 1; break;
            case 2: level = 2; break;
            case 3: level = 3; break;
            case 4: level = 4; break;
            case 5: level = 5; break;
            case 6: level = 6; break;
            case 7: level = 7; break;
            case 8: level = 8; break;
            case 9: level = 9; break;
            case 10: level = 10; break;
            default: return;
        }

        resetAndLoadQuestion(level);
    }

    /**
     * Used for order "4". Levels 1 to 5 draw from "1" to "10" and levels 6 to 10 draw from "11" to
     * "20", so each key can come up in five different levels.
     */
    private void fillRangesOfTwenties(int value)
    {
        switch(value)
        {
            case 1:
                addNumbersToPool(1, 10, 1);
                break;
            case 2:
                addNumbersToPool(2, 10, 1);
                break;
            case 3:
                addNumbersToPool(3, 10, 1);
                break;
            case 4:
                addNumbersToPool(4, 10, 1);
                break;
            case 5:
                addNumbersToPool(5, 10, 1);
                break;
            case 6:
                addNumbersToPool(6, 20, 11);
                break;
            case 7:
                addNumbersToPool(7, 20, 11);
                break;
            case 8:
                addNumbersToPool(8, 20, 11);
                break;
            case 9:
                addNumbersToPool(9, 20, 11);
                break;
            case 10:
                addNumbersToPool(10, 20, 11);
                break;
        }
    }

    /**
     * Used for order "5". Levels 1 to 3 use "1" to "10", levels 4 to 6 use "11" to "20", and
     * levels 7 to 10 use "21" to "30"; level 5, for example, adds "11" through "20".
     */
    private void fillRangesOfThirties(int value)
    {
        switch(value)
        {
            case 1:
                addNumbersToPool(1, 10, 1);
                break;
            case 2:
                addNumbersToPool(2, 10, 1);
                break;
            case 3:
                addNumbersToPool(3, 10, 1);
                break;
            case 4:
                addNumbersToPool(4, 20, 11);
                break;
            case 5:
                addNumbersToPool(5, 20, 11);
                break;
            case 6:
                addNumbersToPool(6, 20, 11);
                break;
            case 7:
                addNumbersToPool(7, 30, 21);
                break;
            case 8:
                addNumbersToPool(8, 30, 21);
                break;
            case 9:
                addNumbersToPool(9, 30, 21);
                break;
            case 10:
                addNumbersToPool(10, 30, 21);
                break;
        }
    }

    /**
     * Used for order "6": every level from 1 to 10 gets the same keys "1" to "10". Other levels
     * add nothing.
     */
    private void addNumbersUpToTen(int value)
    {
        switch(value)
        {
            case 1:
                addNumbersToPool(1, 10, 1);
                break;
            case 2:
                addNumbersToPool(2, 10, 1);
                break;
            case 3:
                addNumbersToPool(3, 10, 1);
                break;
            case 4:
                addNumbersToPool(4, 10, 1);
                break;
            case 5:
                addNumbersToPool(5, 10, 1);
                break;
            case 6:
                addNumbersToPool(6, 10, 1);
                break;
            case 7:
                addNumbersToPool(7, 10, 1);
                break;
            case 8:
                addNumbersToPool(8, 10, 1);
                break;
            case 9:
                addNumbersToPool(9, 10, 1);
                break;
            case 10:
                addNumbersToPool(10, 10, 1);
                break;
        }
    }

    /**
     * Raises the chosen order's level by one but never past 10, then marks that level in
     * LevelDatabase with score 1. At level 9 the level becomes 10; at level 10 it stays 10 and
     * level 10 is marked again. Unlike advanceLevel, it writes no preference and no star row.
     */
    private void incrementLevelValue(String args)
    {
        switch(args)
        {
            case "1":
                if(AppState.squareRootLevel < 10)
                {
                    AppState.squareRootLevel = AppState.squareRootLevel + 1;
                }
                else
                {
                    AppState.squareRootLevel = 10;
                }

                repository.setNthRoot2Score(AppState.squareRootLevel, 1);
                break;
            case "2":
                if(AppState.cubeRootLevel < 10)
                {
                    AppState.cubeRootLevel = AppState.cubeRootLevel + 1;
                }
                else
                {
                    AppState.cubeRootLevel = 10;
                }

                repository.setNthRoot3aScore(AppState.cubeRootLevel, 1);
                break;
            case "3":
                if(AppState.fourthRootLevel < 10)
                {
                    AppState.fourthRootLevel = AppState.fourthRootLevel + 1;
                }
                else
                {
                    AppState.fourthRootLevel = 10;
                }

                repository.setNthRoot4aScore(AppState.fourthRootLevel, 1);
                break;
            case "4":
                if(AppState.fifthRootLevel < 10)
                {
                    AppState.fifthRootLevel = AppState.fifthRootLevel + 1;
                }
                else
                {
                    AppState.fifthRootLevel = 10;
                }

                repository.updateNthRoot5Score(AppState.fifthRootLevel, 1);
                break;
            case "5":
                if(AppState.sixthRootLevel < 10)
                {
                    AppState.sixthRootLevel = AppState.sixthRootLevel + 1;
                }
                else
                {
                    AppState.sixthRootLevel = 10;
                }

                repository.updateNthRoot6Score(AppState.sixthRootLevel, 1);
                break;
            case "6":
                if(AppState.ninthRootLevel < 10)
                {
                    AppState.ninthRootLevel = AppState.ninthRootLevel + 1;
                }
                else
                {
                    AppState.ninthRootLevel = 10;
                }

                repository.updateNthRoot9Score(AppState.ninthRootLevel, 1);
                break;
        }
    }

    /**
     * Reloads levelResults with every level row of the order named by the "nthroot" extra,
     * replacing what was there. It reads the extra again rather than using nthRootOrder. An order
     * outside "1" to "6" leaves levelResults unchanged.
     */
    private void populateLevelData()
    {
        nthRootOrder = getIntent().getStringExtra("nthroot");
        switch(nthRootOrder)
        {
            case "1":
                levelResults.clear();
                levelResults.addAll(repository.getNthRoot2Stars());
                break;
            case "2":
                levelResults.clear();
                levelResults.addAll(repository.getNthRoot3Stars());
                break;
            case "3":
                levelResults.clear();
                levelResults.addAll(repository.getNthRoot4Levels());
                break;
            case "4":
                levelResults.clear();
                levelResults.addAll(repository.getNthRoot5Levels());
                break;
            case "5":
                levelResults.clear();
                levelResults.addAll(repository.loadNthRoot6Levels());
                break;
            case "6":
                levelResults.clear();
                levelResults.addAll(repository.loadNthRoot9Levels());
                break;
        }
    }

    /**
     * Sets the header labels, draws a fresh radicand key and fetches the level row and the
     * question rows for that key. It then sets stars, input mode, entry animation and content, in
     * that order. showQuestion must come last, because it reads questionType and overwrites
     * solutionText.
     */
    private void loadNextQuestion(int levelIndex)
    {
        scoreText.setText(String.valueOf(roundScore));
        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
        levelText.setText(" :" + String.valueOf(levelIndex));
        levelItems.clear();
        questions.clear();
        // Shuffling and then taking index 0 picks a random unused key. With an empty pool the key
        // is "", and that empty string is what the lookups below receive.
        Collections.shuffle(numberPool);
        String numberKey = numberPool.size()!=0 ? numberPool.get(0).toString() : "";
        if(!numberKey.equals(null))
        {
            // Removes the drawn key so it is not offered again before a refill. Removing from an
            // empty pool, or removing "" when it is absent, leaves the list unchanged.
            numberPool.remove(numberKey);
        }

        questionText.setText(" :"+String.valueOf(questionIndex));
        switch (nthRootOrder)
        {
            case "1":
                levelItems.addAll(repository.loadNthRoot2aLevels(String.valueOf(levelIndex)));
                questions.addAll(repository.getNthRoot2Questions(String.valueOf(numberKey)));
                break;
            case "2":
                levelItems.addAll(repository.findNthRoot3Questions(String.valueOf(levelIndex)));
                questions.addAll(repository.loadNthRoot3aQuestions(String.valueOf(numberKey)));
                break;
            case "3":
                levelItems.addAll(repository.getNthRoot4aLevelStars(String.valueOf(levelIndex)));
                questions.addAll(repository.findNthRoot4Questions(String.valueOf(numberKey)));
                break;
            case "4":
                levelItems.addAll(repository.getNthRoot5LevelStars(String.valueOf(levelIndex)));
                questions.addAll(repository.getNthRoot5aQuestions(String.valueOf(numberKey)));
                break;
            case "5":
                levelItems.addAll(repository.getNthRoot6LevelStars(String.valueOf(levelIndex)));
                questions.addAll(repository.getNthRoot6Questions(String.valueOf(numberKey)));
                break;
            case "6":
                levelItems.addAll(repository.findNthRoot9aLevels(String.valueOf(levelIndex)));
                questions.addAll(repository.findNthRoot9aQuestions(String.valueOf(numberKey)));
                break;
        }

        // get(0) on levelItems and on questions needs at least one row from each lookup for this
        // level and key.
        currentNumber = (int) levelItems.get(0).getScore();
        updateStarRating(currentNumber);

        questionType = questions.get(0).getQuestionType();
        setInputMode(questionType);
        playAnswerAnimation(questionType);
        showQuestion();
    }

    /**
     * For true/false questions the statement's value (getOption1) is shown. Otherwise getSolutionText()
     * is shown. A new speech engine is created on every call.
     */
    private void showStopQuestionView()
    {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questions.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questions.get(0).getSolutionText());
        }
        // The previous engine is shut down before the new one replaces it, which releases the
        // earlier engine's resources.
        if (speech != null)
            speech.shutdown();
        if (questionType.equalsIgnoreCase("3")) {
            speech = new TextToSpeech(getApplicationContext(), new TtsInitCallWListener(this));
        } else {
            speech = new TextToSpeech(getApplicationContext(), new TtsInitCallXListener(this));
        }

        // This mode shows both the written answer and the stop icon; pressing that icon switches
        // back to the text-only view.
        volumeImage.setVisibility(View.VISIBLE);
        answerLayout.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.VISIBLE);
        volumeABImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    /**
     * Re-enables every input that the previous answer disabled and resets the colours. Then it
     * renders the current question: getNumber1() as a superscript index, the R.string.sqr_root
     * text, and getNumber2() as the radicand.
     */
    private void showQuestion()
    {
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

        wrongCard.setEnabled(true); rightCard.setEnabled(true);
        wrongCard.setClickable(true);
        rightCard.setClickable(true);

        rightOptionLayout.setEnabled(true);
        wrongOptionLayout.setEnabled(true);
        rightOptionLayout.setClickable(true);
        wrongOptionLayout.setClickable(true);

        rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.white));
        wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.white));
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

        for(int i = 0; i < 12; ++i)
        {
            digitButtons[i].setEnabled(true);
            digitButtons[i].setClickable(true);
        }

        // Html.fromHtml draws getNumber1() as a raised, larger index before the root sign and
        // getNumber2() after it; for a cube root of 64 that is a raised 3, the sign, then 64.
        num1Text.setText(Html.fromHtml("<sup><font size=\"+2\">" + questions.get(0).getNumber1()
                + "</font></sup>" + getResources().getString(R.string.sqr_root)
                + questions.get(0).getNumber2()));

        option1Text.setText(questions.get(0).getOption1());
        option2Text.setText(questions.get(0).getOption2());
        option3Text.setText(questions.get(0).getOption3());
        option4Text.setText(questions.get(0).getOption4());
        // The stored view mode cycles through the icon clicks in onClick: text ("img_vol_stop")
        // leads to audio ("img_vol_eyer"), which leads to written plus audio ("img_vol_a_b"). When
        // the preference is missing, the text view is used.
        String viewType = PrefsHelper.getString(this, AppState.volumeForTextKey, "img_vol_stop");
        if (viewType.equalsIgnoreCase("img_vol_eyer")) {
            showAudioQuestionView();
        } else if (viewType.equalsIgnoreCase("img_vol_stop")) {
            showTextQuestionView();
        } else {
            showStopQuestionView();
        }
    }

    /**
     * Back does not leave directly. It opens the confirmation dialog, and that dialog's Yes button
     * leads to the level list.
     */
    @Override
    public void onBackPressed()
    {
        showExitDialog();
    }

    /**
     * Builds a non-cancellable Yes/No dialog. The later setMessage call replaces the message taken
     * from resources, and the title is set to an empty string after create.
     */
    private void showExitDialog()
    {
        stopSpeech();
        AlertDialog.Builder message = new AlertDialog.Builder(this);
        message.setMessage(R.string.dilaloge_message);
        message.setTitle(R.string.dialoge_title);
        message.setMessage("Do you want to exit?");

        message.setCancelable(false);
        message.setTitle(R.string.dialoge_title);

        message.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // Yes resets the round score, raises the order's stored level by one (capped at
                // 10) and reopens the level list.
                resetScoreAndExit();
            }
        });

        message.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });

        AlertDialog dialog = message.create();
        dialog.setTitle("");
        dialog.show();
    }

    /**
     * Stops speech only while an utterance is playing. speech is dereferenced without a check, so
     * an engine must already exist, as initSpeech or a show*View method provides.
     */
    private void stopSpeech()
    {
        if (speech.isSpeaking()){

            speech.stop();
            speech.setSpeechRate(0.0f);
        }
    }

    /**
     * Maps a level score to stars: below 3 gives 0, 3 to 5 gives 1, 6 to 9 gives 2, and 10 or more
     * gives 3. A score of 7 therefore shows two stars. The result is drawn at once on the screen's
     * star views.
     */
    private void updateStarRating(int args)
    {
        if (args < 3)
            starLevel = 0;
        else if (args < 6)
            starLevel = 1;
        else if ( args < 10)
            starLevel = 2;
        else
            starLevel = 3;

        animateStarResult(resultStarImage);
    }

    /**
     * QUEUE_FLUSH drops anything still queued, so only this sentence plays.
     */
    private void speakText(String text)
    {
        stopSpeech();
        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        speech.setSpeechRate(0.5f);
    }

    /**
     * Speaks the whole equation for the current question, with getNumber2() as the radicand and
     * getOption1() as the value, such as " cube root 27 equals 3". An unknown order stays silent.
     */
    final void speakSquareRootEquation(){
        String sequare;
        switch(nthRootOrder)
        {
            case "1":
                sequare = " square "+ "root " + questions.get(0).getNumber2() + equalsLabel + questions.get(0).getOption1();
                break;
            case "2":
                sequare = " cube "+ "root " + questions.get(0).getNumber2() + equalsLabel + questions.get(0).getOption1();
                break;
            case "3":
                sequare = " fourth "+ "root " + questions.get(0).getNumber2() + equalsLabel + questions.get(0).getOption1();
                break;
            case "4":
                sequare = " fifth "+ "root " + questions.get(0).getNumber2() + equalsLabel + questions.get(0).getOption1();
                break;
            case "5":
                sequare = " sixth "+ "root " + questions.get(0).getNumber2() + equalsLabel + questions.get(0).getOption1();
                break;
            case "6":
                sequare = " nineth "+ "root " + questions.get(0).getNumber2() + equalsLabel + questions.get(0).getOption1();
                break;
            default:
                return;
        }

        speakText(sequare);
    }

    /**
     * Speaks only the root and the radicand, such as " square root 49", without any value. An
     * unknown order stays silent.
     */
    final void speakRootEquation()
    {
        String sequare;
        switch (nthRootOrder)
        {
            case "1":
                sequare = " square "+ "root " + questions.get(0).getNumber2();
                break;
            case "2":
                sequare = " cube  "+ "root " + questions.get(0).getNumber2();
                break;
            case "3":
                sequare = " 4th "+ "root " + questions.get(0).getNumber2();
                break;
            case "4":
                sequare = "5th "+ "root " + questions.get(0).getNumber2();
                break;
            case "5":
                sequare = "6th "+ "root " + questions.get(0).getNumber2();
                break;
            case "6":
                sequare = "9th "+ "root " + questions.get(0).getNumber2();
                break;
            default:
                return;
        }

        speakText(sequare);
    }

    /**
     * Shows one of the three answer areas for the question type and hides the other two. An
     * unknown type changes no visibility. showQuestion runs afterwards and writes solutionText
     * again.
     */
    private void setInputMode(String inputType)
    {
        switch (inputType)
        {
            case "1":
                // The system keyboard stays hidden; answers are typed on the on-screen numpad.
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerEdit, this);
                wrongRightLayout.setVisibility(View.GONE);
                optionContainer.setVisibility(View.GONE);
                numpadLayout.setVisibility(View.VISIBLE);
                answerEdit.setVisibility(View.VISIBLE);
                // The field is seeded with one space, which backspace does not remove and which
                // checkAnswer treats as empty. Typed digits follow it, as in " 27", and trim()
                // drops the space when answers are compared.
                answerEdit.setText(" ");
                solutionText.setVisibility(View.GONE);
                break;

            case "2":
                wrongRightLayout.setVisibility(View.GONE);
                optionContainer.setVisibility(View.VISIBLE);
                numpadLayout.setVisibility(View.GONE);
                answerEdit.setVisibility(View.GONE);
                solutionText.setText("?");
                solutionText.setVisibility(View.VISIBLE);
                break;

            case "3":
                wrongRightLayout.setVisibility(View.VISIBLE);
                optionContainer.setVisibility(View.GONE);
                numpadLayout.setVisibility(View.GONE);
                answerEdit.setVisibility(View.GONE);
                solutionText.setText("?");
                solutionText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Restarts the elapsed clock from the current moment and replaces the default tick text with
     * zero-padded HH:MM:SS.
     */
    private void startChronometer()
    {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg)
            {
                // Example: 3,725,000 ms gives h = 1, m = 2 and s = 5, so the text is "01:02:05".
                long time = SystemClock.elapsedRealtime() - cArg.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                String t = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
                cArg.setText(t);
            }
        });

        chronometer.start();
    }

    /**
     * Restarts the countdown. A running timer is cancelled first, so two calls in a row
     * (loadChallengeMode and then startRound, as restartLevel does) leave a single timer.
     * NthRootCountDownTimer gets 100,000 ms in 1,000 ms steps, and the bar and its text start at
     * 100.
     */
    final void startCountdown()
    {
        try
        {
            if(countDownTimer != null)
                countDownTimer.cancel();
        }
        catch(Exception ex)
        {
        }

        progressText.setText("100");
        timeProgressBar.setProgress(100);

        countDownTimer =
                new NthRootCountDownTimer(this, 100000L, 1000L)
                        .start();
    }

    /**
     * Counts one answered question and applies +50 for a match or -10 otherwise, both to the
     * persisted total under "score" and to roundScore. The total is reread from preferences first.
     * Example: a stored 200 becomes 250 after a correct answer and 240 after a following wrong
     * one, while roundScore goes 0, 50, 40.
     */
    public void updateScore(boolean matchFound)
    {
        questionIndex++;
        AppState.totalScore = PrefsHelper.getInt(this, "score", 0);
        Log.e(logTag, "updateScore: before    " + AppState.totalScore);

        if(matchFound)
        {
            // A match also adds one trick point, persisted under "trick_point".
            AppState.trickPoint++;
            PrefsHelper.putInt(context, "trick_point", AppState.trickPoint);

            AppState.totalScore += 50;

            roundScore += 50;
        }
        else
        {
            AppState.totalScore -= 10;
            roundScore -= 10;
        }

        PrefsHelper.putInt(this, "score", AppState.totalScore);
        // Rereads trick points from preferences, so the label shows the persisted value.
        AppState.trickPoint = PrefsHelper.getInt(context, "trick_point", AppState.trickPoint);
        pointText.setText(" :" + AppState.trickPoint);
        scoreText.setText(String.valueOf(roundScore));

        Log.e(logTag, "updateScore: after    " + AppState.totalScore);
    }

    /**
     * Each return to the screen requests an interstitial if none is loaded and hides the keyboard
     * for answerEdit again.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if(!MainApplication.getInstance().isInterstitialLoaded())
            MainApplication.getInstance().loadInterstitialAd();

        AppState.hideKeyboardAndSetupMenu(answerEdit, this);
    }

    /**
     * Ends a level by counting finished levels in "SAVED_LEVEL_COUNT". From the third one on,
     * while "IS_APP_RATED" is false, it hands over to AdLoader.show with a callback instead of
     * opening the result dialog directly; counts 1 and 2 open the dialog. This class only ever
     * increments the counter. Any exception is swallowed.
     */
    final void onLevelFinished()
    {
        questions.clear();
        try
        {
            int value = PrefsHelper.getIntPref(context, "SAVED_LEVEL_COUNT", 0) + 1;
            PrefsHelper.setIntPref(context, "SAVED_LEVEL_COUNT", value);
            if(value >= 3 && !PrefsHelper.getBooleanPref(context, "IS_APP_RATED"))
            {
                AdLoader.show(context, new ActivityDialogCallback(this));
            }
            else
            {
                showLevelCompleteDialog();
            }
        }
        catch (Exception ex){}
    }

    /**
     * Builds the result dialog for the level just played from roundCorrect, roundScore and
     * starLevel, then resets roundCorrect. Next and Home get listeners that hold this dialog.
     */
    final void showLevelCompleteDialog()
    {
        final Dialog resultDialog = new Dialog(context);
        resultDialog.setContentView(R.layout.level_complete_dialog);
        resultDialog.setTitle("Title...");

        LinearLayout parent = (LinearLayout) resultDialog.findViewById(R.id.linear_container);
        RelativeLayout level = (RelativeLayout) resultDialog.findViewById(R.id.relative_level);
        TextView levelText = (TextView) resultDialog.findViewById(R.id.tv_level);
        RelativeLayout cup = (RelativeLayout) resultDialog.findViewById(R.id.relative_cup_congo);
        ImageView cupImage = (ImageView) resultDialog.findViewById(R.id.iv_cup);
        ImageView congoImage = (ImageView) resultDialog.findViewById(R.id.iv_congo);
        ImageView resultStar = (ImageView) resultDialog.findViewById(R.id.iv_result_star);
        LinearLayout time = (LinearLayout) resultDialog.findViewById(R.id.ll_timer);
        TextView timeText = (TextView) resultDialog.findViewById(R.id.txt_time);
        LinearLayout score = (LinearLayout) resultDialog.findViewById(R.id.ll_score);
        TextView scoreText = (TextView) resultDialog.findViewById(R.id.tv_score);
        TextView scoreDots = (TextView) resultDialog.findViewById(R.id.tv_score_sep);
        TextView scoreResult = (TextView) resultDialog.findViewById(R.id.tv_score_result);
        LinearLayout right = (LinearLayout) resultDialog.findViewById(R.id.ll_right_ans);
        TextView rightText = (TextView) resultDialog.findViewById(R.id.tv_right_ans);
        TextView rightDots = (TextView) resultDialog.findViewById(R.id.tv_right_ans_sep);
        TextView rightResult = (TextView) resultDialog.findViewById(R.id.tv_right_ans_result);
        LinearLayout wrong = (LinearLayout) resultDialog.findViewById(R.id.ll_wrong_ans);
        TextView wrongText = (TextView) resultDialog.findViewById(R.id.tv_wrong_ans);
        TextView wrongDots = (TextView) resultDialog.findViewById(R.id.tv_wrong_ans_sep);
        TextView wrongResult = (TextView) resultDialog.findViewById(R.id.tv_wrong_ans_result);
        ImageView home = (ImageView) resultDialog.findViewById(R.id.iv_home);
        View middleButton = resultDialog.findViewById(R.id.view_next);
        ImageView next = (ImageView) resultDialog.findViewById(R.id.iv_next);

        ViewScaler.setWidth(context, parent, 960);
        ViewScaler.setHeight(context, level, 215);
        ViewScaler.setHeight(context, cup, 340);
        ViewScaler.setSize(context, cupImage, 231, 281);
        ViewScaler.setSize(context, congoImage, 483, 139);
        ViewScaler.setSize(context, resultStar, 525, 315);
        ViewScaler.setSize(context, home, 213, 155);
        ViewScaler.setSize(context, next, 213, 155);

        // In countdown mode no time is shown and the countdown stops. In timer mode the
        // chronometer stops and its elapsed time is shown in the same HH:MM:SS form as its tick
        // text.
        if(challengeMode.equalsIgnoreCase("sec"))
        {
            time.setVisibility(View.GONE);
            if(countDownTimer != null)
                countDownTimer.cancel();
        }
        else if(challengeMode.equalsIgnoreCase("timer"))
        {
            chronometer.stop();
            time.setVisibility(View.VISIBLE);
            int base = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());
            int h = base / 3600000;
            int m = (base - h * 3600000) / 60000;
            int s = (base - h * 3600000 - m * 60000) / 1000;
            String t = (h < 10 ? "0" + h : h) + ":" + (m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s);
            timeText.setText(t);
        }
        else
            time.setVisibility(View.GONE);

        rightResult.setText(String.valueOf(roundCorrect));
        // The wrong count is 10 minus the right count, so 7 right answers show 3 wrong.
        wrongResult.setText(String.valueOf(10 - roundCorrect));
        scoreResult.setText(String.valueOf(roundScore));
        // Draws the stars from the starLevel left by the last updateStarRating call. roundCorrect
        // is cleared only after this.
        animateStarResult(resultStar);

        roundCorrect = 0;
        home.setEnabled(true);
        home.setClickable(true);
        next.setEnabled(true);
        next.setClickable(true);

        Animation visibility = new AlphaAnimation(0.0f, 1.0f);
        visibility.setInterpolator(new DecelerateInterpolator());
        visibility.setDuration(1000);

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(visibility);

        storedScoreAfterRound = 0;
        storedScoreAfterRound = PrefsHelper.getInt(this, "score", 0);
        resultScoreText.setText(String.valueOf(roundScore));

        // Writes the level text. At level 10 it also hides Next and may show the cup.
        showLevelCompleteMessage(nthRootOrder, levelText, next, middleButton, cup);

        next.setOnClickListener(new ShowAdOrDismissListener(this, resultDialog));
        home.setOnClickListener(new AdThenDismissListener(this, resultDialog));

        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancellable, so back presses and outside taps do not close the dialog.
        resultDialog.setCancelable(false);
        resultDialog.show();
    }

    /**
     * Moves on after the ad step. The star resets to blank, the timer mode is reloaded, roundScore
     * goes to 0, and advanceLevel raises the level and loads its first question. An exception is
     * printed and the level stays as it was.
     */
    final void restartLevel()
    {
        try
        {
            starImage.setImageResource(R.drawable.star_blank_3);
            loadChallengeMode();
            roundScore = 0;
            stopSpeech();
            advanceLevel(nthRootOrder);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Prepares the state the screen needs each time it opens, and resets the view mode to text.
     * settings, repository and nthRootOrder are set before fillNumberPool and populateLevelData,
     * which use them. A switch on a null String throws NullPointerException, so the "nthroot"
     * extra is required.
     */
    private void initializeScreen()
    {
        PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");
        setSpeakerVisibility();
        moduleText.setText(R.string.nthroot_title);

        settings = new SettingsStore(context);
        repository = new LevelDatabase(this);
        nthRootOrder = getIntent().getStringExtra("nthroot");

        starImage.setImageResource(R.drawable.star_blank_3);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if(view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Publishes this screen through the static instance, so other classes can reach it.
        instance = this;
        questions.clear();
        fillNumberPool();
        populateLevelData();
        titleLayout.setVisibility(View.VISIBLE);
        opText.setVisibility(View.GONE);
        num2Text.setVisibility(View.GONE);
        percentImage.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        answerEdit.setVisibility(View.GONE);
        storedScore = 0;
        storedScore = PrefsHelper.getInt(this, "score", 0);
        answerEdit.setFocusable(false);
    }

    private void reloadStoredScore()
    {
        storedScore = 0;
        storedScore = PrefsHelper.getInt(this, "score", 0);
    }

    /**
     * The parameter shadows the field. this.starImage is the title-bar star, and the parameter is
     * the target view, which is either the screen's result star or the dialog's. Both get the
     * drawable for starLevel 0 to 3, but only the target gets the rotate animation. Any other
     * starLevel value changes nothing.
     */
    private void animateStarResult(ImageView starImage)
    {
        int drawable;
        switch (starLevel)
        {
            case 3:
                starImage.clearAnimation();
                drawable = R.drawable.start_fill_3;
                break;
            case 2:
                starImage.clearAnimation();
                drawable = R.drawable.star_fill_2;
                break;
            case 1:
                starImage.clearAnimation();
                drawable = R.drawable.star_fill_1;
                break;
            case 0:
                starImage.clearAnimation();
                drawable = R.drawable.star_blank_3;
                break;
            default:
                return;
        }

        this.starImage.setImageResource(drawable);
        starImage.setImageResource(drawable);

        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        rotate.getRepeatCount();
        starImage.startAnimation(rotate);
    }

    /**
     * Must run after initializeScreen, which creates settings. The "SELECT_CHALLENGE" value, "sec"
     * when unset, picks which timer row shows and starts that timer.
     */
    private void loadChallengeMode()
    {
        challengeMode = settings.getString("SELECT_CHALLENGE", "sec");

        if(challengeMode.equalsIgnoreCase("sec"))
        {
            progressLayout.setVisibility(View.VISIBLE);
            timerLayout.setVisibility(View.GONE);

            startCountdown();
        }
        else if(challengeMode.equalsIgnoreCase("timer"))
        {
            progressLayout.setVisibility(View.GONE);
            timerLayout.setVisibility(View.VISIBLE);

            startChronometer();
        }
        else
        {
            progressLayout.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Writes "<before>  N  <after>" into the dialog, where N is the order's current AppState
     * level; an unknown order falls back to the square-root level. At level 10 the Next button and
     * the view beside it are hidden, and the order's level rows are reloaded for the cup check.
     */
    private void showLevelCompleteMessage(String nthRootType, TextView levelText, ImageView continueButton, View viewTwo, RelativeLayout cupCongoLayout)
    {
        int levelIndex = AppState.squareRootLevel;
        switch (nthRootType)
        {
            case "1":
                levelIndex = AppState.squareRootLevel;
                break;
            case "2":
                levelIndex = AppState.cubeRootLevel;
                break;
            case "3":
                levelIndex = AppState.fourthRootLevel;
                break;
            case "4":
                levelIndex = AppState.fifthRootLevel;
                break;
            case "5":
                levelIndex = AppState.sixthRootLevel;
                break;
            case "6":
                levelIndex = AppState.ninthRootLevel;
                break;
        }

        String firstLevel = getString(R.string.level_complete_dialog);
        String lastLevel = getString(R.string.level_complete_dialog_post);
        String levelNumber = String.valueOf(levelIndex);

        levelText.setText((String) TextUtils.concat(firstLevel, "  ", levelNumber, "  ", lastLevel));
        if(levelIndex == 10)
        {
            continueButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.GONE);
            viewTwo.setVisibility(View.GONE);

            populateLevelData();

            correctCount = 0;
            // levelResults must hold at least ten rows here, or get(i) throws.
            for(int i = 0; i < 10; ++i)
            {
                if(levelResults.get(i).getStatus() == 1L)
                    correctCount++;
            }

            // The cup appears only when all ten levels store 1 in getStatus().
            if(correctCount == 10)
                cupCongoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Audio mode: the written answer area is hidden, but the solution text is still filled. A new
     * speech engine is created with the retry listener for the question type. The icon shown here
     * switches to the written-plus-audio mode when pressed.
     */
    private void showAudioQuestionView()
    {
        if (questionType.equalsIgnoreCase("3")) {
            solutionText.setText(questions.get(0).getOption1());
            solutionText.getText();
        } else {
            solutionText.setText(questions.get(0).getSolutionText());
        }
        if (speech != null)
            speech.shutdown();
        if (questionType.equalsIgnoreCase("3")) {
            speech = new TextToSpeech(getApplicationContext(), new TtsInitCallWRetryListener(this));
        } else {
            speech = new TextToSpeech(getApplicationContext(), new TtsInitCallXRetryListener(this));
        }

        volumeImage.setVisibility(View.VISIBLE);
        answerLayout.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeEyeImage.setVisibility(View.GONE);
    }

    /**
     * Text mode: fills the solution text and shows the answer area along with the eye icon that
     * switches to audio. It creates no speech engine.
     */
    private void showTextQuestionView()
    {
        if(questionType.equalsIgnoreCase("3"))
        {
            solutionText.setText(questions.get(0).getOption1());
            solutionText.getText();
        }
        else
            solutionText.setText(questions.get(0).getSolutionText());

        volumeImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.GONE);
    }

    /**
     * Finishes the level list and this screen, then opens a fresh level list for the same order.
     * NthRootLevelActivity.instance is null once the level list is destroyed; then only this
     * screen is finished before the new level list opens.
     */
    private void OpenLevelSelectionScreen()
    {
        try
        {
            // Speech stops first, so it does not carry on past this screen.
            stopSpeech();
            if(NthRootLevelActivity.instance != null)
                NthRootLevelActivity.instance.finish();
            // instance is this screen, as set in initializeScreen. finish only schedules teardown,
            // so the startActivity call below still runs.
            instance.finish();

            Intent i = new Intent(this, NthRootLevelActivity.class);
            i.putExtra("nthroot", nthRootOrder);
            startActivity(i);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    // Lets the dialog listener classes open the private ad dialog.
    static void openAdDialog(NthRootDataUpdateActivity activity, Dialog dialog)
    {
        activity.showAdDialog(dialog);
    }

    /**
     * Shows one random house ad from SplashHomeActivity.fullScreenAds in a full-screen,
     * non-cancellable dialog on top of dialogs. With an empty list, or if any step throws, it
     * continues with restartLevel and dismisses dialogs, so the level flow goes on without an ad.
     */
    private void showAdDialog(final Dialog dialogs)
    {
        try
        {
            if(SplashHomeActivity.fullScreenAds.size() > 0)
            {
                int maxValue = SplashHomeActivity.fullScreenAds.size();
                int minValue = 0;
                // nextInt(size - 0) + 0 yields 0 to size - 1; with four ads, num is 0, 1, 2 or 3.
                int num = new Random().nextInt(maxValue - minValue) + minValue;

                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adDialog.setCancelable(false);

                ImageView adImage = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout fl_ad_image = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ImageView ivCornerImage = (ImageView) adDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                TextView tv_app_name = (TextView) adDialog.findViewById(R.id.tv_app_name);

                LinearLayout sfl_main = (LinearLayout) adDialog.findViewById(R.id.sfl_main);
                RelativeLayout rll_ad_image = (RelativeLayout) adDialog.findViewById(R.id.rll_ad_image);

                Button btn_cancel = (Button) adDialog.findViewById(R.id.btn_cancel);
                Button btn_download = (Button) adDialog.findViewById(R.id.btn_download);

                RelativeLayout relative = (RelativeLayout) adDialog.findViewById(R.id.relative);

                // The image frame starts invisible. LoadCompleteCallback receives the frame, the
                // progress bar and the name view to handle the Picasso result.
                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.fullScreenAds.get(num).name);
                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(rll_ad_image));

                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(num).imgurl).into(adImage, new LoadCompleteCallback(this, fl_ad_image, progressBar, tv_app_name));
                // The image and the download button both take num, so they act on the same ad
                // whose name is shown.
                adImage.setOnClickListener(new OpenUrlClickListener(this, num));

                Animation zoomInAnim, zoomOutAnim, animation;
                zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                zoomOutAnim = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                animation = AnimationUtils.loadAnimation(this, R.anim.shake);

                btn_download.setAnimation(animation);
                animation.setAnimationListener(new ChainAnimationListener(btn_download, animation));
                zoomInAnim.setAnimationListener(new ChainAnimationListener(null, zoomOutAnim));
                zoomOutAnim.setAnimationListener(new ChainAnimationListener(null, zoomInAnim));

                btn_download.setOnClickListener(new PlayUrlClickListener(this, num));
                // Cancel receives the outer dialog, not adDialog.
                btn_cancel.setOnClickListener(new DismissAndResetClickListener(this, dialogs));
                adDialog.show();
            }
            else
            {
                restartLevel();
                dialogs.dismiss();
            }
        }
        catch (Exception e)
        {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            restartLevel();
            dialogs.dismiss();
        }
    }

    /**
     * Types "1" to "3" get their own entry animation. Any other value, null included, falls back
     * to type "1".
     */
    private void playAnswerAnimation(String inputType)
    {
        if("1".equals(inputType) || "2".equals(inputType) || "3".equals(inputType))
            playRandomAnimation(inputType);
        else
            playRandomAnimation("1");
    }

    /**
     * Animations come from AppState.animations at indexes 0..2. Any failure is swallowed so the
     * question still shows without animation.
     */
    private void playRandomAnimation(String inputType)
    {
        try
        {
            switch(inputType)
            {
                case "1":
                    Log.e(logTag, "setanimationrandom: ---1-- 1");
                    // Clearing first drops any animation still running from the previous question
                    // before the new one starts.
                    textDataLayout.clearAnimation();
                    textDataLayout.startAnimation((Animation) AppState.animations.get(0));
                    break;
                case "2":
                    Log.e(logTag, "setanimationrandom: ---2-- 2");
                    textDataLayout.clearAnimation();
                    textDataLayout.startAnimation((Animation) AppState.animations.get(1));
                    break;
                case "3":
                    Log.e(logTag, "setanimationrandom: ---3-- 3");
                    textDataLayout.clearAnimation();
                    textDataLayout.startAnimation((Animation) AppState.animations.get(2));
                    break;
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Sets the text-mode icons and areas, matching showTextQuestionView, without touching
     * solutionText, so it can run before any question is loaded.
     */
    private void setSpeakerVisibility()
    {
        volumeImage.setVisibility(View.GONE);
        answerLayout.setVisibility(View.VISIBLE);
        volumeEyeImage.setVisibility(View.VISIBLE);
        volumeStopImage.setVisibility(View.GONE);
        volumeABImage.setVisibility(View.GONE);
    }

    /**
     * Creates the first speech engine. onCreate calls this after the first question loads, which
     * works because that question uses the text view forced by initializeScreen, and that view
     * creates no engine. showAudioQuestionView and showStopQuestionView later shut this engine
     * down before replacing it.
     */
    private void initSpeech()
    {
        speech = new TextToSpeech(getApplicationContext(), new TtsLanguageOnlyListener(this));
    }

    /**
     * Routes every answer input, the speaker icons, tips and back to onClick. It runs last in
     * onCreate, so taps are handled only once a question is loaded.
     */
    private void setClickListeners()
    {
        option1Text.setOnClickListener(this);
        option2Text.setOnClickListener(this);
        option3Text.setOnClickListener(this);
        option4Text.setOnClickListener(this);
        backImage.setOnClickListener(this);
        volumeEyeImage.setOnClickListener(this);
        volumeStopImage.setOnClickListener(this);
        volumeABImage.setOnClickListener(this);
        answerEdit.setOnClickListener(this);
        for(int index = 0; index < digitButtons.length; ++index)
            digitButtons[index].setOnClickListener(this);

        tipsImage.setOnClickListener(this);
        checkImage.setOnClickListener(this);

        wrongOptionLayout.setOnClickListener(this);
        wrongCard.setOnClickListener(this);
        wrongImage.setOnClickListener(this);

        rightOptionLayout.setOnClickListener(this);
        rightCard.setOnClickListener(this);
        rightImage.setOnClickListener(this);
    }

    /**
     * Looks up every view from activity_add_data_update. It must run after setContentView and
     * before any method that touches these fields. The digitButtons order sets the index layout
     * that the numpad loops rely on.
     */
    private void bindViews()
    {
        // Keeps the soft keyboard hidden when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        progressText = (TextView) findViewById(R.id.txt_progresstext);
        wrongOptionLayout = (LinearLayout) findViewById(R.id.liner_wrong);
        rightOptionLayout = (LinearLayout) findViewById(R.id.liner_right);
        resultStarImage = (ImageView) findViewById(R.id.img_result_star);

        option1Layout = (LinearLayout) findViewById(R.id.liner_op_1);
        option2Layout = (LinearLayout) findViewById(R.id.liner_op_2);
        option3Layout = (LinearLayout) findViewById(R.id.liner_op_3);
        option4Layout = (LinearLayout) findViewById(R.id.liner_op_4);

        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        timerLayout = (LinearLayout) findViewById(R.id.ll_choronometer);
        chronometer = (Chronometer) findViewById(R.id.chronometertimer);
        checkImage = (ImageView) findViewById(R.id.btn_check);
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
        solutionText = (TextView) findViewById(R.id.txt_sol);
        percentImage = (ImageView) findViewById(R.id.txt_op_percentage);
        option1Text = (TextView) findViewById(R.id.txt_op1);
        option2Text = (TextView) findViewById(R.id.txt_op2);
        option3Text = (TextView) findViewById(R.id.txt_op3);
        option4Text = (TextView) findViewById(R.id.txt_op4);

        answerLayout = (LinearLayout) findViewById(R.id.liner_txt_num_sol);
        textDataLayout = (LinearLayout) findViewById(R.id.text_data);

        numpadLayout = (LinearLayout) findViewById(R.id.liner_numpad);
        wrongRightLayout = (LinearLayout) findViewById(R.id.liner_wrong_right);
        optionContainer = (LinearLayout) findViewById(R.id.liner_option);
        digitButtons[0] = (ImageView) findViewById(R.id.btn_0);
        digitButtons[1] = (ImageView) findViewById(R.id.btn_1);
        digitButtons[2] = (ImageView) findViewById(R.id.btn_2);
        digitButtons[3] = (ImageView) findViewById(R.id.btn_3);
        digitButtons[4] = (ImageView) findViewById(R.id.btn_4);
        digitButtons[5] = (ImageView) findViewById(R.id.btn_5);
        digitButtons[6] = (ImageView) findViewById(R.id.btn_6);
        digitButtons[7] = (ImageView) findViewById(R.id.btn_7);
        digitButtons[8] = (ImageView) findViewById(R.id.btn_8);
        digitButtons[9] = (ImageView) findViewById(R.id.btn_9);
        digitButtons[10] = (ImageView) findViewById(R.id.btn_backsplace);
        digitButtons[11] = (ImageView) findViewById(R.id.btn_dot);

        answerEdit = (EditText) findViewById(R.id.edit_sol);

        rightImage = (ImageView) findViewById(R.id.img_btn_right);
        wrongImage = (ImageView) findViewById(R.id.img_btn_wrong);

        tipsImage = (ImageView) findViewById(R.id.img_tips);
        rightCard = (CardView) findViewById(R.id.card_true);
        wrongCard = (CardView) findViewById(R.id.card_false);
    }

    /**
     * Startup order matters: the banner is added, views are bound, state and order are read, the
     * timer mode starts, the first question loads, speech is created, and only then are listeners
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_data_update);
        analytics = FirebaseAnalytics.getInstance(this);
        context = this;

        // The banner AdView uses the unit id from resources at BANNER_HEIGHT_50 size and is placed
        // into fl_adplaceholder.
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        bindViews();
        initializeScreen();
        loadChallengeMode();
        resetRoundState();
        initSpeech();
        setClickListeners();
    }

    /**
     * Dispatches by view id. The digit, backspace and dot keys edit answerEdit; the check button
     * and option tiles go through checkAnswer; the true/false targets score inline; and the three
     * speaker icons switch the view mode.
     */
    @Override
    public void onClick(View v)
    {
        int localNewId = v.getId();
        switch (localNewId)
        {
            case R.id.iv_back:{

                onBackPressed();
            }
            break;

            case R.id.btn_0: {
                try {
                    // Each digit key appends its digit and moves the cursor to the end, so " 2"
                    // becomes " 27" after the 7 key. The nine other digit cases repeat this.
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "0");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_1: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "1");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_2: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "2");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_3: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "3");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_4: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "4");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_5: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "5");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_6: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "6");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_7: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "7");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_8: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "8");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_9: {
                try {
                    String enteredValue = answerEdit.getText().toString();
                    answerEdit.setText(enteredValue + "9");
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {

                }
                break;
            }
            case R.id.btn_backsplace:{
                // Deletes the last character only when more than one is present, so the seeded
                // leading space stays: " 27" becomes " 2", then " ", and after that nothing more
                // is removed.
                int value = answerEdit.getText().length();
                if (value > 1){
                    answerEdit.getText().delete(value-1, value);
                }
            }
            break;
            case R.id.btn_dot:{

                try {
                    String enteredValue = answerEdit.getText().toString();
                    // Allows one decimal point per entry; a second press only moves the cursor.
                    if (!enteredValue.contains(".")) {
                        answerEdit.setText(enteredValue + ".");
                    }
                    answerEdit.setSelection(answerEdit.getText().length());
                } catch (Exception ex) {
                }

            }
            break;

            case R.id.img_tips: {

                // Speech stops, then the tricks screen opens with the order, both numbers and the
                // stored answer of the current question.
                stopSpeech();
                Intent i = new Intent(this, ShowNthRootTricksActivity.class);
                i.putExtra("nthroot", nthRootOrder);
                i.putExtra("NUM_1", questions.get(0).getNumber1());
                i.putExtra("NUM_2", questions.get(0).getNumber2());
                i.putExtra("Answer", questions.get(0).getAnswer());
                startActivity(i);
                break;
            }
            case R.id.btn_check: {
                try
                {
                    // Passes the numpad text as the user's value, together with the ImageView
                    // check button and a null text view, which is the pairing checkAnswer expects
                    // on this path. Any exception, such as one from an empty question list, is
                    // swallowed.
                    String localLevelValue = answerEdit.getText().toString();
                    String rightLevelValue = questions.get(0).getAnswer();
                    checkAnswer(localLevelValue,rightLevelValue,checkImage,null);
                }
                catch (Exception ex)
                {

                }
                break;
            }
            case R.id.edit_sol:{
                // Tapping the field only hides the keyboard again; entry stays on the numpad.
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerEdit, this);
                break;
            }

            case R.id.txt_op1:{
                // Options are locked before the check, so a second tap does not score again; they
                // unlock when the next question is shown.
                disableOptionViews();
                if (questions != null) {
                    if (questions.size() > 0) {
                        try {
                            String enteredValue = option1Text.getText().toString();
                            String passValue = questions.get(0).getAnswer();
                            checkAnswer(enteredValue,passValue,option1Layout,option1Text);

                        } catch (Exception ex) {

                        }
                        break;

                    }
                }
                break;
            }

            case R.id.txt_op2: {
                disableOptionViews();
                if (questions != null) {
                    if (questions.size() > 0) {
                        try {
                            String enteredValue = option2Text.getText().toString();
                            String passValue = questions.get(0).getAnswer();

                            checkAnswer(enteredValue,passValue,option2Layout,option2Text);

                        } catch (Exception ex) {

                        }
                        break;

                    }
                }
                break;
            }

            case R.id.liner_right: {
                // The three "true" targets (this layout, card_true and img_btn_right) run the same
                // steps: lock every answer input, show the statement, then score.
                disableAnswerButtons();
                disableOptionViews();
                stopSpeech();
                if (questions != null) {
                    if (questions.size() > 0) {
                        String actValue = questions.get(0).getOption1();
                        String passValue = questions.get(0).getAnswer();
                        solutionText.setText(actValue);
                        Log.i(logTag, "onClick:img_btn_right " + actValue);
                        Log.i(logTag, "onClick:img_btn_right " + passValue);
                        rightImage.setImageResource(R.drawable.ic_right_white);
                        // In true/false mode the shown statement (getOption1) is true when it
                        // equals the stored answer (getAnswer). Pressing "right" scores only in
                        // that case.
                        if (actValue.contentEquals(passValue)) {

                            rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                            updateScore(true);
                            onCorrectAnswer(actValue);
                            solutionText.setText(passValue);

                        } else {
                            rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                            stopSpeech();

                            onWrongAnswer(actValue);
                            updateScore(false);
                        }

                        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                        scheduleNextQuestion();
                    }
                }
                break;
            }

            case R.id.card_true: {
                // Same handling as liner_right.
                disableAnswerButtons();
                disableOptionViews();
                stopSpeech();
                if (questions != null) {
                    if (questions.size() > 0) {
                        String actValue = questions.get(0).getOption1();
                        String passValue = questions.get(0).getAnswer();
                        solutionText.setText(actValue);
                        Log.i(logTag, "onClick:img_btn_right " + actValue);
                        Log.i(logTag, "onClick:img_btn_right " + passValue);
                        rightImage.setImageResource(R.drawable.ic_right_white);

                        if (actValue.contentEquals(passValue)) {

                            rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                            updateScore(true);
                            onCorrectAnswer(actValue);
                            solutionText.setText(passValue);

                        } else {
                            rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                            stopSpeech();
                            onWrongAnswer(actValue);
                            updateScore(false);
                        }

                        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                        scheduleNextQuestion();
                    }
                }
                break;
            }

            case R.id.card_false: {
                // The "false" targets score the other way round: pressing false is correct when
                // the statement getOption1() differs from getAnswer(). contentEquals is exact, so
                // unlike in checkAnswer, case and spaces count.
                stopSpeech();
                disableAnswerButtons();
                disableOptionViews();

                if (questions != null) {
                    if (questions.size() > 0) {
                        String actValue = questions.get(0).getOption1();
                        String passValue = questions.get(0).getAnswer();
                        solutionText.setText(actValue);
                        Log.i(logTag, "onClick:img_btn_wrong " + actValue);
                        Log.i(logTag, "onClick:img_btn_wrong " + passValue);
                        wrongImage.setImageResource(R.drawable.ic_wrong_whitw);

                        if (actValue.contentEquals(passValue)) {
                            wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                            onWrongAnswer(actValue);
                            updateScore(false);

                        } else {
                            wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                            updateScore(true);
                            onCorrectAnswer(actValue);

                            answerGiven = true;
                        }
                        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                        scheduleNextQuestion();
                    }
                }
                break;
            }

            case R.id.txt_op3: {
                // Same handling as the first option tile, for the third option.
                disableOptionViews();
                if (questions != null) {
                    if (questions.size() > 0) {
                        try {
                            String enteredValue = option3Text.getText().toString();
                            String passValue = questions.get(0).getAnswer();
                            checkAnswer(enteredValue,passValue,option3Layout,option3Text);

                        } catch (Exception ex) {

                        }
                        break;

                    }
                }
                break;
            }
            case R.id.liner_wrong: {
                // Same handling as card_false.
                stopSpeech();
                disableAnswerButtons();
                disableOptionViews();
                if (questions != null) {
                    if (questions.size() > 0) {
                        String actValue = questions.get(0).getOption1();
                        String passValue = questions.get(0).getAnswer();
                        solutionText.setText(actValue);
                        Log.i(logTag, "onClick:img_btn_wrong " + actValue);
                        Log.i(logTag, "onClick:img_btn_wrong " + passValue);
                        wrongImage.setImageResource(R.drawable.ic_wrong_whitw);

                        if (actValue.contentEquals(passValue)) {
                            wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                            onWrongAnswer(actValue);
                            updateScore(false);
                        } else {
                            wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                            updateScore(true);
                            onCorrectAnswer(actValue);
                            answerGiven = true;
                        }
                        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                        scheduleNextQuestion();
                    }
                }
                break;
            }

            case R.id.txt_op4: {
                disableOptionViews();
                if (questions != null) {
                    if (questions.size() > 0) {
                        try {
                            String enteredValue = option4Text.getText().toString();
                            String passValue = questions.get(0).getAnswer();
                            checkAnswer(enteredValue,passValue,option4Layout,option4Text);

                        } catch (Exception ex) {

                        }
                        break;

                    }
                }
                break;
            }
            case R.id.img_back1 : {
                onBackPressed();
                break;
            }

            case R.id.img_btn_right:{

                // Same handling as liner_right.
                disableAnswerButtons();
                disableOptionViews();
                stopSpeech();
                if (questions != null) {
                    if (questions.size() > 0) {
                        String actValue = questions.get(0).getOption1();
                        String passValue = questions.get(0).getAnswer();
                        solutionText.setText(actValue);
                        Log.i(logTag, "onClick:img_btn_right " + actValue);
                        Log.i(logTag, "onClick:img_btn_right " + passValue);
                        rightImage.setImageResource(R.drawable.ic_right_white);

                        if (actValue.contentEquals(passValue)) {

                            rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                            updateScore(true);
                            onCorrectAnswer(actValue);
                            solutionText.setText(passValue);

                        } else {
                            rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                            stopSpeech();

                            onWrongAnswer(actValue);
                            updateScore(false);
                        }
                        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                        scheduleNextQuestion();
                    }
                }
                break;
            }

            case R.id.img_btn_wrong: {
                // Same handling as card_false.
                stopSpeech();
                disableAnswerButtons();
                disableOptionViews();
                if (questions != null) {
                    if (questions.size() > 0) {
                        String actValue = questions.get(0).getOption1();
                        String passValue = questions.get(0).getAnswer();
                        solutionText.setText(actValue);
                        Log.i(logTag, "onClick:img_btn_wrong " + actValue);
                        Log.i(logTag, "onClick:img_btn_wrong " + passValue);
                        wrongImage.setImageResource(R.drawable.ic_wrong_whitw);

                        if (actValue.contentEquals(passValue)) {
                            wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                            onWrongAnswer(actValue);
                            updateScore(false);
                        } else {
                            wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                            updateScore(true);
                            onCorrectAnswer(actValue);
                            answerGiven = true;
                        }
                        pointText.setText(" :" + String.valueOf(PrefsHelper.getInt(getApplicationContext(), "trick_point", AppState.trickPoint)));
                        scheduleNextQuestion();
                    }
                }
                break;
            }

            case R.id.img_vol_eyer: {
                // Each speaker icon stops speech, stores the next view mode so later questions
                // keep it, and redraws this question in that mode. The eye icon leads to audio,
                // the audio icon to written plus audio, and the stop icon back to text.
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_eyer");

                showAudioQuestionView();
                break;
            }

            case R.id.img_vol_stop: {
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_stop");

                showTextQuestionView();
                break;
            }

            case R.id.img_vol_a_b: {
                stopSpeech();
                PrefsHelper.putString(this, AppState.volumeForTextKey, "img_vol_a_b");

                showStopQuestionView();
                break;
            }
        }
    }


    /**
     * Records the answer in history with the label "NthRoot", both question numbers, the user's
     * value and the root symbol. It counts the answer in roundCorrect, writes the new count as the
     * level's stars, and plays the coin sound unless IS_GAME_SOUND is false.
     */
    private void onCorrectAnswer(String expected)
    {
        repository.saveHistory("NthRoot",questions.get(0).getNumber1(),questions.get(0).getNumber2(),expected, getResources().getString(R.string.sqr_root));

        ++roundCorrect;

        loadLevelItems();

        if(settings.getBoolean("IS_GAME_SOUND", true))
        {
            // Each sound gets its own MediaPlayer, which is released when playback completes.
            final MediaPlayer mp = MediaPlayer.create(this, R.raw.coin);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    /**
     * Writes roundCorrect as the star value of the current level, reloads that level's row and
     * redraws the stars from its getScore(). If the reloaded score is 6, for example, starLevel
     * becomes 2.
     */
    private void loadLevelItems()
    {
        levelItems.clear();
        switch(nthRootOrder)
        {
            case "1":
                repository.setNthRoot2Star(AppState.squareRootLevel, AppState.squareRootLevel, roundCorrect);
                levelItems.addAll(repository.loadNthRoot2aLevels(String.valueOf(AppState.squareRootLevel)));
                break;
            case "2":
                repository.setNthRoot3aStar(AppState.cubeRootLevel, AppState.cubeRootLevel, roundCorrect);
                levelItems.addAll(repository.findNthRoot3Questions(String.valueOf(AppState.cubeRootLevel)));
                break;
            case "3":
                repository.setNthRoot4aStar(AppState.fourthRootLevel, AppState.fourthRootLevel, roundCorrect);
                levelItems.addAll(repository.getNthRoot4aLevelStars(String.valueOf(AppState.fourthRootLevel)));
                break;
            case "4":
                repository.updateNthRoot5Star(AppState.fifthRootLevel, AppState.fifthRootLevel, roundCorrect);
                levelItems.addAll(repository.getNthRoot5LevelStars(String.valueOf(AppState.fifthRootLevel)));
                break;
            case "5":
                repository.updateNthRoot6Star(AppState.sixthRootLevel, AppState.sixthRootLevel, roundCorrect);
                levelItems.addAll(repository.getNthRoot6LevelStars(String.valueOf(AppState.sixthRootLevel)));
                break;
            case "6":
                repository.updateNthRoot9Star(AppState.ninthRootLevel, AppState.ninthRootLevel, roundCorrect);
                levelItems.addAll(repository.findNthRoot9aLevels(String.valueOf(AppState.ninthRootLevel)));
                break;
        }

        currentNumber = (int) levelItems.get(0).getScore();
        updateStarRating(currentNumber);
    }

    /**
     * Records the answer in history the same way as onCorrectAnswer and plays the wrong sound.
     * roundCorrect and the stored stars stay as they are.
     */
    final void onWrongAnswer(String expected)
    {
        repository.saveHistory("NthRoot",questions.get(0).getNumber1(),questions.get(0).getNumber2(),expected, getResources().getString(R.string.sqr_root));

        if(settings.getBoolean("IS_GAME_SOUND", true))
        {
            final MediaPlayer mp = MediaPlayer.create(this, R.raw.wrong_2);
            mp.start();
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        }
    }

    /**
     * The level and its database mark are updated before the level list is reopened.
     */
    final void resetScoreAndExit()
    {
        roundScore = 0;
        incrementLevelValue(nthRootOrder);
        OpenLevelSelectionScreen();
    }

    /**
     * Queues PeriodicCheckRunnable on the shared handler 800 ms later, so the green or red
     * feedback stays visible until then. resetRoundState and onDestroy drop it if it is still
     * pending.
     */
    private void scheduleNextQuestion()
    {
        handler.postDelayed(new PeriodicCheckRunnable(this), 800L);
    }

    /**
     * Locks the image, card and layout of both true/false answers, so only one answer counts per
     * question. showQuestion and resetAndLoadQuestion unlock them.
     */
    final void disableAnswerButtons()
    {
        rightImage.setEnabled(false);
        wrongImage.setEnabled(false);
        wrongImage.setClickable(false);
        rightImage.setClickable(false);

        wrongCard.setEnabled(false);
        rightCard.setEnabled(false);
        wrongCard.setClickable(false);
        rightCard.setClickable(false);

        rightOptionLayout.setEnabled(false);
        wrongOptionLayout.setEnabled(false);
        rightOptionLayout.setClickable(false);
        wrongOptionLayout.setClickable(false);
    }

    /**
     * Locks the four option texts and all twelve numpad keys. The check button is locked in
     * checkAnswer instead.
     */
    final void disableOptionViews()
    {
        option1Text.setClickable(false);
        option2Text.setClickable(false);
        option3Text.setClickable(false);
        option4Text.setClickable(false);

        option1Text.setEnabled(false);
        option2Text.setEnabled(false);
        option3Text.setEnabled(false);
        option4Text.setEnabled(false);

        for (int i = 0; i < digitButtons.length; i++) {
            digitButtons[i].setClickable(false);
            digitButtons[i].setEnabled(false);
        }
    }

    /**
     * When the shared interstitial is not loaded, drops it, requests a new one and attaches
     * ResultAdListener. The first line needs an interstitial to exist, and the last line needs
     * loadInterstitialAd to have assigned a new one.
     */
    final void loadInterstitialAds()
    {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;

            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new ResultAdListener(this));
        }
    }

    /**
     * Unlocks and recolours every input the same way showQuestion does, then loads a question. The
     * argument is passed on as the level index.
     */
    private void resetAndLoadQuestion(int questionCount)
    {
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

        wrongCard.setEnabled(true);
        rightCard.setEnabled(true);
        wrongCard.setClickable(true);
        rightCard.setClickable(true);

        rightOptionLayout.setEnabled(true);
        wrongOptionLayout.setEnabled(true);
        rightOptionLayout.setClickable(true);
        wrongOptionLayout.setClickable(true);

        rightOptionLayout.setBackgroundColor(getResources().getColor(R.color.white));
        wrongOptionLayout.setBackgroundColor(getResources().getColor(R.color.white));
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

        for(int i = 0; i < 12; ++i)
        {
            digitButtons[i].setEnabled(true);
            digitButtons[i].setClickable(true);
        }

        loadNextQuestion(questionCount);
    }

    /**
     * Moves the order to its next level. questionIndex and roundCorrect restart, the level grows
     * by one with no cap here, and the new level is saved to preferences and marked in
     * LevelDatabase with score 1 and zero stars before startRound loads it. Example: square-root
     * level 4 becomes 5, and the pool becomes "41" to "50".
     */
    private void advanceLevel(String args)
    {
        questionIndex = 1;
        roundCorrect = 0;
        switch(args)
        {
            case "1":
                AppState.squareRootLevel++;
                PrefsHelper.putInt(getApplicationContext(), "level_add", AppState.squareRootLevel);
                repository.setNthRoot2Score(AppState.squareRootLevel, 1);
                repository.setNthRoot2Star(AppState.squareRootLevel, AppState.squareRootLevel, 0);
                break;
            case "2":
                AppState.cubeRootLevel++;
                // Orders 2 to 6 all save under "level_add_close_to_100", so that key holds
                // whichever of them advanced last; only order 1 uses "level_add".
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.cubeRootLevel);
                repository.setNthRoot3aScore(AppState.cubeRootLevel, 1);
                repository.setNthRoot3aStar(AppState.cubeRootLevel, AppState.cubeRootLevel, 0);
                break;
            case "3":
                AppState.fourthRootLevel++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.fourthRootLevel);
                repository.setNthRoot4aScore(AppState.fourthRootLevel, 1);
                repository.setNthRoot4aStar(AppState.fourthRootLevel, AppState.fourthRootLevel, 0);
                break;
            case "4":
                AppState.fifthRootLevel++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.fifthRootLevel);
                repository.updateNthRoot5Score(AppState.fifthRootLevel, 1);
                repository.updateNthRoot5Star(AppState.fifthRootLevel, AppState.fifthRootLevel, 0);
                break;
            case "5":
                AppState.sixthRootLevel++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.sixthRootLevel);
                repository.updateNthRoot6Score(AppState.sixthRootLevel, 1);
                repository.updateNthRoot6Star(AppState.sixthRootLevel, AppState.sixthRootLevel, 0);
                break;
            case "6":
                AppState.ninthRootLevel++;
                PrefsHelper.putInt(getApplicationContext(), "level_add_close_to_100", AppState.ninthRootLevel);
                repository.updateNthRoot9Score(AppState.ninthRootLevel, 1);
                repository.updateNthRoot9Star(AppState.ninthRootLevel, AppState.ninthRootLevel, 0);
                break;
        }
        startRound();
        // The stored total is reread after the new level has started.
        reloadStoredScore();
    }

    /**
     * Releases the banner, speech engine, countdown and queued steps. It clears the static
     * instance only when that still refers to this screen.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        System.gc();

        if(bannerAd != null)
            bannerAd.destroy();

        if(speech != null)
            speech.shutdown();
        if(countDownTimer != null)
            countDownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        if(instance == this)
            instance = null;
    }

    /**
     * Hides the soft keyboard from the focused view; with nothing focused, it does nothing.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
