/*
 * Shows one subtraction trick screen built from the launching intent. onCreate inflates the layout
 * and gets a Firebase Analytics instance. It then calls bindViews, which looks up the views, reads
 * the extras "sub", "NUM_1", "NUM_2", "Answer" and "Opreator" into fields and text views, and
 * chooses content by subType. Type "1" sets two images; types "2" and "3" also add one TextView
 * for each string of a resource array. The back arrow gets a BackClickListener, and onClick also
 * sends iv_back clicks to onBackPressed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.R;

public class ShowsubtractionTricksActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    protected ImageView imgOne;
    private FirebaseAnalytics mFirebaseAnalytics;
    protected ImageView imgSub1;
    protected ImageView imgSub2;
    protected ImageView imgTipsPercentage;
    protected String num1;
    protected String num2;
    protected String answer;
    protected String operator;
    /**
     * Holds the tip lines from the resource array for subType "2" or "3"; it stays null for "1" or
     * any other value.
     */
    String[] tipsText;
    protected ImageView imgTwo;
    protected LinearLayout tipsOpenLayout;
    protected LinearLayout textContainer;
    protected String subType;
    protected TextView txtNum1;
    protected TextView txtPlus;
    protected TextView txtNum2;
    protected TextView txtAnswer;
    protected TextView txtTitle;
    protected ImageView backButton;

    /**
     * Handles only the back arrow id; clicks from any other view are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews runs, since every findViewById there depends on
        // it; a view missing from the layout would make the later setText or setVisibility calls
        // throw.
        setContentView(R.layout.activity_show_additional_tricks);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bindViews();
        initUi();
        initListeners();
    }

    private void bindViews() {
        imgSub1 = (ImageView) findViewById(R.id.img_sub_1);
        imgSub2 = (ImageView) findViewById(R.id.img_sub_2);
        imgOne = (ImageView) findViewById(R.id.img_one);
        imgTwo = (ImageView) findViewById(R.id.img_two);
        txtTitle = (TextView) findViewById(R.id.txt_show_tricks);
        txtTitle.setText(getResources().getString(R.string.subtraction_title));
        // The sub type extra must be present, because the String switch below throws a
        // NullPointerException on null.
        subType = getIntent().getStringExtra("sub");
        num1 = getIntent().getStringExtra("NUM_1");
        num2 = getIntent().getStringExtra("NUM_2");
        answer = getIntent().getStringExtra("Answer");
        // The extra key is spelled "Opreator" and must match the sender's key exactly, or operator
        // is null.
        operator = getIntent().getStringExtra("Opreator");
        tipsOpenLayout = (LinearLayout) findViewById(R.id.liner_tips_open);
        textContainer = (LinearLayout) findViewById(R.id.liner_text);
        txtNum1 = (TextView) findViewById(R.id.txt_tips_num_1);
        txtNum2 = (TextView) findViewById(R.id.txt_tips_num_2);
        txtAnswer = (TextView) findViewById(R.id.txt_tips_num_ans);
        txtPlus = (TextView) findViewById(R.id.txt_tips_num_plus);
        imgTipsPercentage = (ImageView) findViewById(R.id.img_tips_num_percentage);
        // The percentage image from the shared layout is always hidden on this screen.
        imgTipsPercentage.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        txtNum1.setText(num1);
        txtNum2.setText(num2);
        txtAnswer.setText(answer);
        // The operator string is shown in the txtPlus view.
        txtPlus.setText(operator);
        backButton.setOnClickListener(new BackClickListener(this));
        // Maps "1", "2" and "3" to 0, 1 and 2; any other subType leaves -1, so no images or tip
        // lines are set and the layout's defaults remain.
        int index = -1;
        switch (subType) {
            case "1":
                index = 0;
                break;
            case "2":
                index = 1;
                break;
            case "3":
                index = 2;
                break;
        }
        if (index == 0) {
            imgSub1.setImageResource(R.drawable.subtraction_1);
            imgSub2.setImageResource(R.drawable.subtraction_2);
        } else if (index == 1) {
            tipsText = null;
            // The tips are appended before the images are set, and they are added to textContainer
            // after any children the layout already gives it.
            tipsText = getResources().getStringArray(R.array.subtract_close_to_100);
            addTipLines(tipsText);
            imgSub1.setImageResource(R.drawable.subtraction_close_to_100_1);
            imgSub2.setImageResource(R.drawable.subtraction_close_to_100_2);
        } else if (index == 2) {
            tipsText = null;
            tipsText = getResources().getStringArray(R.array.subtract_from_100);
            addTipLines(tipsText);
            imgSub1.setImageResource(R.drawable.subtract_from_1000_1);
            imgSub2.setImageResource(R.drawable.subtract_from_1000_2);
        }
    }

    /**
     * Appends one TextView per string, in array order, at size 18 in black; an empty array adds
     * nothing, and repeated calls add more lines instead of replacing them.
     */
    private void addTipLines(String[] lines) {
        for (int i = 0; i < lines.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(lines[i]);
            textView.setTextSize(2, 18.0f);
            textView.setTextColor(ContextCompat.getColor(this, R.color.black));
            textContainer.addView(textView);
        }
    }

    private void initUi() {
    }

    private void initListeners() {
    }

    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, requests a garbage collection, which the VM is free to ignore.
        System.gc();
    }
}
