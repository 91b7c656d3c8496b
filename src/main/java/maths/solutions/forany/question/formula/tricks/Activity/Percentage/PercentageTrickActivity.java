package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Trick page of the percentage type in the "per" extra ("1" to "18"): the trick's steps and
 * pictures. Next opens the type's level grid with "dia" set, so the grid shows its tutorial.
 */
public class PercentageTrickActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Steps and pictures per type, at index type - 1 (as in ShowPercentageTricksActivity). A 0
     * second picture means the type has one picture.
     */
    private static final int[] TIPS = {R.array.percentage_cal_tip_1, R.array.percentage_cal_tip_2,
            R.array.percentage_0_5, R.array.percentage_2, R.array.percentage_4, R.array.percentage_5,
            R.array.percentage_15, R.array.percentage_20, R.array.percentage_25, R.array.percentage_40,
            R.array.percentage_50, R.array.percentage_75, R.array.percentage_150, R.array.percentage_200,
            R.array.percentage_250, R.array.percentage_300, R.array.percentage_500, R.array.percentage_750};
    private static final int[] FIRST_IMAGES = {R.drawable.per_tip_1, R.drawable.per_tip_2,
            R.drawable.per_0_5_1, R.drawable.per_2_1, R.drawable.per_4_1, R.drawable.per_5_1,
            R.drawable.per_15_1, R.drawable.per_20_1, R.drawable.per_25_1, R.drawable.per_40_1,
            R.drawable.per_50_1, R.drawable.per_75_1, R.drawable.per_100_1, R.drawable.per_200_1,
            R.drawable.per_250_1, R.drawable.per_300_1, R.drawable.per_500_1, R.drawable.per_750_1};
    private static final int[] SECOND_IMAGES = {0, 0,
            R.drawable.per_0_5_2, R.drawable.per_2_2, R.drawable.per_4_2, R.drawable.per_5_2,
            R.drawable.per_15_2, R.drawable.per_20_2, R.drawable.per_25_2, R.drawable.per_40_2,
            R.drawable.per_50_2, R.drawable.per_75_2, R.drawable.per_100_2, R.drawable.per_200_2,
            R.drawable.per_250_2, 0, R.drawable.per_500_2, R.drawable.per_750_2};

    /**
     * The screen shown last; the level grid finishes it on back.
     */
    public static PercentageTrickActivity instance;
    protected String percentageType;
    protected LinearLayout textLayout;
    protected ImageView imageOne, imageTwo, subImageOne, subImageTwo, backView;
    protected ImageButton nextButton;
    /**
     * While true, every onResume offers the interstitial; the more-apps tap clears it.
     */
    boolean adDismissed = true;
    /**
     * moreAppView is the animated more-apps icon, blastView the burst played when it is tapped.
     */
    ImageView moreAppView, blastView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_trick);
        instance = this;
        percentageType = getIntent().getStringExtra("per");
        nextButton = findViewById(R.id.img_trick_next);
        textLayout = findViewById(R.id.liner_text);
        imageOne = findViewById(R.id.img_one);
        imageTwo = findViewById(R.id.img_two);
        subImageOne = findViewById(R.id.img_sub_1);
        subImageTwo = findViewById(R.id.img_sub_2);
        ((TextView) findViewById(R.id.txt_mod)).setText(getResources().getString(R.string.percentage_title));
        backView = findViewById(R.id.iv_back);
        ((CardView) findViewById(R.id.cardview)).setBackgroundResource(R.drawable.backgroung);
        moreAppView = findViewById(R.id.iv_more_app);
        blastView = findViewById(R.id.iv_blast);
        // Starts hidden; openNextScreen reveals it only when no interstitial can be shown.
        moreAppView.setVisibility(View.GONE);
        moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) moreAppView.getBackground()).start();
        moreAppView.setOnClickListener(new PercentageAnimateClickListener(this));
        showTrick(Integer.parseInt(percentageType) - 1);
        nextButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    /**
     * Appends one 18sp black line per step of the type's trick, then its one or two pictures.
     */
    private void showTrick(int type) {
        for (String line : getResources().getStringArray(TIPS[type])) {
            TextView lineView = new TextView(this);
            lineView.setText(line);
            lineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            lineView.setTextColor(ContextCompat.getColor(this, R.color.black));
            textLayout.addView(lineView);
        }
        imageOne.setVisibility(View.VISIBLE);
        subImageOne.setVisibility(View.VISIBLE);
        subImageOne.setImageResource(FIRST_IMAGES[type]);
        int second = SECOND_IMAGES[type] == 0 ? View.GONE : View.VISIBLE;
        imageTwo.setVisibility(second);
        subImageTwo.setVisibility(second);
        if (SECOND_IMAGES[type] != 0) {
            subImageTwo.setImageResource(SECOND_IMAGES[type]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_trick_next:
                Intent intent = new Intent(this, PercentageLevelActivity.class);
                intent.putExtra("per", percentageType);
                intent.putExtra("dia", "dia");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the interstitial when one is ready; otherwise offers the more-apps icon instead.
     */
    final void openNextScreen() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new PercentageTrickAdLoadListener(this));
        } else {
            moreAppView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the ad from the more-apps tap closes, the next one is offered the same way.
     */
    final void continueAfterAd() {
        openNextScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        if (AppState.shouldShowAds(this)) {
            if (adDismissed) {
                openNextScreen();
            }
        } else {
            moreAppView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
