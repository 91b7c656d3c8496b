/*
 * Shows a four-column grid of the levels for one subtraction category, chosen by the "sub" extra
 * ("1", "2" or "3") and read from LevelDatabase. Every onResume reloads the list and the stored
 * "score". A tap on a completed level opens SubstractDataUpdateActivity after storing the level
 * number in the category's AppState field, unless an interstitial is shown, in which case a
 * category-specific listener receives the position and intent. A tap on a locked level shows an ad
 * through AdShowHelper, with an unlock callback only when the score reaches AppState.unlockCost. A
 * static instance field and the back press tie this screen to SubtractionTrickActivity and
 * SubstractActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.app.Dialog;
import android.content.Intent;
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

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import app.levels.adapter.SubtractionLevelAdapter;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

public class SubtractionLevelActivity extends AppCompatActivity implements SubtractionLevelAdapter.SubtractionRowClickListener, View.OnClickListener {

    /**
     * Static reference to the latest instance, set in initViews and cleared in onDestroy.
     */
    public static SubtractionLevelActivity instance;
    protected LevelDatabase database;
    RecyclerView recyclerView;
    SubtractionLevelAdapter levelAdapter;
    protected ImageView backButton;
    protected TextView scoreText;
    /**
     * Copy of the "sub" extra, read in initViews and again in onResume, and passed on to the
     * adapter and to the next screen's intent.
     */
    protected String subType;
    /**
     * One list object for the activity's whole life, shared with the adapter, so reloads clear and
     * refill it in place and then call notifyDataSetChanged instead of replacing it.
     */
    ArrayList<TimeRecord> levels = new ArrayList<>();

    static final String logTag = "SubtractionLevelActivity";

    int pendingIndex;
    /**
     * Holds the "score" preference as last read in onLevelSelected.
     */
    int score;

    private FirebaseAnalytics mFirebaseAnalytics;
    private LinearLayout nativeAdView;
    private NativeAdLayout adLayout;
    NativeAd nativeAd;

    /**
     * Starts an asynchronous native ad load; NativeAdLoadListener receives this activity, and
     * nativeAd is kept so onDestroy can destroy it.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        NativeAdLoadListener nativeAdListener = new NativeAdLoadListener(this);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    @Override
    public void onRowClick(View view, int position) {
    }

    /**
     * levelClass selects the category (1, 2 or 3, matching the "sub" values) and position indexes
     * levels, so it must be within the list's current bounds.
     */
    final void onLevelSelected(long id, int levelClass, int position) {
        // A completed level (getStatus() == 1) is opened again; the else branch handles
        // locked ones.
        if (levels.get(position).getStatus() == 1) {
            final Intent intent = new Intent(SubtractionLevelActivity.this, SubstractDataUpdateActivity.class);
            // The next screen gets the same "sub" value, so it knows which category it is working
            // on.
            intent.putExtra("sub", subType);
            {
                switch (levelClass) {
                    case 1:
                        // When an interstitial is shown, this branch neither sets
                        // AppState.subLevel nor starts the activity; the position and intent go to
                        // SubtractionLevelAdListenerO instead.
                        if (MainApplication.getInstance().showInterstitialAd()) {
                            MainApplication.getInstance().interstitialAd.setAdListener(new SubtractionLevelAdListenerO(this, position, intent));
                        } else {
                            try {
                                Log.e(logTag, "onItemClick: try if    ");
                                // The level id comes from getLevelNumber() narrowed to int, so
                                // values beyond int range wrap.
                                AppState.subLevel = (int) levels.get(position).getLevelNumber();
                                SubtractionLevelActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 2:

                        if (MainApplication.getInstance().showInterstitialAd())
                        {
                            MainApplication.getInstance().interstitialAd.setAdListener(new SubtractionLevelAdListenerP(this, position, intent));
                        }else {

                            try {
                                Log.e(logTag, "onItemClick: try if    ");
                                // Category 2 stores its level number in subCloseTo100Level, and
                                // category 3 below uses subFrom1000Level.
                                AppState.subCloseTo100Level = (int) levels.get(position).getLevelNumber();
                                SubtractionLevelActivity.this.startActivity(intent);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 3:
                        if ( MainApplication.getInstance().showInterstitialAd()) {
                            MainApplication.getInstance().interstitialAd.setAdListener(new SubtractionLevelAdListenerQ(this, position, intent));
                        }
                        else
                        {
                            try {
                                Log.e(logTag, "onItemClick: try if    ");

                                AppState.subFrom1000Level = (int) levels.get(position).getLevelNumber();
                                SubtractionLevelActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
            }
        }
        else
        {
            // Locked level. With a stored "score" of at least AppState.unlockCost, an ad is shown
            // with a callback that receives the position.
            AdShowHelper.AdCallback adCallback = null;
            switch (levelClass)
            {
                case 1:
                    score = 0;
                    // Defaults to 0 when the preference was never written, which is below
                    // AppState.unlockCost whenever that cost is positive.
                    score = PrefsHelper.getIntPref(SubtractionLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        adCallback = new SubtractionLevelUpdateListenerA(SubtractionLevelActivity.this, position);
                        AdShowHelper.showAd(SubtractionLevelActivity.this, adCallback);
                        // The early return skips the plain showAd call after the switch, so only
                        // one ad request is made.
                        return;
                    }
                    break;

                case 2:
                    score = 0;
                    score = PrefsHelper.getIntPref(SubtractionLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        adCallback = new SubtractionLevelUpdateListenerB(SubtractionLevelActivity.this, position);
                        AdShowHelper.showAd(SubtractionLevelActivity.this, adCallback);
                        return;
                    }
                    break;

                case 3:
                    score = 0;
                    score = PrefsHelper.getIntPref(SubtractionLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        adCallback = new SubtractionLevelUpdateListenerC(SubtractionLevelActivity.this, position);
                        AdShowHelper.showAd(SubtractionLevelActivity.this, adCallback);
                        return;
                    }
                    break;

                default:
                    // Any levelClass other than 1 to 3 returns without showing an ad.
                    return;
            }
            // Reached only when the score is below AppState.unlockCost; the ad is shown with no
            // callback, so nothing is unlocked.
            AdShowHelper.showAd(SubtractionLevelActivity.this);
        }
    }

    /**
     * Same steps as the menu screen: unregister, inflate into the container, fill the texts, then
     * register the title and call-to-action button as click targets.
     */
    void showNativeAd(NativeAd nativeAd) {

        nativeAd.unregisterView();
        adLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, adLayout, false);
        adLayout.addView(nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Shown only from initViews when the "dia" extra is present; the close icon's listener gets
     * both this activity and the dialog.
     */
    private void showCustomDialog(SubtractionLevelActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");
        ImageView closeImage = dialog.findViewById(R.id.imageView_close);
        ((ImageView) dialog.findViewById(R.id.img_sub_1)).setImageResource(R.drawable.subtraction_dia);
        closeImage.setOnClickListener(new DialogCloseClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    @Override
    public void onBackPressed() {

        // The default back handling finishes this activity; SubtractionTrickActivity is also
        // finished when its static instance is set, and the menu's counters are zeroed before its
        // onResume counts them again.
        super.onBackPressed();
        finish();
        if (SubtractionTrickActivity.instance != null)
        {
            SubtractionTrickActivity.instance.finish();
        }
        SubstractActivity.completedSubstraction = 0;
        SubstractActivity.completedCloseTo100 = 0;
        SubstractActivity.completedFrom1000 = 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtract_level);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        loadNativeAd();
        initViews();
        setupEmpty();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The static field is cleared only while it still points to this activity, so a newer
        // instance that has already set itself keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        System.gc();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
    }

    private void initViews() {

        try {
            // getStringExtra returns null when "dia" is absent, and equals then throws; the catch
            // logs that, so the dialog shows only when the extra is exactly "dia".
            String dialog = getIntent().getStringExtra("dia");
            if (dialog.equals("dia")) {
                Log.e(logTag, "initView: dia");
                SubtractionLevelActivity.this.showCustomDialog(SubtractionLevelActivity.this);
            }
        } catch (Exception e) {
            Log.e(logTag, "initView: dialogue exception    " + e.getMessage());
        }
        // A null "sub" extra makes the string switch below throw NullPointerException, and any
        // value other than "1", "2" or "3" leaves n at -1, so no levels are loaded and the grid
        // starts empty.
        subType = getIntent().getStringExtra("sub");
        // Set before the adapter is built, so other classes reading
        // SubtractionLevelActivity.instance see this activity from here on.
        instance = this;

        database = new LevelDatabase(this);
        backButton = findViewById(R.id.iv_back);
        scoreText = findViewById(R.id.txt_score);
        int n = -1;

        switch (subType)
        {
            case "1":
                n = 0;
                break;

            case "2":
                n = 1;
                break;

            case "3":
                n = 2;
                break;
        }

        switch (n)
        {
            case 0:
                levels.clear();
                levels.addAll(database.getSubLevels());
                break;

            case 1:
                levels.clear();
                levels.addAll(database.getSubCloseto100Levels());
                break;

            case 2:
                levels.clear();
                levels.addAll(database.getSubFrom1000Levels());
                break;
        }
        recyclerView = (RecyclerView)findViewById(R.id.recycle_view_sub);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the shared levels list, the category string and a
        // LevelItemClickListener built on this activity; setActivity passes this activity to it as
        // well.
        levelAdapter = new SubtractionLevelAdapter(this, levels, this.subType, new LevelItemClickListener(this));
        this.levelAdapter.setActivity(this);

        recyclerView.setAdapter(this.levelAdapter);
    }

    private void setupEmpty() {
    }

    /**
     * Same reload path as the menu screen: only an interstitial that has not loaded is dropped and
     * reloaded, and InterstitialAdCallback is attached to the new instance.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialAdCallback(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The level list is reloaded from the database on every resume, so status changes made in
        // other screens show up here; this relies on initViews having created levelAdapter during
        // onCreate.
        subType = getIntent().getStringExtra("sub");
        int x = -1;
        switch (subType){
            case "1":
                x = 0;
                break;
            case "2":
                x = 1;
                break;
            case "3":
                x = 2;
                break;
        }
        switch (x){
           case 0:
               levels.clear();
               levels.addAll(database.getSubLevels());
               break;
           case 1:
               levels.clear();
               levels.addAll(database.getSubCloseto100Levels());
               break;
           case 2:
               levels.clear();
               levels.addAll(database.getSubFrom1000Levels());
               break;
       }
       levelAdapter.notifyDataSetChanged();

        // Shows the stored "score", or 0 when it was never written, refreshed after any unlock
        // made elsewhere.
        scoreText.setText(String.valueOf(PrefsHelper.getIntPref(SubtractionLevelActivity.this, "score", 0)));
        if(!MainApplication.getInstance().isInterstitialLoaded())
        {
            MainApplication.getInstance().loadInterstitialAd();
        }
    }
}
