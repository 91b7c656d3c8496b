/*
 * Shows a menu of multiplication trick groups, each with a label counting how many of its levels
 * are finished, and opens the practice screen for the tapped group. onCreate inflates the layout,
 * starts a banner ad, binds every row and label, then sends all row taps to onClick. onClick
 * passes a numeric group key as the "mul" extra. On every resume, onResume reloads each group's
 * records from LevelDatabase, counts the entries with status 1 into static counters, fills the
 * labels and stores the grand total in preferences. Leaving goes through onBackPressed, which uses
 * the application's interstitial ad or, failing that, a full-screen ad dialog built from
 * SplashHomeActivity's ad list.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Random;

import app.database.LevelDatabase;
import com.squareup.picasso.Picasso;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * The activity is its own click listener for every row and for the back arrow, so onClick tells
 * them apart by view id. A new group therefore needs a row field, a label field, a lookup in
 * bindViews, a registration in setClickListeners, a case in onClick, a counter reset in
 * resetCounters, a counting block in onResume and a term in the total sum.
 */
public class MultiplicationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These are per-group completed counts. They are public and static, so all instances share one
     * value and other classes can read it. resetCounters zeroes all 36 before each recount,
     * because onResume only ever increments them; without the reset, a group with 3 finished
     * levels would read 6 after a second resume.
     */
    public static int completedMultiplication;
    public static int completedMultiplicationTable;
    public static int completedMultiplicationTwoDigit;
    public static int completedEndingIn1;
    public static int completedBy11;
    public static int completedElevenToNineteen;
    public static int completedBy0Point2;
    public static int completedBy0Point25;
    public static int completedBy0Point5;
    public static int completedBy2;
    public static int completedBy3;
    public static int completedBy4;
    public static int completedBy5;
    public static int completedBy6;
    public static int completedBy7;
    public static int completedBy8;
    public static int completedBy9;
    public static int completedBy12;
    public static int completedBy13;
    public static int completedBy14;
    public static int completedBy15;
    public static int completedBy16;
    public static int completedBy17;
    public static int completedBy18;
    public static int completedBy19;
    public static int completedBy20;
    public static int completedBy25;
    public static int completedBy50;
    public static int completedBy75;
    public static int completedBy99;
    public static int completedBy125;
    public static int completedBy250;
    public static int completedBy500;
    public static int completedBy750;
    public static int completedBy999;
    public static int completedByTough;
    /**
     * This is the sum of the 36 group counters. The end of onResume assigns it outright rather
     * than adding to it, which is why resetCounters leaves it alone, and that value is what gets
     * written to preferences under AppState.unlockAllKey.
     */
    public static int totalCompleted;
    /**
     * The banner is created and loaded in onCreate and released with destroy() in onDestroy.
     */
    private com.facebook.ads.AdView bannerAd;
    /**
     * This scratch list is reused for every group in onResume. It is cleared before each load, so
     * one group's records never count toward the next group's total.
     */
    protected ArrayList<TimeRecord> levelStatuses = new ArrayList<>();
    /**
     * These labels show each group's completed count. bindViews fills them and onResume writes to
     * them, so onResume relies on bindViews having already run during onCreate.
     */
    protected TextView textMultiplicationCompleted;
    protected TextView textMultiplicationTableCompleted;
    protected TextView textMultiplyBy2Completed;
    protected TextView textMultiplyBy3Completed;
    /**
     * This label shows the overall total, read back from preferences at the end of onResume rather
     * than taken straight from totalCompleted.
     */
    protected TextView textLevelComplete;
    protected TextView textMultiplyBy11Completed;
    protected TextView textMultiplicationTwoDigitCompleted;
    protected TextView textEndingIn1Completed;
    protected TextView textElevenToNineteenCompleted;
    protected TextView textBy0Point2Completed;
    protected TextView textBy0Point25Completed;
    protected TextView textBy0Point5Completed;
    protected TextView textBy4Completed;
    protected TextView textBy5Completed;
    protected TextView textBy6Completed;
    protected TextView textBy7Completed;
    protected TextView textBy8Completed;
    /**
     * These are the tappable rows, one per trick group, declared in between the labels.
     * setClickListeners attaches this activity to each row, and onClick maps the row's id to a
     * group key.
     */
    protected LinearLayout layoutMultiplication;
    protected TextView textBy9Completed;
    protected LinearLayout layoutMultiplyBy2;
    protected TextView textBy12Completed;
    protected LinearLayout layoutMultiplyBy3;
    protected TextView textBy13Completed;
    protected LinearLayout layoutMultiplicationTable;
    protected TextView textBy14Completed;
    protected LinearLayout layoutMultiplyBy11;
    protected TextView textBy15Completed;
    protected LinearLayout layoutElevenToNineteen;
    protected TextView textBy16Completed;
    protected LinearLayout layoutTwoDigitSum10;
    protected TextView textBy17Completed;
    protected LinearLayout layoutEndingIn1;
    protected TextView textBy18Completed;
    protected LinearLayout layoutMultiplyBy0Point2;
    protected TextView textBy19Completed;
    protected LinearLayout layoutMultiplyBy0Point25;
    protected TextView textBy20Completed;
    protected LinearLayout layoutMultiplyBy0Point5;
    protected TextView textBy25Completed;
    protected LinearLayout layoutMultiplyBy4;
    protected TextView textBy50Completed;
    protected LinearLayout layoutMultiplyBy5;
    protected TextView textBy75Completed;
    protected LinearLayout layoutMultiplyBy6;
    protected TextView textBy99Completed;
    protected LinearLayout layoutMultiplyBy7;
    protected TextView textBy125Completed;
    protected LinearLayout layoutMultiplyBy8;
    protected TextView textBy250Completed;
    protected LinearLayout layoutMultiplyBy9;
    protected TextView textBy500Completed;
    protected LinearLayout layoutMultiplyBy12;
    protected TextView textBy750Completed;
    protected LinearLayout layoutMultiplyBy13;
    protected TextView textBy999Completed;
    protected LinearLayout layoutMultiplyBy14;
    protected TextView textByToughCompleted;
    protected LinearLayout layoutMultiplyBy15;
    /**
     * The back arrow's click goes through onBackPressed, so it gets the same ad handling as the
     * system back button.
     */
    protected ImageView imageBack;
    protected LinearLayout layoutMultiplyBy16;
    /**
     * The progress store is opened in bindViews with this activity as its context. onResume calls
     * one loader per group on it, 36 loaders in all.
     */
    protected LevelDatabase progressDb;
    protected LinearLayout layoutMultiplyBy17;
    protected LinearLayout layoutMultiplyBy18;
    private FirebaseAnalytics analytics;
    protected LinearLayout layoutMultiplyBy19;
    protected LinearLayout layoutMultiplyBy20;
    /**
     * This handle on the full-screen ad dialog is package-visible. It stays null until
     * showFullScreenAd builds a dialog, and onDestroy checks for that before dismissing it.
     */
    Dialog adDialog;
    protected LinearLayout layoutMultiplyBy25;
    protected LinearLayout layoutMultiplyBy50;
    protected LinearLayout layoutMultiplyBy75;
    protected LinearLayout layoutMultiplyBy99;
    protected LinearLayout layoutMultiplyBy125;
    protected LinearLayout layoutMultiplyBy250;
    protected LinearLayout layoutMultiplyBy500;
    protected LinearLayout layoutMultiplyBy750;
    protected LinearLayout layoutMultiplyBy999;
    protected LinearLayout layoutMultiplyByTough;

    /**
     * Replaces the application's interstitial only when the current one has not finished loading;
     * a loaded ad is left as it is. It expects the application to already hold an interstitial
     * object, because the first check calls isAdLoaded on it without a null test.
     */
    final void loadInterstitialAd(){
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()){
            // The listener is detached before the reference is dropped, so callbacks from the
            // discarded ad no longer reach the listener it carried.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;

            // The next line dereferences the application's interstitialAd field right away, so
            // this call has to leave a fresh object in that field.
            MainApplication.getInstance().loadInterstitialAd();

            // The new ad gets an ExitAdListener tied to this activity. It is attached after the
            // load request so that it lands on the replacement rather than on the discarded
            // object.
            MainApplication.getInstance().interstitialAd.setAdListener(new ExitAdListener(MultiplicationActivity.this));
        }
    }

    /**
     * Builds and shows an in-house full-screen ad picked at random from
     * SplashHomeActivity.fullScreenAds. It finishes the activity instead when that list is empty
     * or when any step throws, so each call ends either with a dialog on screen or with the screen
     * finishing.
     */
    final void showFullScreenAd() {
        try {


            // An empty list skips straight to finish(), so with no in-house ads a back press
            // simply closes this screen.
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int min = 0;
                int max = SplashHomeActivity.fullScreenAds.size();
                Random ran = new Random();
                // Because min is fixed at 0, the index is nextInt(size), a value from 0 to size
                // minus 1; with 3 ads it is 0, 1 or 2. The same index rndm then supplies the name,
                // the image URL and both click listeners, so they all refer to one ad.
                int rndm = ran.nextInt(max - min) + min;

                // Creating Dialog.
                adDialog = new Dialog(MultiplicationActivity.this, android.R.style.Theme_Light);
                // Removing Title from Dialog.
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Setting correspoding layout to view.
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                // Making Dialog's background transparent.
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Setting Dialog canceling as false as user should not cancel it.
                adDialog.setCancelable(false);

                // These views are looked up on the dialog rather than on the activity, because
                // they live in the dialog's own content layout set just above. If any id is
                // missing, the null reference throws further down and lands in the catch block.
                final ImageView adsImageView = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout flAdImage = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ImageView ivCornerAd = (ImageView) adDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                TextView tvAppName = (TextView) adDialog.findViewById(R.id.tv_app_name);
                LinearLayout smallfullLayout = (LinearLayout) adDialog.findViewById(R.id.sfl_main);
                final RelativeLayout relativeImage = (RelativeLayout) adDialog.findViewById(R.id.rll_ad_image);

                final Button bCancelAds = (Button) adDialog.findViewById(R.id.btn_cancel);
                final Button bPlayAds = (Button) adDialog.findViewById(R.id.btn_download);
                RelativeLayout relative = (RelativeLayout) adDialog.findViewById(R.id.relative);


                // The image frame starts hidden. It is passed to the Picasso callback below,
                // together with the progress bar and the name label, so that callback gets it once
                // the image load reports back.
                flAdImage.setVisibility(View.INVISIBLE);

                // This is the name shown for the chosen ad, read from the same index rndm that
                // picks its image and links.
                tvAppName.setText(SplashHomeActivity.fullScreenAds.get(rndm).name);

                // A global layout listener on the image container runs once the dialog's views
                // have been laid out, which is when the container's measured size is available to
                // AdDialogLayoutListener.
                relativeImage.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(relativeImage));

                // Picasso loads the ad's image URL asynchronously into adsImageView, so the dialog
                // can appear before the picture arrives. The outcome is reported to the
                // ShowViewsOnSuccess callback, which is built with this activity, the hidden
                // frame, the progress bar and the name label.
                Picasso.with(MultiplicationActivity.this).load(SplashHomeActivity.fullScreenAds.get(rndm).imgurl).into(adsImageView, new ShowViewsOnSuccess(MultiplicationActivity.this, flAdImage, progressBar, tvAppName));

                // A tap on the picture itself goes to OpenPlayUrlListener with the same index, so
                // it acts on the ad whose image and name are displayed.
                adsImageView.setOnClickListener(new OpenPlayUrlListener(MultiplicationActivity.this,rndm));

                    // Two zoom animations and a shake animation are loaded from animation
                    // resources, with the activity as the context.
                    Animation animBounce1 = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                    Animation animBounce2 = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

                    // setAnimation attaches the shake to the download button. The listener on the
                    // following line is built with that same button and that same shake object.
                    bPlayAds.setAnimation(shake);

                    shake.setAnimationListener(new ChainAnimationListener(bPlayAds, shake));

                    // The two zoom animations' listeners point at each other: the listener on the
                    // first is built with the second, and the listener on the second with the
                    // first. Neither listener is given a target view.
                    animBounce1.setAnimationListener(new ChainAnimationListener(null, animBounce2));

                    animBounce2.setAnimationListener(new ChainAnimationListener(null, animBounce1));

                // The download button reports the chosen index to MultiplicationItemClickListener,
                // and the cancel button goes to MultiplicationDismissClickListener. With
                // setCancelable(false) the back key and outside taps do not close the dialog, so
                // closing it from the user's side depends on these button listeners.
                bPlayAds.setOnClickListener(new MultiplicationItemClickListener(MultiplicationActivity.this, rndm));

                bCancelAds.setOnClickListener(new MultiplicationDismissClickListener(MultiplicationActivity.this));

                // Displaying the Full Screen Ad Dialog.
                adDialog.show();

            } else {
                // There are no ads to show, so the screen closes directly.
                finish();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged with its message and the
            // screen closes, so the back press still has an effect.
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            finish();
        }

    }

    /**
     * Resets the counters, opens the progress database and looks up every row, every label and the
     * back arrow by id. It must run after setContentView in onCreate, because findViewById
     * searches the inflated layout and returns null before it exists. The
     * ((MultiplicationActivity) this) casts have no effect, since this already has that type.
     */
    private void bindViews() {
        // The counters are zeroed here as well as in onResume, so values left in the statics by an
        // earlier instance are cleared as soon as the screen is built.
        resetCounters();
        ((MultiplicationActivity) this).progressDb = new LevelDatabase(this);
        ((MultiplicationActivity) this).layoutMultiplication = ((LinearLayout) findViewById(R.id.liner_multiplication));
        ((MultiplicationActivity) this).layoutMultiplicationTable = ((LinearLayout) findViewById(R.id.liner_multiplication_table));
        ((MultiplicationActivity) this).layoutMultiplyBy11 = ((LinearLayout) findViewById(R.id.liner_multiplication_by_11));
        ((MultiplicationActivity) this).layoutTwoDigitSum10 = ((LinearLayout) findViewById(R.id.liner_multiplication_two_digit_number_sum_10));
        ((MultiplicationActivity) this).layoutEndingIn1 = ((LinearLayout) findViewById(R.id.liner_multilication_ending_1));
        ((MultiplicationActivity) this).layoutElevenToNineteen = ((LinearLayout) findViewById(R.id.liner_multilication_btn_11_to_19));
        ((MultiplicationActivity) this).layoutMultiplyBy0Point2 = ((LinearLayout) findViewById(R.id.liner_multilication_by_0_2));
        ((MultiplicationActivity) this).layoutMultiplyBy0Point25 = ((LinearLayout) findViewById(R.id.liner_multilication_by_0_2_5));
        ((MultiplicationActivity) this).layoutMultiplyBy0Point5 = ((LinearLayout) findViewById(R.id.liner_multilication_by_0_5));
        ((MultiplicationActivity) this).layoutMultiplyBy2 = ((LinearLayout) findViewById(R.id.liner_multilication_by_2));
        ((MultiplicationActivity) this).layoutMultiplyBy3 = ((LinearLayout) findViewById(R.id.liner_multilication_by_3));
        ((MultiplicationActivity) this).layoutMultiplyBy4 = ((LinearLayout) findViewById(R.id.liner_multilication_by_4));
        ((MultiplicationActivity) this).layoutMultiplyBy5 = ((LinearLayout) findViewById(R.id.liner_multilication_by_5));
        ((MultiplicationActivity) this).layoutMultiplyBy6 = ((LinearLayout) findViewById(R.id.liner_multilication_by_6));
        ((MultiplicationActivity) this).layoutMultiplyBy7 = ((LinearLayout) findViewById(R.id.liner_multilication_by_7));
        ((MultiplicationActivity) this).layoutMultiplyBy8 = ((LinearLayout) findViewById(R.id.liner_multilication_by_8));
        ((MultiplicationActivity) this).layoutMultiplyBy9 = ((LinearLayout) findViewById(R.id.liner_multilication_by_9));
        ((MultiplicationActivity) this).layoutMultiplyBy12 = ((LinearLayout) findViewById(R.id.liner_multilication_by_12));
        ((MultiplicationActivity) this).layoutMultiplyBy13 = ((LinearLayout) findViewById(R.id.liner_multilication_by_13));
        ((MultiplicationActivity) this).layoutMultiplyBy14 = ((LinearLayout) findViewById(R.id.liner_multilication_by_14));
        ((MultiplicationActivity) this).layoutMultiplyBy15 = ((LinearLayout) findViewById(R.id.liner_multilication_by_15));
        ((MultiplicationActivity) this).layoutMultiplyBy16 = ((LinearLayout) findViewById(R.id.liner_multilication_by_16));
        ((MultiplicationActivity) this).layoutMultiplyBy17 = ((LinearLayout) findViewById(R.id.liner_multilication_by_17));
        ((MultiplicationActivity) this).layoutMultiplyBy18 = ((LinearLayout) findViewById(R.id.liner_multilication_by_18));
        ((MultiplicationActivity) this).layoutMultiplyBy19 = ((LinearLayout) findViewById(R.id.liner_multilication_by_19));
        ((MultiplicationActivity) this).layoutMultiplyBy20 = ((LinearLayout) findViewById(R.id.liner_multilication_by_20));
        ((MultiplicationActivity) this).layoutMultiplyBy25 = ((LinearLayout) findViewById(R.id.liner_multilication_by_25));
        ((MultiplicationActivity) this).layoutMultiplyBy50 = ((LinearLayout) findViewById(R.id.liner_multilication_by_50));
        ((MultiplicationActivity) this).layoutMultiplyBy75 = ((LinearLayout) findViewById(R.id.liner_multilication_by_75));
        ((MultiplicationActivity) this).layoutMultiplyBy99 = ((LinearLayout) findViewById(R.id.liner_multilication_by_99));
        ((MultiplicationActivity) this).layoutMultiplyBy125 = ((LinearLayout) findViewById(R.id.liner_multilication_by_125));
        ((MultiplicationActivity) this).layoutMultiplyBy250 = ((LinearLayout) findViewById(R.id.liner_multilication_by_250));
        ((MultiplicationActivity) this).layoutMultiplyBy500 = ((LinearLayout) findViewById(R.id.liner_multilication_by_500));
        ((MultiplicationActivity) this).layoutMultiplyBy750 = ((LinearLayout) findViewById(R.id.liner_multilication_by_750));
        ((MultiplicationActivity) this).layoutMultiplyBy999 = ((LinearLayout) findViewById(R.id.liner_multilication_by_999));
        ((MultiplicationActivity) this).layoutMultiplyByTough = ((LinearLayout) findViewById(R.id.liner_multilication_by_tough));
        ((MultiplicationActivity) this).textMultiplicationCompleted = ((TextView) findViewById(R.id.txt_level_completed_multiplication));
        ((MultiplicationActivity) this).textMultiplicationTableCompleted = ((TextView) findViewById(R.id.txt_level_completed_multiplication_table));
        ((MultiplicationActivity) this).textMultiplyBy11Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_11));
        ((MultiplicationActivity) this).textMultiplicationTwoDigitCompleted = ((TextView) findViewById(R.id.txt_level_completed_multiplication_two_digit_number));
        ((MultiplicationActivity) this).textEndingIn1Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_ending_1));
        ((MultiplicationActivity) this).textElevenToNineteenCompleted = ((TextView) findViewById(R.id.txt_level_completed_multiplication_btn_11_to_19));
        ((MultiplicationActivity) this).textBy0Point2Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_0_2));
        ((MultiplicationActivity) this).textBy0Point25Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_0_2_5));
        ((MultiplicationActivity) this).textBy0Point5Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_0_5));
        ((MultiplicationActivity) this).textMultiplyBy2Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_2));
        ((MultiplicationActivity) this).textMultiplyBy3Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_3));
        ((MultiplicationActivity) this).textBy4Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_4));
        ((MultiplicationActivity) this).textBy5Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_5));
        ((MultiplicationActivity) this).textBy6Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_6));
        ((MultiplicationActivity) this).textBy7Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_7));
        ((MultiplicationActivity) this).textBy8Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_8));
        ((MultiplicationActivity) this).textBy9Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_9));
        ((MultiplicationActivity) this).textBy12Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_12));
        ((MultiplicationActivity) this).textBy13Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_13));
        ((MultiplicationActivity) this).textBy14Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_14));
        ((MultiplicationActivity) this).textBy15Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_15));
        ((MultiplicationActivity) this).textBy16Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_16));
        ((MultiplicationActivity) this).textBy17Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_17));
        ((MultiplicationActivity) this).textBy18Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_18));
        ((MultiplicationActivity) this).textBy19Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_19));
        ((MultiplicationActivity) this).textBy20Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_20));
        ((MultiplicationActivity) this).textBy25Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_25));
        ((MultiplicationActivity) this).textBy50Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_50));
        ((MultiplicationActivity) this).textBy75Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_75));
        ((MultiplicationActivity) this).textBy99Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_99));
        ((MultiplicationActivity) this).textBy125Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_125));
        ((MultiplicationActivity) this).textBy250Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_250));
        ((MultiplicationActivity) this).textBy500Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_500));
        ((MultiplicationActivity) this).textBy750Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_750));
        ((MultiplicationActivity) this).textBy999Completed = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_999));
        ((MultiplicationActivity) this).textByToughCompleted = ((TextView) findViewById(R.id.txt_level_completed_multiplication_by_tough));
        ((MultiplicationActivity) this).textLevelComplete = ((TextView) findViewById(R.id.txt_level_complete));
        ((MultiplicationActivity) this).imageBack = ((ImageView) findViewById(R.id.iv_back));

    }
    /**
     * Sets all 36 static group counters to 0. totalCompleted is not touched because onResume
     * assigns it outright rather than incrementing it.
     */
    private void resetCounters() {

        completedMultiplication = 0;completedMultiplicationTable = 0;completedMultiplicationTwoDigit = 0;completedEndingIn1 = 0;completedElevenToNineteen = 0;
         completedBy0Point2 = 0;completedBy0Point25 = 0;completedBy0Point5 = 0;completedBy11 = 0;completedBy2 = 0;
         completedBy3 = 0;completedBy4 = 0;completedBy5 = 0;completedBy6 = 0;completedBy7 = 0;completedBy8 = 0;
         completedBy9 = 0;completedBy12 = 0;completedBy13 = 0;completedBy14 = 0;completedBy15 = 0;completedBy16 = 0;
         completedBy17 = 0;completedBy18 = 0;completedBy19 = 0;completedBy20 = 0;completedBy25 = 0;completedBy50 = 0;
         completedBy75 = 0;completedBy99 = 0;completedBy125 = 0;completedBy250 = 0;completedBy500 = 0;completedBy750 = 0;
         completedBy999 = 0;completedByTough = 0;

    }
    private void noOp() {
    }
    /**
     * Registers this activity as the click listener on all 36 rows and the back arrow. It reads
     * the fields that bindViews filled, so calling it before bindViews would throw a
     * NullPointerException on the first row.
     */
    private void setClickListeners() {
        ((MultiplicationActivity) this).layoutMultiplication.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplicationTable.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy11.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutTwoDigitSum10.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutEndingIn1.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutElevenToNineteen.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy0Point2.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy0Point25.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy0Point5.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy2.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy3.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy4.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy5.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy6.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy7.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy8.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy9.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy12.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy13.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy14.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy15.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy16.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy17.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy18.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy19.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy20.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy25.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy50.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy75.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy99.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy125.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy250.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy500.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy750.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyBy999.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).layoutMultiplyByTough.setOnClickListener(((MultiplicationActivity) this));
        ((MultiplicationActivity) this).imageBack.setOnClickListener(((MultiplicationActivity) this));
    }

    /**
     * super.onBackPressed() is never called, so the default of finishing the activity is bypassed.
     * Leaving is handed to the two ad paths below.
     */
    @Override
    public void onBackPressed() {
                // A true result from showInterstitialAd takes this branch, which attaches an
                // ExitAdFinishListener tied to this activity to the application's interstitial so
                // that listener handles what follows the ad.
                if(MainApplication.getInstance().showInterstitialAd()){
                    MainApplication.getInstance().interstitialAd.setAdListener( new ExitAdFinishListener(MultiplicationActivity.this));

                }
                else{
                    // Otherwise the in-house dialog is tried, and it falls back to finish() itself
                    // when there are no ads or when building the dialog fails.
                    showFullScreenAd();}
    }

    /**
     * Maps the tapped view's id to a group key from "1" to "36", each key used exactly once, and
     * starts MultiplicationTrickActivity with that key under the extra "mul". The keys follow
     * their own order rather than the order of the rows: the by-4 row sends "12" while the
     * ending-in-1 row sends "7".
     */
    @Override
    public void onClick(View v) {
        // Every level case assigns both intent and num, and the other two paths return early, so
        // both are always assigned by the time the code after the switch runs.
        Intent intent;
        String num;
        // v.getId() tells which of the 37 views registered in setClickListeners was tapped.
        switch (v.getId()) {
            // The back arrow shares the back button's path and returns before any intent is built.
            case R.id.iv_back:
                onBackPressed();
                return;
            // Key "1". Every row starts the same activity class, so the key in the extra is the
            // only thing that tells the groups apart on the next screen.
            case R.id.liner_multiplication:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "1";
                break;
            // Key "4" for the table group. Its count comes from getMultiplicationTableLevelStars
            // in onResume.
            case R.id.liner_multiplication_table:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "4";
                break;
            case R.id.liner_multiplication_by_11:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "5";
                break;
            // Key "6". The matching count is kept in completedMultiplicationTwoDigit and shown in
            // textMultiplicationTwoDigitCompleted.
            case R.id.liner_multiplication_two_digit_number_sum_10:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "6";
                break;
            // The three decimal multipliers take keys "9", "10" and "11", in the order 0.2, 0.25,
            // 0.5.
            case R.id.liner_multilication_by_0_2:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "9";
                break;
            case R.id.liner_multilication_by_0_2_5:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "10";
                break;
            case R.id.liner_multilication_by_0_5:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "11";
                break;
            // By 2 and by 3 take the low keys "2" and "3", even though they sit among the decimal
            // and whole-number cases in this switch.
            case R.id.liner_multilication_by_2:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "2";
                break;
            case R.id.liner_multilication_by_3:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "3";
                break;
            // From here the keys count up by one per row: by 4 is "12", by 9 is "17", by 12 is
            // "18", by 20 is "26", and so on through the tough group at "36".
            case R.id.liner_multilication_by_4:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "12";
                break;
            case R.id.liner_multilication_by_5:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "13";
                break;
            case R.id.liner_multilication_by_6:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "14";
                break;
            case R.id.liner_multilication_by_7:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "15";
                break;
            case R.id.liner_multilication_by_8:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "16";
                break;
            case R.id.liner_multilication_by_9:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "17";
                break;
            case R.id.liner_multilication_by_12:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "18";
                break;
            case R.id.liner_multilication_by_13:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "19";
                break;
            case R.id.liner_multilication_by_14:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "20";
                break;
            case R.id.liner_multilication_by_15:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "21";
                break;
            case R.id.liner_multilication_by_16:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "22";
                break;
            case R.id.liner_multilication_by_17:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "23";
                break;
            case R.id.liner_multilication_by_18:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "24";
                break;
            case R.id.liner_multilication_by_19:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "25";
                break;
            case R.id.liner_multilication_by_20:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "26";
                break;
            // The larger multipliers continue the run: by 25 is "27", by 50 "28", by 75 "29" and
            // by 99 "30".
            case R.id.liner_multilication_by_25:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "27";
                break;
            case R.id.liner_multilication_by_50:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "28";
                break;
            case R.id.liner_multilication_by_75:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "29";
                break;
            case R.id.liner_multilication_by_99:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "30";
                break;
            // By 125, 250, 500, 750 and 999 take "31" to "35", leaving "36" for the tough group
            // below.
            case R.id.liner_multilication_by_125:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "31";
                break;
            case R.id.liner_multilication_by_250:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "32";
                break;
            case R.id.liner_multilication_by_500:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "33";
                break;
            case R.id.liner_multilication_by_750:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "34";
                break;
            case R.id.liner_multilication_by_999:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "35";
                break;
            case R.id.liner_multilication_by_tough:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "36";
                break;
            // Ending-in-1 and 11-to-19 come last in the switch but take keys "7" and "8". They
            // fill the gap between the two-digit group's "6" and the by-0.2 group's "9".
            case R.id.liner_multilication_ending_1:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "7";
                break;
            case R.id.liner_multilication_btn_11_to_19:
                intent = new Intent(this, MultiplicationTrickActivity.class);
                num = "8";
                break;
            // Any other id is ignored without starting anything.
            default:
                return;
        }
        // The key is passed as a String, not an int, so the receiving screen has to read it as a
        // string extra to get it.
        intent.putExtra("mul", num);
        startActivity(intent);
    }

    /**
     * Sets up the screen in a fixed order: layout, analytics instance, banner ad, then view
     * binding and click wiring. Every later step depends on the layout being inflated first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come first, since the banner's container and every view bindViews looks up
        // live in this layout. The int cast has no effect because R.layout values are already
        // ints.
        setContentView((int) R.layout.activity_maultiplication);
        analytics = FirebaseAnalytics.getInstance(this);
        // The banner is built from the ad unit id held in a string resource, with the 50dp-high
        // banner size.
        bannerAd = new com.facebook.ads.AdView(this,getResources().getString(R.string.facebook_banner_ad_unit_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // The banner is added to its placeholder frame before loadAd, so it already has its place
        // in the layout when the ad content arrives.
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        // bindViews has to run before setClickListeners, which dereferences the fields it fills.
        bindViews();
        noOp();
        setClickListeners();
    }

    /**
     * Releases the banner and closes the ad dialog when the screen is torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This only suggests a garbage collection; the runtime is free to ignore the request.
        System.gc();
        // The null check guards the banner, which is only assigned in onCreate.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // A dialog still showing when its activity is destroyed would leak its window, so it is
        // dismissed here. adDialog stays null unless showFullScreenAd built one, and the first
        // half of the check covers that case.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    /**
     * Recomputes every group's completed count from the database each time the screen comes back
     * to the front, so progress saved while another screen was on top appears on return without
     * recreating this one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Zeroing first is required because the counters are static and only incremented below;
        // without it, each resume would add to the previous totals.
        resetCounters();

        // An interstitial load is requested only when none is loaded, so an ad that is already
        // ready is kept for a later back press.
        if ((!MainApplication.getInstance().isInterstitialLoaded()))
            MainApplication.getInstance().loadInterstitialAd();

        // A level counts as completed when its stored status equals 1.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationLevels());
        // Each block follows the same pattern: clear the scratch list, load one group's records,
        // count those whose status is exactly 1L, then write the count to that group's label.
        // Statuses 1, 0, 1 give 2 and the label reads "2"; an empty result leaves the counter at 0
        // and the label reads "0".
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            // The status is compared with the long literal 1L, so any other value, 0 or 2
            // included, does not count as completed.
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedMultiplication;
            }
        }

        ((MultiplicationActivity) this).textMultiplicationCompleted.setText(String.valueOf(completedMultiplication));
        // Clearing before each addAll keeps the previous group's records out of this count. The
        // by-2 group comes second here, although its row sends key "2".
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationBy2Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy2;
            }
        }

        ((MultiplicationActivity) this).textMultiplyBy2Completed.setText(String.valueOf(completedBy2));
        // The by-3 group is counted third, from loadMultiplicationBy3Levels. Its row sends key
        // "3".
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationBy3Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy3;
            }
        }

        ((MultiplicationActivity) this).textMultiplyBy3Completed.setText(String.valueOf(completedBy3));
        // The table group's records come from getMultiplicationTableLevelStars, and its row sends
        // key "4". The counting order here does not have to match the key order, because every
        // block writes only its own counter and label.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationTableLevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedMultiplicationTable;
            }
        }
        ((MultiplicationActivity) this).textMultiplicationTableCompleted.setText(String.valueOf(completedMultiplicationTable));

        // By-11 records come from getMultiplicationBy11LevelStars and are shown in
        // textMultiplyBy11Completed. The row sends key "5".
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy11LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy11;
            }
        }
        ((MultiplicationActivity) this).textMultiplyBy11Completed.setText(String.valueOf(completedBy11));
        // The two-digit group is loaded with getMultiplicationSumIs10Levels and counted into
        // completedMultiplicationTwoDigit, matching the row that sends key "6".
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationSumIs10Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedMultiplicationTwoDigit;
            }
        }
        ((MultiplicationActivity) this).textMultiplicationTwoDigitCompleted.setText(String.valueOf(completedMultiplicationTwoDigit));


        // The ending-in-1 group is loaded with loadMultiplicationEndingIn1LevelStars, matching key
        // "7".
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationEndingIn1LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedEndingIn1;
            }
        }
        ((MultiplicationActivity) this).textEndingIn1Completed.setText(String.valueOf(completedEndingIn1));
        // The 11-to-19 group comes from getMultiplicationBtn11to19Levels and is shown in
        // textElevenToNineteenCompleted, matching key "8".
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBtn11to19Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedElevenToNineteen;
            }
        }
        ((MultiplicationActivity) this).textElevenToNineteenCompleted.setText(String.valueOf(completedElevenToNineteen));


        // The three decimal groups follow, 0.2, 0.25 and 0.5, matching keys "9", "10" and "11".
        // Each has its own loader and counter.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationBy02LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy0Point2;
            }
        }
        ((MultiplicationActivity) this).textBy0Point2Completed.setText(String.valueOf(completedBy0Point2));
        // The 0.25 group's count is kept in completedBy0Point25, separate from the 0.2 group
        // counted just above.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy025LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy0Point25;
            }
        }
        ((MultiplicationActivity) this).textBy0Point25Completed.setText(String.valueOf(completedBy0Point25));
        // The 0.5 group is read from getMultiplicationBy05LevelStars; its label is
        // textBy0Point5Completed.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy05LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy0Point5;
            }
        }
        ((MultiplicationActivity) this).textBy0Point5Completed.setText(String.valueOf(completedBy0Point5));

        // From by 4 onward, the blocks run in the same order as the keys "12" to "36" sent by
        // onClick.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationBy4LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy4;
            }
        }
        ((MultiplicationActivity) this).textBy4Completed.setText(String.valueOf(completedBy4));
        // The by-5 group, key "13", is loaded with getMultiplicationBy5Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy5Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy5;
            }
        }
        ((MultiplicationActivity) this).textBy5Completed.setText(String.valueOf(completedBy5));
        // The by-6 group, key "14", is loaded with loadMultiplicationBy6Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplicationBy6Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy6;
            }
        }
        ((MultiplicationActivity) this).textBy6Completed.setText(String.valueOf(completedBy6));
        // The by-7 group, key "15", is loaded with getMultiplicationBy7Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy7Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy7;
            }
        }
        ((MultiplicationActivity) this).textBy7Completed.setText(String.valueOf(completedBy7));
        // The by-8 group, key "16", is loaded with getMultiplicationBy8Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy8Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy8;
            }
        }
        ((MultiplicationActivity) this).textBy8Completed.setText(String.valueOf(completedBy8));
        // The by-9 group, key "17", is loaded with getMultiplicationBy9LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplicationBy9LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy9;
            }
        }
        ((MultiplicationActivity) this).textBy9Completed.setText(String.valueOf(completedBy9));
        // The by-12 group, key "18", is loaded with getMultiplyBy12LevelStars. The loader names
        // follow no single pattern, so each block has to be paired with its loader by hand.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy12LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy12;
            }
        }
        ((MultiplicationActivity) this).textBy12Completed.setText(String.valueOf(completedBy12));
        // The by-13 group, key "19", is loaded with findMultiplyBy13Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.findMultiplyBy13Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy13;
            }
        }
        ((MultiplicationActivity) this).textBy13Completed.setText(String.valueOf(completedBy13));
        // The by-14 group, key "20", is loaded with findMultiplyBy14Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.findMultiplyBy14Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy14;
            }
        }

        ((MultiplicationActivity) this).textBy14Completed.setText(String.valueOf(completedBy14));
        // The by-15 group, key "21", is loaded with findMultiplyBy15Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.findMultiplyBy15Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy15;
            }
        }

        ((MultiplicationActivity) this).textBy15Completed.setText(String.valueOf(completedBy15));
        // The by-16 group, key "22", is loaded with getMultiplyBy16Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy16Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy16;
            }
        }

        ((MultiplicationActivity) this).textBy16Completed.setText(String.valueOf(completedBy16));
        // The by-17 group, key "23", is loaded with getMultiplyBy17Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy17Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy17;
            }
        }
        ((MultiplicationActivity) this).textBy17Completed.setText(String.valueOf(completedBy17));
        // The by-18 group, key "24", is loaded with getMultiplyBy18Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy18Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy18;
            }
        }
        ((MultiplicationActivity) this).textBy18Completed.setText(String.valueOf(completedBy18));
        // The by-19 group, key "25", is loaded with findAllMultiplyBy19LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.findAllMultiplyBy19LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy19;
            }
        }
        ((MultiplicationActivity) this).textBy19Completed.setText(String.valueOf(completedBy19));
        // The by-20 group, key "26", is loaded with loadMultiplyBy20LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplyBy20LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy20;
            }
        }
        ((MultiplicationActivity) this).textBy20Completed.setText(String.valueOf(completedBy20));
        // The by-25 group, key "27", is loaded with loadMultiplyBy25Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplyBy25Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy25;
            }
        }
        ((MultiplicationActivity) this).textBy25Completed.setText(String.valueOf(completedBy25));
        // The by-50 group, key "28", is loaded with getMultiplyBy50LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy50LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy50;
            }
        }
        ((MultiplicationActivity) this).textBy50Completed.setText(String.valueOf(completedBy50));

        // The by-75 group, key "29", is loaded with getMultiplyBy75LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy75LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy75;
            }
        }

        ((MultiplicationActivity) this).textBy75Completed.setText(String.valueOf(completedBy75));
        // The by-99 group, key "30", is loaded with getMultiplyBy99LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy99LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy99;
            }
        }
        ((MultiplicationActivity) this).textBy99Completed.setText(String.valueOf(completedBy99));
        // The by-125 group, key "31", is loaded with findAllMultiplyBy125LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.findAllMultiplyBy125LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy125;
            }
        }
        ((MultiplicationActivity) this).textBy125Completed.setText(String.valueOf(completedBy125));
        // The by-250 group, key "32", is loaded with loadMultiplyBy250Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplyBy250Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy250;
            }
        }
        ((MultiplicationActivity) this).textBy250Completed.setText(String.valueOf(completedBy250));

        // The by-500 group, key "33", is loaded with loadMultiplyBy500Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplyBy500Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy500;
            }
        }

        ((MultiplicationActivity) this).textBy500Completed.setText(String.valueOf(completedBy500));

        // The by-750 group, key "34", is loaded with getMultiplyBy750LevelStars.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getMultiplyBy750LevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy750;
            }
        }

        ((MultiplicationActivity) this).textBy750Completed.setText(String.valueOf(completedBy750));
        // The by-999 group, key "35", is loaded with loadMultiplyBy999Levels.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.loadMultiplyBy999Levels());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedBy999;
            }
        }
        ((MultiplicationActivity) this).textBy999Completed.setText(String.valueOf(completedBy999));
        // The tough group, key "36", is the last block. It has to run before the sum below, which
        // reads completedByTough.
        levelStatuses.clear();
        ((MultiplicationActivity) this).levelStatuses.addAll(this.progressDb.getToughMultiplicationLevelStars());
        for(int i = 0; i < ((MultiplicationActivity) this).levelStatuses.size(); ++i) {
            if((((MultiplicationActivity) this).levelStatuses.get(i)).getStatus() == 1L) {
                ++completedByTough;
            }
        }
        ((MultiplicationActivity) this).textByToughCompleted.setText(String.valueOf(completedByTough));

        // Adds up all 36 group counts from the blocks above; for example, 5 finished levels in one
        // group and 3 in another, with the rest at 0, give 8. Each counter appears once in the
        // sum, so adding a group means adding its counter here as well.
        totalCompleted = completedMultiplication + completedMultiplicationTable + completedMultiplicationTwoDigit +
                completedElevenToNineteen + completedBy0Point2 + completedBy0Point25 + completedBy0Point5 + completedBy2 + completedBy3 +
                completedEndingIn1 + completedBy11 + completedBy4 + completedBy5 + completedBy6 + completedBy7 + completedBy8 + completedBy9 +
                completedBy12 + completedBy13 + completedBy14 + completedBy15 + completedBy16 + completedBy17 + completedBy18 + completedBy19 +
                completedBy20 + completedBy25 + completedBy50 + completedBy75 + completedBy99 + completedBy125 + completedBy250 +
                completedBy500 + completedBy750 + completedBy999 + completedByTough ;

        // The total is stored as an int preference under AppState.unlockAllKey, replacing the
        // earlier value on every resume, including when it drops to 0.
        PrefsHelper.setIntPref(MultiplicationActivity.this, AppState.unlockAllKey,totalCompleted);

         // The overall label shows the value read back from preferences, with totalCompleted as
         // the fallback, rather than the local sum directly.
         textLevelComplete.setText(String.valueOf(PrefsHelper.getIntPref(MultiplicationActivity.this, AppState.unlockAllKey,totalCompleted)));
        }

}
