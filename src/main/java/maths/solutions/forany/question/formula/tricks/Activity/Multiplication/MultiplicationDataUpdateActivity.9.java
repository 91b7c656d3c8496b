package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.database.LevelDatabase;
import app.core.common.base.shared.util.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

import java.util.ArrayList;

public class MultiplicationDataUpdateActivity extends AppCompatActivity  implements View.OnClickListener {



    private static final String TAG;
    Context context;


    String tableKey;
    final Handler handler = new Handler();
    protected TextView optionOneText, optionTwoText, optionThreeText, optionFourText,
            num1Text, opText, num2Text, equalText, answerText3;
    protected EditText answerInput;
    protected ImageView checkButton, wrongImage, rightImage, starImage, hintImage;
    /**
     * Both loops below use the literal 12, so this length must stay in step with them.
     */
    protected ImageView[] digitButtons = new ImageView[12];
    protected TextView scoreText, pointText;
    protected int currentIndex = 0, answeredCount = 0;
    protected LinearLayout choiceLayoutA, choiceLayoutB, layoutW, layoutX, layoutY, choiceLayoutC;
    protected LinearLayout answerLayoutOne, answerLayoutOne2,
            answerLayoutThree, animatedLayout, answerLayoutFour, answerLayoutFive,
            answerLayoutSix;
    protected TextView answerText;
    int questionNumber = 1;
    SettingsStore settings;
    int correctCount = 0;
    /**
     * Every read in this class uses index 0, so the current question must sit at the head of this
     * list.
     */
    ArrayList<VideoItem> questions = new ArrayList<VideoItem>();
    LevelDatabase dataHelper;
    CardView answerCardOne, answerCardTwo;

    private void onCorrectAnswer(final String answer) {
        try {
            // The author and imageUrl values of the current question are logged as the two
            // operands, along with the given answer.
            dataHelper.saveHistory("Mul", questions.get(0).getAuthor(), questions.get(0).getImageUrl(), answer, "*");
            answeredCount++;
            // Only a right answer counts toward answeredCount and reloads the choices.
            // onWrongAnswer does neither.
            loadChoices();
            // Sound is on unless IS_GAME_SOUND has been stored as false.
            if (settings.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer playerCorrect = MediaPlayer.create(this, R.raw.coin);
                playerCorrect.start();
                playerCorrect.setOnCompletionListener(new CoinSoundCompletionListener(this));
            }
        } catch (Exception examException) {

        }
    }


