package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

import common.support.base.core.shared.lib.helper.AdLoader;
import common.support.base.core.shared.lib.helper.PrefsStore;
import common.support.base.core.shared.lib.utils.SettingsStore;
import common.support.base.core.shared.lib.utils.ViewScaler;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener
{
    String currentAnswer;
    ArrayList<VideoItem> questions=new ArrayList<>();
    protected TextToSpeech speech;
    public ArrayList<String> options=new ArrayList<>();
    protected TextView answerText;
    protected LinearLayout choiceLayoutA;
    protected ImageView hintImage2;
    protected TextView num2Text,equalText,scoreText,pointText;
    protected ImageView firstImage;
    protected ImageView[] digitButtons = new ImageView[12];
    protected int currentIndex = 0;
    private LinearLayout chronometerLayout;
    private LinearLayout layoutLeft;
    protected int answeredCount = 0;
    protected ImageView starImage;
    CountDownTimer countDownTimer;
    protected int attemptCount=0;
    protected LinearLayout answerLayout;
    protected ImageView iconTwo;
    protected LinearLayout choiceLayoutB, animatedLayout,keypadLayout;
    Dialog progressDialog;
    protected TextView questionNumberView,questionText,optionOneText,optionTwoText,optionThreeText,optionFourText,answerText3,
    num1Text,opText;
    Context context;
    protected ImageView fourthImage;
    String tableKey;


    protected int columnCount;
    SettingsStore settings;

    final Handler handler = new Handler();
    String timeUnit;
    int correctCount=0;
    Chronometer chronometer;
    protected LinearLayout hintLayout;
    protected LinearLayout topRowLayout;

    protected LinearLayout bottomRowLayout;
    protected LinearLayout middleRowLayout;
    private static final String TAG = "MultiplicationDataUpdateActivity";

    /**
     * Ends a level. Clears the question list, then adds one to the stored SAVED_LEVEL_COUNT. From
     * the third completed level on, while IS_APP_RATED is false, AdLoader gets a
     * RateDialogCallback and the level-complete dialog is not shown here. If either branch throws,
     * the exception is dropped and nothing further happens.
     */
    final void saveProgressAndMaybeRate() {
        questions.clear();
        // A missing key counts as 0, so the first completed level stores 1 and the third stores 3.
        int levelCount = PrefsStore.getInt(this.context, "SAVED_LEVEL_COUNT", 0) + 1;
        PrefsStore.putInt(this.context, "SAVED_LEVEL_COUNT", levelCount);
        try {
            if (levelCount >= 3 && !PrefsStore.getBoolean(this.context, "IS_APP_RATED")) {
                AdLoader.show(this.context, new RateDialogCallback(this));
            } else {
                showLevelCompleteDialog();
            }
        } catch (Exception r7) {
        }
    }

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


        // In countdown mode no time is shown and the running countdown is cancelled so it cannot
        // tick after the level ends.
        if (this.timeUnit.equalsIgnoreCase("sec")) {


            timerLayout.setVisibility(View.GONE);
            if (this.countDownTimer != null){
                this.countDownTimer.cancel();
            }
        } else if (this.timeUnit.equalsIgnoreCase("timer")) {

            // Stopped before the elapsed time is read, so the dialog shows the same value the
            // chronometer stopped at.
            this.chronometer.stop();
            timerLayout.setVisibility(View.VISIBLE);
            // time elapsed

            int elapsedMillis = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());

            // Split into h:m:s, each padded to two digits. For example, 3,725,000 ms gives 1 h,
            // 125,000 ms left gives 2 min, and 5,000 ms gives 5 s, so the text is "01:02:05".
            // Hours of 100 or more print with three digits.
            int hours = elapsedMillis / (3600 * 1000);
            int remaining = elapsedMillis - hours * 3600 * 1000;
            int minutes = remaining / (60 * 1000);
            remaining = remaining - minutes * 60 * 1000;
            int seconds = remaining / 1000;
            String text = "";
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

        txtRightAnsResult.setText(String.valueOf(this.answeredCount));
        // The wrong count assumes ten questions per level. For example, 7 right shows 3 wrong.
        txtWrongAnsResult.setText(String.valueOf(10 - this.answeredCount));
        txtScoreResult.setText(String.valueOf(this.correctCount));
        showStarRating(resultStarImage);


        // Reset only after the right and wrong counts are on screen, so the next level starts from
        // zero.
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
        // The first assignment is overwritten at once by the stored "score" value, or 0 if none is
        // stored.
        attemptCount = PrefsHelper.getIntPref(this, "score", 0);
        scoreText.setText(String.valueOf(this.correctCount));

        updateLevelText(this.tableKey, tvLevel, ivNext, viewNextButton, relativeCupCongo);
        ivNext.setOnClickListener(new DataUpdateDialogClickListener(this, progressDialog));
        ivHome.setOnClickListener(new DataUpdateDialogAdClickListener(this, progressDialog));
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so only Home or Next closes it. Both listeners are given
        // this dialog.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * SELECT_CHALLENGE picks the clock. It defaults to "sec", which shows layoutLeft and starts
     * the countdown. "timer" shows the chronometer and starts it counting up. Any other value
     * shows neither clock and starts nothing.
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
     * Locks the four option texts and the keypad. Every one of the 12 slots in digitButtons must
     * already hold a view, or the loop throws.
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

    private void showReadyState() {
        this.firstImage.setVisibility(View.GONE);
        this.answerLayout.setVisibility(View.VISIBLE);
        this.iconTwo.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.GONE);
        this.fourthImage.setVisibility(View.GONE);
    }

    private void loadScore() {
        this.columnCount = 0;
        this.columnCount = PrefsHelper.getIntPref(this, "score", 0);
    }

    /**
     * speech must already be created by one of the question methods. Nothing is done unless it is
     * currently speaking.
     */
    private void stopSpeech() {
        if (this.speech.isSpeaking()) {
            this.speech.stop();
            this.speech.setSpeechRate(0.0f);
        }
    }

    /**
     * Mode "3" shows the first question's getDuration text. Every other mode shows getRating. Only
     * index 0 is read, so questions must not be empty.
     */
    private void showFirstQuestionWithSpeech() {
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.questionText.setText(this.questions.get(0).getDuration());
            TextView textView2 = this.questionText;
            textView2.getText();
        } else {
            this.questionText.setText(this.questions.get(0).getRating());
        }
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            // Creates a new TextToSpeech each time. Mode "3" gets the retry listener, and every
            // other mode gets the plain speech listener.
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsFullSpeechRetryListener(this));
        } else {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsSpeechListener(this));
        }
        this.firstImage.setVisibility(View.VISIBLE);
        this.answerLayout.setVisibility(View.GONE);
        this.fourthImage.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.GONE);
        this.iconTwo.setVisibility(View.GONE);
    }

    /**
     * Same question text as the speech variants, but no TextToSpeech is created. The answer area
     * is shown at once, with iconTwo visible and the hint hidden.
     */
    private void showNextQuestionView() {
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.questionText.setText(this.questions.get(0).getDuration());
            TextView textView = this.questionText;
            textView.getText();
        } else {
            this.questionText.setText(this.questions.get(0).getRating());
        }
        this.firstImage.setVisibility(View.GONE);
        this.answerLayout.setVisibility(View.VISIBLE);
        this.iconTwo.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.GONE);
        this.fourthImage.setVisibility(View.GONE);
    }

    /**
     * Unlike the first-question variant, the answer area and hintImage2 stay visible while the
     * question is spoken.
     */
    private void showQuestionWithSpeechAndChoices() {
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.questionText.setText(this.questions.get(0).getDuration());
            TextView textView = this.questionText;
            textView.getText();
        } else {
            this.questionText.setText(this.questions.get(0).getRating());
        }
        if (this.currentAnswer.equalsIgnoreCase("3")) {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsFullSpeechListener(this));
        } else {
            this.speech = new TextToSpeech(getApplicationContext(), new MultiplicationTtsMultiplySpeechListener(this));
        }
        this.firstImage.setVisibility(View.VISIBLE);
        this.answerLayout.setVisibility(View.VISIBLE);
        this.hintImage2.setVisibility(View.VISIBLE);
        this.fourthImage.setVisibility(View.GONE);
        this.iconTwo.setVisibility(View.GONE);
    }

    /**
     * Adds every value from position to choiceEnd inclusive, as strings. For example, position 5
     * and choiceEnd 8 add "5", "6", "7", "8". Nothing is added when position is greater than
     * choiceEnd.
     */
    private void appendRange(int startExclusive, int choiceEnd, int position) {
        for (int i = position; i <= choiceEnd; i++) {
            this.options.add(String.valueOf(i));
        }
    }

    /**
     * Shows one randomly chosen full-screen ad over dialog d. If no ads are loaded, or anything
     * throws while building it, the game is reset and d is dismissed straight away.
     */
    private void showFullScreenAd(final Dialog d) {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int position = new Random().nextInt(SplashHomeActivity.fullScreenAds.size());
                this.progressDialog = new Dialog(this, android.R.style.Theme_Light);
                // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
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
                // The ad image area starts invisible. Its layout and progress bar are handed to
                // the image load callback.
                adImageLayout.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.fullScreenAds.get(position).name);

                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new AdImageLayoutListener(this, rll_ad_image));
                b.h.b.C.a(this).a(SplashHomeActivity.fullScreenAds.get(position).imgurl).a(adImageView, new DataLoadCallback(this, adImageLayout, progressBar, tv_app_name));
                adImageView.setOnClickListener(new PlayUrlClickListener(this, position));
                final Animation anim_zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                final Animation anim_zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                final Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake);
                btn_download.setAnimation(animShake);
                animShake.setAnimationListener(new ShakeAnimationListener(this, btn_download, animShake));
                // Each zoom listener is given the opposite animation, so zoom-in and zoom-out
                // refer to each other.
                anim_zoomin.setAnimationListener(new ZoomInAnimationListener(this, null, anim_zoomout));
                anim_zoomout.setAnimationListener(new ZoomOutAnimationListener(this, null, anim_zoomin));
                btn_download.setOnClickListener(new MultiplicationPlayUrlListener(this, position));
                // The cancel button gets d, so the level dialog stays open behind the ad until
                // then.
                btn_cancel.setOnClickListener(new MultiplicationDialogDismissListener(this, d));
                this.progressDialog.show();
                // Returning here skips the reset and dismiss below. Those happen only when no ad
                // is shown.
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
     * currentIndex 0 to 3 selects blank, one, two or three filled stars. The same drawable goes to
     * both starImage and the dialog star, which then gets the rotate animation. Any other value
     * returns early and leaves both images unchanged.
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
}
