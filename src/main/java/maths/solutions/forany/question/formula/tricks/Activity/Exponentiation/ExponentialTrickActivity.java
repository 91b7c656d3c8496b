/*
 * Shows the trick explanation for one exponentiation topic, picked by the "exp" intent extra, and
 * chooses which one or two image pairs are visible. onCreate sets the layout and then runs
 * setupViews, initExtras and setListeners in that order, since the listeners attach to views that
 * setupViews finds. The next button opens ExponentiationLevelActivity with the same topic, and
 * both back paths reset the static completion counters on ExponentialActivity. An animated
 * more-app button stays hidden unless onResume finds that ads are allowed, showAd is still true
 * and no interstitial can be shown. Tapping that button plays a blast animation and tries an
 * interstitial.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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

public class ExponentialTrickActivity extends AppCompatActivity implements View.OnClickListener {
    protected LinearLayout textLayout;
    /**
     * Topic key from the "exp" extra, expected to be "1" to "9". It must be present, because
     * switching on a null String throws NullPointerException in setupViews. It is forwarded
     * unchanged to the level screen.
     */
    protected String expValue;
    protected ImageButton nextButton;
    protected TextView titleText;
    protected ImageView backView, moreAppView, subImageTwo, subImageOne, imageTwo, imageOne, blastView;
    protected CardView cardView;
    /**
     * True until a more-app tap sets it false; after that, onResume no longer calls
     * showInterstitialAd for this screen.
     */
    protected boolean showAd = true;
    private FirebaseAnalytics analytics;
    /**
     * Holds the most recently created screen so the level screen can finish it on back. It is set
     * in setupViews and cleared in onDestroy.
     */
    public static ExponentialTrickActivity instance;

    private void setupViews() {
        instance = this;
        expValue = getIntent().getStringExtra("exp");
        nextButton = findViewById(R.id.img_trick_next);
        textLayout = findViewById(R.id.liner_text);
        subImageTwo = findViewById(R.id.img_sub_2);
        subImageOne = findViewById(R.id.img_sub_1);
        imageTwo = findViewById(R.id.img_two);
        imageOne = findViewById(R.id.img_one);
        titleText = findViewById(R.id.txt_mod);
        titleText.setText(getResources().getString(R.string.exponentiation_title));
        backView = findViewById(R.id.iv_back);
        cardView = findViewById(R.id.cardview);
        cardView.setBackgroundResource(R.drawable.backgroung);
        moreAppView = findViewById(R.id.iv_more_app);
        blastView = findViewById(R.id.iv_blast);
        // Must follow the lookup of moreAppView above, because it sets that view's background and
        // listener.
        setupMoreAppButton();
        // Each of "1" to "9" shows the first image pair. "2", "6", "7", "8" and "9" also show the
        // second pair with its own drawable, while "1", "3", "4" and "5" hide it. Any other value
        // leaves the layout's default visibility and images; for example, "10" changes nothing.
        switch (expValue) {
            case "1":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_2_1);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "2":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_2_10_99);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.expo_a_2_10_99_2);
                break;
            case "3":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_2_100_999);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "4":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_2_1000_9999);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "5":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_3);
                imageTwo.setVisibility(View.GONE);
                subImageTwo.setVisibility(View.GONE);
                break;
            case "6":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_3_100_999);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.expo_a_3_100_999_2);
                break;
            case "7":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_4_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.expo_a_4_2);
                break;
            case "8":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_6_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.expo_a_6_2);
                break;
            case "9":
                imageOne.setVisibility(View.VISIBLE);
                subImageOne.setVisibility(View.VISIBLE);
                subImageOne.setImageResource(R.drawable.expo_a_9_1);
                imageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setVisibility(View.VISIBLE);
                subImageTwo.setImageResource(R.drawable.expo_a_9_2);
                break;
        }
    }

    private void initExtras() {

    }

    /**
     * Only the next and back views route here; the more-app view gets its own
     * ExponentialTrickClickListener in setupMoreAppButton.
     */
    private void setListeners() {
        nextButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    /**
     * Starts hidden and is revealed by showInterstitialAd, or after a tap on it, when no
     * interstitial can be shown.
     * The background must be an AnimationDrawable or the cast below throws ClassCastException.
     */
    private void setupMoreAppButton() {
        moreAppView.setVisibility(View.GONE);
        moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) moreAppView.getBackground()).start();
        moreAppView.setOnClickListener(new ExponentialTrickClickListener(this));
    }

    /**
     * When the application reports that an interstitial will show, a listener tied to this screen
     * is set on its interstitialAd. Otherwise the more-app button is made visible instead.
     */
    final void showInterstitialAd() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new ExponentialTrickBannerAdListener(this));
        } else {
            moreAppView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then each static completion counter on
        // ExponentialActivity is set back to 0.
        super.onBackPressed();
        ExponentialActivity.expo21Completed = 0;
        ExponentialActivity.expo2Completed10to99 = 0;
        ExponentialActivity.expo2Completed100to999 = 0;
        ExponentialActivity.expo2Completed1000to9999 = 0;
        ExponentialActivity.expo2Completed1000to9999 = 0;
        ExponentialActivity.expo3Completed10to99 = 0;
        ExponentialActivity.expo3Completed100to999 = 0;
        ExponentialActivity.expo4Completed = 0;
        ExponentialActivity.expo6Completed = 0;
        ExponentialActivity.expo9Completed = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_trick_next:
                // The same topic key goes on, and the "dia" extra equal to "dia" makes the level
                // screen open its help dialog in initViews.
                Intent intent = new Intent(ExponentialTrickActivity.this, ExponentiationLevelActivity.class);
                intent.putExtra("exp", expValue);
                intent.putExtra("dia", "dia");
                startActivity(intent);
                // The slide transition must follow startActivity for it to apply to that start.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_back:
                // Routed through onBackPressed so the on-screen back arrow also resets the
                // counters.
                onBackPressed();
                break;
            case R.id.iv_more_app:
                // Set first, so later resumes stop offering the interstitial whatever happens
                // below.
                showAd = false;
                moreAppView.setVisibility(View.GONE);
                blastView.setVisibility(View.VISIBLE);
                ((AnimationDrawable) blastView.getBackground()).start();
                if (MainApplication.getInstance().showInterstitialAd()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new ExponentialTrickInterstitialListener(this));
                } else {
                    // With no interstitial to show, both the blast view and the more-app view are
                    // hidden again.
                    blastView.setVisibility(View.GONE);
                    moreAppView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, whose findViewById lookups would otherwise
        // return null.
        setContentView(R.layout.activity_subtraction_trick);
        analytics = FirebaseAnalytics.getInstance(this);
        setupViews();
        initExtras();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer screen that has already replaced it
        // stays registered.
        if (instance == this) {
            instance = null;
        }
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A load is requested whenever none is ready, even when ads are turned off below.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        // With ads turned off, the more-app button is kept hidden. With ads on, the interstitial
        // is tried only while showAd is still true.
        if (AppState.shouldShowAds(this)) {
            if (showAd) {
                showInterstitialAd();
            }
        } else {
            moreAppView.setVisibility(View.GONE);
        }
    }
}
