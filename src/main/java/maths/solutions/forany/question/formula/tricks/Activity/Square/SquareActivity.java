/*
 * Shows a menu of seventeen square-trick groups, each row carrying the number of completed levels
 * read from LevelDatabase, and opens SquareTrickActivity with a string extra that identifies the
 * tapped group. onCreate inflates the layout, attaches a banner AdView, binds the views in
 * initViews and attaches one shared click handler in setClickListeners. onResume rebuilds every
 * count from the database on each return to the screen, writes their sum to preferences and shows
 * it. Leaving the screen goes through onBackPressed, which either shows an interstitial through
 * MainApplication or shows showFullScreenAd's dialog, and that dialog ends the activity with
 * finish().
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.squareup.picasso.Callback;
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

/**
 * The activity is its own View.OnClickListener, so one onClick method serves all seventeen group
 * rows and the back icon, and it tells them apart by view id.
 */
public class SquareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The banner is created in onCreate and released in onDestroy. The null check there covers a
     * destroy that happens before onCreate reached the assignment.
     */
    private AdView adBannerView;
    /**
     * Holds the full-screen dialog so that the cancel button and onDestroy can dismiss it. It
     * stays null until showFullScreenAd builds one.
     */
    Dialog adDialog;

    private FirebaseAnalytics analytics;
    /**
     * Built in initViews from this activity's context. onResume runs only after onCreate, so it
     * can read this field without a null check.
     */
    protected LevelDatabase progressRepository;
    /**
     * The 10–19 and 20–29 groups each fill their own list. The other fifteen groups share
     * progressScratch, which onResume clears before each load so one group's rows never add to the
     * next group's count.
     */
    protected ArrayList<TimeRecord> progress10To19 = new ArrayList<>();
    protected ArrayList<TimeRecord> progress20To29 = new ArrayList<>();
    protected ArrayList<TimeRecord> progressScratch = new ArrayList<>();

    /**
     * Each row layout below is the tap target for one group. Its matching TextView in the next
     * block shows that group's completed-level count.
     */
    protected LinearLayout btw10To19Layout;
    protected LinearLayout btw20To29Layout;
    protected LinearLayout btw30To39Layout;
    protected LinearLayout endIn5Layout;
    protected LinearLayout endIn05Layout;
    protected LinearLayout endIn25Layout;
    protected LinearLayout endIn15Layout;
    protected LinearLayout endIn75Layout;
    protected LinearLayout endIn95Layout;
    protected LinearLayout endIn125Layout;
    protected LinearLayout btw40To49Layout;
    protected LinearLayout btw50To59Layout;
    protected LinearLayout btw60To69Layout;
    protected LinearLayout btw70To79Layout;
    protected LinearLayout btw80To89Layout;
    protected LinearLayout btw90To99Layout;
    protected LinearLayout btw100To109Layout;

    protected TextView btw10To19Text;
    protected TextView btw20To29Text;
    protected TextView btw30To39Text;
    protected TextView levelCompleteText;
    protected TextView endIn5Text;
    protected TextView endIn05Text;
    protected TextView endIn25Text;
    protected TextView endIn15Text;
    protected TextView endIn75Text;
    protected TextView endIn95Text;
    protected TextView endIn125Text;
    protected TextView btw40To49Text;
    protected TextView btw50To59Text;
    protected TextView btw60To69Text;
    protected TextView btw70To79Text;
    protected TextView btw80To89Text;
    protected TextView btw90To99Text;
    protected TextView btw100To109Text;
    protected ImageView backButton;

    /**
     * These counters are static, so they keep their values across instances and across onResume
     * calls. That is why onResume must zero them through resetCounters before it counts again;
     * otherwise each resume would add the same records a second time.
     */
    public static int countBtw10To19;
    public static int countBtw30To39;
    public static int countBtw20To29;
    public static int countEndIn5;
    public static int countEndIn05;
    public static int countEndIn25;
    public static int countEndIn15;
    public static int countEndIn75;
    public static int countEndIn95;
    public static int countEndIn125;
    public static int countBtw40To49;
    public static int countBtw50To59;
    public static int countBtw60To69;
    public static int countBtw70To79;
    public static int countBtw80To89;
    public static int countBtw90To99;
    public static int countBtw100To109;
    /** Per-topic trick-page state; SquareTrickActivity resets them all to 0 on back. */
    public static int firstTrickState, secondTrickState, thirdTrickState, fourthTrickState, fifthTrickState,
            sixthTrickState, seventhTrickState, eighthTrickState, ninthTrickState, tenthTrickState, eleventhTrickState,
            twelfthTrickState, thirteenthTrickState, fourteenthTrickState, fifteenthTrickState, sixteenthTrickState,
            seventeenthTrickState;
    /**
     * Sets all seventeen group counters to zero. initViews calls it once, and onResume calls it
     * again before each recount.
     */
    private void resetCounters() {
        countBtw10To19 = 0;
        countBtw20To29 = 0;
        countBtw30To39 = 0;
        countEndIn5 = 0;
        countEndIn05 = 0;
        countEndIn15 = 0;
        countEndIn25 = 0;
        countEndIn75 = 0;
        countEndIn95 = 0;
        countEndIn125 = 0;
        countBtw40To49 = 0;
        countBtw50To59 = 0;
        countBtw60To69 = 0;
        countBtw70To79 = 0;
        countBtw80To89 = 0;
        countBtw90To99 = 0;
        countBtw100To109 = 0;
    }

    /**
     * Builds and shows a non-cancelable dialog that promotes one randomly chosen entry of
     * SplashHomeActivity.fullScreenAds. If the list is empty, or if any step throws, the activity
     * is finished at once instead. After the dialog opens, the cancel button is the only way shown
     * here to close it, and that button also finishes the activity.
     */
    final void showFullScreenAd() {
        try {
            // An empty list skips the dialog and goes straight to finish() in the else branch, so
            // a back press still leaves the screen.
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                Random r = new Random();
                // pick one of the promoted apps at random
                final int adIndex = r.nextInt(SplashHomeActivity.fullScreenAds.size());
                adDialog = new Dialog(SquareActivity.this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Because the dialog cannot be canceled, a back press or an outside touch does not
                // close it. Only btn_cancel dismisses it.
                adDialog.setCancelable(false);
                ImageView iv = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout flayout = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ImageView ivCornerAd = (ImageView) adDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                final TextView tvAppName = (TextView) adDialog.findViewById(R.id.tv_app_name);
                LinearLayout smartfl = (LinearLayout) adDialog.findViewById(R.id.sfl_main);
                final RelativeLayout rll_ad_image = (RelativeLayout) adDialog.findViewById(R.id.rll_ad_image);
                Button bt = (Button) adDialog.findViewById(R.id.btn_cancel);
                final Button bdwn = (Button) adDialog.findViewById(R.id.btn_download);
                RelativeLayout fl_relative = (RelativeLayout) adDialog.findViewById(R.id.relative);
                // The image frame stays invisible until Picasso reports a successful load. If the
                // load fails, onError does nothing, so the frame stays hidden while the progress
                // bar remains on screen.
                flayout.setVisibility(View.INVISIBLE);
                tvAppName.setText(SplashHomeActivity.fullScreenAds.get(adIndex).name);
                // The listener removes itself on its first layout pass, so it runs once. The SDK
                // check picks removeOnGlobalLayoutListener on API 16 and above and falls back to
                // the older removeGlobalOnLayoutListener name below that.
                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            rll_ad_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            rll_ad_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                });

                // The image loads asynchronously into iv. The callback then reveals the frame and
                // the app name and hides the spinner, all on success only.
                Picasso.with(SquareActivity.this).load(SplashHomeActivity.fullScreenAds.get(adIndex).imgurl).into(iv, new Callback() {
                    @Override
                    public void onSuccess() {
                        flayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        tvAppName.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                });
                // Tapping the image opens the promoted app if its package has a launch intent on
                // this device. Otherwise it opens packageurl through ACTION_VIEW.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PackageManager manager = getPackageManager();
                            Intent waIntent = manager.getLaunchIntentForPackage(SplashHomeActivity.fullScreenAds.get(adIndex).packagename);
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed. That null picks the ACTION_VIEW branch.
                            if (waIntent != null) {
                                waIntent.putExtra(Intent.EXTRA_TEXT, SplashHomeActivity.fullScreenAds.get(adIndex).packageurl);
                                waIntent.setType("image/jpeg");
                                startActivity(waIntent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(adIndex).packageurl));
                                startActivity(intent);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(adIndex).packageurl));
                                startActivity(intent);
                            } catch (Exception e1) {
                                Log.e("MMM", "AdsDialog3: " + e1.getMessage());
                            }
                        }
                    }

                });
                final Animation animZoomin = AnimationUtils.loadAnimation(SquareActivity.this, R.anim.zoomin);
                final Animation animZoomout = AnimationUtils.loadAnimation(SquareActivity.this, R.anim.zoomout);
                final Animation animShake = AnimationUtils.loadAnimation(SquareActivity.this, R.anim.shake);
                // The shake listener restarts the same animation in onAnimationEnd, so the
                // download button keeps shaking for as long as the dialog is shown.
                bdwn.setAnimation(animShake);
                animShake.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        bdwn.startAnimation(animShake);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                final View zoomView = null;
                animZoomin.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        zoomView.startAnimation(animZoomout);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                animZoomout.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        zoomView.startAnimation(animZoomin);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
                // Works like the image tap, but it uses packageurl1 instead of packageurl for both
                // the extra and the fallback link.
                bdwn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PackageManager manager = getPackageManager();
                            Intent waIntent = manager.getLaunchIntentForPackage(SplashHomeActivity.fullScreenAds.get(adIndex).packagename);
                            if (waIntent != null) {
                                waIntent.putExtra(Intent.EXTRA_TEXT, SplashHomeActivity.fullScreenAds.get(adIndex).packageurl1);
                                waIntent.setType("image/jpeg");
                                startActivity(waIntent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(adIndex).packageurl1));
                                startActivity(intent);
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashHomeActivity.fullScreenAds.get(adIndex).packageurl1));
                                startActivity(intent);
                            } catch (Exception e1) {
                                Log.e("MMM", "AdsDialog3: " + e1.getMessage());
                            }
                        }
                    }
                });
                // Dismisses the dialog and then finishes the activity. This is how the back-press
                // path that reaches this dialog finally leaves the screen.
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adDialog.dismiss();
                        finish();
                    }
                });
                adDialog.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            finish();
        }
    }

    /**
     * Zeroes the counters, opens the level database and binds every row layout and count TextView.
     * It must run after setContentView in onCreate and before setClickListeners, because the
     * listeners are attached to these fields.
     */
    private void initViews() {
        resetCounters();
        progressRepository = new LevelDatabase(this);

        endIn5Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_5);
        endIn05Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_0_5);
        endIn15Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_15);
        endIn25Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_25);
        endIn75Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_75);
        endIn95Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_95);
        endIn125Layout = (LinearLayout) findViewById(R.id.liner_square_num_ending_in_125);
        btw10To19Layout = (LinearLayout) findViewById(R.id.liner_square_btw_10_to_19);
        btw20To29Layout = (LinearLayout) findViewById(R.id.liner_square_btw_20_to_29);
        btw30To39Layout = (LinearLayout) findViewById(R.id.liner_square_btw_30_to_39);
        btw40To49Layout = (LinearLayout) findViewById(R.id.liner_square_btw_40_to_49);
        btw50To59Layout = (LinearLayout) findViewById(R.id.liner_square_btw_50_to_59);
        btw60To69Layout = (LinearLayout) findViewById(R.id.liner_square_btw_60_to_69);
        btw70To79Layout = (LinearLayout) findViewById(R.id.liner_square_btw_70_to_79);
        btw80To89Layout = (LinearLayout) findViewById(R.id.liner_square_btw_80_to_89);
        btw90To99Layout = (LinearLayout) findViewById(R.id.liner_square_btw_90_to_99);
        btw100To109Layout = (LinearLayout) findViewById(R.id.liner_square_btw_100_to_109);

        // Each TextView here is the count label for the row with the same suffix. onResume writes
        // the completed-level count for that group into it.
        endIn5Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_5);
        endIn05Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_0_5);
        endIn15Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_15);
        endIn25Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_25);
        endIn75Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_75);
        endIn95Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_95);
        endIn125Text = (TextView) findViewById(R.id.txt_level_completed_square_num_ending_in_125);
        btw10To19Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_10_to_19);
        btw20To29Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_20_to_29);
        btw30To39Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_30_to_39);
        btw40To49Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_40_to_49);
        btw50To59Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_50_to_59);
        btw60To69Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_60_to_69);
        btw70To79Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_70_to_79);
        btw80To89Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_80_to_89);
        btw90To99Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_90_to_99);
        btw100To109Text = (TextView) findViewById(R.id.txt_level_completed_square_btw_100_to_109);
        // Shows the total across all groups. onResume fills it after summing the seventeen
        // counters.
        levelCompleteText = (TextView) findViewById(R.id.txt_level_complete);
        backButton = (ImageView) findViewById(R.id.iv_back);

    }

    private void prepareLayout() {
    }

    /**
     * Attaches this activity as the listener for every row and for the back icon. Any view left
     * out here would never reach onClick.
     */
    private void setClickListeners() {
        endIn5Layout.setOnClickListener(this);
        endIn05Layout.setOnClickListener(this);
        endIn15Layout.setOnClickListener(this);
        endIn25Layout.setOnClickListener(this);
        endIn75Layout.setOnClickListener(this);
        endIn95Layout.setOnClickListener(this);
        endIn125Layout.setOnClickListener(this);
        btw10To19Layout.setOnClickListener(this);
        btw20To29Layout.setOnClickListener(this);
        btw30To39Layout.setOnClickListener(this);
        btw40To49Layout.setOnClickListener(this);
        btw50To59Layout.setOnClickListener(this);
        btw60To69Layout.setOnClickListener(this);
        btw70To79Layout.setOnClickListener(this);
        btw80To89Layout.setOnClickListener(this);
        btw90To99Layout.setOnClickListener(this);
        btw100To109Layout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row case sets a new intent and then breaks to the shared startActivity call. The
        // back and default cases return early, so startActivity never receives the null initial
        // value.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.liner_square_num_ending_in_5:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                // The "squ" extra is a string from "1" to "17", one per group, and it is not in
                // row order. For example, the 10–19 row sends "1", the ending-in-5 row sends "4",
                // and the 100–109 row sends "17". Changing a value changes which group
                // SquareTrickActivity receives.
                intent.putExtra("squ", "4");
                break;
            case R.id.liner_square_num_ending_in_0_5:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "5");
                break;
            case R.id.liner_square_num_ending_in_15:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "6");
                break;
            case R.id.liner_square_num_ending_in_25:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "7");
                break;
            case R.id.liner_square_num_ending_in_75:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "8");
                break;
            case R.id.liner_square_num_ending_in_95:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "9");
                break;
            case R.id.liner_square_num_ending_in_125:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "10");
                break;
            case R.id.liner_square_btw_10_to_19:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "1");
                break;
            case R.id.liner_square_btw_20_to_29:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "2");
                break;
            case R.id.liner_square_btw_30_to_39:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "3");
                break;
            case R.id.liner_square_btw_40_to_49:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "11");
                break;
            case R.id.liner_square_btw_50_to_59:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "12");
                break;
            case R.id.liner_square_btw_60_to_69:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "13");
                break;
            case R.id.liner_square_btw_70_to_79:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "14");
                break;
            case R.id.liner_square_btw_80_to_89:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "15");
                break;
            case R.id.liner_square_btw_90_to_99:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "16");
                break;
            case R.id.liner_square_btw_100_to_109:
                intent = new Intent(SquareActivity.this, SquareTrickActivity.class);
                intent.putExtra("squ", "17");
                break;
            case R.id.iv_back:
                // The back icon uses the same ad path as the system back key instead of calling
                // finish() directly.
                onBackPressed();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Rebuilds the shared interstitial only when the current one has not loaded. It clears the old
     * listener and reference, asks MainApplication to load again, and attaches a
     * QuietInterstitialAdListener. The last line relies on MainApplication.loadInterstitialAd()
     * having assigned a new interstitialAd instance.
     */
    final void loadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new QuietInterstitialAdListener(this));
        }
    }

    /**
     * Never calls super.onBackPressed(). When showInterstitialAd() returns true, this method only
     * attaches a LoggingInterstitialAdListener and does not finish the activity itself. When it
     * returns false, showFullScreenAd decides, and every branch there ends in finish().
     */
    @Override
    public void onBackPressed() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new LoggingInterstitialAdListener(SquareActivity.this));
        } else {
            showFullScreenAd();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        analytics = FirebaseAnalytics.getInstance(this);
        // Creates the banner with the unit id from resources and a 50dp-high size. It is added to
        // the placeholder frame before loadAd is called, and onDestroy releases it.
        adBannerView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adBannerView);
        adBannerView.loadAd();
        initViews();
        prepareLayout();
        setClickListeners();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection before the banner and dialog are released. The JVM may
        // ignore the request.
        System.gc();
        if (adBannerView != null) {
            adBannerView.destroy();
        }
        // Dismisses the dialog only if it exists and is still showing, so the activity does not
        // end with the dialog window still attached to it.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }
    
    @Override
    protected void onResume() {
        // Starts an interstitial load on every resume if none is loaded yet, so one may be ready
        // by the time back is pressed.
        super.onResume();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        // Every count is rebuilt from the database on each resume, so progress made in
        // SquareTrickActivity shows up when the user returns to this screen.
        resetCounters();
        // Only the first group's load is wrapped in try/catch. A failure in any later load throws
        // out of onResume.
        try {
            progress10To19.clear();
            progress10To19.addAll(progressRepository.getSquareBetween10To19Levels());
        } catch (Exception e) {
            // ignored: the count for this group stays 0
        }
        for (int i = 0; i < progress10To19.size(); i++) {
            final TimeRecord record = progress10To19.get(i);
            // A level counts as complete only when getStatus() returns exactly 1. Any other
            // value, 0 included, is not counted. For example, records with 1, 0 and 1 give a count
            // of 2.
            if (record.getStatus() == 1) {
                countBtw10To19++;
            }
        }
        btw10To19Text.setText(String.valueOf(countBtw10To19));
        
        // Same counting pattern as above: clear the list, load the group's records, count status
        // 1, then show the count on the row.
        progress20To29.clear();
        progress20To29.addAll(progressRepository.getSquareBetween20To29Levels());
        for (int i = 0; i < progress20To29.size(); i++) {
            final TimeRecord record = progress20To29.get(i);
            if (record.getStatus() == 1) {
                countBtw20To29++;
            }
        }
        btw20To29Text.setText(String.valueOf(countBtw20To29));
        
        progressScratch.clear();
        // These records feed countBtw30To39 and the 30–39 row.
        progressScratch.addAll(progressRepository.getSquareBetween30To30Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw30To39++;
            }
        }
        btw30To39Text.setText(String.valueOf(countBtw30To39));
        
        // From here on every group reuses progressScratch. The clear() before each addAll is what
        // keeps each count limited to its own group's records.
        progressScratch.clear();
        progressScratch.addAll(progressRepository.getSquareEndingIn5LevelStars());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn5++;
            }
        }
        endIn5Text.setText(String.valueOf(countEndIn5));
        
        progressScratch.clear();
        progressScratch.addAll(progressRepository.loadSquareEndingIn05Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn05++;
            }
        }
        endIn05Text.setText(String.valueOf(countEndIn05));
        
        progressScratch.clear();
        progressScratch.addAll(progressRepository.getSquareEndingIn15Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn15++;
            }
        }
        endIn15Text.setText(String.valueOf(countEndIn15));
        
        progressScratch.clear();
        progressScratch.addAll(progressRepository.loadSquareEndingIn25Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn25++;
            }
        }
        endIn25Text.setText(String.valueOf(countEndIn25));
        
        progressScratch.clear();
        progressScratch.addAll(progressRepository.getSquareEndingIn75LevelStars());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn75++;
            }
        }
        endIn75Text.setText(String.valueOf(countEndIn75));
        
        progressScratch.clear();
        progressScratch.addAll(progressRepository.getSquareEndingIn95Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn95++;
            }
        }
        endIn95Text.setText(String.valueOf(countEndIn95));
        
        progressScratch.clear();
        // Loads the ending-in-125 records for countEndIn125 and its row.
        progressScratch.addAll(progressRepository.getAllSquareEndingIn125Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countEndIn125++;
            }
        }
        endIn125Text.setText(String.valueOf(countEndIn125));

        // Loads the six decade groups from 40 to 99 and the 100–109 group, one after another, each
        // following the same clear, load, count and show steps.
        progressScratch.clear();
        progressScratch.addAll(progressRepository.getSquareBetween40To49Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw40To49++;
            }
        }
        btw40To49Text.setText(String.valueOf(countBtw40To49));

        progressScratch.clear();
        progressScratch.addAll(progressRepository.findAllSquare50To59LevelStars());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw50To59++;
            }
        }
        btw50To59Text.setText(String.valueOf(countBtw50To59));

        progressScratch.clear();
        progressScratch.addAll(progressRepository.findAllSquare60To69LevelStars());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw60To69++;
            }
        }
        btw60To69Text.setText(String.valueOf(countBtw60To69));

        progressScratch.clear();
        progressScratch.addAll(progressRepository.loadSquareBetween70To79LevelStars());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw70To79++;
            }
        }
        btw70To79Text.setText(String.valueOf(countBtw70To79));

        progressScratch.clear();
        progressScratch.addAll(progressRepository.loadAllSquareBetween80To89LevelStars());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw80To89++;
            }
        }
        btw80To89Text.setText(String.valueOf(countBtw80To89));

        progressScratch.clear();
        progressScratch.addAll(progressRepository.loadSquareBetween90To99Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw90To99++;
            }
        }
        btw90To99Text.setText(String.valueOf(countBtw90To99));

        progressScratch.clear();
        progressScratch.addAll(progressRepository.getSquareBetween100To109Levels());
        for (int i = 0; i < progressScratch.size(); i++) {
            final TimeRecord record = progressScratch.get(i);
            if (record.getStatus() == 1) {
                countBtw100To109++;
            }
        }
        btw100To109Text.setText(String.valueOf(countBtw100To109));

        // Adds up all seventeen group counts. For example, 3 completed levels in the 10–19 group,
        // 2 in the ending-in-5 group and none in the others give 5.
        int totalLevelCount = countBtw10To19+countBtw20To29+countBtw30To39+countEndIn5+countEndIn05+countEndIn15+countEndIn25+countEndIn75+countEndIn95+countEndIn125+
                countBtw40To49+countBtw50To59+countBtw60To69+countBtw70To79+countBtw80To89+countBtw90To99+countBtw100To109;

        // Stores the total under AppState.unlockAllKey, overwriting the previous value on each
        // resume.
        PrefsHelper.setInt(this, AppState.unlockAllKey, totalLevelCount);

        // Reads the value back with the new total as the default, so the label shows the stored
        // total, which is the same number that was just written.
        levelCompleteText.setText(String.valueOf(PrefsHelper.getInt(this, AppState.unlockAllKey, totalLevelCount)));

    }
}
