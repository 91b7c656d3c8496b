/*
 * Screen that shows a worked nth-root trick. onCreate inflates the layout, gets the analytics
 * instance and calls initViews, which reads the level and numbers from the intent extras.
 * initViews then fills the tip row and picks the level's illustration images. The root expression
 * is drawn as one HTML-formatted text with the index raised before the root sign, and the back
 * arrow goes to ShowNthRootBackListener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.R;

public class ShowNthRootTricksActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout tipsLayout;
    protected LinearLayout textLayout;
    protected TextView num1Text, num2Text, answerText, plusText;
    protected ImageView percentageImage;
    protected String num1;
    protected String num2;
    protected String answer;
    protected String operator;
    protected TextView titleText;
    protected String nthRootLevel;
    protected ImageView imageOne, imageTwo;
    protected ImageView imageSub1, imageSub2;
    protected ImageView backButton;
    private FirebaseAnalytics analytics;

    /**
     * Chooses which illustration images show for the level string. Levels 2, 3 and 4 show both
     * image rows, each with its own drawable; levels 1, 5 and 6 show only the first row. Any other
     * value matches no case and leaves the views as the layout set them, and a null level throws
     * NullPointerException from the switch.
     */
    private void setLevelImages(String level) {
        switch (level) {
            case "1":
                //nth root
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.nth_root_2_a);
                imageTwo.setVisibility(View.GONE);
                imageSub2.setVisibility(View.GONE);
                break;
            case "2":
                //3rd root
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.thrid_root_1);
                imageTwo.setVisibility(View.VISIBLE);
                imageSub2.setVisibility(View.VISIBLE);
                imageSub2.setImageResource(R.drawable.thrid_root_2);
                break;
            case "3":
                //4th root
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.forth_root_1);
                imageTwo.setVisibility(View.VISIBLE);
                imageSub2.setVisibility(View.VISIBLE);
                imageSub2.setImageResource(R.drawable.forth_root_2);
                break;
            case "4":
                //5th root
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.fifth_root_1);
                imageTwo.setVisibility(View.VISIBLE);
                imageSub2.setVisibility(View.VISIBLE);
                imageSub2.setImageResource(R.drawable.fifth_root_2);
                break;
            case "5":
                //6th root
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.sixth_root_1);
                imageTwo.setVisibility(View.GONE);
                imageSub2.setVisibility(View.GONE);
                break;
            case "6":
                // Level 6 uses the second sixth-root drawable where level 5 uses the first, with
                // the same single-row layout.
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.sixth_root_2);
                imageTwo.setVisibility(View.GONE);
                imageSub2.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Must run after setContentView, since every findViewById here searches that layout; an id
     * missing from it gives null, and the first call on that view would throw.
     */
    private void initViews() {
        imageSub1 = findViewById(R.id.img_sub_1);
        imageSub2 = findViewById(R.id.img_sub_2);
        imageOne = findViewById(R.id.img_one);
        imageTwo = findViewById(R.id.img_two);
        titleText = findViewById(R.id.txt_show_tricks);
        titleText.setText(getResources().getString(R.string.nthroot_title));
        // Extra keys must match the caller's exactly, e.g. "Opreator" as written; an absent key
        // returns null.
        nthRootLevel = getIntent().getStringExtra("nthroot");
        num1 = getIntent().getStringExtra("NUM_1");
        num2 = getIntent().getStringExtra("NUM_2");
        answer = getIntent().getStringExtra("Answer");
        operator = getIntent().getStringExtra("Opreator");

        tipsLayout = findViewById(R.id.liner_tips_open);
        textLayout = findViewById(R.id.liner_text);

        num1Text = findViewById(R.id.txt_tips_num_1);
        num2Text = findViewById(R.id.txt_tips_num_2);
        answerText = findViewById(R.id.txt_tips_num_ans);
        plusText = findViewById(R.id.txt_tips_num_plus);
        percentageImage = findViewById(R.id.img_tips_num_percentage);
        percentageImage.setVisibility(View.GONE);
        backButton = findViewById(R.id.iv_back);

        // The answer and operator extras go straight into their views; a null extra leaves that
        // view empty.
        num2Text.setText(num2);
        answerText.setText(answer);
        plusText.setText(operator);

        // num2 (the number under the root) is not shown as its own view. It is drawn below after
        // the root sign, with num1 (the root index) raised in front of it.
        num2Text.setVisibility(View.GONE);
        // Example: num1 "3" and num2 "27" give a raised 3, then the sqr_root string, then 27. A
        // null extra is concatenated as the text "null".
        num1Text.setText(Html.fromHtml("<sup><font size=\"+2\">" + num1 + "</font></sup>" + getResources().getString(R.string.sqr_root) + num2));
        // Called after the extras are read, since it depends on nthRootLevel.
        setLevelImages(nthRootLevel);

        // Taps on the back arrow go to ShowNthRootBackListener, which receives this activity.
        backButton.setOnClickListener(new ShowNthRootBackListener(this));
    }

    private void setupTips() {
    }

    private void setupAds() {
    }

    /**
     * Handles clicks for any view that has this activity as its listener. Only the back arrow's id
     * is acted on, and it goes through the normal back handling.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_additional_tricks);
        analytics = FirebaseAnalytics.getInstance(this);

        initViews();
        setupTips();
        setupAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the superclass teardown.
        System.gc();
    }
}
