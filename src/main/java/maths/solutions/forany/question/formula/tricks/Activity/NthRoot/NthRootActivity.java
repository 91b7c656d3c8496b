/*
 * Lists six nth-root practice groups, shows how many levels of each group are done, and opens a
 * trick screen for the group that is tapped. onCreate builds the banner ad and the views, then
 * onResume recounts progress from LevelDatabase on every return to the screen and saves the total
 * under AppState.unlockAllKey. Leaving goes through ads: the back press first tries the shared
 * interstitial from MainApplication, and otherwise a full-screen dialog built from
 * SplashHomeActivity.fullScreenAds, which finishes the activity when that list is empty or
 * building the dialog fails.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.squareup.picasso.Picasso;
import com.google.firebase.analytics.FirebaseAnalytics;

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

public class NthRootActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one set of counters is shared by every instance of this activity; they are zeroed
     * before each recount, otherwise each resume would add on top of the last totals.
     */
    public static int completedLevel1Count = 0;
    public static int completedLevel2Count = 0;
    public static int completedLevel3Count = 0;
    public static int completedLevel4Count = 0;
    public static int completedLevel5Count = 0;
    public static int completedLevel6Count = 0;
    protected ImageView backButton;
    protected LinearLayout rootThreeHundredsLayout;
    protected LinearLayout rootTwoLayout;
    protected LinearLayout rootTwoTensLayout;
    protected LinearLayout rootTwoHundredsLayout;
    protected LinearLayout rootTwoThousandsLayout;
    protected LinearLayout rootThreeTensLayout;
    protected TextView levelCompleteText;
    protected TextView rootTwoLabel;
    protected TextView rootThreeTensLabel;
    protected TextView rootFourLabel;
    protected TextView rootFiveLabel;
    protected TextView rootSixLabel;
    protected TextView rootNineLabel;
    /**
     * The six completed-count labels are filled in onResume, one per group, in the same order as
     * the six counters.
     */
    protected TextView completedLevel1Text;
    protected TextView completedLevel2Text;
    protected TextView completedLevel3Text;
    protected TextView completedLevel4Text;
    protected TextView completedLevel5Text;
    protected TextView completedLevel6Text;
    /**
     * Created in initViews and queried in onResume, so initViews must run first; Android calls
     * onCreate before onResume, which keeps that order.
     */
    protected LevelDatabase progressStore;
    /**
     * Package-private so onDestroy can dismiss it; it stays null until showFullScreenAd gets far
     * enough to build it.
     */
    Dialog fullScreenDialog;
    /**
     * A scratch list reused for all six groups; it is cleared before each fill, so the previous
     * group's records never leak into the next count.
     */
    protected ArrayList<TimeRecord> answeredItems = new ArrayList<>();
    private FirebaseAnalytics analytics;
    private AdView bannerAd;

    private void resetCounters() {
        completedLevel1Count = 0;
        completedLevel2Count = 0;
        completedLevel3Count = 0;
        completedLevel4Count = 0;
        completedLevel5Count = 0;
        completedLevel6Count = 0;
    }

    /**
     * Picks one entry of SplashHomeActivity.fullScreenAds at random and shows it in a full-screen
     * dialog; with no entries it finishes the activity at once.
     */
    final void showFullScreenAd() {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int maxLimit = SplashHomeActivity.fullScreenAds.size();
                Random rand = new Random();
                // nextInt returns a value from 0 up to size minus 1, so with three ads the index
                // is 0, 1 or 2 and both get calls on the list stay in range.
                int randomNum = rand.nextInt(maxLimit);
                fullScreenDialog = new Dialog(this, android.R.style.Theme_Light);
                fullScreenDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fullScreenDialog.setContentView(R.layout.activity_full_screen_ads);
                fullScreenDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so the back key cannot dismiss the dialog; closing it depends on
                // the listeners attached to its buttons and image below.
                fullScreenDialog.setCancelable(false);
                ImageView adImage = (ImageView) fullScreenDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout imageFrameLayout = (RelativeLayout) fullScreenDialog.findViewById(R.id.fl_ad_image);
                ImageView cornerAdImage = (ImageView) fullScreenDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = (ProgressBar) fullScreenDialog.findViewById(R.id.progressBar);
                TextView appNameText = (TextView) fullScreenDialog.findViewById(R.id.tv_app_name);
                LinearLayout layoutBelowImage = (LinearLayout) fullScreenDialog.findViewById(R.id.sfl_main);
                RelativeLayout relImageLayout = (RelativeLayout) fullScreenDialog.findViewById(R.id.rll_ad_image);
                Button cancel = (Button) fullScreenDialog.findViewById(R.id.btn_cancel);
                Button download = (Button) fullScreenDialog.findViewById(R.id.btn_download);
                RelativeLayout relLayout = (RelativeLayout) fullScreenDialog.findViewById(R.id.relative);
                // The image frame starts invisible; the image-load listener is handed this frame
                // with the progress bar and name text, so what appears once loading ends is left
                // to that listener.
                imageFrameLayout.setVisibility(View.INVISIBLE);
                appNameText.setText(SplashHomeActivity.fullScreenAds.get(randomNum).name);
                ViewTreeObserver vto = relImageLayout.getViewTreeObserver();
                // Runs a listener each time the image layout is laid out, which lets it work with
                // the layout's measured size rather than its size before layout.
                vto.addOnGlobalLayoutListener(new AdDialogLayoutListener(relImageLayout));

                Picasso.with(this)
                        .load(SplashHomeActivity.fullScreenAds.get(randomNum).imgurl)
                        .into(adImage, new AdImageLoadListener(this, imageFrameLayout, progressBar, appNameText));
                // The image and the download button both get listeners built with the same
                // randomNum, so both act on the ad whose name and image are shown.
                adImage.setOnClickListener(new NthRootPlayUrlListener(this, randomNum));

                Animation zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                Animation zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);

                download.setAnimation(shake);
                // The shake listener is given the download button and the shake animation itself;
                // zoomin and zoomout each get a listener holding the other animation.
                shake.setAnimationListener(new ChainAnimationListener(download, shake));
                zoomin.setAnimationListener(new ChainAnimationListener(null, zoomout));
                zoomout.setAnimationListener(new ChainAnimationListener(null, zoomin));
                download.setOnClickListener(new PlayUrlListener(this, randomNum));
                cancel.setOnClickListener(new DismissAndFinishListener(this));
                fullScreenDialog.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage() );
            finish();
        }
    }

    private void initViews() {
        // Counters are zeroed here as well as in onResume, so a new instance never starts from
        // totals left in the statics by an earlier one.
        resetCounters();
        progressStore = new LevelDatabase(this);
        levelCompleteText = findViewById(R.id.txt_level_complete);
        backButton = findViewById(R.id.iv_back);
        rootTwoLayout = findViewById(R.id.liner_exponential_2_a);
        rootTwoTensLayout = findViewById(R.id.liner_exponential_a_2_10_to_99);
        rootTwoHundredsLayout = findViewById(R.id.liner_exponential_a_2_100_to_999);
        rootTwoThousandsLayout = findViewById(R.id.liner_exponential_a_2_1000_to_9999);
        rootThreeTensLayout = findViewById(R.id.liner_exponential_a_3_10_to_99);
        rootThreeHundredsLayout = findViewById(R.id.liner_exponential_a_3_100_to_999);

        rootTwoLabel =  findViewById(R.id.txt_2_a);
        // Html.fromHtml renders a superscript digit, enlarged by font size +2, before the sqr_root
        // string resource and the letter a; the six labels differ only in that digit, here 2.
        rootTwoLabel.setText(Html.fromHtml("<sup>" + "<font size=" + "\"" + "+2" + "\"" + ">" + "2" + "</font>" + "</sup>" + getResources().getString(R.string.sqr_root) + "a"));

        rootThreeTensLabel = findViewById(R.id.txt_a_2_10_to_99);
        // Same markup with the digit 3; the following labels use 4, 5, 6 and 9.
        rootThreeTensLabel.setText(Html.fromHtml("<sup>" + "<font size=" + "\"" + "+2" + "\"" + ">" + "3" + "</font>" + "</sup>" + getResources().getString(R.string.sqr_root) + "a"));

        rootFourLabel = findViewById(R.id.txt_a_2_100_to_999);
        rootFourLabel.setText(Html.fromHtml("<sup>" + "<font size=" + "\"" + "+2" + "\"" + ">" + "4" + "</font>" + "</sup>" + getResources().getString(R.string.sqr_root) + "a"));

        rootFiveLabel = findViewById(R.id.txt_a_2_1000_to_9999);
        rootFiveLabel.setText(Html.fromHtml("<sup>" + "<font size=" + "\"" + "+2" + "\"" + ">" + "5" + "</font>" + "</sup>" + getResources().getString(R.string.sqr_root) + "a"));

        rootSixLabel =  findViewById(R.id.txt_a_3_10_to_99);
        rootSixLabel.setText(Html.fromHtml("<sup>" + "<font size=" + "\"" + "+2" + "\"" + ">" + "6" + "</font>" + "</sup>" + getResources().getString(R.string.sqr_root) + "a"));

        rootNineLabel = findViewById(R.id.txt_a_3_100_to_999);
        rootNineLabel.setText(Html.fromHtml("<sup>" + "<font size=" + "\"" + "+2" + "\"" + ">" + "9" + "</font>" + "</sup>" + getResources().getString(R.string.sqr_root) + "a"));

        completedLevel1Text =  findViewById(R.id.txt_level_completed_expo_2_1);
        completedLevel2Text = findViewById(R.id.txt_level_completed_exponential_a_2_10_to_99);
        completedLevel3Text = findViewById(R.id.txt_level_completed_exponential_a_2_100_to_999);
        completedLevel4Text = findViewById(R.id.txt_level_completed_exponential_a_2_1000_to_9999);
        completedLevel5Text = findViewById(R.id.txt_level_completed_exponential_a_3_10_to_99);
        completedLevel6Text = findViewById(R.id.txt_level_completed_exponential_a_3_100_to_999);


    }

    private void initExtras() {
    }

    /**
     * Needs initViews to have run first, because every view it touches is looked up there; calling
     * it earlier would throw a NullPointerException.
     */
    private void setClickListeners() {
        backButton.setOnClickListener(this);
        rootTwoLayout.setOnClickListener(this);
        rootTwoTensLayout.setOnClickListener(this);
        rootTwoHundredsLayout.setOnClickListener(this);
        rootTwoThousandsLayout.setOnClickListener(this);
        rootThreeTensLayout.setOnClickListener(this);
        rootThreeHundredsLayout.setOnClickListener(this);
    }

    /**
     * Only acts when the shared interstitial has not loaded: it drops the old listener and
     * instance, asks MainApplication for a new load and attaches a new listener. The setAdListener
     * call on the last line relies on loadInterstitialAd having put a fresh instance into the
     * field.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new AdReloadListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // When showInterstitialAd returns true, a listener is attached to the shared interstitial;
        // otherwise the full-screen dialog is tried. This method never calls super.onBackPressed,
        // so leaving the screen always goes through one of these ad paths.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new BackAdListener(this));
        } else {
            showFullScreenAd();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The back icon is sent through onBackPressed so it follows the same ad flow as the system
        // back key.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                return;
            case R.id.liner_exponential_a_2_100_to_999:
                intent = new Intent(this, NthRootTrickActivity.class);
                // Each row passes its group number as the string extra nthroot, from 1 to 6, so
                // the receiving screen must read it as a String, not an int. The six ids map to 1
                // through 6 in the order they are found in initViews; this row is the third, hence
                // 3.
                intent.putExtra("nthroot", "3");
                startActivity(intent);
                return;
            case R.id.liner_exponential_2_a:
                intent = new Intent(this, NthRootTrickActivity.class);
                intent.putExtra("nthroot", "1");
                startActivity(intent);
                return;
            case R.id.liner_exponential_a_2_10_to_99:
                intent = new Intent(this, NthRootTrickActivity.class);
                intent.putExtra("nthroot", "2");
                startActivity(intent);
                return;
            case R.id.liner_exponential_a_2_1000_to_9999:
                intent = new Intent(this, NthRootTrickActivity.class);
                intent.putExtra("nthroot", "4");
                startActivity(intent);
                return;
            case R.id.liner_exponential_a_3_10_to_99:
                intent = new Intent(this, NthRootTrickActivity.class);
                intent.putExtra("nthroot", "5");
                startActivity(intent);
                return;
            case R.id.liner_exponential_a_3_100_to_999:
                intent = new Intent(this, NthRootTrickActivity.class);
                intent.putExtra("nthroot", "6");
                startActivity(intent);
                return;
            // Taps from any view not listed here are ignored.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nth_root);
        analytics = FirebaseAnalytics.getInstance(this);
        // The banner's unit id comes from the facebook_banner_ad_unit_id string resource, and it
        // is added to the placeholder frame before loadAd is called.
        bannerAd = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();
        // initViews has to come before setClickListeners, which uses the views it finds.
        initViews();
        initExtras();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        if (bannerAd != null) {
            // Destroying the banner and dismissing a dialog that is still showing keeps either
            // from outliving the activity; a showing dialog left behind makes Android report a
            // leaked window.
            bannerAd.destroy();
        }
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Zeroing here is what keeps the counts from doubling each time the user comes back from a
        // trick screen.
        resetCounters();
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            // Loads the shared interstitial early if it is not ready, so a later back press has a
            // chance of showing it.
            MainApplication.getInstance().loadInterstitialAd();
        }
        // Count the completed levels of each root group
        int allCount;
        answeredItems.clear();
        // The six queries feed counters 1 to 6 in turn: NthRoot2Stars, NthRoot3Stars,
        // NthRoot4Levels, NthRoot5Levels, NthRoot6Levels and NthRoot9Levels.
        answeredItems.addAll(progressStore.getNthRoot2Stars());
        for (allCount = 0; allCount < answeredItems.size(); allCount++) {
            // A record counts as completed only when getStatus() is exactly 1. Any other
            // value, including 0, is left out. An empty list leaves the count at 0.
            if (answeredItems.get(allCount).getStatus() == 1) {
                completedLevel1Count++;
            }
        }
        completedLevel1Text.setText(String.valueOf(completedLevel1Count));
        answeredItems.clear();
        answeredItems.addAll(progressStore.getNthRoot3Stars());
        for (allCount = 0; allCount < answeredItems.size(); allCount++) {
            if (answeredItems.get(allCount).getStatus() == 1) {
                completedLevel2Count++;
            }
        }
        completedLevel2Text.setText(String.valueOf(completedLevel2Count));
        answeredItems.clear();
        answeredItems.addAll(progressStore.getNthRoot4Levels());
        for (allCount = 0; allCount < answeredItems.size(); allCount++) {
            if (answeredItems.get(allCount).getStatus() == 1) {
                completedLevel3Count++;
            }
        }
        completedLevel3Text.setText(String.valueOf(completedLevel3Count));
        answeredItems.clear();
        answeredItems.addAll(progressStore.getNthRoot5Levels());
        for (allCount = 0; allCount < answeredItems.size(); allCount++) {
            if (answeredItems.get(allCount).getStatus() == 1) {
                completedLevel4Count++;
            }
        }
        completedLevel4Text.setText(String.valueOf(completedLevel4Count));
        answeredItems.clear();
        answeredItems.addAll(progressStore.loadNthRoot6Levels());
        for (allCount = 0; allCount < answeredItems.size(); allCount++) {
            if (answeredItems.get(allCount).getStatus() == 1) {
                completedLevel5Count++;
            }
        }
        completedLevel5Text.setText(String.valueOf(completedLevel5Count));
        answeredItems.clear();
        answeredItems.addAll(progressStore.loadNthRoot9Levels());
        for (allCount = 0; allCount < answeredItems.size(); allCount++) {
            if (answeredItems.get(allCount).getStatus() == 1) {
                completedLevel6Count++;
            }
        }
        completedLevel6Text.setText(String.valueOf(completedLevel6Count));
        // Sum of the six group counts; for example counts of 3, 0, 2, 0, 0 and 1 give 6.
        allCount = ((completedLevel1Count + completedLevel2Count) + completedLevel3Count) + completedLevel4Count + completedLevel5Count + completedLevel6Count;
        // The total is saved under AppState.unlockAllKey each time the screen resumes, replacing
        // the value saved before.
        PrefsHelper.setIntPref(this, AppState.unlockAllKey, allCount);
        // Reads the value just written, with allCount also passed as the default, so the label
        // shows the total computed here, 6 in the example above.
        levelCompleteText.setText(String.valueOf(PrefsHelper.getIntPref(this, AppState.unlockAllKey, allCount)));
    }
}
