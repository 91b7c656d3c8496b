/*
 * Lists the levels of one exponentiation topic in a four-column grid and decides what a level tap
 * does. onCreate starts a Facebook native ad load, then initViews reads the topic key, fills the
 * shared levels list from LevelDatabase and hands that same list to ExponentiationLevelAdapter.
 * openLevel takes a count, a topic number and a grid position. With count 1 it opens
 * ExponentiaionDataUpdateActivity directly or through an interstitial listener; with any other
 * count it takes the unlock path. onResume re-reads the list and the stored score each time the
 * screen comes back, and back closes both this screen and the trick screen.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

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

import app.levels.adapter.ExponentiationLevelAdapter;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Grid of levels for one exponentiation topic, keyed by the "exp" extra ("1" to "9"). Opening a
 * level may pass through an interstitial first; other taps go to AdShowHelper, with an unlock
 * callback only once the stored score reaches AppState.unlockCost.
 */
public class ExponentiationLevelActivity extends AppCompatActivity implements ExponentiationLevelAdapter.ExponentiationItemClickCallback, View.OnClickListener {
    /**
     * Tag for the Log.e calls in initViews.
     */
    private static final String logTag = "ExponentiationLevelActivity";
    /**
     * Static tap counters, zeroed each time initViews runs.
     */
    public static int clickCountOne, clickCountTwo;
    /**
     * Set in initViews and cleared in onDestroy only while it still points at this screen.
     */
    public static ExponentiationLevelActivity instance;
    RecyclerView recyclerView;
    ExponentiationLevelAdapter adapter;
    protected ImageView backView;
    /**
     * score holds the value last read from the "score" preference in openLevel's unlock path.
     */
    protected int score, pendingLevel;
    protected TextView scoreText;
    protected String expression;
    protected LevelDatabase levelDataHelper;
    /**
     * The same list object is given to the adapter, so loadLevelList must clear and refill it in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<TimeRecord> levels = new ArrayList<>();
    /**
     * Destroyed and set to null in onDestroy.
     */
    NativeAd nativeAd;
    private NativeAdLayout adContainer;
    private LinearLayout adView;
    private FirebaseAnalytics analytics;

