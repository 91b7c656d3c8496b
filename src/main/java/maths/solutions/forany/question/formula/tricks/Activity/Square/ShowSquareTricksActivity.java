/*
 * Builds a fixed tips page in onCreate. Four intent strings go straight into the header TextViews.
 * The "squ" extra then picks one row, by the same index, in the two parallel 17-entry tables TEXTS
 * and IMAGES. If that row has a string array, each entry becomes a new TextView appended to
 * textContainer. Both pictures are set in every case, and the launching intent is the only input.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import maths.solutions.forany.question.formula.tricks.R;

/**
 * Tips screen of the quiz's current question: the question's numbers, operator and answer, then
 * the squaring trick chosen by the "squ" extra (its text lines and two pictures, as on
 * SquareTrickActivity).
 */
public class ShowSquareTricksActivity extends AppCompatActivity {
    /** String-array of topic "1".."17" (0: the trick is shown by its pictures only). */
    private static final int[] TEXTS = {R.array.square_between_10_to_19, R.array.square_between_20_to_29,
            R.array.square_between_30_to_39, R.array.square_ending_5, 0, 0, R.array.square_ending_25, 0, 0, 0,
            R.array.square_between_40_to_49, R.array.square_between_50_to_59, R.array.square_between_60_to_69,
            R.array.square_between_70_to_79, R.array.square_between_80_to_89, R.array.square_between_90_to_99,
            R.array.square_between_100_to_109};
    /** First and second picture of topic "1".."17". */
    private static final int[][] IMAGES = {
            {R.drawable.square_btw_11_to_19_1, R.drawable.square_btw_11_to_19_2},
            {R.drawable.square_btw_20_to_29_1, R.drawable.square_btw_20_to_29_2},
            {R.drawable.square_btw_30_to_39_1, R.drawable.square_btw_30_to_39_2},
            {R.drawable.squer_ending_in_5_1, R.drawable.squer_ending_in_5_2},
            {R.drawable.squer_ending_in_0_5_1, R.drawable.squer_ending_in_0_5_2},
            {R.drawable.square_ending_in_15_1, R.drawable.square_ending_in_15_2},
            {R.drawable.square_ending_in_25_1, R.drawable.square_ending_in_25_2},
            {R.drawable.square_ending_in_75_1, R.drawable.square_ending_in_75_2},
            {R.drawable.square_ending_in_95_1, R.drawable.square_ending_in_95_2},
            {R.drawable.square_ending_in_125_1, R.drawable.square_ending_in_125_2},
            {R.drawable.square_btw_40_to_19_1, R.drawable.square_btw_40_to_19_2},
            {R.drawable.square_btn_50_to_59_1, R.drawable.square_btn_50_to_59_2},
            {R.drawable.square_btn_60_to_69_1, R.drawable.square_btn_60_to_69_2},
            {R.drawable.square_btw_70_to_79_1, R.drawable.square_btw_70_to_79_2},
            {R.drawable.square_btn_80_to_89_1, R.drawable.square_btn_80_to_89_2},
            {R.drawable.square_btn_90_to_99_1, R.drawable.square_btn_90_to_99_2},
            {R.drawable.square_btn_100_to_109_1, R.drawable.square_btn_100_to_109_2}};

    /**
     * The layout's liner_text container. It is only appended to, so any views the layout already
     * holds there stay above the trick's lines.
     */
    protected LinearLayout textContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being set first; before setContentView
        // they would return null.
        setContentView(R.layout.activity_show_additional_tricks);
        ((TextView) findViewById(R.id.txt_show_tricks)).setText(R.string.square_title);
        // Extra keys, "Opreator" included, are spelled as SquareDataUpdateActivity sends them.
        ((TextView) findViewById(R.id.txt_tips_num_1)).setText(getIntent().getStringExtra("NUM_1"));
        ((TextView) findViewById(R.id.txt_tips_num_2)).setText(getIntent().getStringExtra("NUM_2"));
        ((TextView) findViewById(R.id.txt_tips_num_ans)).setText(getIntent().getStringExtra("Answer"));
        ((TextView) findViewById(R.id.txt_tips_num_plus)).setText(getIntent().getStringExtra("Opreator"));
        // GONE rather than INVISIBLE, so the percentage picture also gives up its space in the
        // layout.
        findViewById(R.id.img_tips_num_percentage).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new ShowTricksBackListener(this));
        textContainer = findViewById(R.id.liner_text);

        // The extra must be a number from "1" to "17", and minus one it indexes both tables. For
        // example, "4" gives index 3, the ending-in-5 lines and pictures, while "5" gives index 4,
        // whose TEXTS entry is 0. A missing or other value throws here, before any picture is set.
        int topic = Integer.parseInt(getIntent().getStringExtra("squ")) - 1;
        // This check keeps getStringArray from being asked for resource 0, which names no array.
        if (TEXTS[topic] != 0) {
            for (String line : getResources().getStringArray(TEXTS[topic])) {
                TextView textView = new TextView(this);
                // Padding is in pixels: 4 px above each line and none at the sides.
                textView.setPadding(0, 4, 0, 0);
                // Each array entry is parsed as HTML, so markup in the strings shows as styling
                // rather than as tags.
                textView.setText(Html.fromHtml(line));
                // 18 is in scaled pixels, so the text follows the user's font-size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTextColor(getResources().getColor(R.color.black));
                textContainer.addView(textView);
            }
        }
        ((ImageView) findViewById(R.id.img_sub_1)).setImageResource(IMAGES[topic][0]);
        ((ImageView) findViewById(R.id.img_sub_2)).setImageResource(IMAGES[topic][1]);
    }
}
