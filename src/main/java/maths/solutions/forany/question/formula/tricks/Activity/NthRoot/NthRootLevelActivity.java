/*
 * Shows the grid of levels for one root type, chosen by the "nthroot" extra, and lets the user
 * open an unlocked level or spend score to unlock a locked one. onCreate starts a native ad load
 * and builds the views, and loadLevels fills levelList from LevelDatabase. Each refill of the list
 * is followed by notifyDataSetChanged on the adapter. startLevel handles a chosen level: it either
 * opens NthRootDataUpdateActivity, possibly behind an interstitial, or shows an unlock dialog
 * whose callback deducts score and reloads the list. The static instance and the package-private
 * fields are read and written by the listener classes in this package.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import app.levels.adapter.NthRootLevelAdapter;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

public class NthRootLevelActivity extends AppCompatActivity implements NthRootLevelAdapter.NthRootItemClickCallback, View.OnClickListener {
    RecyclerView recyclerView;
    /**
     * Assigned in initViews and cleared in onDestroy, so it refers to the most recently created
     * level screen while that screen exists.
     */
    public static NthRootLevelActivity instance;
    /**
     * Raw "nthroot" extra, expected to be "1" to "6". loadLevels and the intent sent to the level
     * screen both depend on it.
     */
    protected String nthRootLevel;
    /**
     * score caches the stored score and is reread in startLevel just before an unlock dialog. The
     * unlock callbacks subtract the cost from this field and save the result, so it must be
     * current when the dialog opens.
     */
    protected int score,levelIndex;
    protected TextView scoreText;
    /**
     * Refilled in place by loadLevels and by the unlock callbacks, and handed to the adapter.
     * startLevel indexes into it with the chosen index.
     */
    ArrayList<TimeRecord> levelList = new ArrayList<>();
    NthRootLevelAdapter adapter;
    protected LevelDatabase dataManager;
    protected ImageView backButton;

    private static final String logTag = "NthRootLevelActivity";
    private NativeAdLayout adContainer;
    private LinearLayout nativeAdView;
    /**
     * Current native ad. NativeAdLoadListener compares each loaded ad against it, and onDestroy
     * destroys and clears it.
     */
    NativeAd nativeAd;
    private FirebaseAnalytics analytics;

    /**
     * Stores the ad in the field before loading, so the field already matches the ad when
     * NativeAdLoadListener fires.
     */
    private void loadNativeAd(){
        NativeAd nativeAd = new NativeAd(this,getString(R.string.facebook_native_id));
        this.nativeAd=nativeAd;
        nativeAd.setAdListener(new NativeAdLoadListener(this));
        nativeAd.loadAd();
    }

    /**
     * position works as a lock flag: 1 opens the level and any other value takes the unlock path.
     * level (1 to 6) picks the AppState field and the unlock callback, and other values do
     * nothing. index is a position in levelList.
     */
    final void startLevel(long position, int level, int index)
    {
        if(position == 1)
        {
            // Open the level, or wait for the interstitial listener if an ad is ready
            Intent intent = new Intent(this, NthRootDataUpdateActivity.class);
            intent.putExtra("nthroot",nthRootLevel);
            switch(level)
            {
                case 1:
                    // When an interstitial is shown, opening the level is left to the listener,
                    // which is given the index and the intent. Otherwise the level number is
                    // stored in AppState and the screen starts at once.
                    if (MainApplication.getInstance().showInterstitialAd() ) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLevelOne(this, index, intent));
                    } else {
                        try {
                            // Level 1 stores into squareRootLevel. Levels 2 to 6 use
                            // cubeRootLevel, fourthRootLevel, fifthRootLevel, sixthRootLevel and
                            // ninthRootLevel. An index outside levelList throws, the exception is
                            // printed, and no screen opens.
                            AppState.squareRootLevel = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLevelTwo(this, index, intent));

                    } else {
                        try {
                            AppState.cubeRootLevel = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLevelThree(this, index, intent));
                    } else {
                        try {
                            AppState.fourthRootLevel = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLevelFour(this, index, intent));
                    } else {
                        try {
                            AppState.fifthRootLevel = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLevelFive(this, index, intent));
                    } else {
                        try {
                            AppState.sixthRootLevel = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 6:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialLevelSix(this, index, intent));
                    } else {
                        try {
                            AppState.ninthRootLevel = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
        else
        {
            // Locked level: offer to unlock it for score when the score is high enough
            switch(level)
            {
                case 1:
                    // The score is reread into the field because the unlock callback subtracts
                    // from that field. Example: with a stored score of 50 and an unlockCost of 20,
                    // the dialog is offered and confirming saves 30. A score of exactly 20 also
                    // qualifies; with 10 the low-score dialog shows instead.
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showUnlockDialog(this,new LevelAdvanceFirstListener(this,index));
                    } else {
                        AdShowHelper.showLowScoreDialog(NthRootLevelActivity.this);
                    }
                    break;
                case 2:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showUnlockDialog(this, new LevelAdvanceSecondListener(this, index));
                        } else {
                        AdShowHelper.showLowScoreDialog(NthRootLevelActivity.this);
                    }
                    break;

                case 3:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showUnlockDialog(this, new LevelAdvanceThirdListener(this, index));
                        } else {
                        AdShowHelper.showLowScoreDialog(NthRootLevelActivity.this);
                    }
                    break;

                case 4:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showUnlockDialog(this, new LevelAdvanceFourthListener(this, index));
                    } else {
                        AdShowHelper.showLowScoreDialog(NthRootLevelActivity.this);
                    }
                    break;

                case 5:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        // Root types 5 and 6 use the ScoreDeduct callbacks, which refill the list
                        // from the 6th and 9th root tables to match loadLevels.
                        AdShowHelper.showUnlockDialog(this, new ScoreDeductLevelFive(this, index));
                    } else {
                        AdShowHelper.showLowScoreDialog(NthRootLevelActivity.this);
                    }
                    break;

                case 6:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showUnlockDialog(this, new ScoreDeductLevelSix(this,index));
                        } else {
                        AdShowHelper.showLowScoreDialog(NthRootLevelActivity.this);
                    }
                    break;
            }
        }
    }
    /**
     * Builds the native ad UI inside native_ad_container. It drops any earlier view registration,
     * inflates fb_native_layout, and fills the text from the ad. Only the title and the
     * call-to-action button are registered as clickable; the media and icon views are passed
     * separately.
     */
    void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(NthRootLevelActivity.this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, adContainer, false);
        adContainer.addView(nativeAdView);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(NthRootLevelActivity.this, nativeAd, adContainer);
        // Clearing first keeps a single AdOptionsView in the choices container if this method runs
        // again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When the ad has no call to action, the button is hidden but still keeps its space in the
        // layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    /**
     * Shows the tutorial popup with a fixed image. The close icon gets DialogCloseListener, and
     * the window background is made transparent.
     */
    private void showTutorialDialog(final NthRootLevelActivity levelActivity) {
        Dialog dialog = new Dialog(levelActivity);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");
        ImageView img_close = (ImageView)dialog.findViewById(R.id.imageView_close);
        ImageView img_dia= (ImageView) dialog.findViewById(R.id.img_sub_1);
        img_dia.setImageResource(R.drawable.root_dia);
        img_close.setOnClickListener(new DialogCloseListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    /**
     * Works in two steps: the extra "1" to "6" maps to 0 to 5, which then picks the database
     * query; for example "3" gives 2 and getNthRoot4Levels. Any other string leaves levelList
     * unchanged, and a null extra throws NullPointerException from the string switch. Each branch
     * clears the list first, so repeated calls from onResume add no duplicates.
     */
    private void loadLevels()
    {
        int nthRoot = -1;
        switch (nthRootLevel) {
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
        }
        switch (nthRoot) {
            case 0:
                levelList.clear();
                levelList.addAll(dataManager.getNthRoot2Stars());
                break;
            case 1:
                levelList.clear();
                levelList.addAll(dataManager.getNthRoot3Stars());
                break;
            case 2:
                levelList.clear();
                levelList.addAll(dataManager.getNthRoot4Levels());
                break;
            case 3:
                levelList.clear();
                levelList.addAll(dataManager.getNthRoot5Levels());
                break;
            case 4:
                levelList.clear();
                levelList.addAll(dataManager.loadNthRoot6Levels());
                break;
            case 5:
                levelList.clear();
                levelList.addAll(dataManager.loadNthRoot9Levels());
                break;
        }
    }
    private void setClickListeners()
    {
        backButton.setOnClickListener(this);
    }
    private void initViews()
    {

        try {
            // The trick screen sends "dia" with the value "dia". When the extra is missing, dia is
            // null and equals throws; the catch logs this and no dialog is shown.
            String dia=getIntent().getStringExtra("dia");
            if (dia.equals("dia"))
            {
                Log.e(logTag, "initView: dia");
                showTutorialDialog(this);
            }
        } catch (Exception e) {
            Log.e(logTag, "initView: dialogue exception    " +e.getMessage());
        }
        nthRootLevel = getIntent().getStringExtra("nthroot");
        instance = this;
        dataManager = new LevelDatabase(NthRootLevelActivity.this);

        backButton=findViewById(R.id.iv_back);
        scoreText=findViewById(R.id.txt_score);
        // Levels are loaded before the adapter is built, so the adapter starts with the filled
        // list; the grid has four columns.
        loadLevels();
        recyclerView=findViewById(R.id.recycle_view_sub);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new NthRootLevelAdapter(this, levelList,nthRootLevel, new LevelClickListener(this));
        adapter.setActivity(this);
        recyclerView.setAdapter(adapter);
    }
    private void initPlaceholder() {
    }
    /**
     * Does nothing while the shared ad is still loaded. Otherwise it detaches the old listener,
     * drops the ad, asks the application for a new load, and attaches a new retry listener. That
     * last step requires loadInterstitialAd to have assigned a fresh interstitialAd.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialRetryListener(NthRootLevelActivity.this));
        }
    }
    @Override
    public void onItemClick(View view, int position) {
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Besides closing this screen, it finishes the trick screen if it is still alive and
        // zeroes the six completed-level counters on NthRootActivity.
        finish();
        if(NthRootTrickActivity.instance != null)
        {
            NthRootTrickActivity.instance.finish();
        }
        NthRootActivity.completedLevel1Count=0;
        NthRootActivity.completedLevel2Count=0;
        NthRootActivity.completedLevel3Count=0;
        NthRootActivity.completedLevel4Count=0;
        NthRootActivity.completedLevel5Count=0;
        NthRootActivity.completedLevel6Count=0;

    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so this is the only case handled.
        switch (v.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up views. The native ad load starts first,
        // and populateNativeAd looks up its containers in this layout when the load completes.
        setContentView(R.layout.activity_subtract_level);
        analytics = FirebaseAnalytics.getInstance(NthRootLevelActivity.this);
        loadNativeAd();
        initViews();
        initPlaceholder();
        setClickListeners();
    }
 @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer level screen has replaced it.
        if (instance == this) {
            instance = null;
        }
        if (nativeAd != null) {
            // Nulling the field makes NativeAdLoadListener ignore any load that finishes
            // afterwards.
            nativeAd.destroy();
            nativeAd = null;
        }
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the extra and refills the list on every resume, so changes saved while another
        // screen was in front appear along with the current score. The shared interstitial is
        // loaded here if it is not ready.
        nthRootLevel = getIntent().getStringExtra("nthroot");
        loadLevels();
        adapter.notifyDataSetChanged();
        scoreText.setText(String.valueOf(PrefsHelper.getIntPref(NthRootLevelActivity.this, "score", 0)));
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
    }
}
