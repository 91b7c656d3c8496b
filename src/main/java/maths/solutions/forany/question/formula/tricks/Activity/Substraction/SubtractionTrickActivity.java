/*
 * Screen showing one subtraction trick chosen by the "sub" intent extra: "1", "2" or "3" pick the
 * two example images, and "2" and "3" also add text lines from a string array. The next button
 * opens SubtractionLevelActivity with the same extra, and back clears SubstractActivity's three
 * static completion counters. An ad flow wraps this: onResume loads the shared interstitial,
 * showInterstitial decides whether showInterstitialAd runs, and the Trick* listeners toggle
 * moreAppView, blastView and that flag as ads load, fail or close.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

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

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;

public class SubtractionTrickActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in setupViews and cleared in onDestroy only if it still refers to that activity, so a
     * newer screen's reference survives an older one's destruction.
     */
    public static SubtractionTrickActivity instance = null;


    private FirebaseAnalytics analytics;
    protected ImageView moreAppView;
    protected ImageView blastView;
    /**
     * Starts true. A more-app tap sets it false so onResume skips showInterstitialAd, a load from
     * that tap keeps it false, and closing that ad sets it back to true.
     */
    protected boolean showInterstitial = true;

    protected LinearLayout textContainer;
    protected TextView titleText;

    protected CardView cardView;
    protected ImageView oneImage;

    protected ImageView twoImage,sub1Image,sub2Image;

    protected ImageView backButton;

    protected ImageButton nextButton;

    String[] texts;
    /**
     * Raw "sub" extra, null when the launching intent lacks it; it is passed on unchanged to the
     * level screen.
     */
    protected String multiplicationType;

    /**
     * Appends one black 18sp TextView per string to textContainer, in array order; an empty array
     * adds nothing.
     */
    private void addTextViews(String texts[]) {
        for (int i = 0; i < texts.length; i++) {
            TextView textBox = new TextView(this);
            textBox.setText(texts[i]);
            textBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textBox.setTextColor(getResources().getColor(R.color.black));
            textContainer.addView(textBox);
        }
    }

    private void setupViews() {
        instance = this;


        multiplicationType = this.getIntent().getStringExtra("sub");

        nextButton = (ImageButton) findViewById(R.id.img_trick_next);
        textContainer = (LinearLayout) findViewById(R.id.liner_text);
        titleText = (TextView) findViewById(R.id.txt_mod);


        titleText.setText(getResources().getString(R.string.subtraction_title));

       sub2Image = (ImageView) findViewById(R.id.img_sub_2);
        sub1Image = (ImageView) findViewById(R.id.img_sub_1);

        oneImage = (ImageView) findViewById(R.id.img_one);
        twoImage = (ImageView) findViewById(R.id.img_two);
        backButton = (ImageView) findViewById(R.id.iv_back);

        cardView = (CardView) findViewById(R.id.cardview);

        cardView.setBackgroundResource(R.drawable.backgroung);

        moreAppView = (ImageView) findViewById(R.id.iv_more_app);
        blastView = (ImageView) findViewById(R.id.iv_blast);

        // Must run after moreAppView is looked up, since it sets that view's background and click
        // listener.
        setupMoreAppButton();

        try {
            // A missing extra makes the switch on a null string throw, and the catch absorbs it
            // with the images left as they are; any other value matches no case.
            switch (multiplicationType) {
                case "1":
                    // Type "1" sets only the two images and adds no text lines.
                    sub1Image.setImageResource(R.drawable.subtraction_1);
                    sub2Image.setImageResource(R.drawable.subtraction_2);
                    break;
                case "2":
                    texts = getResources().getStringArray(R.array.subtract_close_to_100);
                    addTextViews(texts);
                    sub1Image.setImageResource(R.drawable.subtraction_close_to_100_1);
                    sub2Image.setImageResource(R.drawable.subtraction_close_to_100_2);
                    break;
                case "3":
                    texts = getResources().getStringArray(R.array.subtract_from_100);
                    addTextViews(texts);
                    sub1Image.setImageResource(R.drawable.subtract_from_1000_1);
                    sub2Image.setImageResource(R.drawable.subtract_from_1000_2);
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void setupExtras() {

    }

    private void setListeners() {
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void setupMoreAppButton() {
        // Hidden until an ad is ready. The animation starts now but is seen only once the view
        // becomes visible.
        moreAppView.setVisibility(View.GONE);
        moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) moreAppView.getBackground()).start();

        // Taps on this button go to TrickMoreAppClickListener, not to this activity's onClick.
        moreAppView.setOnClickListener(new TrickMoreAppClickListener(this));
    }

    /**
     * When MainApplication.showInterstitialAd() returns true, the shared interstitial's listener
     * becomes a TrickAdLoadListener so later callbacks reach this screen; when it returns false,
     * moreAppView is shown instead.
     */
    final void showInterstitialAd() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdLoadListener(this));
        } else {
            moreAppView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // All three counters are zeroed whichever trick type is on screen.
        super.onBackPressed();
        SubstractActivity.completedSubstraction = 0;
        SubstractActivity.completedCloseTo100 = 0;
        SubstractActivity.completedFrom1000 = 0;
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()){
            case R.id.img_trick_next:
                intent= new Intent(this, SubtractionLevelActivity.class);
                // The same extra is forwarded so the level list matches this trick; the "dia"
                // extra is set as well.
                intent.putExtra("sub", multiplicationType);
                intent.putExtra("dia","dia");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_back:
                // Goes through the override so the counters are reset too.
                onBackPressed();
                break;
            case R.id.iv_more_app:
                showInterstitial = false;
                moreAppView.setVisibility(View.GONE);
                blastView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) blastView.getBackground()).start();
                if (MainApplication.getInstance().showInterstitialAd()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new TrickAdFlowListener(this));
                } else {
                    blastView.setVisibility(View.GONE);
                    moreAppView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, which looks up its views.
        setContentView(R.layout.activity_subtraction_trick);
        analytics = FirebaseAnalytics.getInstance(this);

        setupViews();
        setupExtras();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests an ad on every resume unless one is already loaded.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }

        // With ads off, the more-app button is hidden and showInterstitialAd is skipped, though
        // the load above still runs.
        if (AppState.shouldShowAds(this)) {
            if (showInterstitial) {
                showInterstitialAd();
            }
        } else {
            moreAppView.setVisibility(View.GONE);
        }
    }
}
