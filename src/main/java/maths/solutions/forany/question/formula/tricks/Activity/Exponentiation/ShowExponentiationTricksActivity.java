/*
 * Shows the worked trick for one exponentiation question. onCreate inflates
 * activity_show_additional_tricks, gets the analytics instance and calls bindViews. bindViews
 * looks up the views, reads the question from the Intent extras "exp", "NUM_1", "NUM_2", "Answer"
 * and "Opreator", and passes "exp" to showTipsForKey. showTipsForKey writes the power into txtNum1
 * and picks the trick images. The back view is wired to ExponentiationBackClickListener, and
 * onClick calls onBackPressed for that view's id.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.R;

public class ShowExponentiationTricksActivity extends AppCompatActivity implements View.OnClickListener {

    private FirebaseAnalytics analytics;

    protected TextView txtTitle;
    protected ImageView backButton;
    /**
     * Intent extra "Opreator"; it is set as txtPlus text, but bindViews hides that view.
     */
    protected String operator;
    protected String[] tipTexts = null;
    /**
     * Intent extra "exp", used as the switch key for showTipsForKey.
     */
    protected String expression;
    protected LinearLayout tipsOpenLayout;
    protected LinearLayout textLayout;
    protected TextView txtNum1;
    protected TextView txtNum2;
    protected TextView txtPlus;
    protected TextView txtAnswer;
    protected ImageView imgPercentage;
    /**
     * Intent extras. num1 is the base for keys "2" to "9", num2 is the exponent for key "1" and
     * the text of the hidden txtNum2, and answer goes into txtAnswer.
     */
    protected String num1, num2, answer;
    /**
     * imgOne and imgSub1 are made visible for every known key; imgTwo and imgSub2 only for keys
     * "2", "6", "7", "8" and "9".
     */
    protected ImageView imgOne, imgTwo, imgSub1, imgSub2;


    /**
     * Key "1" shows 2 raised to num2 (the question's exponent). Keys "2" to "4" square num1, "5" and "6" cube it, and "7",
     * "8" and "9" raise it to 4, 6 and 9. For example, key "5" with num1 "12" shows 12 with a
     * superscript 3. An unknown key leaves the views as laid out, and a null key makes the switch
     * throw NullPointerException.
     */
    private void showTipsForKey(String key) {

        switch (key) {
            case "1":
                // num2 is concatenated into the markup as is, and Html.fromHtml turns the sup tag
                // into a superscript.
                txtNum1.setText(Html.fromHtml("2<sup>" + num2 + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_2_1);
                // Key "1" has a single trick image, so the second image pair is hidden.
                imgTwo.setVisibility(View.GONE);
                imgSub2.setVisibility(View.GONE);

                break;
            case "2":
                // The leading empty string forces string concatenation, so a null num1 would show
                // as the text "null" with a superscript 2.
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "2" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_2_10_99);
                imgTwo.setVisibility(View.VISIBLE);
                imgSub2.setVisibility(View.VISIBLE);
                imgSub2.setImageResource(R.drawable.expo_a_2_10_99_2);

                break;

            // Keys "3" and "4" both square num1 and differ only in the single image,
            // expo_a_2_100_999 versus expo_a_2_1000_9999.
            case "3":
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "2" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_2_100_999);
                imgTwo.setVisibility(View.GONE);
                imgSub2.setVisibility(View.GONE);

                break;

            case "4":
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "2" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_2_1000_9999);
                imgTwo.setVisibility(View.GONE);
                imgSub2.setVisibility(View.GONE);


                break;
            case "5":
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "3" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_3);
                imgTwo.setVisibility(View.GONE);
                imgSub2.setVisibility(View.GONE);

                break;
            // Also cubes num1 like key "5", but shows two images instead of one.
            case "6":
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "3" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_3_100_999);
                imgTwo.setVisibility(View.VISIBLE);
                imgSub2.setVisibility(View.VISIBLE);
                imgSub2.setImageResource(R.drawable.expo_a_3_100_999_2);

                break;
            case "7":
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "4" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_4_1);
                imgTwo.setVisibility(View.VISIBLE);
                imgSub2.setVisibility(View.VISIBLE);
                imgSub2.setImageResource(R.drawable.expo_a_4_2);


                break;
            case "8":
                // For example, num1 "5" displays as 5 with a superscript 6.
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "6" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_6_1);
                imgTwo.setVisibility(View.VISIBLE);
                imgSub2.setVisibility(View.VISIBLE);
                imgSub2.setImageResource(R.drawable.expo_a_6_2);


                break;
            case "9":
                txtNum1.setText(Html.fromHtml("" + num1 + "<sup>" + "9" + "</sup>"));
                imgOne.setVisibility(View.VISIBLE);
                imgSub1.setVisibility(View.VISIBLE);
                imgSub1.setImageResource(R.drawable.expo_a_9_1);
                imgTwo.setVisibility(View.VISIBLE);
                imgSub2.setVisibility(View.VISIBLE);
                imgSub2.setImageResource(R.drawable.expo_a_9_2);


                break;


        }

    }

    private void prepareTips() {

    }


    private void prepareLayout() {

    }

    /**
     * The order inside matters: the extras and the views are read before showTipsForKey runs at
     * the end, because every case writes into txtNum1 and the four image views found here.
     */
    private void bindViews() {
        imgSub1 = findViewById(R.id.img_sub_1);
        imgSub2 = findViewById(R.id.img_sub_2);
        imgOne = findViewById(R.id.img_one);
        imgTwo = findViewById(R.id.img_two);
        txtTitle = findViewById(R.id.txt_show_tricks);
        txtTitle.setText(getResources().getString(R.string.exponentiation_title));

        expression = getIntent().getStringExtra("exp");
        num1 = getIntent().getStringExtra("NUM_1");
        num2 = getIntent().getStringExtra("NUM_2");
        answer = getIntent().getStringExtra("Answer");
        operator = getIntent().getStringExtra("Opreator");

        tipsOpenLayout = findViewById(R.id.liner_tips_open);
        textLayout = findViewById(R.id.liner_text);
        txtNum1 = findViewById(R.id.txt_tips_num_1);
        txtNum2 = findViewById(R.id.txt_tips_num_2);
        txtAnswer = findViewById(R.id.txt_tips_num_ans);
        txtPlus = findViewById(R.id.txt_tips_num_plus);
        imgPercentage = findViewById(R.id.img_tips_num_percentage);
        // Hidden for every key, since no case in showTipsForKey uses it.
        imgPercentage.setVisibility(View.GONE);
        backButton = findViewById(R.id.iv_back);

        txtNum2.setText(num2);
        txtAnswer.setText(answer);
        txtPlus.setText(operator);


        // txtNum2 and txtPlus still get their text above but are hidden, so the power built in
        // txtNum1 carries the question.
        txtNum2.setVisibility(View.GONE);

        txtPlus.setVisibility(View.GONE);

        showTipsForKey(expression);

        backButton.setOnClickListener(new ExponentiationBackClickListener(this));


    }

    @Override
    public void onClick(View v) {
        // Only the back view's id is handled; clicks on any other view are ignored.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_additional_tricks);

        analytics = FirebaseAnalytics.getInstance(this);
        // Must follow setContentView, because its findViewById lookups search the layout inflated
        // there.
        bindViews();
        prepareTips();
        prepareLayout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only asks the runtime to run a collection; the runtime may ignore the request.
        System.gc();
    }
}
