package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.QuestionModel;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Quiz screen for one multiplication table. A question can be answered by judging a shown result
 * as right or wrong, by tapping one of four options, or by typing it on the on-screen pad. Every
 * handler grades the question at index 0 of questions.
 */
public class MultiplicationDataUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    protected ImageView checkButton;
    protected ImageView wrongImage;
    protected ImageView rightImage;
    Context context;
    ArrayList<QuestionModel> questions = new ArrayList<>();
    boolean answeredWrong = false;
    String tableKey;
    protected ImageView[] digitButtons = new ImageView[12];

    protected LinearLayout animatedLayout;
    protected TextView answerText3;
    protected LinearLayout answerLayoutFive, answerLayoutSix, answerLayoutThree, answerLayoutFour, answerLayoutOne, answerLayoutOne2;
    protected TextView pointText;
    protected TextView optionOneText;
    protected TextView optionTwoText;
    protected TextView optionThreeText;
    protected TextView optionFourText;
    protected LinearLayout layoutW;
    protected LinearLayout layoutX;
    protected LinearLayout layoutY;
    protected LinearLayout layoutR;
    protected ImageView starImage;
    protected ImageView imageViewK;
    protected TextView num2Text;

    protected EditText answerInput;
    protected int currentIndex = 0;

    private com.facebook.ads.AdView adView;

    private static final String TAG = MultiplicationDataUpdateActivity.class.getSimpleName();

    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_data_update);

        // If analytics setup throws, the failure is swallowed and analytics stays null.
        try {
            analytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception f) {

        }
        context = this;
        // The banner is created and attached before the views are bound. The loaded ad fills the
        // fl_adplaceholder container.
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();
        bindViews();
        setUp();
        loadQuestions();
        showTableImage();
        initTextToSpeech();
        setClickListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // The banner is released on destroy. The null check covers an activity destroyed before
        // the ad was created.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An interstitial is requested on every resume until one is loaded.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().addInterAd();
        }

        // Hides the system keyboard whenever the screen returns, because input comes from the
        // on-screen pad.
        AppState.hideKeyboardAndSetupMenu(answerInput, this);

    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Nothing to hide when no view holds focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The row, the card and the image all act as the same "Right" button.
            case R.id.liner_right:
            case R.id.card_true:
            case R.id.img_btn_right:
                stopTimer();
                disableOptions();
                stopSpeech();
                // Timer, options and speech are stopped before grading. Both outcomes then refresh
                // the score and end in scheduleNext. With an empty list, nothing is graded and
                // nothing is scheduled.
                if (questions != null && questions.size() > 0) {
                    String equationString = questions.get(0).getDisplayedAnswer();
                    String answer = questions.get(0).getAnswer();
                    answerText3.setText(equationString);
                    Log.i(TAG, "onClick:img_btn_right " + equationString);
                    Log.i(TAG, "onClick:img_btn_right " + answer);
                    rightImage.setImageResource(R.drawable.ic_right_white);
                    // "Right" is correct when the shown answer equals the real one
                    if (equationString.contentEquals(answer)) {
                        answerLayoutOne2.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(equationString);
                        answerText3.setText(answer);
                    } else {
                        answerLayoutOne2.setBackgroundColor(getResources().getColor(R.color.color_red));
                        stopSpeech();
                        onWrongAnswer(equationString);
                        updateScore(false);
                    }
                    // The score is read back from preferences after updateScore, so this must stay
                    // below it. AppState.defaultTrickPoint is used when nothing is stored yet. A
                    // stored 40 shows as " :40".
                    pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.defaultTrickPoint)));
                    scheduleNext();
                }
                break;
            // The row, the card and the image all act as the same "Wrong" button.
            case R.id.liner_wrong:
            case R.id.card_false:
            case R.id.img_btn_wrong:
                stopSpeech();
                stopTimer();
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    String equationString = questions.get(0).getDisplayedAnswer();
                    String answer = questions.get(0).getAnswer();
                    Log.i(TAG, "onClick:img_btn_wrong " + equationString);
                    Log.i(TAG, "onClick:img_btn_wrong " + answer);
                    answerText3.setText(equationString);

                    wrongImage.setImageResource(R.drawable.ic_wrong_whitw);
                    // "Wrong" is correct when the shown answer differs from the real one
                    if (equationString.contentEquals(answer)) {
                        // Tapping "Wrong" on an answer that matches is a miss, so this row turns
                        // red.
                        answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.color_red));
                        onWrongAnswer(equationString);
                        updateScore(false);
                    } else {
                        answerLayoutOne.setBackgroundColor(getResources().getColor(R.color.color_green));
                        updateScore(true);
                        onCorrectAnswer(equationString);
                        // Set only on this path, where "Wrong" correctly rejects a shown answer
                        // that differs from the real one.
                        answeredWrong = true;
                    }
                    pointText.setText(" :" + String.valueOf(PrefsHelper.getIntPref(getApplicationContext(), "trick_point", AppState.defaultTrickPoint)));
                    scheduleNext();
                }
                break;
            case R.id.img_vol_a_b:
                stopSpeech();
                // The chosen mode is saved under volumeForTextKey as the button's id name before
                // it is applied, so the stored strings must match what is read back later.
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_a_b");
                selectVolumeAB();
                break;
            case R.id.img_vol_eyer:
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_eyer");
                selectVolumeEyer();
                break;
            case R.id.img_vol_stop:
                stopSpeech();
                PrefsHelper.setStringPref(this, AppState.volumeForTextKey, "img_vol_stop");
                selectVolumeStop();
                break;
            case R.id.img_tips:
                stopSpeech();
                Intent intent = new Intent(MultiplicationDataUpdateActivity.this, ShowMultiplicationTricksActivity.class);
                intent.putExtra("mul", tableKey);
                // Expects a current question at index 0. The extra keys must match what
                // ShowMultiplicationTricksActivity reads, spelling included.
                intent.putExtra("NUM_1", questions.get(0).getNum1());
                intent.putExtra("NUM_2", questions.get(0).getNum2());
                intent.putExtra("Answer", questions.get(0).getAnswer());
                intent.putExtra("Opreator", questions.get(0).getOperator());
                startActivity(intent);
                break;
            case R.id.edit_sol:
                hideKeyboard();
                AppState.hideKeyboardAndSetupMenu(answerInput, this);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.img_back1:
                onBackPressed();
                break;
            case R.id.txt_op1:
                disableOptions();
                // Options are disabled before the empty check, so a tap with no questions still
                // disables them. Any exception raised while grading is dropped.
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionOneText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        // Each option passes its own row and text view, so checkAnswer marks the
                        // tapped option rather than a fixed one.
                        checkAnswer(equationString, answer, answerLayoutThree, optionOneText);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op2:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionTwoText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutFour, optionTwoText);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op3:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionThreeText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutFive, optionThreeText);
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.txt_op4:
                disableOptions();
                if (questions != null && questions.size() > 0) {
                    try {
                        String equationString = optionFourText.getText().toString();
                        String answer = questions.get(0).getAnswer();
                        checkAnswer(equationString, answer, answerLayoutSix, optionFourText);
                    } catch (Exception e) {
                    }
                }
                break;
            // Each digit is appended and the cursor moved to the end. For example, "12" followed
            // by 3 gives "123" with the cursor at 3.
            case R.id.btn_0:
                try {
                    String str0 = answerInput.getText().toString();
                    answerInput.setText(str0 + "0");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_1:
                try {
                    String str1 = answerInput.getText().toString();
                    answerInput.setText(str1 + "1");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_2:
                try {
                    String str2 = answerInput.getText().toString();
                    answerInput.setText(str2 + "2");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_3:
                try {
                    String str3 = answerInput.getText().toString();
                    answerInput.setText(str3 + "3");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_4:
                try {
                    String str4 = answerInput.getText().toString();
                    answerInput.setText(str4 + "4");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_5:
                try {
                    String str5 = answerInput.getText().toString();
                    answerInput.setText(str5 + "5");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_6:
                try {
                    String str6 = answerInput.getText().toString();
                    answerInput.setText(str6 + "6");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_7:
                try {
                    String str7 = answerInput.getText().toString();
                    answerInput.setText(str7 + "7");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_8:
                try {
                    String str8 = answerInput.getText().toString();
                    answerInput.setText(str8 + "8");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_9:
                try {
                    String str9 = answerInput.getText().toString();
                    answerInput.setText(str9 + "9");
                    answerInput.setSelection(answerInput.getText().length());
                } catch (Exception e) {
                }
                break;
            case R.id.btn_dot:
                try {
                    String str = answerInput.getText().toString();
                    if (str.contains(".")) {
                        // if already contain decimal then do nothing
                        answerInput.setSelection(answerInput.getText().length());
                    } else {
                        // add decimal
                        answerInput.setText(str + ".");
                        answerInput.setSelection(answerInput.getText().length());
                    }
                    // Can not have two decimal points.
                } catch (Exception e) {
                }
                break;
            case R.id.btn_backsplace:
                int length = answerInput.getText().length();
                // Deletes the last character only while more than one remains. A single character
                // is kept, and an empty field is left alone.
                if (length > 1)
                    answerInput.getText().delete(length - 1, length);
                break;
            case R.id.btn_check:
                try {
                    String equationString = answerInput.getText().toString();
                    String answer = questions.get(0).getAnswer();
                    // The typed text is graded exactly as entered, with checkButton as the view to
                    // mark. No option text view is passed. An empty list or any grading error is
                    // ignored.
                    checkAnswer(equationString, answer, checkButton, null);
                } catch (Exception e) {
                }
                break;
        }
    }


}
