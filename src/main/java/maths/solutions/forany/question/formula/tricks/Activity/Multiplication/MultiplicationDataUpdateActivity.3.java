package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.database.LevelDatabase;
import engine.app.maths.quiz.core.common.prefs.SettingsStore;
import java.util.ArrayList;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Quiz screen for one multiplication table. It is its own click listener, so every tappable view
 * is routed to this activity's onClick.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    final Handler handler = new Handler();

    /**
     * Set in setUp, so it points at the most recently set-up screen; goToLevelActivity finishes
     * the screen through this field.
     */
    public static MultiplicationDataUpdateActivity instance = null;
    Context context;
    protected LinearLayout answerLayoutOne;
    protected LinearLayout answerLayoutOne2;
    protected LinearLayout answerLayoutThree;
    protected LinearLayout answerLayoutFour;
    protected LinearLayout answerLayoutFive;
    protected LinearLayout answerLayoutSix;
    protected LinearLayout animatedLayout;
    protected LinearLayout choiceLayoutA;
    protected LinearLayout choiceLayoutB;
    protected LinearLayout keypadLayout;
    protected LinearLayout numpadLayout;
    protected ImageView checkButton;
    protected ImageView firstImage;
    protected ImageView iconTwo;
    protected ImageView hintImage2;
    protected ImageView fourthImage;
    protected ImageView iconFive;
    protected ImageView backImage;
    protected ImageView starImage;
    protected ImageView hintImage;
    protected ImageView wrongImage;
    protected ImageView rightImage;
    protected ImageView percentageImage;
    /**
     * Slots 0-9 are the digit keys, 10 is backspace and 11 is the dot. setClickListeners walks all
     * 12, so every slot must be bound in bindViews first.
     */
    protected ImageView[] digitButtons = new ImageView[12];
    protected ProgressBar progressBar;
    protected TextView answerText;
    protected TextView answerText2;
    protected TextView answerText3;
    protected TextView levelText;
    protected TextView optionOneText;
    protected TextView optionTwoText;
    protected TextView optionThreeText;
    protected TextView optionFourText;
    protected TextToSpeech speech;
    private LinearLayout layoutLeft, chronometerLayout;
    protected int currentIndex = 0;
    Chronometer chronometer;
    int correctCount = 0;
    protected TextView questionNumberView;
    protected LinearLayout contentLayout;
    protected LinearLayout levelQuestionBarLayout;
    protected LinearLayout scoreBarLayout;
    protected LinearLayout starBarLayout;
    protected LinearLayout titleLayout;
    protected TextView num1Text;
    protected TextView opText;
    protected TextView num2Text;
    protected TextView equalText;
    LevelDatabase dataHelper;
    SettingsStore settings;
    public ArrayList<String> options = new ArrayList<>();
    protected TextView pointText;
    protected TextView questionText;
    protected Boolean isRunning = false;
    protected EditText answerInput;
    protected TextView scoreText;
    ArrayList<VideoItem> questions = new ArrayList<>();
    protected int columnCount;
    CardView answerCardOne, answerCardTwo;
    String tableKey;

    /**
     * Rebuilds the level for tableKey. It first drops the question list, removes every pending
     * handler callback and message (a null token matches all), clears the running flag and stops
     * the animation, so nothing from the previous level fires into the new one.
     */
    final void showTableImage() {
        questions.clear();
        handler.removeCallbacksAndMessages(null);
        isRunning = false;
        animatedLayout.clearAnimation();
        // tableKey comes from the "mul" intent extra and must be non-null here, because a switch
        // on a null String throws NullPointerException.
        String key = tableKey;
        int dataBild;
        // Each table key "1".."36" selects its own level data; any other key does nothing
        switch (key) {
            case "1": {
                dataBild = AppState.table1;
                break;
            }
            case "2": {
                dataBild = AppState.table2;
                break;
            }
            case "3": {
                dataBild = AppState.table3;
                break;
            }
            case "4": {
                dataBild = AppState.table4;
                break;
            }
            case "5": {
                dataBild = AppState.table5;
                break;
            }
            case "6": {
                dataBild = AppState.table6;
                break;
            }
            case "7": {
                dataBild = AppState.table7;
                break;
            }
            case "8": {
                dataBild = AppState.table8;
                break;
            }
            case "9": {
                dataBild = AppState.table9;
                break;
            }
            case "10": {
                dataBild = AppState.table10;
                break;
            }
            case "11": {
                dataBild = AppState.table11;
                break;
            }
            case "12": {
                dataBild = AppState.table12;
                break;
            }
            case "13": {
                dataBild = AppState.table13;
                break;
            }
            case "14": {
                dataBild = AppState.table14;
                break;
            }
            case "15": {
                dataBild = AppState.table15;
                break;
            }
            case "16": {
                dataBild = AppState.table16;
                break;
            }
            case "17": {
                dataBild = AppState.table17;
                break;
            }
            case "18": {
                dataBild = AppState.table18;
                break;
            }
            case "19": {
                dataBild = AppState.table19;
                break;
            }
            case "20": {
                dataBild = AppState.table20;
                break;
            }
            case "21": {
                dataBild = AppState.table21;
                break;
            }
            case "22": {
                dataBild = AppState.table22;
                break;
            }
            case "23": {
                dataBild = AppState.table23;
                break;
            }
            case "24": {
                dataBild = AppState.table24;
                break;
            }
            case "25": {
                dataBild = AppState.table25;
                break;
            }
            case "26": {
                dataBild = AppState.table26;
                break;
            }
            case "27": {
                dataBild = AppState.table27;
                break;
            }
            case "28": {
                dataBild = AppState.table28;
                break;
            }
            case "29": {
                dataBild = AppState.table29;
                break;
            }
            case "30": {
                dataBild = AppState.table30;
                break;
            }
            case "31": {
                dataBild = AppState.table31;
                break;
            }
            case "32": {
                dataBild = AppState.table32;
                break;
            }
            case "33": {
                dataBild = AppState.table33;
                break;
            }
            case "34": {
                dataBild = AppState.table34;
                break;
            }
            case "35": {
                dataBild = AppState.table35;
                break;
            }
            case "36": {
                dataBild = AppState.table36;
                break;
            }
            default: return;
        }
        // Reached only for keys "1" to "36". Any other key returns after the reset above, leaving
        // the question list empty.
        configureLevel2(dataBild);
    }

    /**
     * Saves state, closes both the level list and this screen, then opens a new level list for the
     * same table. Any exception is only printed, so a throwing step skips all steps after it,
     * including the new launch.
     */
    private void goToLevelActivity() {
        try {
            saveState();
            MultiplicationLevelActivity.instance.finish();
            instance.finish();
            Intent intent = new Intent(context, MultiplicationLevelActivity.class);
            // The same key is passed on, so the relaunched list shows this table again.
            intent.putExtra("mul", tableKey);
            startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The correct count is reset before leaving, so the next attempt starts from zero.
     */
    final void restartTable() {
        correctCount = 0;
        incrementCounter(tableKey);
        goToLevelActivity();
    }

    private void setUp() {
        PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
        initViews();
        answerText.setText(R.string.multiplication);
        settings = new SettingsStore(context);
        dataHelper = new LevelDatabase(this);
        // Read after the views and stores are created, but before applyTableSelection and
        // loadTableList run.
        tableKey = getIntent().getStringExtra("mul");
        starImage.setImageResource(R.drawable.star_blank_3);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The keyboard can be hidden
        // only through the window token of the focused view, so nothing happens when no view has
        // focus.
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        View view = getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // From here on, goToLevelActivity finishes this screen through the static field.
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
        // Falls back to 0 when no "score" has been stored yet.
        columnCount = PrefsHelper.getIntPref(this, "score", 0);
        // With focus disabled, tapping the field does not raise the system keyboard; taps still
        // reach onClick.
        answerInput.setFocusable(false);
    }

    private void bindViews() {
        // 2 is SOFT_INPUT_STATE_HIDDEN, which keeps the soft keyboard hidden when this window
        // gains focus.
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
        // card_true is bound to answerCardTwo and card_false to answerCardOne; the field names do
        // not follow that order.
        answerCardTwo = findViewById(R.id.card_true);
        answerCardOne = findViewById(R.id.card_false);
    }

    private void initTextToSpeech() {
        speech = new TextToSpeech(getApplicationContext(), new TtsInitListener(this));
    }

    /**
     * Every view registered here reports to this activity's onClick. A new tappable view needs
     * both a line here and a branch there.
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
        // Covers all 12 keys, including backspace and dot.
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
        // Acts only when the current ad has not loaded. A loaded ad is kept as it is.
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            // The old ad's listener is cleared before its reference is dropped, so the discarded
            // ad has no DataUpdateAdListener left to report to.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // Runs after loadInterstitialAd, which must have assigned a new interstitialAd,
            // because the field was set to null just above.
            MainApplication.getInstance().interstitialAd.setAdListener(new DataUpdateAdListener(this));
        }
    }
}
