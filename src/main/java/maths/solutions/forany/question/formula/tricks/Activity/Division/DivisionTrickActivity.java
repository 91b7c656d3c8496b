/*
 * Shows a division trick screen picked by the "div" intent extra. For each code from "1" to "17"
 * it fills a text container with lines from a string array and shows one or two images. The next
 * button opens DivisionLevelActivity with the same code. Back resets the trick counters on
 * DivisionActivity before the screen closes. On each resume it asks the application object to load
 * an interstitial if none is loaded. When AppState allows ads and adEnabled is still true, it then
 * attaches a listener to that interstitial or reveals the animated more-app button, and pressing
 * that button clears adEnabled for the rest of the screen's life.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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

public class DivisionTrickActivity extends AppCompatActivity implements View.OnClickListener {


    protected CardView cardView;
    protected TextView titleText;
    protected ImageButton nextButton;
    protected ImageView blastImage;
    protected ImageView moreAppButton;
    protected ImageView backButton;
    /**
     * Holds the code taken from the "div" extra that picks the trick; it is passed on unchanged as
     * "div" to the level screen.
     */
    protected String divisor;
    protected ImageView imageOne;
    protected ImageView imageTwo;
    protected ImageView subImageOne;
    protected ImageView subImageTwo;
    protected LinearLayout textContainer;
    /**
     * Starts true and is set false only when the more-app button is pressed; after that, onResume
     * no longer calls loadInterstitialAd for this screen.
     */
    protected boolean adEnabled = true;
    private FirebaseAnalytics analytics;
    /**
     * Holds the string array last shown. Case "17" passes its array straight to addTextLines, so
     * there textLines keeps its earlier value, which is null on a fresh screen.
     */
    protected String[] textLines;
    /**
     * Holds the latest created screen; set in setupViews, cleared in onDestroy, and used by
     * DivisionLevelActivity to finish this screen.
     */
    public static DivisionTrickActivity instance;

    /**
     * Reads the pixel size of the default display and formats it as "{width,height}"; for example,
     * a 1080 by 1920 display gives "{1080,1920}".
     */
    private static String getScreenSize(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        return "{" + width + "," + height + "}";
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout; it
     * also publishes the static instance before any view work.
     */
    private void setupViews() {
        instance = this;
        textContainer = findViewById(R.id.liner_text);
        getScreenSize(this);
        // If the "div" extra is missing, divisor is null and the switch below throws
        // NullPointerException. A value outside "1" to "17" matches no case, so no text is added
        // and the images keep their layout defaults.
        divisor = getIntent().getStringExtra("div");
        nextButton = (ImageButton) findViewById(R.id.img_trick_next);
        imageTwo = (ImageView) findViewById(R.id.img_two);
        imageOne = (ImageView) findViewById(R.id.img_one);
        titleText = (TextView) findViewById(R.id.txt_mod);

        titleText.setText(getResources().getString(R.string.division));
        subImageTwo = (ImageView) findViewById(R.id.img_sub_2);
        subImageOne = (ImageView) findViewById(R.id.img_sub_1);
        backButton = (ImageView) findViewById(R.id.iv_back);
        cardView = (CardView) findViewById(R.id.cardview);
        cardView.setBackgroundResource(R.drawable.backgroung);
        moreAppButton = (ImageView) findViewById(R.id.iv_more_app);
        blastImage = (ImageView) findViewById(R.id.iv_blast);
        // Uses moreAppButton, which was looked up on the line above; this step hides the button,
        // and onResume may show it later.
        setupMoreAppButton();

        // The case codes do not equal the divisor in the resource names: for example, "4" loads
        // division_by_0_2, "7" loads division_by_4 and "13" loads division_by_15.
        switch (divisor) {
            // Case "1" adds no text lines and only shows the division_1 and division_2 images.
            case "1":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.division_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.division_2);
                break;
            // Cases "2", "3", "10" and "12" show a single image and set the second pair GONE, so
            // those views take no layout space.
            case "2":
                textLines = getResources().getStringArray(R.array.division_by_2);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_2_1);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "3":
                textLines = getResources().getStringArray(R.array.division_by_3);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_3_1);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "4":
                textLines = getResources().getStringArray(R.array.division_by_0_2);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.division_by_0_2_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.division_by_0_2_2);
                break;
            case "5":
                textLines = getResources().getStringArray(R.array.division_by_0_2_5);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.divison_by_0_2_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.divison_by_0_2_5_2);
                break;
            case "6":
                textLines = getResources().getStringArray(R.array.division_by_0_5);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.division_by_0_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.division_by_0_5_2);
                break;
            case "7":
                textLines = getResources().getStringArray(R.array.division_by_4);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_4_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_4_2);
                break;
            case "8":
                textLines = getResources().getStringArray(R.array.division_by_5);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_5_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_5_2);
                break;
            case "9":
                textLines = getResources().getStringArray(R.array.division_by_6);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_6_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_6_2);
                break;
            case "10":
                textLines = getResources().getStringArray(R.array.division_by_7);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_7_1);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "11":
                textLines = getResources().getStringArray(R.array.division_by_8);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_8_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_8_2);
                break;
            case "12":
                textLines = getResources().getStringArray(R.array.division_by_9);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_9_1);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "13":
                textLines = getResources().getStringArray(R.array.division_by_15);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_15_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_15_2);
                break;
            case "14":
                textLines = getResources().getStringArray(R.array.division_by_20);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_20_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_20_2);
                break;
            case "15":
                textLines = getResources().getStringArray(R.array.division_by_25);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_25_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_25_2);
                break;
            case "16":
                textLines = getResources().getStringArray(R.array.division_by_40);
                addTextLines(textLines);
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_40_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_40_2);
                break;
            // Passes the array directly without storing it in textLines.
            case "17":
                addTextLines(getResources().getStringArray(R.array.division_by_50));
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.div_by_50_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.div_by_50_2);
                break;
        }
    }

    /**
     * Appends one TextView per line to textContainer in array order, at 18 sp (unit 2 is
     * TypedValue.COMPLEX_UNIT_SP) in black. An empty array adds nothing, and because views are
     * appended rather than replaced, a second call repeats the text.
     */
    private void addTextLines(String[] lines) {
        for(int i = 0; i < lines.length; i++){
            TextView lineTextView = new TextView(this);
            lineTextView.setText(lines[i]);
            lineTextView.setTextSize(2, 18.0f);
            lineTextView.setTextColor(Color.BLACK);
            textContainer.addView(lineTextView);
        }
    }

    private void initData() {

    }

    /**
     * Registers this activity for the next and back buttons only; setupMoreAppButton gives the
     * more-app button a DivisionButtonClickListener instead.
     */
    private void setClickListeners() {
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Hides the button and starts its frame animation at once, so the animation is already running
     * whenever loadInterstitialAd or a click path makes the button visible. The cast needs
     * animation_list_filling to be an animation-list drawable, or it throws ClassCastException.
     */
    private void setupMoreAppButton() {
        moreAppButton.setVisibility(View.GONE);
        moreAppButton.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) moreAppButton.getBackground()).start();
        moreAppButton.setOnClickListener(new DivisionButtonClickListener(this));

    }

    /**
     * If the application's showInterstitialAd() returns true, the shared interstitial gets an
     * InterstitialAdHandler bound to this screen; otherwise the more-app button becomes visible.
     * In this class it is called only from onResume while adEnabled is true.
     */
    final void loadInterstitialAd() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialAdHandler(this));
        } else {
            moreAppButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached both from the system back key and from the back icon through onClick, so both paths
     * clear the DivisionActivity counters after the screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Reset the state of every division trick
        DivisionActivity.trickState1 = 0;
        DivisionActivity.trickState2 = 0;
        DivisionActivity.trickState3 = 0;
        DivisionActivity.trickState4 = 0;
        DivisionActivity.trickState5 = 0;
        DivisionActivity.trickState6 = 0;
        DivisionActivity.trickState7 = 0;
        DivisionActivity.trickState8 = 0;
        DivisionActivity.trickState8 = 0;
        DivisionActivity.trickState9 = 0;
        DivisionActivity.trickState10 = 0;
        DivisionActivity.trickState11 = 0;
        DivisionActivity.trickState12 = 0;
        DivisionActivity.trickState13 = 0;
        DivisionActivity.trickState14 = 0;
        DivisionActivity.trickState15 = 0;
        DivisionActivity.trickState16 = 0;
        DivisionActivity.trickState17 = 0;
    }

    /**
     * Dispatches on the view id; a click from any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_trick_next:
                // The level screen receives the same "div" code plus a "dia" extra whose value is
                // "dia". This screen is not finished, so it stays in the back stack.
                Intent levelIntent = new Intent(DivisionTrickActivity.this, DivisionLevelActivity.class);
                levelIntent.putExtra("div", divisor);
                levelIntent.putExtra("dia", "dia");
                DivisionTrickActivity.this.startActivity(levelIntent);
                // Called right after startActivity so that the right_in and left_out animations
                // apply to this transition.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_more_app:
                // Cleared first so that later onResume calls stop calling loadInterstitialAd,
                // which would otherwise reveal the button again.
                adEnabled = false;
                moreAppButton.setVisibility(View.GONE);
                blastImage.setVisibility(View.VISIBLE);
                ((AnimationDrawable) blastImage.getBackground()).start();
                // When there is an interstitial to show, a DivisionAdListener takes over.
                // Otherwise the blast and the button are both hidden at once, and the button stays
                // hidden for the rest of the screen's life.
                if (MainApplication.getInstance().showInterstitialAd()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new DivisionAdListener(this));
                } else {
                    blastImage.setVisibility(View.GONE);
                    moreAppButton.setVisibility(View.GONE);
                }
        }
    }


    /**
     * The order matters: the layout must be set before setupViews looks views up, and
     * setClickListeners needs the buttons that setupViews found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtraction_trick);
        analytics = FirebaseAnalytics.getInstance(this);
        setupViews();
        initData();
        setClickListeners();
    }

    /**
     * Clears instance only if it still points here, so that a newer screen's reference survives
     * when an older screen is destroyed later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        System.gc();
    }

    /**
     * Runs on every return to the screen. It first requests an interstitial if none is loaded,
     * then decides between the ad path and keeping the more-app button hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        if (AppState.shouldShowAds(this)) {
            if (adEnabled) {
                loadInterstitialAd();
            }
        } else {
            moreAppButton.setVisibility(View.GONE);
        }
    }
}