    /**
     * The placement id comes from a string resource, and the ad listener is built with this
     * screen.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new ExponentiationNativeAdListener(this));
        nativeAd.loadAd();
    }

     /**
      * A count of 1 opens the level; any other count takes the unlock path below. i picks the
      * topic from 1 to 9, and any other i matches no case in either switch, so nothing happens.
      * position indexes levels.
      */
     final void openLevel(long count, int i, int position) {
        if (count == 1) {
            Intent intent = new Intent(ExponentiationLevelActivity.this, ExponentiaionDataUpdateActivity.class);
            // The level screen gets the same topic key this screen was opened with.
            intent.putExtra("exp", expression);
            switch (i) {
                case 1:
                    // If an interstitial will show, the intent and position go to the listener and
                    // nothing starts here. Only without one are the level number stored and the
                    // activity started at once.
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdIntentListener(this, position, intent));
                    } else {
                        try {
                            // The long from getLevelNumber is cast to int, keeping only the
                            // low 32 bits; values up to 2,147,483,647 ms pass unchanged. A
                            // position outside levels throws, is caught and printed, and the tap
                            // then does nothing.
                            AppState.levelProgressOne = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Cases 2 to 9 repeat case 1, each with its own listener class and its own
                // AppState.levelProgress field; here that field is levelProgressTwo.
                case 2:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdIntentSecondListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressTwo = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdIntentThirdListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressThree = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdIntentFourthListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressFour = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdIntentFifthListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressFive = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 6:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdIntentSixthListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressSix = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 7:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        // Topics 7 to 9 use listener classes named differently from topics 1 to 6,
                        // but each is built the same way, from this screen, the position and the
                        // intent.
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationLevelScoreOneAdListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressSeven = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 8:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationLevelScoreTwoAdListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressEight = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 9:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationLevelScoreThreeAdListener(this, position, intent));
                    } else {
                        try {
                            AppState.levelProgressNine = (int) levels.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }
        } else {
            // The score is re-read from preferences on every tap. At or above AppState.unlockCost
            // the ad helper gets a callback carrying position; below it the ad is shown with no
            // callback.
            switch (i) {
                case 1:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        // For example, with a stored score of 50 and an unlockCost of 50, the
                        // comparison holds and the callback gets position. At 49, only the plain
                        // ad is shown.
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackOne(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 2:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackTwo(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 3:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackThree(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 4:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackFour(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 5:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackFive(this, position));
                    } else {
                        AdShowHelper.showAd(this);

                    }
                    break;
                case 6:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackSix(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 7:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationLevelAnswerCallbackSeven(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 8:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        // Topics 8 and 9 use differently named callback classes, built with the
                        // same screen and position as the others.
                        AdShowHelper.showAd(this, new ExponentiationNextLevelCallback(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
                case 9:
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this, new ExponentiationRetryLevelCallback(this, position));
                    } else {
                        AdShowHelper.showAd(this);
                    }
                    break;
            }
        }
    }

    /**
     * The ad's previous view registration is removed first. Then a fresh fb_native_layout is
     * inflated into native_ad_container, its text fields are filled from the ad, and the view is
     * registered for clicks.
     */
    void populateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(ExponentiationLevelActivity.this);
        // Inflated with attachToRoot false so the container's LayoutParams apply, then added
        // explicitly on the next line.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, adContainer, false);
        adContainer.addView(adView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(ExponentiationLevelActivity.this, nativeAd, adContainer);
        // Cleared before adding, so the choices container holds only this AdOptionsView, at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are in the clickable list; the media and
        // icon views are passed separately.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Builds a dialog showing the exponentiation help image with a transparent window background,
     * and wires its close button.
     */
    private void showCustomDialog(ExponentiationLevelActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");
        ImageView closeView = dialog.findViewById(R.id.imageView_close);
        ImageView subImage = dialog.findViewById(R.id.img_sub_1);
        subImage.setImageResource(R.drawable.exponentiation_dia);
        // The close listener receives both this screen and the dialog it has to dismiss.
        closeView.setOnClickListener(new ExponentiationDialogDismissListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Required by ExponentiationItemClickCallback. Its body is empty, so taps reported through
     * this callback change nothing here.
     */
    @Override
    public void onItemClick(View v, final int position) {
    }

    /**
     * A known key clears the list and refills it from the matching LevelDatabase query; for
     * example, "3" loads loadExponentiation2To999Levels. An unknown key leaves the list as it was,
     * and a null key throws NullPointerException at the switch.
     */
    private void loadLevelList() {
        switch (expression) {
            case "1":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiation2aLevels());
                break;
            case "2":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiation2LevelStars());
                break;
            case "3":
                levels.clear();
                levels.addAll(levelDataHelper.loadExponentiation2To999Levels());
                break;
            case "4":
                levels.clear();
                levels.addAll(levelDataHelper.loadExponentiation2To9999Levels());
                break;
            case "5":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiationLevelStars2());
                break;
            case "6":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiation3LevelStars());
                break;
            case "7":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiation4Stars());
                break;
            case "8":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiation6Stars());
                break;
            case "9":
                levels.clear();
                levels.addAll(levelDataHelper.getExponentiationLevelStars());
                break;
        }
    }

    private void setupBackListener() {
        backView.setOnClickListener(this);
    }

    private void initViews() {
        try {
            // Without a "dia" extra this is null, and equals throws NullPointerException, which
            // the catch logs. So the dialog shows only when the extra equals "dia", as the trick
            // screen sends it.
            String check = getIntent().getStringExtra("dia");
            if (check.equals("dia")) {
                Log.e(logTag, "initView: dia");
                showCustomDialog(this);
            }
        } catch (Exception e) {
            Log.e(logTag, "initView: dialogue exception    " + e.getMessage());
        }
        instance = this;
        // Must be read before loadLevelList and the adapter, which both use it.
        expression = getIntent().getStringExtra("exp");
        clickCountOne = 0;
        clickCountTwo = 0;
        // Created before loadLevelList, which queries it.
        levelDataHelper = new LevelDatabase(this);
        backView = findViewById(R.id.iv_back);
        scoreText = findViewById(R.id.txt_score);
        loadLevelList();
        recyclerView = findViewById(R.id.recycle_view_sub);
        // Four levels per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the live levels list and the topic key, plus a digit-select listener
        // tied to this screen.
        adapter = new ExponentiationLevelAdapter(this, levels, expression, new ExponentiationDigitSelectListener(this));
        adapter.setActivity(this);
        recyclerView.setAdapter(adapter);
    }

    private void initExtras() {

    }

     /**
      * Acts only when the application's interstitial is not loaded: the old listener is detached,
      * the reference dropped and a new load requested. loadInterstitialAd must leave
      * interstitialAd non-null, because the last step sets a listener on it.
      */
     final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // The newly requested ad gets a close listener tied to this screen, replacing the null
            // listener set above.
            MainApplication.getInstance().interstitialAd.setAdListener(new ExponentiationAdCloseListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Closing the trick screen as well means one back press leaves both screens.
        if (ExponentialTrickActivity.instance != null) {
            ExponentialTrickActivity.instance.finish();
        }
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
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtract_level);
        analytics = FirebaseAnalytics.getInstance(this);
        loadNativeAd();
        initViews();
        initExtras();
        setupBackListener();
    }

    @Override
    protected void onDestroy() {
        // The native ad is released and the field nulled before super.onDestroy runs.
        if (nativeAd != null) {
            nativeAd.destroy();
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
        // The topic key and list are read again on each resume, so on first start this repeats the
        // load initViews just did. The adapter is notified because the list was refilled in place.
        expression = getIntent().getStringExtra("exp");
        loadLevelList();
        adapter.notifyDataSetChanged();
        // Shows the "score" preference, or 0 when none is stored.
        scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this, "score", 0)));
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            // A new interstitial load is requested whenever none is ready.
            MainApplication.getInstance().loadInterstitialAd();
        }
    }
}
