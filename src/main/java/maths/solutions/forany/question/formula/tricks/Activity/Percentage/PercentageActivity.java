/*
 * Shows the percentage-tricks menu: eighteen tappable rows, each opening PercentageTrickActivity
 * with its own "per" string, and beside each row a count of that row's completed levels. onCreate
 * inflates the layout, adds a banner ad, looks up the views in initViews and only then binds click
 * listeners. Each onResume rebuilds every count from a LevelDatabase query, copies it into a
 * public static counter, sums the counts into a total that is written to preferences under
 * AppState.unlockAllKey, and shows that total. Leaving the screen tries the app-wide interstitial
 * first and otherwise shows a full-screen dialog for a random entry of
 * SplashHomeActivity.fullScreenAds, finishing at once if that list is empty or setup throws.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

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

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * Acts as the click listener for all eighteen rows and the back icon, so onClick tells them apart
 * only by view id.
 */
public class PercentageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These three lists are reused as scratch buffers in onResume. Each query's result is loaded
     * into one of them after a clear(), so rows from the previous query or an earlier resume never
     * mix into the next count.
     */
    protected ArrayList<TimeRecord> multiplicationList = new ArrayList<>();
    protected ArrayList<TimeRecord> by05List = new ArrayList<>();
    protected ArrayList<TimeRecord> trickList = new ArrayList<>();

    /**
     * Each row layout is one tappable entry; onClick maps its id to the "per" value passed to
     * PercentageTrickActivity.
     */
    protected LinearLayout multiplicationLayout;
    protected LinearLayout multiplicationBy3Layout;
    protected LinearLayout multiplicationBy15Layout;
    protected LinearLayout multiplicationBy4Layout;
    protected LinearLayout multiplicationBy40Layout;
    protected LinearLayout multiplicationBy5Layout;
    protected LinearLayout multiplicationBy20Layout;
    protected LinearLayout multiplicationBy6Layout;
    protected LinearLayout multiplicationBy50Layout;
    protected LinearLayout multiplicationBy7Layout;
    protected LinearLayout percentage750Layout;
    protected LinearLayout multiplicationBy8Layout;
    protected LinearLayout multiplicationBy9Layout;
    protected LinearLayout multiplicationBy2Layout;
    protected LinearLayout multiplicationBy05Layout;
    protected LinearLayout multiplicationBy25Layout;
    protected LinearLayout multiplicationBy02Layout;
    protected LinearLayout multiplicationBy0225Layout;

    /**
     * Each TextView shows the completed-level count for the row of the same name.
     * levelCompleteText shows the sum of all eighteen counts.
     */
    protected TextView multiplicationBy9Text;
    protected TextView levelCompleteText;
    protected TextView multiplicationBy15Text;
    protected TextView multiplicationBy2Text;
    protected TextView multiplicationBy20Text;
    protected TextView multiplicationBy25Text;
    protected TextView multiplicationBy50Text;
    protected TextView percentage750Text;
    protected TextView multiplicationBy3Text;
    protected TextView multiplicationBy4Text;
    protected TextView multiplicationBy40Text;
    protected TextView multiplicationBy5Text;
    protected TextView multiplicationBy6Text;
    protected TextView multiplicationText;
    protected TextView multiplicationBy7Text;
    protected TextView multiplicationBy05Text;
    protected TextView multiplicationBy8Text;
    protected TextView multiplicationBy02Text;
    protected TextView multiplicationBy0225Text;

    protected ImageView backButton;
    /**
     * Created in initViews and queried in onResume, so it must exist before the first resume.
     * onCreate always runs before onResume, which guarantees this.
     */
    protected LevelDatabase trickDatabase;
    private FirebaseAnalytics analytics;
    private AdView adView;
    /**
     * Held as a field so onDestroy can dismiss the dialog if it is still on screen when the
     * activity is torn down.
     */
    Dialog adDialog;

    /**
     * These static counters hold the latest per-row counts so they can be read without an instance
     * of this activity. Each one is only written inside onResume, and there only when a level with
     * status 1 is found.
     */
    public static int completedMultiplication;
    public static int completedMultiplicationBy02;
    public static int completedMultiplicationBy0225;
    public static int completedMultiplicationBy05;
    public static int completedMultiplicationBy2;
    public static int completedMultiplicationBy3;
    public static int completedMultiplicationBy4;
    public static int completedMultiplicationBy5;
    public static int completedMultiplicationBy6;
    public static int completedMultiplicationBy7;
    public static int completedMultiplicationBy8;
    public static int completedMultiplicationBy9;
    public static int completedMultiplicationBy15;
    public static int completedMultiplicationBy20;
    public static int completedMultiplicationBy25;
    public static int completedMultiplicationBy40;
    public static int completedMultiplicationBy50;
    public static int completedPercentage750;
    /**
     * Called at the start of onResume. The counting loops assign a static counter only when they
     * find a completed level, so without this reset a row whose levels were all reset would keep
     * its old count from a previous resume.
     */
    private void resetCounters() {
        // initialize all to 0
        completedMultiplication = 0;
        completedMultiplicationBy02 = 0;
        completedMultiplicationBy0225 = 0;
        completedMultiplicationBy05 = 0;
        completedMultiplicationBy2 = 0;
        completedMultiplicationBy3 = 0;
        completedMultiplicationBy4 = 0;
        completedMultiplicationBy5 = 0;
        completedMultiplicationBy6 = 0;
        completedMultiplicationBy7 = 0;
        completedMultiplicationBy8 = 0;
        completedMultiplicationBy9 = 0;
        completedMultiplicationBy15 = 0;
        completedMultiplicationBy20 = 0;
        completedMultiplicationBy25 = 0;
        completedMultiplicationBy40 = 0;
        completedMultiplicationBy50 = 0;
        completedPercentage750 = 0;
    }
    // full screen ad
    final void showFullScreenAd(){
        int minValue = 0;
        int try1;
        try {
            // An empty list skips the dialog and goes straight to finish().
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int maxValue = SplashHomeActivity.fullScreenAds.size();
                Random r = new Random();

             // Picks an index in the range [0, size). For example, with 3 ads and minValue 0,
             // nextInt(3) returns 0, 1 or 2, and adding 0 leaves it unchanged, so it is always a
             // valid index for get().
             try1  = r.nextInt(maxValue - minValue) + minValue;
                // Theme_Light with a transparent window background and no title makes the dialog
                // fill the screen using only the ad layout. setCancelable(false) means the back
                // key cannot dismiss it, so it closes only through the cancel button's listener.
                adDialog = new Dialog(PercentageActivity.this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adDialog.setCancelable(false);
                ImageView aLargeImage = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout llCallToAction = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ImageView aSmallImage = (ImageView) adDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                TextView tvAdName = (TextView) adDialog.findViewById(R.id.tv_app_name);
                LinearLayout mainBaseLayout = (LinearLayout) adDialog.findViewById(R.id.sfl_main);
                RelativeLayout bigAdLayout = (RelativeLayout) adDialog.findViewById(R.id.rll_ad_image);
                Button btncancel = (Button) adDialog.findViewById(R.id.btn_cancel);
                Button btn_download = (Button) adDialog.findViewById(R.id.btn_download);
                RelativeLayout relative = (RelativeLayout) adDialog.findViewById(R.id.relative);
                // The call-to-action area starts invisible. The Picasso callback receives this
                // view along with the progress bar and name text, so it can update them once the
                // large image finishes loading.
                llCallToAction.setVisibility(View.INVISIBLE);
                tvAdName.setText(SplashHomeActivity.fullScreenAds.get(try1).name);

                // The layout listener is attached before the dialog is shown, so it fires on the
                // first layout pass of the big ad container.
                bigAdLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(bigAdLayout));

                final int finalTxt12 = try1;
                // The image URL and the name come from the same chosen index, so the picture and
                // the title always belong to the same ad.
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(try1).imgurl).into(aLargeImage, new PercentageLoadCallback(this, llCallToAction,  progressBar, tvAdName));

            // The large image and the download button both receive this activity and the same
            // index, so tapping either one acts on the ad that is displayed.
            aLargeImage.setOnClickListener(new PercentageAppOpenClickListener(this, finalTxt12));

                // The zoom-in and zoom-out animations are each given a ChainAnimationListener that
                // refers to the other. The shake animation is attached to the download button and
                // gets a listener for that button and itself.
                Animation blink_anim = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                Animation blink_anim1 = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation shake1 = AnimationUtils.loadAnimation(this, R.anim.shake);
                btn_download.setAnimation(shake1);
                shake1.setAnimationListener(new ChainAnimationListener(btn_download, shake1));
                blink_anim.setAnimationListener(new ChainAnimationListener(null, blink_anim1));
                blink_anim1.setAnimationListener(new ChainAnimationListener(null, blink_anim));

             btn_download.setOnClickListener(new PercentageAppOpenClickListenerTwo(this, finalTxt12));

                // The cancel button is the only way out of this non-cancelable dialog; its
                // listener receives this activity.
                btncancel.setOnClickListener(new PercentageDialogDismissListener(this));
                adDialog.show();
            } else {
                // With no full-screen ads available, the activity closes directly.
                finish();
            }
        } catch (Exception e) {
            // The message is logged under the tag "MMM" and the activity is finished, so a failure
            // such as a missing view in the ad layout ends the screen instead of crashing it.
            Log.e("MMM", "AdsDialog1: " + e.getMessage());

            finish();
        }
    }
    /**
     * Must run after setContentView, because every findViewById here needs the inflated
     * activity_percentage layout. It must also run before bindClickListeners, which uses the
     * fields assigned here.
     */
    private void initViews() {
        resetCounters();
        completedMultiplicationBy0225 = 0;
        completedMultiplicationBy05 = 0;
        completedMultiplicationBy3 = 0;
        completedMultiplication = 0;
        completedMultiplicationBy02 = 0;
        completedMultiplicationBy2 = 0;
        completedMultiplicationBy4 = 0;
        completedMultiplicationBy5 = 0;
        completedMultiplicationBy6 = 0;
        completedMultiplicationBy7 = 0;
        completedMultiplicationBy8 = 0;
        completedMultiplicationBy9 = 0;
        completedMultiplicationBy15 = 0;
        completedMultiplicationBy20 = 0;
        completedMultiplicationBy25 = 0;
        completedMultiplicationBy40 = 0;
        completedMultiplicationBy50 = 0;
        completedPercentage750 = 0;

        // The database is opened with this activity as its context. onResume then queries it for
        // each row's levels.
        trickDatabase=new LevelDatabase( this);
        // Looks up the eighteen row layouts. Their ids are the same ones that onClick switches on.
        multiplicationLayout = (LinearLayout) findViewById(R.id.liner_multiplication);
        multiplicationBy02Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_0_2);
        multiplicationBy0225Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_0_2_5);
        multiplicationBy05Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_0_5);
        multiplicationBy2Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_2);
        multiplicationBy3Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_3);
        multiplicationBy4Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_4);
        multiplicationBy5Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_5);
        multiplicationBy6Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_6);
        multiplicationBy7Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_7);
        multiplicationBy8Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_8);
        multiplicationBy9Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_9);
        multiplicationBy15Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_15);
        multiplicationBy20Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_20);
        multiplicationBy25Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_25);
        multiplicationBy40Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_40);
        multiplicationBy50Layout = (LinearLayout) findViewById(R.id.liner_multilication_by_50);
        percentage750Layout = (LinearLayout) findViewById(R.id.liner_percentage_750);

        // Looks up the eighteen per-row count texts, which onResume fills.
        multiplicationText = (TextView) findViewById(R.id.txt_level_completed_multiplication);
        multiplicationBy02Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_0_2);
        multiplicationBy0225Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_0_2_5);
        multiplicationBy05Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_0_5);
        multiplicationBy2Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_2);
        multiplicationBy3Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_3);
        multiplicationBy4Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_4);
        multiplicationBy5Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_5);
        multiplicationBy6Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_6);
        multiplicationBy7Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_7);
        multiplicationBy8Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_8);
        multiplicationBy9Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_9);
        multiplicationBy15Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_15);
        multiplicationBy20Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_20);
        multiplicationBy25Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_25);
        multiplicationBy40Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_40);
        multiplicationBy50Text = (TextView) findViewById(R.id.txt_level_completed_multiplication_by_50);
        percentage750Text = (TextView) findViewById(R.id.txt_level_completed_percentage_750);
        // levelCompleteText shows the overall total, and iv_back is the back icon that onClick
        // routes to onBackPressed.
        levelCompleteText = (TextView) findViewById(R.id.txt_level_complete);
        backButton=(ImageView) findViewById(R.id.iv_back);
    }

    private void initPlaceholder() {
    }

    /**
     * Registers this activity for every row and for the back icon. A view left out here would
     * simply not respond to taps, even if onClick has a case for it.
     */
    private void bindClickListeners() {
        multiplicationLayout.setOnClickListener(this);
        multiplicationBy2Layout.setOnClickListener(this);
        multiplicationBy3Layout.setOnClickListener(this);
        multiplicationBy02Layout.setOnClickListener(this);
        multiplicationBy0225Layout.setOnClickListener(this);
        multiplicationBy05Layout.setOnClickListener(this);
        multiplicationBy4Layout.setOnClickListener(this);
        multiplicationBy5Layout.setOnClickListener(this);
        multiplicationBy6Layout.setOnClickListener(this);
        multiplicationBy7Layout.setOnClickListener(this);
        multiplicationBy8Layout.setOnClickListener(this);
        multiplicationBy9Layout.setOnClickListener(this);
        multiplicationBy15Layout.setOnClickListener(this);
        multiplicationBy20Layout.setOnClickListener(this);
        multiplicationBy25Layout.setOnClickListener(this);
        multiplicationBy40Layout.setOnClickListener(this);
        multiplicationBy50Layout.setOnClickListener(this);
        percentage750Layout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
    /**
     * Replaces the shared interstitial only when the current one has not loaded. Its old listener
     * is cleared so it stops calling back into this activity, and a new listener is attached
     * afterwards.
     */
    final void reloadInterstitialAd()
    {
        if(!MainApplication.getInstance().interstitialAd.isAdLoaded())
        {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd=null;
            MainApplication.getInstance().loadInterstitialAd();
            // This line requires loadInterstitialAd to have assigned a new interstitialAd, because
            // the field was set to null two lines earlier.
            MainApplication.getInstance().interstitialAd.setAdListener(new PercentageAdCloseListener(this));
        }
    }
    /**
     * Also reached from the back icon through onClick. super.onBackPressed() is not called, so the
     * activity is not closed here; it closes through the interstitial listener or through the
     * full-screen ad path.
     */
    @Override
    public void onBackPressed() {
        // showInterstitialAd reports whether the shared interstitial was shown.
        Boolean isShow = MainApplication.getInstance().showInterstitialAd();
        if (isShow)
        {
            // When an interstitial is shown, a listener bound to this activity is attached, so
            // whatever follows the ad is handled by that listener rather than here.
            MainApplication.getInstance().interstitialAd.setAdListener(new PercentageInterstitialAdListener(this));
        }
        else
        {
            // With no interstitial shown, the full-screen dialog is tried instead. It finishes the
            // activity itself if there are no ads or setup fails.
            showFullScreenAd();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // The back icon follows the same interstitial and full-screen ad flow as the hardware
            // back key.
            case R.id.iv_back:

                onBackPressed();

                break;
            // For example, tapping the row with id liner_multilication_by_0_2 sends "per" = "2".
            // The numbers follow each case as written, not the order of the views in the layout.
            case R.id.liner_multilication_by_0_2:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "2");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_0_2_5:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "3");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_0_5:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "4");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_15:

                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "13");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_2:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "5");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_20:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "14");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_25:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "15");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_3:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "6");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_4:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "7");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_40:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "16");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_5:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "8");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_50:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "17");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_6:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per",  "9");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_7:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per", "10");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_8:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per", "11");
                startActivity(intent);
                break;
            case R.id.liner_multilication_by_9:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per", "12");
                startActivity(intent);
                break;
            // The plain multiplication row sends "1".
            case R.id.liner_multiplication:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per", "1");
                startActivity(intent);
                break;
            // As the last case, this one needs no break; it sends "18".
            case R.id.liner_percentage_750:
                intent = new Intent(this, PercentageTrickActivity.class);
                intent.putExtra("per", "18");
                startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_percentage);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        // The banner is built in code using the unit id from resources at a height of 50, then
        // placed into the fl_adplaceholder container.
        adView = new AdView(this, this.getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // The view is added to the container before loadAd, so the banner already has a parent
        // when its content arrives.
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        // initPlaceholder sits between view lookup and listener binding and adds no state of its
        // own.
        initViews();
        initPlaceholder();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        if (adView != null) {
            adView.destroy();
        }
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetCounters();
        // Starts loading the shared interstitial ahead of time if one is not already loaded, so a
        // later back press has a better chance of showing it.
        if(!MainApplication.getInstance().isInterstitialLoaded())
        {
            MainApplication.getInstance().loadInterstitialAd();
        }

        // Every section follows the same pattern: clear the buffer, load one query's levels, count
        // those with status 1, mirror the running count into the static field and show the local
        // count. For example, statuses [1, 0, 1, 2] give a count of 2.
        multiplicationList.clear();
        multiplicationList.addAll(trickDatabase.findPercentageTip1Levels());
        // This local counter shadows the static field of the same name. The unqualified names in
        // this method use the local value, and this.completedMultiplication writes the static
        // field.
        int completedMultiplication=0;
        for (int i = 0; i < multiplicationList.size(); i++) {
            // A level counts as completed only when getStatus() returns exactly 1; any other
            // value, including 0, leaves it out of the count.
            if (multiplicationList.get(i).getStatus() == 1) {
                completedMultiplication = completedMultiplication + 1;
                // Written only inside the if, so the static value changes only when at least one
                // level is completed. Otherwise it keeps the zero set by resetCounters.
                this.completedMultiplication=completedMultiplication;
            }
        }
        // The local count is shown, so an empty query result displays "0".
        multiplicationText.setText(String.valueOf(completedMultiplication));

        // Reuses the same buffer for the second query; the clear() keeps the first query's rows
        // out of this count.
        multiplicationList.clear();
        multiplicationList.addAll(trickDatabase.findPercentageTip2Levels());
        int completedMultiplicationBy02=0;
        for (int i = 0; i < multiplicationList.size(); i++) {
            if (multiplicationList.get(i).getStatus() == 1) {
                completedMultiplicationBy02 =completedMultiplicationBy02 + 1;
                this.completedMultiplicationBy02=completedMultiplicationBy02;
            }
        }
        multiplicationBy02Text.setText(String.valueOf(completedMultiplicationBy02));


        // The count for the 0.2.5 row comes from getPercentage05LevelStars. Each row's text is fed
        // by the query named in its section, not by a query matching the field's name.
        multiplicationList.clear();
        multiplicationList.addAll(trickDatabase.getPercentage05LevelStars());
        int completedMultiplicationBy0225=0;
        for (int i = 0; i < multiplicationList.size(); i++) {
            if (multiplicationList.get(i).getStatus() == 1) {
                completedMultiplicationBy0225 = completedMultiplicationBy0225 + 1;
                this.completedMultiplicationBy0225=completedMultiplicationBy0225;
            }
        }
        multiplicationBy0225Text.setText(String.valueOf(completedMultiplicationBy0225));


        // This section uses by05List as its buffer; the result depends only on its own
        // clear-and-load.
        by05List.clear();
        by05List.addAll(trickDatabase.loadPercentage2Levels());
        int completedMultiplicationBy05 =0;
        for (int i = 0; i < by05List.size(); i++) {
            if (by05List.get(i).getStatus() == 1) {
                completedMultiplicationBy05 =completedMultiplicationBy05 + 1;
                this.completedMultiplicationBy05=completedMultiplicationBy05;
            }
        }
        multiplicationBy05Text.setText(String.valueOf(completedMultiplicationBy05));

        // From here on, every remaining section reuses trickList and clears it before each load.
        trickList.clear();
        trickList.addAll(trickDatabase.loadPercentage4LevelStars());
        int completedMultiplicationBy2 = 0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy2 = completedMultiplicationBy2 + 1;
                this.completedMultiplicationBy2=completedMultiplicationBy2;
            }
        }
        multiplicationBy2Text.setText(String.valueOf(completedMultiplicationBy2));

        // This row's count comes from getPercentage5LevelStars and is shown in
        // multiplicationBy3Text.
        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage5LevelStars());
        int completedMultiplicationBy3=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy3 = completedMultiplicationBy3 + 1;
                this.completedMultiplicationBy3=completedMultiplicationBy3;
            }
        }
        multiplicationBy3Text.setText(String.valueOf(completedMultiplicationBy3));

        trickList.clear();
        // The count shown in multiplicationBy4Text comes from getPercentage15LevelStars.
        trickList.addAll(trickDatabase.getPercentage15LevelStars());
        int completedMultiplicationBy4 =0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy4 = completedMultiplicationBy4 + 1;
                this.completedMultiplicationBy4=completedMultiplicationBy4;
            }
        }
        multiplicationBy4Text.setText(String.valueOf(completedMultiplicationBy4));

        trickList.clear();
        // The count shown in multiplicationBy5Text comes from getPercentage20Stars.
        trickList.addAll(trickDatabase.getPercentage20Stars());
        int completedMultiplicationBy5=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy5 = completedMultiplicationBy5 + 1;
                this.completedMultiplicationBy5=completedMultiplicationBy5;
            }
        }
        multiplicationBy5Text.setText(String.valueOf(completedMultiplicationBy5));

        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage25LevelStars());
        int completedMultiplicationBy6=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy6=completedMultiplicationBy6+ 1;
                this.completedMultiplicationBy6=completedMultiplicationBy6;
            }
        }
        multiplicationBy6Text.setText(String.valueOf(completedMultiplicationBy6));


        trickList.clear();
        // The count shown in multiplicationBy7Text comes from loadPercentage40LevelStars.
        trickList.addAll(trickDatabase.loadPercentage40LevelStars());
        int completedMultiplicationBy7=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy7=completedMultiplicationBy7+ 1;
                this.completedMultiplicationBy7=completedMultiplicationBy7;
            }
        }
        multiplicationBy7Text.setText(String.valueOf(completedMultiplicationBy7));


        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage50LevelStars());
        int completedMultiplicationBy8=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy8=completedMultiplicationBy8+ 1;
                this.completedMultiplicationBy8=completedMultiplicationBy8;
            }
        }
        multiplicationBy8Text.setText(String.valueOf(completedMultiplicationBy8));


        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage75LevelStars());
        int completedMultiplicationBy9=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy9=completedMultiplicationBy9+ 1;
                this.completedMultiplicationBy9=completedMultiplicationBy9;
            }
        }
        multiplicationBy9Text.setText(String.valueOf(completedMultiplicationBy9));


        trickList.clear();
        // The count shown in multiplicationBy15Text comes from getPercentage150LevelStars.
        trickList.addAll(trickDatabase.getPercentage150LevelStars());
        int completedMultiplicationBy15=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy15 = completedMultiplicationBy15+ 1;
                this.completedMultiplicationBy15 =completedMultiplicationBy15;
            }
        }
        multiplicationBy15Text.setText(String.valueOf(completedMultiplicationBy15));

        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage200Stars());
        int completedMultiplicationBy20 = 0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy20= completedMultiplicationBy20+ 1;
                this.completedMultiplicationBy20=completedMultiplicationBy20;
            }
        }
        multiplicationBy20Text.setText(String.valueOf(completedMultiplicationBy20));
        // No blank line separates this section from the one above, but it follows the same clear,
        // load and count pattern, using getPercentage250LevelStars.
        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage250LevelStars());
        int completedMultiplicationBy25=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy25= completedMultiplicationBy25+ 1;
                this.completedMultiplicationBy25=completedMultiplicationBy25;
            }
        }
        multiplicationBy25Text.setText(String.valueOf(completedMultiplicationBy25));

        trickList.clear();
        // The count shown in multiplicationBy40Text comes from loadPercentage300Levels.
        trickList.addAll(trickDatabase.loadPercentage300Levels());
        int completedMultiplicationBy40=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy40= completedMultiplicationBy40+ 1;
                this.completedMultiplicationBy40=completedMultiplicationBy40;
            }
        }
        multiplicationBy40Text.setText(String.valueOf(completedMultiplicationBy40));

        trickList.clear();
        trickList.addAll(trickDatabase.getPercentage500LevelStars());
        int completedMultiplicationBy50=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedMultiplicationBy50= completedMultiplicationBy50+ 1;
                this.completedMultiplicationBy50=completedMultiplicationBy50;
            }
        }
        multiplicationBy50Text.setText(String.valueOf(completedMultiplicationBy50));

        trickList.clear();
        // This is the last of the eighteen sections; its count is shown in percentage750Text.
        trickList.addAll(trickDatabase.getPercentage750LevelStars());
        int completedPercentage750=0;
        for (int i = 0; i < trickList.size(); i++) {
            if (trickList.get(i).getStatus() == 1) {
                completedPercentage750= completedPercentage750 + 1;
                this.completedPercentage750=completedPercentage750;
            }
        }
        percentage750Text.setText(String.valueOf(completedPercentage750));


        // Sums the eighteen local counts, not the static fields; both hold the same values after
        // the loops. For example, 3 completed in one row, 2 in another and 0 elsewhere give a
        // total of 5.
        int totalCompletedLevel =  completedMultiplicationBy0225+ completedMultiplicationBy05+ completedMultiplicationBy3
                +completedMultiplication+ completedMultiplicationBy02+ completedMultiplicationBy2
                +completedMultiplicationBy4 + completedMultiplicationBy5+ completedMultiplicationBy6
                + completedMultiplicationBy7+ completedMultiplicationBy8 +  completedMultiplicationBy9
                +completedMultiplicationBy15 +  completedMultiplicationBy20 +completedMultiplicationBy25
                +completedMultiplicationBy40 +  completedMultiplicationBy50+ completedPercentage750;

        // The total is stored under AppState.unlockAllKey on every resume, overwriting any earlier
        // value, so it always reflects the current database state.
        PrefsHelper.setIntPref(this, AppState.unlockAllKey,totalCompletedLevel);
        // Reads the value just written, with the computed total as the default, so the text shows
        // the stored total.
        totalCompletedLevel = PrefsHelper.getIntPref(this,AppState.unlockAllKey,totalCompletedLevel);
        // The overall total is shown in levelCompleteText alongside the per-row counts.
        levelCompleteText.setText(String.valueOf(totalCompletedLevel));

    }


}
