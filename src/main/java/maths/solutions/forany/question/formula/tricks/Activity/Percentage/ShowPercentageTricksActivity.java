/*
 * Displays one percentage shortcut. The tapped problem's numbers and answer arrive as Intent
 * extras, and the extra "per" picks which string array of steps and which one or two drawables are
 * shown. onCreate inflates the layout and then calls initExtraViews, which binds views and fills
 * the number row. It then passes the type to showTipsFor, which uses addTipViews to append one
 * TextView per step into textLayout. Views must be bound before showTipsFor runs, because it
 * writes to the image views and the text container. The two init methods called after it have
 * empty bodies.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.R;

/**
 * The class implements View.OnClickListener, but in this code the back arrow is wired to a
 * separate BackPressClickListener rather than to this activity.
 */
public class ShowPercentageTricksActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = ShowPercentageTricksActivity.class.getSimpleName();
    /**
     * Raw strings from the launching Intent; any of them is null when its extra is absent.
     */
    protected String firstNumber, secondNumber, operator, answer, percentageType;
    /**
     * Holds the step lines of the chosen tip after showTipsFor; it stays null if the type matched
     * no case.
     */
    String[] tipTexts;
    protected ImageView percentageImage;
    protected ImageView subImageView1;
    protected ImageView subImageView2;
    protected ImageView backButton;
    protected ImageView imageOne;
    protected ImageView imageTwo;
    protected LinearLayout tipsOpenLayout;
    protected LinearLayout textLayout;
    protected TextView showTricksTitle;
    private FirebaseAnalytics analytics;
    protected TextView tipsNumberPlus;

    /**
     * Number row: tipsNumberOne takes the percentage, tipsNumberTwo the base value,
     * tipsNumberAnswer the result.
     */
    protected TextView tipsNumberOne, tipsNumberTwo, tipsNumberAnswer;


    /**
     * Must run after setContentView, since every findViewById here searches the inflated layout;
     * an id missing from it gives null, and the next setText or setVisibility on that view throws.
     */
    private void initExtraViews() {
        subImageView1 = (ImageView) findViewById(R.id.img_sub_1);
        subImageView2 = (ImageView) findViewById(R.id.img_sub_2);
        imageOne = (ImageView) findViewById(R.id.img_one);
        imageTwo = (ImageView) findViewById(R.id.img_two);
        showTricksTitle = (TextView) findViewById(R.id.txt_show_tricks);
        // The title is the percentage string whatever tip type is shown.
        showTricksTitle.setText(getResources().getString(R.string.percentage_title));

        // The "per" extra drives showTipsFor below; the other keys, including the spelling
        // "Opreator", must match what the caller put into the Intent.
        percentageType = getIntent().getStringExtra("per");
        firstNumber = getIntent().getStringExtra("NUM_1");
        secondNumber = getIntent().getStringExtra("NUM_2");
        answer = getIntent().getStringExtra("Answer");
        operator = getIntent().getStringExtra("Opreator");

        tipsOpenLayout = (LinearLayout) findViewById(R.id.liner_tips_open);
        textLayout = (LinearLayout) findViewById(R.id.liner_text);
        tipsNumberOne = (TextView) findViewById(R.id.txt_tips_num_1);
        tipsNumberTwo = (TextView) findViewById(R.id.txt_tips_num_2);
        tipsNumberAnswer = (TextView) findViewById(R.id.txt_tips_num_ans);
        tipsNumberPlus = (TextView) findViewById(R.id.txt_tips_num_plus);
        percentageImage = (ImageView) findViewById(R.id.img_tips_num_percentage);
        // Forced visible whatever its layout default is.
        percentageImage.setVisibility(View.VISIBLE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        tipsNumberAnswer.setText(answer);
        tipsNumberPlus.setText(operator);
        // The operator is written but then hidden, so only the percentage, base and answer appear
        // in the row.
        tipsNumberPlus.setVisibility(View.GONE);
        // The second number is shown first with a percent sign: NUM_1 "80" and NUM_2 "25" display
        // as "25%" and "80", and a missing NUM_2 shows as "null%".
        tipsNumberOne.setText(secondNumber + "%");
        tipsNumberTwo.setText(firstNumber);
        // Runs after the number row is filled and before the back listener is attached; if
        // showTipsFor throws, the listener is never set.
        showTipsFor(percentageType);
        tipsNumberTwo.setVisibility(View.VISIBLE);
        // The answer is written again with the same value, so the row's text does not change.
        tipsNumberAnswer.setText(answer);
        // The back arrow's behaviour is defined in BackPressClickListener, which receives this
        // activity.
        backButton.setOnClickListener(new BackPressClickListener(this));
    }

    /**
     * Maps the type strings "1" to "18" to a step array and drawables. Each case loads the array,
     * appends it through addTipViews, then sets the visibility and images of both picture slots.
     */
    private void showTipsFor(String tipType) {
        // Switching on a null String throws NullPointerException, so a missing "per" extra crashes
        // onCreate. A value outside "1" to "18" matches nothing, adds no steps and leaves the
        // images as the layout set them.
        switch (tipType) {
            case "1":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_cal_tip_1);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_tip_1);
                // Cases "1" and "2" use a single picture; the second slot's views are hidden.
                imageTwo.setVisibility(View.GONE);
                subImageView2.setVisibility(View.GONE);
                break;
            case "2":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_cal_tip_2);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_tip_2);
                imageTwo.setVisibility(View.GONE);
                subImageView2.setVisibility(View.GONE);
                break;
            // From here on, every case shows two pictures, drawn from a matching pair of drawables
            // ending in _1 and _2.
            case "3":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_0_5);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_0_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_0_5_2);
                break;
            case "4":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_2);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_2_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_2_2);
                break;
            case "5":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_4);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_4_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_4_2);
                break;
            case "6":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_5);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_5_2);
                break;
            case "7":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_15);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_15_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_15_2);
                break;

            case "8":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_20);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                // Unlike the neighbouring cases, the _2 drawable goes in the first slot and the _1
                // drawable in the second.
                subImageView1.setImageResource(R.drawable.per_20_2);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_20_1);
                break;

            case "9":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_25);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_25_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_25_2);
                break;

            case "10":
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_40);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_40_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_40_2);
                break;

            case "11":
                // Only case "11" writes a log line before loading its steps.
                Log.e(TAG, "iniView: percentage          tricks..............");
                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_50);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_50_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_50_2);
                break;

            case "12":

                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_75);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_75_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_75_2);
                break;

            case "13":

                tipTexts = null;
                // This case pairs the percentage_150 step array with the per_100 drawables.
                tipTexts = getResources().getStringArray(R.array.percentage_150);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_100_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_100_2);
                break;

            case "14":

                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_200);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_200_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_200_2);
                break;

            case "15":

                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_250);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_250_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_250_2);
                break;

            case "16":

                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_300);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_300_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_300_2);
                break;

            case "17":

                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_500);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_500_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_500_2);
                break;

            case "18":

                tipTexts = null;
                tipTexts = getResources().getStringArray(R.array.percentage_750);
                addTipViews(tipTexts);
                imageOne.setVisibility(View.VISIBLE);
                subImageView1.setVisibility(View.VISIBLE);
                subImageView1.setImageResource(R.drawable.per_750_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageView2.setVisibility(View.VISIBLE);
                subImageView2.setImageResource(R.drawable.per_750_2);
                break;
        }
    }

    /**
     * Appends one 18sp black TextView per string, in array order, to textLayout. Existing children
     * are not removed, so a three-line array adds three rows below whatever is already there, and
     * a second call would stack another copy. An empty array adds nothing.
     */
    private void addTipViews(String[] arrString) {
        for (int i = 0; i < arrString.length; i++) {
            TextView rowTextView = new TextView(this);
            rowTextView.setText(arrString[i]);
            rowTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            rowTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
            textLayout.addView(rowTextView);// add the textview to the linearlayout
        }
    }

    /**
     * Called from onCreate after initExtraViews, so anything placed here sees the views already
     * bound.
     */
    private void initAdditionalViews() {
    }

    private void initAdditionalState() {
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow's id triggers onBackPressed; clicks from any other view do nothing.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initExtraViews depends on this layout's ids, including img_tips_num_percentage and
        // liner_text.
        setContentView(R.layout.activity_show_additional_tricks);
        analytics = FirebaseAnalytics.getInstance(this);
        // All content comes from getIntent extras, so recreating the activity with the same Intent
        // rebuilds the same screen.
        initExtraViews();
        initAdditionalViews();
        initAdditionalState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only requests a collection, and the runtime is free to ignore it.
        System.gc();

    }
}
