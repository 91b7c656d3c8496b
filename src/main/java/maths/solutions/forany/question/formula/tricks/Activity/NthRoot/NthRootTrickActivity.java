/*
 * Shows the trick explanation for one root type, chosen by the "nthroot" extra, using one or two
 * images. The next button opens NthRootLevelActivity with the same extra plus "dia", so that
 * screen shows its tutorial popup. On each resume it makes sure the shared interstitial is loading
 * and, while interstitialPending is true and AppState allows ads, tries to show it. When no ad is
 * shown, the animated more-apps button appears instead. The static instance lets the level screen
 * finish this one when the user goes back.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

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

public class NthRootTrickActivity extends AppCompatActivity implements View.OnClickListener {
    protected String nthRootLevel;
    protected LinearLayout textContainer;
    protected ImageView imageOne, imageTwo, imageSub1, imageSub2;
    protected ImageButton nextButton;
    protected TextView titleText;
    public static NthRootTrickActivity instance;
    protected CardView cardView;
    protected ImageView backButton;
    /**
     * Starts true and is cleared once the more-apps button is tapped; after that, onResume stops
     * trying to show an interstitial.
     */
    protected boolean interstitialPending = true;
    protected ImageView moreAppView, blastView;
    private FirebaseAnalytics analytics;
    /**
     * Also sets the static instance and reads the extra. The extra "1" to "6" maps to 0 to 5: 0, 4
     * and 5 show one image and hide the second pair, while 1 to 3 show two. For example, "2" gives
     * 1 and the thrid_root_1 and thrid_root_2 drawables. Other strings leave the layout defaults,
     * and a null extra throws from the string switch.
     */
    private void applyLevelImages() {
        instance = this;
        nthRootLevel = getIntent().getStringExtra("nthroot");

        nextButton=findViewById(R.id.img_trick_next);
        textContainer=findViewById(R.id.liner_text);
        imageOne=findViewById(R.id.img_one);
        imageTwo=findViewById(R.id.img_two);
        imageSub2=findViewById(R.id.img_sub_2);
        imageSub1=findViewById(R.id.img_sub_1);
        titleText=findViewById(R.id.txt_mod);
        titleText.setText(getResources().getString(R.string.nthroot_title));
        backButton=findViewById(R.id.iv_back);
        cardView=findViewById(R.id.cardview);

        cardView.setBackgroundResource(R.drawable.backgroung);


        moreAppView=findViewById(R.id.iv_more_app);
        blastView=findViewById(R.id.iv_blast);
        setupMoreAppButton();
        int nthRoot = -1;
        switch (nthRootLevel)
        {
            case "1":
                nthRoot = 0;
                break;
            case "2":
                nthRoot = 1;
                break;
            case "3":
                nthRoot = 2;
                break;
            case "4":
                nthRoot = 3;
                break;
            case "5":
                nthRoot = 4;
                break;
            case "6":
                nthRoot = 5;
                break;
            default:
                break;
        }
        switch (nthRoot) {
            case 0:
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.nth_root_2_a);
                imageTwo.setVisibility(View.GONE);
                imageSub2.setVisibility(View.GONE);

                break;
            case 1:
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.thrid_root_1);
                imageTwo.setVisibility(View.VISIBLE);
                imageSub2.setVisibility(View.VISIBLE);
                imageSub2.setImageResource(R.drawable.thrid_root_2);

                break;
            case 2:
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.forth_root_1);
                imageTwo.setVisibility(View.VISIBLE);
                imageSub2.setVisibility(View.VISIBLE);
                imageSub2.setImageResource(R.drawable.forth_root_2);

                break;
            case 3:
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.fifth_root_1);
                imageTwo.setVisibility(View.VISIBLE);
                imageSub2.setVisibility(View.VISIBLE);
                imageSub2.setImageResource(R.drawable.fifth_root_2);
                break;

            case 4:
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.sixth_root_1);
                imageTwo.setVisibility(View.GONE);
                imageSub2.setVisibility(View.GONE);
                break;
            case 5:
                imageOne.setVisibility(View.VISIBLE);
                imageSub1.setVisibility(View.VISIBLE);
                imageSub1.setImageResource(R.drawable.sixth_root_2);
                imageTwo.setVisibility(View.GONE);
                imageSub2.setVisibility(View.GONE);
                break;
        }

    }
    /**
     * The button starts hidden with its frame animation already running, so showInterstitialAd
     * only has to make it visible. Its clicks go to LevelCAdvanceHandler rather than to onClick.
     */
    private void setupMoreAppButton() {
        moreAppView.setVisibility(View.GONE);
        moreAppView.setBackgroundResource(R.drawable.animation_list_filling);
        AnimationDrawable anim = (AnimationDrawable) moreAppView.getBackground();
        anim.start();
        moreAppView.setOnClickListener(new LevelCAdvanceHandler(this));
    }
    private void initPlaceholder() {
    }
    private void setClickListeners()
    {
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.img_trick_next:
                Intent intent = new Intent(this, NthRootLevelActivity.class);
                intent.putExtra("nthroot",nthRootLevel);
                // The "dia" extra makes the level screen show its tutorial popup.
                intent.putExtra("dia", "dia");
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.iv_more_app:
                // Clearing the flag first stops later resumes from showing another interstitial.
                // The blast animation then plays, and if no ad can be shown both views are hidden.
                interstitialPending = false;
                moreAppView.setVisibility(View.GONE);
                blastView.setVisibility(View.VISIBLE);
                AnimationDrawable anim = (AnimationDrawable) blastView.getBackground();
                anim.start();
                if (MainApplication.getInstance().showInterstitialAd()) {
                    MainApplication.getInstance().interstitialAd.setAdListener(new LevelJAdvanceHandler(this));
                } else {
                    blastView.setVisibility(View.GONE);
                    moreAppView.setVisibility(View.GONE);
                }
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zeroes the six completed-level counters on NthRootActivity when leaving this screen.
        NthRootActivity.completedLevel1Count=0;
        NthRootActivity.completedLevel2Count=0;
        NthRootActivity.completedLevel3Count=0;
        NthRootActivity.completedLevel4Count=0;
        NthRootActivity.completedLevel5Count=0;
        NthRootActivity.completedLevel6Count=0;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // applyLevelImages needs this layout for its view lookups, and setClickListeners needs the
        // views that applyLevelImages found.
        setContentView(R.layout.activity_subtraction_trick);
        analytics = FirebaseAnalytics.getInstance(NthRootTrickActivity.this);
        applyLevelImages();
        initPlaceholder();
        setClickListeners();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer trick screen has replaced it.
        if (instance == this) {
            instance = null;
        }
        System.gc();
    }
    /**
     * When an interstitial is shown, NthRootTrickAdListener handles what happens next; otherwise
     * the more-apps button is revealed as the fallback.
     */
    final void showInterstitialAd() {
        if (MainApplication.getInstance().showInterstitialAd() ) {
            MainApplication.getInstance().interstitialAd.setAdListener(new NthRootTrickAdListener(this));
        } else {
            moreAppView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        // Ads are attempted only while the flag is still set. When AppState disallows ads, the
        // more-apps button stays hidden.
        if (AppState.shouldShowAds(this)) {
            if (interstitialPending) {
                showInterstitialAd();
            }
        } else {
            moreAppView.setVisibility(View.GONE);
        }
    }
}
