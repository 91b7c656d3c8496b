/*
 * Runs the exponentiation menu, which has nine trick categories. Each row opens
 * ExponentialTrickActivity with an "exp" extra from "1" to "9", and each shows a completed-level
 * count recomputed from LevelDatabase on every resume. onCreate adds a banner ad and binds the
 * views before setting listeners. Leaving goes through onBackPressed, which tries
 * MainApplication's interstitial and lets ExponentialBackAdListener finish after dismissal.
 * Otherwise it shows a full-screen promotion from SplashHomeActivity.fullScreenAds, or finishes at
 * once when that list is empty. The counters are public static fields shared by every instance.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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

public class ExponentialActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One completed-level counter per category; being static, the values outlive the activity, so
     * initViews and onResume zero them before counting.
     */
    public static int expo21Completed = 0;
    public static int expo2Completed10to99 = 0;
    public static int expo2Completed100to999 = 0;
    public static int expo2Completed1000to9999 = 0;
    public static int expo3Completed10to99 = 0;
    public static int expo3Completed100to999 = 0;
    public static int expo4Completed = 0;
    public static int expo6Completed = 0;
    public static int expo9Completed = 0;
    private AdView adView;

    private FirebaseAnalytics analytics;
    protected TextView levelCompleteText;
    protected ImageView backButton;

    protected LinearLayout expo2Layout;
    protected LinearLayout expo2Layout10to99;
    protected LinearLayout expo2Layout100to999;
    protected LinearLayout expo2Layout1000to9999;
    protected LinearLayout expo3Layout10to99;
    protected LinearLayout expo3Layout100to999;
    protected LinearLayout expo4Layout;
    protected LinearLayout expo6Layout;
    protected LinearLayout expo9Layout;

    protected TextView expo2Text;
    protected TextView expo2Text10to99;
    protected TextView expo2Text100to999;
    protected TextView expo2Text1000to9999;
    protected TextView expo3Text10to99;
    protected TextView expo3Text100to999;
    protected TextView expo4Text;
    protected TextView expo6Text;
    protected TextView expo9Text;

    protected TextView expo21CompletedText;
    protected TextView expo2CompletedText10to99;
    protected TextView expo2CompletedText100to999;
    protected TextView expo2CompletedText1000to9999;
    protected TextView expo3CompletedText10to99;
    protected TextView expo3CompletedText100to999;
    protected TextView expo4CompletedText;
    protected TextView expo6CompletedText;
    protected TextView expo9CompletedText;

    protected LevelDatabase database;
    /**
     * Scratch list reused by all nine queries in onResume; each block clears it before adding its
     * own rows.
     */
    protected ArrayList<TimeRecord> records = new ArrayList<>();


    /**
     * Kept as a field so onDestroy can dismiss the promotion dialog if it is still showing.
     */
    Dialog adsDialog;

    /**
     * Shows one random in-house promotion in a full-screen dialog. It is called when no
     * interstitial could be shown and from ExponentialBackAdListener.onError. If the promotion
     * list is empty, the activity finishes instead.
     */
    final void showAdsDialog() {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int max = SplashHomeActivity.fullScreenAds.size();
                int min = 0;
                // Gives an index in [min, max), that is 0 to size-1: with 3 promotions, nextInt(3)
                // yields 0, 1 or 2, and adding min (0) leaves it unchanged.
                final int index_play = new Random().nextInt(max - min) + min;
                adsDialog = new Dialog(ExponentialActivity.this, android.R.style.Theme_Light);
                adsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adsDialog.setContentView(R.layout.activity_full_screen_ads);
                // The window background is made transparent after the content view is set, so only
                // the layout's own drawing shows.
                adsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // With setCancelable(false), the back key does not close the dialog; the user has
                // to use its buttons.
                adsDialog.setCancelable(false);
                final ImageView iv_ad_image = adsDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout fl_ad_image = adsDialog.findViewById(R.id.fl_ad_image);
                final ImageView iv_corner_ad = adsDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = adsDialog.findViewById(R.id.progressBar);
                final TextView tv_app_name = adsDialog.findViewById(R.id.tv_app_name);
                final LinearLayout linearLayout = adsDialog.findViewById(R.id.sfl_main);
                final RelativeLayout rll_ad_image = adsDialog.findViewById(R.id.rll_ad_image);
                final Button btn_cancel = adsDialog.findViewById(R.id.btn_cancel);
                final Button btn_cancel1 = adsDialog.findViewById(R.id.btn_download);
                final RelativeLayout relative = adsDialog.findViewById(R.id.relative);


                // The image container stays invisible until ExponentialImageLoadListener's success
                // callback reveals it; if the image fails to load, it stays hidden.
                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.fullScreenAds.get(index_play).name);

                // A global layout listener runs after the view tree is laid out, so
                // AdDialogLayoutListener sees rll_ad_image once it has been measured.
                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(rll_ad_image));
                Picasso.with(ExponentialActivity.this).load(SplashHomeActivity.fullScreenAds.get(index_play).imgurl).into(iv_ad_image, new ExponentialImageLoadListener(this, fl_ad_image, progressBar, tv_app_name));
                // The index is captured now, so a later tap opens the same promotion whose name
                // and image are shown.
                iv_ad_image.setOnClickListener(new ExponentialPromoClickListener(this, index_play));
                Animation fadein = AnimationUtils.loadAnimation(ExponentialActivity.this, R.anim.zoomin);
                Animation fadeout = AnimationUtils.loadAnimation(ExponentialActivity.this, R.anim.zoomout);
                Animation shake = AnimationUtils.loadAnimation(ExponentialActivity.this, R.anim.shake);
                btn_cancel1.setAnimation(shake);
                shake.setAnimationListener(new ChainAnimationListener(btn_cancel1, shake));
                fadein.setAnimationListener(new ChainAnimationListener(null, fadeout));
                fadeout.setAnimationListener(new ChainAnimationListener(null, fadein));
                // The download button opens the chosen promotion through OpenUrlClickListener, and
                // the cancel button gets DismissAndFinishClickListener; both are given this
                // activity.
                btn_cancel1.setOnClickListener(new OpenUrlClickListener(this, index_play));
                btn_cancel.setOnClickListener(new DismissAndFinishClickListener(this));
                adsDialog.show();
            } else {
                // No promotions exist, so the back press simply closes the screen.
                finish();
            }
        } catch (Exception e) {
            // Any exception while building or showing the dialog is logged under the "MMM" tag and
            // the activity finishes, so a back press still closes the screen.
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            finish();
        }
    }

    /**
     * Zeroes every counter, opens the LevelDatabase and binds every view. The category labels go
     * through Html.fromHtml, so "a<sup>2</sup>" renders as a with a raised 2. Must run after
     * setContentView, because findViewById searches that layout.
     */
    private void initViews(){
        expo21Completed = 0;
        expo2Completed10to99 = 0;
        expo2Completed100to999 = 0;
        expo2Completed1000to9999 = 0;
        expo2Completed1000to9999 = 0;
        expo3Completed10to99 = 0;
        expo3Completed100to999 = 0;
        expo4Completed = 0;
        expo6Completed = 0;
        expo9Completed = 0;
        // onResume queries this database, so it has to exist before the first resume, which
        // follows onCreate.
        database = new LevelDatabase(this);

        levelCompleteText = findViewById(R.id.txt_level_complete);
        backButton = findViewById(R.id.iv_back);

        expo2Layout = findViewById(R.id.liner_exponential_2_a);
        expo2Layout10to99 = findViewById(R.id.liner_exponential_a_2_10_to_99);
        expo2Layout100to999 = findViewById(R.id.liner_exponential_a_2_100_to_999);
        expo2Layout1000to9999 = findViewById(R.id.liner_exponential_a_2_1000_to_9999);
        expo3Layout10to99 = findViewById(R.id.liner_exponential_a_3_10_to_99);
        expo3Layout100to999 = findViewById(R.id.liner_exponential_a_3_100_to_999);
        expo4Layout = findViewById(R.id.liner_exponential_a_4);
        expo6Layout = findViewById(R.id.liner_exponential_a_6);
        expo9Layout = findViewById(R.id.liner_exponential_a_9);

        expo2Text = findViewById(R.id.txt_2_a);
        expo2Text.setText(Html.fromHtml("2<sup>a</sup>"));
        expo2Text10to99 = findViewById(R.id.txt_a_2_10_to_99);
        expo2Text10to99.setText(Html.fromHtml("a<sup>2</sup>    , a = 10 ~ 99"));
        expo2Text100to999 = findViewById(R.id.txt_a_2_100_to_999);
        expo2Text100to999.setText(Html.fromHtml("a<sup>2</sup>    , a = 100 ~ 999"));
        expo2Text1000to9999 = findViewById(R.id.txt_a_2_1000_to_9999);
        expo2Text1000to9999.setText(Html.fromHtml("a<sup>2</sup>    , a = 1000 ~ 9999"));
        expo3Text10to99 = findViewById(R.id.txt_a_3_10_to_99);
        expo3Text10to99.setText(Html.fromHtml("a<sup>3</sup>    , a = 10 ~ 99"));
        expo3Text100to999 = findViewById(R.id.txt_a_3_100_to_999);
        expo3Text100to999.setText(Html.fromHtml("a<sup>3</sup>    , a = 100 ~ 999"));
        expo4Text = findViewById(R.id.txt_a_4);
        expo4Text.setText(Html.fromHtml("a<sup>4</sup>"));
        expo6Text = findViewById(R.id.txt_a_6);
        expo6Text.setText(Html.fromHtml("a<sup>6</sup>"));
        expo9Text = findViewById(R.id.txt_a_9);
        expo9Text.setText(Html.fromHtml("a<sup>9</sup>"));

        // These nine views receive the per-category counts computed in onResume.
        expo21CompletedText = findViewById(R.id.txt_level_completed_expo_2_1);
        expo2CompletedText10to99 = findViewById(R.id.txt_level_completed_exponential_a_2_10_to_99);
        expo2CompletedText100to999 = findViewById(R.id.txt_level_completed_exponential_a_2_100_to_999);
        expo2CompletedText1000to9999 = findViewById(R.id.txt_level_completed_exponential_a_2_1000_to_9999);
        expo3CompletedText10to99 = findViewById(R.id.txt_level_completed_exponential_a_3_10_to_99);
        expo3CompletedText100to999 = findViewById(R.id.txt_level_completed_exponential_a_3_100_to_999);
        expo4CompletedText = findViewById(R.id.txt_level_completed_exponential_a_4);
        expo6CompletedText = findViewById(R.id.txt_level_completed_exponential_a_6);
        expo9CompletedText = findViewById(R.id.txt_level_completed_exponential_a_9);
    }

    private void initData(){

    }

    /**
     * Routes the back icon and all nine rows to this activity's onClick; initViews must have run
     * first, or these calls act on null fields.
     */
    private void setClickListeners(){
        backButton.setOnClickListener(this);

        expo2Layout.setOnClickListener(this);
        expo2Layout10to99.setOnClickListener(this);
        expo2Layout100to999.setOnClickListener(this);
        expo2Layout1000to9999.setOnClickListener(this);
        expo3Layout10to99.setOnClickListener(this);
        expo3Layout100to999.setOnClickListener(this);
        expo4Layout.setOnClickListener(this);
        expo6Layout.setOnClickListener(this);
        expo9Layout.setOnClickListener(this);
    }

    /**
     * Replaces the application's interstitial only when the current one is not loaded. It detaches
     * the old listener, clears the field, starts a new load and attaches
     * ExponentialReloadAdListener. That listener calls back here on error or dismissal, so loading
     * repeats until an ad is loaded, after which this method does nothing.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            // Detaching first keeps the old ad's callbacks from reaching a listener it no longer
            // should.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // Relies on loadInterstitialAd() having stored a new interstitialAd, because the field
            // was set to null just above.
            MainApplication.getInstance().interstitialAd.setAdListener(new ExponentialReloadAdListener(this));
        }
    }

    /**
     * super.onBackPressed() is not called, so back never closes the screen directly. When
     * showInterstitialAd() returns true, ExponentialBackAdListener either finishes after dismissal
     * or falls back to the promotion dialog on error; otherwise showAdsDialog() runs at once.
     */
    @Override
    public void onBackPressed() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new ExponentialBackAdListener(this));
        } else {
            showAdsDialog();
        }
    }

    /**
     * Each row starts ExponentialTrickActivity with the string extra "exp" in display order: 2^a
     * is "1", a² for 10–99 is "2", through a^9 as "9". The back icon goes through onBackPressed to
     * get the same ad flow, and any other id does nothing.
     */
    @Override
    public void onClick(View view){
        Intent i;
        switch (view.getId()){
            case R.id.iv_back:onBackPressed(); break;

            case R.id.liner_exponential_2_a:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "1");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_2_10_to_99:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "2");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_2_100_to_999:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "3");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_2_1000_to_9999:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "4");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_3_10_to_99:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "5");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_3_100_to_999:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "6");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_4:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "7");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_6:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "8");
                startActivity(i);
                break;
            case R.id.liner_exponential_a_9:
                i = new Intent(this, ExponentialTrickActivity.class);
                i.putExtra("exp", "9");
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exponential);

        analytics = FirebaseAnalytics.getInstance(this);

        // The banner takes its unit id from the facebook_banner_ad_unit_id string resource at the
        // 50-dp height; it is loaded once here and destroyed in onDestroy.
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);
        adView.loadAd();

        // Order matters: initViews binds the views that setClickListeners then uses.
        initViews();
        initData();
        setClickListeners();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        System.gc ();

        if(adView!=null){
            adView.destroy ();
        }
        // Dismissing a dialog that is still showing stops it from outliving the destroyed
        // activity's window.
        if (adsDialog != null && adsDialog.isShowing()) {
            adsDialog.dismiss();
        }
    }

    /**
     * Recounts on every return to the foreground, so progress saved while another screen was open
     * is shown when the user comes back.
     */
    @Override
    protected void onResume(){
        super.onResume();
        // Zeroing first is required because the static counters keep their old values; without it,
        // 4 completed levels would read 8 after a second resume.
        expo21Completed = 0;
        expo2Completed10to99 = 0;
        expo2Completed100to999 = 0;
        expo2Completed1000to9999 = 0;
        expo2Completed1000to9999 = 0;
        expo3Completed10to99 = 0;
        expo3Completed100to999 = 0;
        expo4Completed = 0;
        expo6Completed = 0;
        expo9Completed = 0;

        // A new load starts only when no ad is ready, so a loaded ad is not replaced.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }

        // Each block reads one category into records and counts its completed rows. The sources
        // are: getExponentiation2aLevels feeds 2^a, getExponentiation2LevelStars feeds a² 10–99,
        // loadExponentiation2To999Levels feeds a² 100–999, loadExponentiation2To9999Levels feeds
        // a² 1000–9999, getExponentiationLevelStars2 feeds a³ 10–99, getExponentiation3LevelStars
        // feeds a³ 100–999, getExponentiation4Stars feeds a⁴, getExponentiation6Stars feeds a⁶,
        // and getExponentiationLevelStars feeds a⁹.
        records.clear();
        records.addAll(database.getExponentiation2aLevels());
        for(int i=0;i<records.size();i++){
            // A level counts as completed only when getStatus() is exactly 1. For example,
            // values 1, 0, 1 count as 2.
            if(records.get(i).getStatus()==1){
                expo21Completed++;
            }
        }
        expo21CompletedText.setText(String.valueOf(expo21Completed));

        records.clear();
        records.addAll(database.getExponentiation2LevelStars());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo2Completed10to99++;
            }
        }
        expo2CompletedText10to99.setText(String.valueOf(expo2Completed10to99));

        records.clear();
        records.addAll(database.loadExponentiation2To999Levels());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo2Completed100to999++;
            }
        }
        expo2CompletedText100to999.setText(String.valueOf(expo2Completed100to999));

        records.clear();
        records.addAll(database.loadExponentiation2To9999Levels());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo2Completed1000to9999++;
            }
        }
        expo2CompletedText1000to9999.setText(String.valueOf(expo2Completed1000to9999));

        records.clear();
        records.addAll(database.getExponentiationLevelStars2());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo3Completed10to99++;
            }
        }
        expo3CompletedText10to99.setText(String.valueOf(expo3Completed10to99));

        records.clear();
        records.addAll(database.getExponentiation3LevelStars());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo3Completed100to999++;
            }
        }
        expo3CompletedText100to999.setText(String.valueOf(expo3Completed100to999));

        records.clear();
        records.addAll(database.getExponentiation4Stars());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo4Completed++;
            }
        }
        expo4CompletedText.setText(String.valueOf(expo4Completed));

        records.clear();
        records.addAll(database.getExponentiation6Stars());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo6Completed++;
            }
        }
        expo6CompletedText.setText(String.valueOf(expo6Completed));

        records.clear();
        records.addAll(database.getExponentiationLevelStars());
        for(int i=0;i<records.size();i++){
            if(records.get(i).getStatus()==1){
                expo9Completed++;
            }
        }
        expo9CompletedText.setText(String.valueOf(expo9Completed));

        int totalCompleted = 0;
        // The total is the sum of the nine counts, for example 3 + 2 + 0 + 0 + 1 + 0 + 4 + 0 + 0 =
        // 10, and it is stored under AppState.unlockAllKey.
        totalCompleted = expo21Completed + expo2Completed10to99 + expo2Completed100to999 + expo2Completed1000to9999 + expo3Completed10to99 + expo3Completed100to999 + expo4Completed + expo6Completed + expo9Completed;
        PrefsHelper.putInt(this, AppState.unlockAllKey, totalCompleted);
        // The value is read back right after being written, so it shows the same total; the
        // default totalCompleted matters only if the key were absent.
        levelCompleteText.setText(String.valueOf(PrefsHelper.getInt(this, AppState.unlockAllKey, totalCompleted)));
    }
}