    // Plays the preloaded animation that matches "1", "2" or "3".
    private void playRandomAnimation(final  String random) {

        try {
        switch (random) {
            case "1":

                Log.e(TAG, "setanimationrandom: ---1-- " + (Integer.parseInt(random)));
                animatedLayout.clearAnimation();
                // "1" to "3" map to historyItems indexes 0 to 2. A shorter list or a non-Animation
                // entry throws, and the exception is swallowed.
                animatedLayout.startAnimation((Animation) AppState.historyItems.get((int) (Integer.parseInt(random)) - 1));

                break;
            case "2":

                Log.e(TAG, "setanimationrandom: ---2-- " + (Integer.parseInt(random)));
                animatedLayout.clearAnimation();
                animatedLayout.startAnimation((Animation) AppState.historyItems.get((int) (Integer.parseInt(random)) - 1));
                break;

            case "3":

                Log.e(TAG, "setanimationrandom: ---3-- " + (Integer.parseInt(random)));
                animatedLayout.clearAnimation();
                animatedLayout.startAnimation((Animation) AppState.historyItems.get((int) (Integer.parseInt(random)) - 1));
                break;
        }

        }catch (Exception e)
        {

        }
    }
    private void playAnimationOrDefault(final  String random) {
        // Any other value, null included, falls back to the first animation.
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
                    AppState.hideKeyboardAndSetupMenu(answerInput, this);
                    // 8 is View.GONE and 0 is View.VISIBLE. Modes other than "1" to "3" leave the
                    // layout as it is.
                    this.choiceLayoutA.setVisibility(8);
                    this.choiceLayoutB.setVisibility(8);
                    this.choiceLayoutC.setVisibility(0);
                    this.answerInput.setVisibility(0);
                    this.answerInput.setText(" ");
                    this.answerText3.setVisibility(8);
                    return;
                case "2":
                    this.choiceLayoutA.setVisibility(8);
                    this.choiceLayoutB.setVisibility(0);
                    this.choiceLayoutC.setVisibility(8);
                    this.answerInput.setVisibility(8);
                    this.answerText3.setText("?");
                    this.answerText3.setVisibility(0);
                    return;
                case "3":
                    this.choiceLayoutA.setVisibility(0);
                    this.choiceLayoutB.setVisibility(8);
                    this.choiceLayoutC.setVisibility(8);
                    this.answerInput.setVisibility(8);
                    this.answerText3.setText("?");

                    this.answerText3.setVisibility(0);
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
     * History is saved the same way as in onCorrectAnswer, with the wrong answer as given.
     */
    final void onWrongAnswer(final String answer) {

        try {
            dataHelper.saveHistory("Mul", questions.get(0).getAuthor(), questions.get(0).getImageUrl(), answer, "*");
             if (settings.getBoolean("IS_GAME_SOUND", true)) {
                final MediaPlayer playerWrong = MediaPlayer.create(this, R.raw.wrong_2);
                playerWrong.start();
                playerWrong.setOnCompletionListener(new WrongSoundCompletionListener(this));
            }
        } catch (Exception examException) {

        }
    }



    final void resetGame() {
        try {

            // The round score is cleared and timers stopped before selectLevel loads the level
            // again for the same tableKey.
            starImage.setImageResource(R.drawable.star_blank_3);
            resetViews();
            correctCount = 0;
            cancelTimers();
            selectLevel(tableKey);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * This undoes every disable and colour change made by checkAnswer. Any view that checkAnswer
     * locks must be unlocked here too.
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
        // -7829368 is 0xFF888888, an opaque grey.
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


        // Each getter feeds one slot of the question: author is the first operand, category the
        // operator, imageUrl the second operand, and the next four are the options.
        num1Text.setText(questions.get(0).getAuthor());
        opText.setText(questions.get(0).getCategory());
        num2Text.setText(questions.get(0).getImageUrl());
        optionOneText.setText(questions.get(0).getDuration());
        optionTwoText.setText(questions.get(0).getLevel());
        optionThreeText.setText(questions.get(0).getType());
        optionFourText.setText(questions.get(0).getTags());

        // With no stored preference the stop state is used. Unknown values go to the default
        // state.
        String imgVol = PrefsHelper.getStringPref(this, AppState.volumeForTextKey, "img_vol_stop");

        if (imgVol.equalsIgnoreCase("img_vol_eyer")) {

            applyEyerVolumeState();

        } else if (imgVol.equalsIgnoreCase("img_vol_stop")) {

            applyStopVolumeState();

        } else {
            applyDefaultVolumeState();
        }

    }



    private void showExitDialog() {
        // Timers are stopped before the dialog opens, so the next step does not fire behind it.
        cancelTimers();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.a(R.string.dilaloge_message);
        builder.b(R.string.dialoge_title);
        builder.a("Do you want to exit?");
        builder.a(false);
        builder.b(R.string.dialoge_title);
        builder.b("Yes", new ScoreSaveClickListener(this));
        builder.a("No", new CancelDialogClickListener(this));
        AlertDialog alert = builder.a();
        alert.setTitle("");

        alert.show();

    }

    private void scheduleNext() {

        // The 800 ms delay keeps the green or red marking on screen before DataUpdateTimerTask
        // runs.
        handler.postDelayed(new DataUpdateTimerTask(this), 800);
    }



    public void checkAnswer(String answer, String type, View answerlayout, TextView answerTextview) {
        String ans = answer;
        cancelTimers();

        // A lone space counts as no answer because mode "1" fills the input with " ". The check
        // button is re-enabled and the digit buttons stay usable.
        if (TextUtils.isEmpty(ans) || ans.equals(" ")) {
            this.checkButton.setClickable(true);
            this.checkButton.setEnabled(true);

            Toast.makeText(this, "Enter value ", Toast.LENGTH_LONG).show();
        } else {
            this.checkButton.setClickable(false);
            this.checkButton.setEnabled(false);
            for (int i = 0; i < 12; i++) {
                this.digitButtons[i].setEnabled(false);
                this.digitButtons[i].setClickable(false);
            }
            // Both sides are trimmed and compared without case, so " 12" matches "12".
            if (ans.trim().equalsIgnoreCase(type.trim())) {
                updateScore(true);
                onCorrectAnswer(answer.trim());

                answerText3.setText(type);


                // An ImageView here means the typed-answer path, which is marked on the check
                // button. A choice is marked by colouring its layout and turning its text white
                // (-1).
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

                // The points line is refreshed from preferences before updateScore(false), which
                // does not change the points.
                pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.settingA)));
                optionFourText.setClickable(false);
                optionFourText.setEnabled(false);
                updateScore(false);
                onWrongAnswer(answer.trim());

            }
            // Both outcomes go on to the next step, so the answer is always followed by
            // DataUpdateTimerTask.
            scheduleNext();

        }
    }

    /**
     * questionNumber advances whether the answer was right or wrong. A right answer adds 50 to the
     * stored "score" and one trick point. A wrong one takes 10 off and leaves the points alone.
     * From 100, right gives 150 and wrong gives 90. Both totals can go below zero.
     */
    public void updateScore(boolean increase) {

        questionNumber++;
        AppState.settingB = PrefsHelper.getIntPref(this, "score", 0);
        Log.e(TAG, "updateScore: before    " + AppState.settingB);
        if (increase) {
            AppState.settingA++;
            PrefsHelper.setIntPref(context, "trick_point", AppState.settingA);
            AppState.settingB += 50;
            correctCount += 50;

        } else {
            AppState.settingB -= 10;
            correctCount -= 10;

        }

        // The "score" preference is the lasting total, while correctCount only counts this round
        // and is zeroed by resetGame.
        PrefsHelper.setIntPref(this, "score", AppState.settingB);
        AppState.settingA = PrefsHelper.getIntPref(context, "trick_point", AppState.settingA);
        pointText.setText(" :" + AppState.settingA);
        scoreText.setText(String.valueOf(correctCount));
        Log.e(TAG, "updateScore: after    " + AppState.settingB);
    }

    /**
     * Back does not close the screen at once. The exit dialog decides.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

}
