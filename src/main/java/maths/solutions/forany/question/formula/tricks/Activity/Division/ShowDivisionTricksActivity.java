/*
 * Fills the tips layout with the question passed in the intent extras. It then uses the "div" key
 * minus one as an index into three parallel arrays, which add the trick's text lines and set one
 * or two pictures. All three arrays must keep seventeen entries in key order, and a zero entry
 * means that part is left out.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import maths.solutions.forany.question.formula.tricks.R;

/**
 * Tips screen of the current quiz question: the question's numbers, operator and answer (extras
 * "NUM_1", "NUM_2", "Opreator", "Answer") above the trick of its topic ("div" key "1".."17"), with
 * the same lines and pictures as DivisionTrickActivity.
 */
public class ShowDivisionTricksActivity extends AppCompatActivity {

    /**
     * Per key "1".."17": the trick's lines (0 = none) and its two pictures (0 = no second one).
     */
    private static final int[] TRICK_LINES = {0, R.array.division_by_2, R.array.division_by_3,
            R.array.division_by_0_2, R.array.division_by_0_2_5, R.array.division_by_0_5,
            R.array.division_by_4, R.array.division_by_5, R.array.division_by_6, R.array.division_by_7,
            R.array.division_by_8, R.array.division_by_9, R.array.division_by_15,
            R.array.division_by_20, R.array.division_by_25, R.array.division_by_40,
            R.array.division_by_50};
    /**
     * Every key has a first picture, so this array has no zero entries.
     */
    private static final int[] FIRST_PICTURES = {R.drawable.division_1, R.drawable.div_by_2_1,
            R.drawable.div_by_3_1, R.drawable.division_by_0_2_1, R.drawable.divison_by_0_2_5_1,
            R.drawable.division_by_0_5_1, R.drawable.div_by_4_1, R.drawable.div_by_5_1,
            R.drawable.div_by_6_1, R.drawable.div_by_7_1, R.drawable.div_by_8_1, R.drawable.div_by_9_1,
            R.drawable.div_by_15_1, R.drawable.div_by_20_1, R.drawable.div_by_25_1,
            R.drawable.div_by_40_1, R.drawable.div_by_50_1};
    /**
     * Zero at indexes 1, 2, 9 and 11, so keys "2", "3", "10" and "12" show only one picture.
     */
    private static final int[] SECOND_PICTURES = {R.drawable.division_2, 0, 0,
            R.drawable.division_by_0_2_2, R.drawable.divison_by_0_2_5_2, R.drawable.division_by_0_5_2,
            R.drawable.div_by_4_2, R.drawable.div_by_5_2, R.drawable.div_by_6_2, 0,
            R.drawable.div_by_8_2, 0, R.drawable.div_by_15_2, R.drawable.div_by_20_2,
            R.drawable.div_by_25_2, R.drawable.div_by_40_2, R.drawable.div_by_50_2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_additional_tricks);
        ((TextView) findViewById(R.id.txt_show_tricks)).setText(R.string.division);
        ((TextView) findViewById(R.id.txt_tips_num_1)).setText(getIntent().getStringExtra("NUM_1"));
        ((TextView) findViewById(R.id.txt_tips_num_2)).setText(getIntent().getStringExtra("NUM_2"));
        ((TextView) findViewById(R.id.txt_tips_num_ans)).setText(getIntent().getStringExtra("Answer"));
        ((TextView) findViewById(R.id.txt_tips_num_plus)).setText(getIntent().getStringExtra("Opreator"));
        // The layout's percentage image is hidden; the operator is shown as text from the
        // "Opreator" extra.
        findViewById(R.id.img_tips_num_percentage).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));

        // The "div" extra is required: a key outside "1".."17" throws here.
        int topic = Integer.parseInt(getIntent().getStringExtra("div")) - 1;
        // Index 0 holds 0, so key "1" adds no text lines and shows only its pictures. For "10",
        // topic is 9, and each line of division_by_7 is appended as its own 18sp black TextView.
        if (TRICK_LINES[topic] != 0) {
            LinearLayout textContainer = findViewById(R.id.liner_text);
            for (String line : getResources().getStringArray(TRICK_LINES[topic])) {
                TextView lineText = new TextView(this);
                lineText.setText(line);
                lineText.setTextSize(2, 18.0f);
                lineText.setTextColor(Color.BLACK);
                textContainer.addView(lineText);
            }
        }
        ((ImageView) findViewById(R.id.img_sub_1)).setImageResource(FIRST_PICTURES[topic]);
        // Continuing with "10": SECOND_PICTURES[9] is 0, so img_two and img_sub_2 are both hidden
        // rather than left empty. For "4", the second picture is division_by_0_2_2.
        if (SECOND_PICTURES[topic] != 0) {
            ((ImageView) findViewById(R.id.img_sub_2)).setImageResource(SECOND_PICTURES[topic]);
        } else {
            findViewById(R.id.img_two).setVisibility(View.GONE);
            findViewById(R.id.img_sub_2).setVisibility(View.GONE);
        }
    }
}
