/*
 * Builds one multiplication trick page from a table row picked by the "mul" extra, offers the
 * shared interstitial on resume, and opens the topic's level grid on Next. onCreate turns the
 * 1-based topic number into a TRICKS index, adds a text line per step and sets one or two
 * pictures. onResume preloads an interstitial and calls openTrick, which either shows it under
 * TrickAdVisibilityListener or reveals the more-apps button. The static instance lets the level
 * grid close this page later.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Trick page of one multiplication topic, chosen by the "mul" extra ("1".."36"): the trick's
 * steps and its two images, then Next leads on to MultiplicationLevelActivity for the same topic.
 */
public class MultiplicationTrickActivity extends AppCompatActivity implements View.OnClickListener {
    /** Per topic: the string-array of steps (0: images only), the first and second image (0: none). */
    private static final int[][] TRICKS = {
            {0, R.drawable.mul_1, R.drawable.mul_2}, // 1
            {0, R.drawable.mul_by_2_1, R.drawable.mul_by_2_2}, // 2
            {R.array.multiply_by_3, R.drawable.mul_by_3_1, R.drawable.mul_by_3_2}, // 3
            {0, R.drawable.multiplication_table, 0}, // 4
            {R.array.multiply_two_digit_by_11, R.drawable.mul_by_11_1, R.drawable.mul_by_11_2}, // 5
            {R.array.multiply_two_digit_sum_10, R.drawable.mul_sum_10_1, R.drawable.mul_sum_10_2}, // 6
            {R.array.multiply_two_digit_num_ending_in_1, R.drawable.mul_ending_in_1_1, R.drawable.mul_ending_in_1_2}, // 7
            {R.array.multiply_num_between_11_to_19, R.drawable.mul_btn_11_to_19_1, R.drawable.mul_btn_11_to_19_2}, // 8
            {R.array.multiply_by_0_2, R.drawable.mul_by_0_2_1, R.drawable.mul_by_0_2_2}, // 9
            {R.array.multiply_by_0_2_5, R.drawable.mul_by_0_2_5_1, R.drawable.mul_by_0_2_5_2}, // 10
            {R.array.multiply_by_0_5, R.drawable.mul_by_0_5_1, R.drawable.mul_by_0_5_2}, // 11
            {R.array.multiply_by_4, R.drawable.mul_by_4_1, R.drawable.mul_by_4_2}, // 12
            {R.array.multiply_by_5, R.drawable.mul_by_5_1, R.drawable.mul_by_5_2}, // 13
            {R.array.multiply_by_6, R.drawable.mul_by_6_1, R.drawable.mul_by_6_2}, // 14
            {R.array.multiply_by_7, R.drawable.mul_by_7_1, R.drawable.mul_by_7_2}, // 15
            {R.array.multiply_by_8, R.drawable.mul_by_8_1, R.drawable.mul_by_8_2}, // 16
            {R.array.multiply_by_9, R.drawable.mul_by_9_1, R.drawable.mul_by_9_2}, // 17
            {R.array.multiply_by_12, R.drawable.mul_by_12_1, R.drawable.mul_by_12_2}, // 18
            {R.array.multiply_by_13, R.drawable.mul_by_13_1, R.drawable.mul_by_13_2}, // 19
            {R.array.multiply_by_14, R.drawable.mul_by_14_1, R.drawable.mul_by_14_2}, // 20
            {R.array.multiply_by_15, R.drawable.mul_by_15_1, R.drawable.mul_by_15_2}, // 21
            {R.array.multiply_by_16, R.drawable.mul_by_16_1, R.drawable.mul_by_16_2}, // 22
            {R.array.multiply_by_17, R.drawable.nul_by_17_1, R.drawable.nul_by_17_2}, // 23
            {R.array.multiply_by_18, R.drawable.nul_by_18_1, R.drawable.nul_by_18_2}, // 24
            {R.array.multiply_by_19, R.drawable.nul_by_19_1, R.drawable.nul_by_19_2}, // 25
            {R.array.multiply_by_20, R.drawable.nul_by_20_1, R.drawable.nul_by_20_2}, // 26
            {R.array.multiply_by_25, R.drawable.mul_by_25_1, R.drawable.mul_by_25_2}, // 27
            {R.array.multiply_by_50, R.drawable.mul_by_50_1, R.drawable.mul_by_50_2}, // 28
            {R.array.multiply_by_75, R.drawable.mul_by_75_1, R.drawable.mul_by_75_2}, // 29
            {R.array.multiply_by_99, R.drawable.mul_by_99_1, R.drawable.mul_by_99_2}, // 30
            {R.array.multiply_by_125, R.drawable.mul_by_125_1, R.drawable.mul_by_125_2}, // 31
            {R.array.multiply_by_250, R.drawable.mul_by_250_1, R.drawable.mul_by_250_2}, // 32
            {R.array.multiply_by_500, R.drawable.mul_by_500_1, R.drawable.mul_by_500_2}, // 33
            {R.array.multiply_by_750, R.drawable.mul_by_750_1, R.drawable.mul_by_750_2}, // 34
            {R.array.multiply_by_999, R.drawable.mul_by_999_1, R.drawable.mul_by_999_2}, // 35
            {R.array.multiply_by_tough_mul, R.drawable.tough_mul_1, R.drawable.tough_mul_2}, // 36
    };
    /** Finished by MultiplicationLevelActivity when the player leaves the level grid. */
    public static MultiplicationTrickActivity instance;
    /**
     * Hidden in onCreate and made visible only by openTrick when no interstitial is shown; taps go
     * to TrickButtonClickListener.
     */
    View moreAppView;
    View blastView;
    /** Starts true, so the first onResume already calls openTrick; a tap on moreAppView clears it. */
    boolean adCompleted = true;
    /**
     * Kept as the raw extra string so it passes to the grid unchanged; it is parsed only to index
     * TRICKS.
     */
    protected String selectedMul;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Shares the activity_subtraction_trick layout; the title text set below is what marks
        // this page as multiplication.
        setContentView(R.layout.activity_subtraction_trick);
        instance = this;
        selectedMul = getIntent().getStringExtra("mul");
        ((TextView) findViewById(R.id.txt_mod)).setText(R.string.multiplication);
        // Topic numbers start at 1: "5" selects TRICKS[4], the two-digit-by-11 row. A missing or
        // non-numeric extra throws NumberFormatException here, and a number outside 1 to 36 throws
        // ArrayIndexOutOfBoundsException.
        int[] trick = TRICKS[Integer.parseInt(selectedMul) - 1];
        // Rows 1, 2 and 4 hold 0 here, so those pages show pictures only.
        if (trick[0] != 0) {
            LinearLayout textLayout = findViewById(R.id.liner_text);
            for (String line : getResources().getStringArray(trick[0])) {
                TextView textView = new TextView(this);
                textView.setText(line);
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so each step line is 18sp.
                textView.setTextSize(2, 18.0f);
                textView.setTextColor(ContextCompat.getColor(this, R.color.black));
                textLayout.addView(textView);
            }
        }
        ((ImageView) findViewById(R.id.img_sub_1)).setImageResource(trick[1]);
        // Only row 4 lacks a second picture; both its frame img_two and img_sub_2 are hidden so no
        // empty slot is left.
        if (trick[2] != 0) {
            ((ImageView) findViewById(R.id.img_sub_2)).setImageResource(trick[2]);
        } else {
            findViewById(R.id.img_two).setVisibility(View.GONE);
            findViewById(R.id.img_sub_2).setVisibility(View.GONE);
        }
        moreAppView = findViewById(R.id.iv_more_app);
        blastView = findViewById(R.id.iv_blast);
        // Both start hidden; the filling animation is started now so it is already running if
        // openTrick reveals the button.
        moreAppView.setVisibility(View.GONE);
        blastView.setVisibility(View.GONE);
        moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) moreAppView.getBackground()).start();
        moreAppView.setOnClickListener(new TrickButtonClickListener(this));
        findViewById(R.id.img_trick_next).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a load when the shared interstitial is not ready; openTrick, called right after,
        // tries to show one.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        // Checked on every resume, so returning from the grid or from an ad offers another one
        // while adCompleted stays true.
        if (adCompleted) {
            openTrick();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if still pointing here, so a newer trick page registered in instance is not
        // lost when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /** Shows an interstitial when one is ready; otherwise shows the more-apps button. */
    void openTrick() {
        // The listener is set only after showInterstitialAd reports true, so the shared ad's later
        // events go to TrickAdVisibilityListener for this page.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdVisibilityListener(this));
        } else {
            moreAppView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_trick_next) {
            // The trick page stays below the grid; the grid's back finishes it through instance.
            Intent intent = new Intent(this, MultiplicationLevelActivity.class);
            // Passes the topic string exactly as received, so the grid reads the same "mul" value
            // this page did.
            intent.putExtra("mul", selectedMul);
            intent.putExtra("dia", "dia");
            startActivity(intent);
        } else if (view.getId() == R.id.iv_back) {
            // Goes through the normal back path, the same as the device back button.
            onBackPressed();
        }
    }
}
