/*
 * Shows a trick explanation next to the numbers of the question that opened it. onCreate inflates
 * the layout, then setupViews reads the "add" type and the NUM_1, NUM_2, Answer and Opreator
 * extras, writes them into the tips row, hides the percentage image and wires the back button. The
 * same "1" or "2" choice used on the trick screen then picks the images and text lines. initExtras
 * and initState run afterwards and contain no statements.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.R;

public class ShowAdditionalTricksActivity extends AppCompatActivity {
    protected ImageView backImage;
    protected ImageView imageOne;
    protected ImageView imageSub1;
    protected ImageView imageSub2;
    protected ImageView imageTwo;
    protected ImageView tipsPercentageImage;
    private FirebaseAnalytics firebaseAnalytics;
    protected TextView titleText;
    protected TextView tipsAnswerText;
    protected TextView tipsNum1Text;
    protected TextView tipsNum2Text;
    protected TextView tipsOperatorText;
    protected LinearLayout tipsLayout;
    protected LinearLayout textContainer;


    protected String[] tipLines = null;




    protected String addType;
    protected String num1;
    protected String num2;
    protected String answer;
    protected String operator;

    /**
     * Adds one black 18sp TextView to textContainer for each string, after any views already
     * there.
     */
    private void addTexts(String[] strArr) {
        for (int i = 0; i < strArr.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(strArr[i]);
            textView.setTextSize(2, 18.0f);
            textView.setTextColor(getResources().getColor(R.color.black));
            textContainer.addView(textView);
        }
    }

    private void initExtras()
    {


    }

    private void initState()
    {


    }

    private void setupViews() {
        imageSub1 = (ImageView) findViewById(R.id.img_sub_1);
        imageSub2 = (ImageView) findViewById(R.id.img_sub_2);
        imageOne = (ImageView) findViewById(R.id.img_one);
        imageTwo = (ImageView) findViewById(R.id.img_two);
        titleText = (TextView) findViewById(R.id.txt_show_tricks);
        titleText.setText(getResources().getString(R.string.addition_title));
        addType = getIntent().getStringExtra("add");
        num1 = getIntent().getStringExtra("NUM_1");
        num2 = getIntent().getStringExtra("NUM_2");
        answer = getIntent().getStringExtra("Answer");
        // The key is spelled "Opreator" and must match the sender's spelling exactly, or operator
        // is null.
        operator = getIntent().getStringExtra("Opreator");
        tipsLayout = (LinearLayout) findViewById(R.id.liner_tips_open);
        textContainer = (LinearLayout) findViewById(R.id.liner_text);
        tipsNum1Text = (TextView) findViewById(R.id.txt_tips_num_1);
        tipsNum2Text = (TextView) findViewById(R.id.txt_tips_num_2);
        tipsAnswerText = (TextView) findViewById(R.id.txt_tips_num_ans);
        tipsOperatorText = (TextView) findViewById(R.id.txt_tips_num_plus);
        tipsPercentageImage = (ImageView) findViewById(R.id.img_tips_num_percentage);
        // The percentage image is hidden because an addition tip has only two numbers, a sign and
        // an answer.
        tipsPercentageImage.setVisibility(View.GONE);
        backImage = (ImageView) findViewById(R.id.iv_back);
        tipsNum1Text.setText(num1);
        tipsNum2Text.setText(num2);
        tipsAnswerText.setText(answer);
        tipsOperatorText.setText(operator);
        backImage.setOnClickListener(new ShowTricksBackClickListener(this));
        // "1" shows the basic addition trick, "2" the close-to-100 trick
        char c = 65535;
        // "1" hashes to 49 and "2" to 50; equals confirms the match, and any other value leaves c
        // at 65535.
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                }

                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                }
                break;
        }
        // The tips row is already filled at this point, so an unknown type still shows the numbers
        // but no trick. "2" adds text lines, while "1" only shows and sets the images.
        if (c != 0) {
            if (c != 1) {
                return;
            }
            addTexts(getResources().getStringArray(R.array.addition_close_to_100));
            imageSub1.setImageResource(R.drawable.addition_close_to_100_1);
            imageSub2.setImageResource(R.drawable.addition_close_to_100_2);

        } else {
            imageSub1.setVisibility(View.VISIBLE);
            imageSub2.setVisibility(View.VISIBLE);
            imageSub1.setImageResource(R.drawable.addition_1);
            imageSub2.setImageResource(R.drawable.addition_2);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_additional_tricks);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // setupViews must follow setContentView, because it looks up every view by id.
        setupViews();
        initExtras();
        initState();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks for a collection; no field is cleared here.
        System.gc();
    }

}
