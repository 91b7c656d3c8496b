/*
 * Level grid for one addition section, chosen by the "add" intent extra. "1" loads
 * LevelDatabase.loadAddLevels and "2" loads loadAddNearTo100Levels into levelItems, which a
 * four-column AdditionAdapter displays. onLevelClicked handles a level by position. A row with
 * status 1 opens AddDataUpdateActivity, directly or through an interstitial listener; any other
 * row offers a score unlock dialog when the stored score reaches AppState.unlockCost. onResume
 * refills the same list, refreshes the adapter, and shows the current score from preferences. A
 * static instance field points at the live activity until it is destroyed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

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

import app.database.LevelDatabase;
import app.levels.adapter.AdditionAdapter;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Implements the adapter's level callback and View.OnClickListener; the latter handles only the
 * back image.
 */
public class AdditionLevelActivity extends AppCompatActivity implements
        AdditionAdapter.OnLevelClickListener,
        View.OnClickListener {

    static final String TAG = AdditionActivity.class.getSimpleName();
    ArrayList<TimeRecord> levelItems = new ArrayList<>();
    RecyclerView levelRecycler;
    AdditionAdapter levelAdapter;
    /**
     * Set to this in initView. onDestroy clears it only while it still points at this activity, so
     * destroying an older instance does not erase a newer one's reference.
     */
    public static AdditionLevelActivity instance;
    public static int levelCountA = 0;
    public static int levelCountB = 0;
    public static int selectedLevel, selectedPosition;
    protected ArrayList<TimeRecord> additionalLevels = new ArrayList<TimeRecord>();
    protected ArrayList<TimeRecord> addingCloseTo100Levels = new ArrayList<TimeRecord>();
    protected LevelDatabase levelStorage;
    protected ImageView backImage;
    /**
     * Section key from the intent, "1" or "2". It is re-read in onResume and passed on to
     * AddDataUpdateActivity under the same "add" key.
     */
    protected String addType;
    protected TextView scoreText;
    NativeAd nativeAd;
    /**
     * scoreValue holds the score most recently read from preferences in onLevelClicked.
     */
    int scoreValue, spareCounter;
    private FirebaseAnalytics analytics;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        // Loading is asynchronous; the LevelNativeAdLoadedListener is constructed with this
        // activity.
        nativeAd.setAdListener(new LevelNativeAdLoadedListener(this));
        nativeAd.loadAd();
    }



    /**
     * Empty; the adapter also receives a LevelItemClickListener for clicks.
     */
    @Override
    public void onLevelClick(View view, int position) {
    }

    /**
     * Takes the adapter position of a level and a section type. Only types 1 and 2 do anything, in
     * either branch. position must be a valid index into levelItems, or the status read throws
     * IndexOutOfBoundsException before any branch runs.
     */
    final void onLevelClicked(final long numParam, final int type, final int position) {
        // Status 1 opens the level; otherwise the player is offered an unlock by score
        if (levelItems.get(position).getStatus() == 1) {
            // Built before the switch, so the direct path and the interstitial listener both get
            // the same intent carrying the section key.
            Intent mIntent = new Intent(this, AddDataUpdateActivity.class);
            mIntent.putExtra("add", addType);
            switch (type) {
                case 1:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        // When an interstitial is shown, the position and intent go to
                        // LevelInterstitialStartListener, and AppState.addLevel is not set in this
                        // branch.
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelInterstitialStartListener(this, position, mIntent));
                    } else {
                        try {
                            // The row's levelNumber, cast to int, is stored as the selected
                            // level in AppState before the next screen starts.
                            AppState.addLevel = (int) levelItems.get(position).getLevelNumber();
                            startActivity(mIntent);
                        } catch (Exception e) {
                            // A failure while reading the level number or starting the screen is
                            // printed and swallowed, and the player stays on the grid.
                            e.printStackTrace();
                        }

                    }
                    break;
                case 2:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        // Same handling as type 1, but with LevelInterstitialStartLogListener.
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelInterstitialStartLogListener(this, position, mIntent));
                    } else {
                        try {
                            Log.e(TAG, "onItemClick: try if    ");
                            // The close-to-100 section stores its level in
                            // AppState.addCloseTo100Level instead of addLevel. The int cast keeps
                            // the low 32 bits, so numbers within int range pass unchanged.
                            AppState.addCloseTo100Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    // The score is read fresh from preferences on each tap and defaults to 0 when
                    // never saved. A player with no saved score therefore gets the not-enough
                    // dialog unless unlockCost is 0 or below.
                    scoreValue = PrefsHelper.getIntPref(this, "score", 0);
                    // An unlock is offered only when the stored score reaches
                    // AppState.unlockCost. With unlockCost 200, a score of 200 qualifies and 199
                    // shows the not-enough dialog.
                    if (scoreValue >= AppState.unlockCost) {
                        // The dialog callback gets this activity and the tapped position. Type 1
                        // uses ScoreDecreaseCallback and type 2 uses ScoreIncreaseCallback.
                        AdShowHelper.showUnlockDialog(this, new ScoreDecreaseCallback(this, position));
                    } else {
                        AdShowHelper.showNotEnoughScoreDialog(this);
                    }
                    break;
                case 2:
                    scoreValue = PrefsHelper.getIntPref(this, "score", 0);
                    if (scoreValue >= AppState.unlockCost) {
                        AdShowHelper.showUnlockDialog(this, new ScoreIncreaseCallback(this, position));
                    } else {
                        AdShowHelper.showNotEnoughScoreDialog(this);
                    }
                    break;
            }
        }
    }

    /**
     * Mirrors the binding in AdditionActivity. The parameter shadows the nativeAd field, the
     * inflated fb_native_layout is added to native_ad_container, and only the title and call to
     * action are registered as clickable.
     */
    void bindNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot false makes inflate return the LinearLayout itself, which the cast
        // requires; with true it would return the container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single AdOptionsView at index 0 across repeated calls.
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
        // INVISIBLE keeps the button's space when the ad has no call to action; its text is still
        // assigned.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Called only from initView, with this activity. It builds a dialog from custom_dialoge, shows
     * the addition_dia image, wires the close icon to DialogDismissListener with this dialog, and
     * gives the window a transparent background before showing it.
     */
    private void showInfoDialog(AdditionLevelActivity context) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");

        ImageView imageViewClose = (ImageView) dialog.findViewById(R.id.imageView_close);
        final ImageView imageViewSub1 = (ImageView) dialog.findViewById(R.id.img_sub_1);


        imageViewSub1.setImageResource(R.drawable.addition_dia);


        imageViewClose.setOnClickListener(new DialogDismissListener(this, dialog));

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog.show();

    }

    private void setBackClickListener() {
        backImage.setOnClickListener(this);
    }

    /**
     * Reads the intent, optionally shows the help dialog, fills levelItems for the section, and
     * builds the grid. onResume depends on the levelStorage, scoreText and levelAdapter created
     * here.
     */
    private void initView() {
        instance = this;
        addType = getIntent().getStringExtra("add");


        try {
            // getStringExtra returns null when "dia" is absent, so equals throws
            // NullPointerException. The catch below turns that ordinary case into a log line with
            // no dialog.
            if (getIntent().getStringExtra("dia").equals("dia")) {
                Log.e(TAG, "initView: dia");
                showInfoDialog(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "initView: dialogue exception    " + e.getMessage());
        }

        AdditionLevelActivity.levelCountA = 0;
        AdditionLevelActivity.levelCountB = 0;
        levelStorage = new LevelDatabase(this);
        backImage = findViewById(R.id.iv_back);
        scoreText = findViewById(R.id.txt_score);
        // Switching on a null String throws NullPointerException, so a missing "add" extra fails
        // here. Any value other than "1" or "2" leaves levelItems empty and the grid blank.
        switch (addType) {
            case "1":
                levelItems.clear();
                levelItems.addAll(levelStorage.loadAddLevels());
                break;
            case "2":
                levelItems.clear();
                levelItems.addAll(levelStorage.loadAddNearTo100Levels());
                break;

        }

        levelRecycler = (RecyclerView) findViewById(R.id.recycle_view_sub);
        // Four columns: 10 levels lay out as rows of 4, 4 and 2.
        levelRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        // onResume refills this same list object and calls notifyDataSetChanged instead of creating a new
        // adapter.
        levelAdapter = new AdditionAdapter(this, levelItems, addType, new LevelItemClickListener(this));
        levelAdapter.setActivity(this);
        levelRecycler.setAdapter(levelAdapter);
    }

    private void prepareLayout() {

    }


    void reloadInterstitialAd() {
        // Acts only when the shared interstitial is not loaded. The final setAdListener needs
        // loadInterstitialAd to have assigned a new interstitialAd; otherwise it throws
        // NullPointerException.
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelInterstitialRetryListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Zeroes AdditionActivity's static counters. AdditionActivity.onResume zeroes and recounts
        // them again before showing them.
        AdditionActivity.completedAdditionalCount = 0;
        AdditionActivity.completedAddingCloseTo100Count = 0;
        // A static reference that may be null when that screen is not alive; when set, that
        // activity is finished along with this one.
        if (AdditionTrickActivity.instance != null) {
            AdditionTrickActivity.instance.finish();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Only the back image is handled; any other id matches no case.
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initView, whose findViewById calls read this layout.
        // setBackClickListener needs the backImage that initView assigns.
        setContentView(R.layout.activity_subtract_level);

        analytics = FirebaseAnalytics.getInstance(this);
        loadNativeAd();
        initView();
        prepareLayout();
        setBackClickListener();

    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Nulled after destroy, so a later null check sees no ad rather than a destroyed one.
            nativeAd = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the extra from the same intent, so the section stays the one this screen was
        // opened with. The null and unknown-value rules from initView apply here too.
        addType = getIntent().getStringExtra("add");

        switch (addType) {
            case "1":
                // Refilling in place keeps the list the adapter already holds, so
                // notifyDataSetChanged shows any status changes saved to LevelDatabase while
                // another screen was on top.
                levelItems.clear();
                levelItems.addAll(levelStorage.loadAddLevels());
                break;
            case "2":
                levelItems.clear();
                levelItems.addAll(levelStorage.loadAddNearTo100Levels());
                break;

        }
        levelAdapter.notifyDataSetChanged();

        Log.e(TAG, "onResume: score value" + PrefsHelper.getIntPref(this, "score", 0));
        // Shows the stored score, or 0 when none was saved. The preference is read twice: once for
        // the log line and once for the text.
        scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this, "score", 0)));

        // Starts loading the shared interstitial again whenever this screen resumes and none is
        // ready.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }

    }

}
