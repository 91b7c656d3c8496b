/*
 * Displays one square-calculation trick, chosen by the "squ" string extra, as a column of
 * HTML-styled text lines plus two example images. onCreate inflates the layout, then initViews
 * fills the views from the extra and setClickListeners wires the next and back buttons; the next
 * button opens SquareLevelActivity carrying the same "squ" value. On every resume the shared
 * interstitial held by MainApplication is loaded if needed. While AppState allows ads and
 * adAllowed is still true, that interstitial is shown, and an animated more-app button is revealed
 * when it cannot be. Leaving through back zeroes seventeen static trick-state counters on
 * SquareActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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

public class SquareTrickActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each new instance overwrites this static reference in initViews; it is cleared when that
     * instance is destroyed.
     */
    public static SquareTrickActivity activeInstance;

    private FirebaseAnalytics analytics;
    /**
     * Starts true and is set false only by the more-app tap in onClick; after that, onResume stops
     * offering interstitials for the rest of this instance.
     */
    protected boolean adAllowed = true;


    /**
     * Receives one TextView per string from the chosen array; addTexts only appends and never
     * clears it.
     */
    protected LinearLayout textContainer;
    protected TextView titleText;
    /**
     * Value of the "squ" extra; it selects the switch case in initViews and is forwarded unchanged
     * to SquareLevelActivity.
     */
    protected String levelId;
    /**
     * Most recently loaded string array; the image-only cases "5", "6", "8", "9" and "10" never
     * assign it, so there it stays null.
     */
    protected String[] texts;

    protected ImageButton nextButton;
    protected ImageView backButton, imageOne, subImageOne, imageTwo, subImageTwo;
    protected CardView cardView;

    /**
     * Animated button offered when an interstitial cannot be shown; its click listener is a
     * TrickAnimationClickListener set in startMoreAppAnimation, not this activity.
     */
    protected ImageView moreAppView;
    /**
     * Plays a one-off animation after the more-app tap; its background must already be an
     * AnimationDrawable because onClick casts it.
     */
    protected ImageView blastView;

    /**
     * Builds each line as its own wrap-content TextView so the container stacks them; an empty
     * array adds nothing, and a null array would throw at texts.length.
     */
    private void addTexts(String texts[]) {
        for (int index = 0; index < texts.length; index++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // setPadding takes pixels, so this 4-pixel gap between lines is not scaled by screen
            // density.
            textView.setPadding(0,4,0,0);
            // Strings are parsed as HTML, so tags in the resources become styling instead of
            // literal text.
            textView.setText(Html.fromHtml(texts[index]));
            // Scaled-pixel units make the size of 18 follow the user's font-size setting.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            textView.setTextColor(getResources().getColor(R.color.black));
            textContainer.addView(textView);
        }
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout and a
     * missing id returns null.
     */
    private void initViews()
    {
        // Publishes this instance to other classes through the static field, replacing whatever
        // instance was stored before.
        activeInstance = this;
        // The intent must carry "squ": getStringExtra returns null when it is absent, and the
        // switch below throws NullPointerException on a null string.
        levelId = getIntent().getStringExtra("squ");

        nextButton = findViewById(R.id.img_trick_next);
        textContainer = findViewById(R.id.liner_text);

        subImageTwo = findViewById(R.id.img_sub_2);
        subImageOne = findViewById(R.id.img_sub_1);
        imageOne = findViewById(R.id.img_one);
        imageTwo = findViewById(R.id.img_two);

        titleText =  findViewById(R.id.txt_mod);
        titleText.setText(getResources().getString(R.string.square_title));
        backButton = findViewById(R.id.iv_back);
        cardView = findViewById(R.id.cardview);
        cardView.setBackgroundResource(R.drawable.backgroung);


        moreAppView =  findViewById(R.id.iv_more_app);
        blastView =  findViewById(R.id.iv_blast);

        // Called only after moreAppView is looked up, because it configures that view.
        startMoreAppAnimation();

        // Keys "1" to "17" each pick two drawables, and most also pick a text array; any other
        // value leaves the page without text and with the images at their layout defaults.
        switch (levelId) {
            case "1":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_10_to_19);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btw_11_to_19_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btw_11_to_19_2);
                break;
            case "2":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_20_to_29);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btw_20_to_29_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btw_20_to_29_2);
                break;
            case "3":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_30_to_39);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btw_30_to_39_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btw_30_to_39_2);
                break;
            case "4":
                texts = null;
                texts = getResources().getStringArray(R.array.square_ending_5);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.squer_ending_in_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.squer_ending_in_5_2);
                addTexts(texts);
                break;
            case "5":
                // No text array is loaded for this trick, so textContainer stays empty and only
                // the two images explain it.
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.squer_ending_in_0_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.squer_ending_in_0_5_2);
                break;
            case "6":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_ending_in_15_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_ending_in_15_2);
                break;
            case "7":
                texts = null;
                texts = getResources().getStringArray(R.array.square_ending_25);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_ending_in_25_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_ending_in_25_2);
                break;
            case "8":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_ending_in_75_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_ending_in_75_2);
                break;
            case "9":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_ending_in_95_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_ending_in_95_2);
                break;
            case "10":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_ending_in_125_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_ending_in_125_2);
                break;
            case "11":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_40_to_49);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btw_40_to_19_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btw_40_to_19_2);
                break;
            case "12":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_50_to_59);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btn_50_to_59_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btn_50_to_59_2);
                break;
            case "13":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_60_to_69);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btn_60_to_69_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btn_60_to_69_2);
                break;
            case "14":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_70_to_79);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btw_70_to_79_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btw_70_to_79_2);
                addTexts(texts);
                break;
            case "15":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_80_to_89);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btn_80_to_89_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btn_80_to_89_2);
                break;
            case "16":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_90_to_99);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btn_90_to_99_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btn_90_to_99_2);
                break;
            case "17":
                texts = null;
                texts = getResources().getStringArray(R.array.square_between_100_to_109);
                addTexts(texts);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.square_btn_100_to_109_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.square_btn_100_to_109_2);
                break;
        }
    }

    private void initHook()
    {

    }

    /**
     * Only the next and back buttons route to this activity's onClick; moreAppView keeps its own
     * listener.
     */
    private void setClickListeners()
    {
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Starts the frame animation while the view is still GONE, so it is already running when
     * showInterstitial later reveals it; the cast requires animation_list_filling to be an
     * animation-list drawable, or it throws ClassCastException.
     */
    private void startMoreAppAnimation() {
        moreAppView.setVisibility(View.GONE);
        moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable backgroundDrawable = (AnimationDrawable) moreAppView.getBackground();
        backgroundDrawable.start();
        moreAppView.setOnClickListener(new TrickAnimationClickListener(this));
    }

    /**
     * Asks MainApplication to show its shared interstitial; on success a
     * SquareTrickBannerAdListener is attached to that ad.
     */
    final void showInterstitial() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new SquareTrickBannerAdListener(this));
        } else {
            // Fallback when no interstitial is shown: reveal the animated button already started
            // in startMoreAppAnimation.
            moreAppView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity through the superclass first; the resets below still run
        // afterwards in the same call.
        SquareTrickActivity.super.onBackPressed();
        // Each trick-state counter is static on SquareActivity and so outlives this screen;
        // zeroing all seventeen leaves SquareActivity with fresh counters whichever trick was
        // viewed.
        SquareActivity.firstTrickState = 0;
        SquareActivity.secondTrickState = 0;
        SquareActivity.thirdTrickState = 0;
        SquareActivity.fourthTrickState = 0;
        SquareActivity.fifthTrickState = 0;
        SquareActivity.sixthTrickState = 0;
        SquareActivity.seventhTrickState = 0;
        SquareActivity.eighthTrickState = 0;
        SquareActivity.ninthTrickState = 0;
        SquareActivity.tenthTrickState = 0;
        SquareActivity.eleventhTrickState = 0;
        SquareActivity.twelfthTrickState = 0;
        SquareActivity.thirteenthTrickState = 0;
        SquareActivity.fourteenthTrickState = 0;
        SquareActivity.fifteenthTrickState = 0;
        SquareActivity.sixteenthTrickState = 0;
        SquareActivity.seventeenthTrickState = 0;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the next and back ids reach here through setClickListeners.
        switch (v.getId()) {
            case R.id.img_trick_next :
               // Forwards the current levelId as "squ" plus a fixed "dia" extra;
               // overridePendingTransition must follow startActivity to apply the slide animation.
               Intent intent = new Intent(SquareTrickActivity.this, SquareLevelActivity.class);
               intent.putExtra("squ", levelId);
               intent.putExtra("dia","dia");
               startActivity(intent);
               overridePendingTransition(R.anim.right_in,R.anim.left_out);
               break;
            case R.id.iv_back:
                // Takes the same path as the system Back key, so the trick-state counters are
                // reset here too.
                onBackPressed();
                break;
            case R.id.iv_more_app:
                // Cleared first so later onResume calls stop showing interstitials automatically,
                // even if this tap's ad fails.
                adAllowed = false;
                moreAppView.setVisibility(View.GONE);
                blastView.setVisibility(View.VISIBLE);
                // The cast assumes blastView's background is an AnimationDrawable; starting it
                // plays the blast while the ad is requested.
                AnimationDrawable backgroundDrawable1 = (AnimationDrawable) blastView.getBackground();
                backgroundDrawable1.start();
                // When no ad can be shown, both buttons are hidden, and with adAllowed now false
                // the more-app offer does not return for this instance.
                if (MainApplication.getInstance().showInterstitialAd()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new SquareTrickInterstitialAdListener(this));
                }else {
                    blastView.setVisibility(View.GONE);
                    moreAppView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before initViews, and setClickListeners after it, because the
        // listeners attach to views that initViews finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_trick);
        analytics = FirebaseAnalytics.getInstance(this);
        initViews();
        initHook();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one's.
        if (activeInstance == this) {
            activeInstance = null;
        }
        // System.gc only suggests a collection; the runtime may ignore it.
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a load on every resume, including returns from SquareLevelActivity, whenever
        // MainApplication reports no interstitial loaded.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }

        // AppState.shouldShowAds gates the rest: when it is false the more-app button is forced
        // hidden, and when it is true showInterstitial runs on each resume until adAllowed is
        // cleared.
        if (AppState.shouldShowAds(this)) {
            if (adAllowed) {
                showInterstitial();
            }
        } else {
            moreAppView.setVisibility(View.GONE);
        }
    }
}
