/*
 * Shows the level grid for one division table and routes a tapped level either into play or into
 * an ad-gated unlock. The "div" intent extra picks the table; loadLevelList fills levelItems from
 * LevelDatabase with that table's records, and DivisionAdapter shows them in a four-column grid.
 * openLevel starts DivisionDataUpdateActivity for a playable level, or hands a listener to the
 * shared interstitial ad. For a locked level it reads the stored score and calls AdShowHelper,
 * passing an unlock handler only when the score reaches AppState.unlockCost. onResume reloads the
 * list and the score, so progress made on other screens shows up when the user returns. State is
 * shared with other screens through static fields here, AppState, MainApplication and
 * DivisionActivity's counters.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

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

import app.levels.adapter.DivisionAdapter;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

public class DivisionLevelActivity extends AppCompatActivity implements DivisionAdapter.OnDivisionClickListener,View.OnClickListener {


    /**
     * Log tag used by the diagnostic messages in initViews.
     */
    private static final String TAG = "DivisionLevelActivity";

    /**
     * Static, so the values outlive any one instance of this screen. initViews resets both to 0
     * each time the screen is created.
     */
    public static int selectedLevel;
    public static int selectedIndex;
    /**
     * Copy of the "score" preference. openLevel reads it again from PrefsHelper on each
     * locked-level tap, so it never holds a stale value at the moment of the unlock check.
     */
    protected int score;
    /**
     * Set in initViews and cleared in onDestroy only while it still points at this object. That
     * way, an older instance being destroyed cannot wipe a newer one's reference.
     */
    public static DivisionLevelActivity instance;
    RecyclerView recyclerView;
    protected int starCount;
    protected LevelDatabase database;
    protected TextView scoreText;
    protected ImageView backButton;
    DivisionAdapter adapter;
    /**
     * The same list object is handed to the adapter, so loadLevelList must refill it in place
     * rather than replace it. openLevel indexes it by the adapter position it is given.
     */
    ArrayList<TimeRecord> levelItems = new ArrayList<>();
    /**
     * Holds a table key, "1" to "17", read from the "div" extra. It picks the database query in
     * loadLevelList and is forwarded unchanged as the "div" extra to DivisionDataUpdateActivity.
     */
    protected String divisionKey;
    private FirebaseAnalytics analytics;



    /**
     * Created in loadNativeAd and released in onDestroy when non-null.
     */
    NativeAd nativeAd;
    private NativeAdLayout adContainer;
    private LinearLayout nativeAdView;

    /**
     * Creates the native ad with the placement id from the string resources and attaches a
     * listener bound to this activity. It then starts an asynchronous load. onCreate calls it
     * before the views are set up.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new NativeAdListener2(this));
        nativeAd.loadAd();
    }

    @Override
    public void onDivisionClick(View view, int pos) {

    }


    /**
     * Routes a tapped level. When progressMode is 1, the level is opened for play; any other value
     * takes the locked path further down. divisionNumber, from 1 to 17, picks the AppState field
     * and the listener class, and position indexes levelItems. For example, with divisionNumber 3,
     * position 4 and no interstitial due, AppState.divideBy3Level receives the level number of
     * levelItems.get(4), and DivisionDataUpdateActivity starts with "div" set to divisionKey. A
     * divisionNumber outside 1 to 17 does nothing on either path.
     */
    final void openLevel(long progressMode, int divisionNumber, int position) {
        if (progressMode == 1) {
            // Built once before the switch and carries divisionKey, not divisionNumber. The same
            // intent object is passed to whichever ad listener is chosen.
            Intent intent = new Intent(this, DivisionDataUpdateActivity.class);
            intent.putExtra("div", divisionKey);
            // Each case writes its own AppState level field. The cases follow the same order as
            // the keys in loadLevelList: 1 is the plain division table, then 2, 3, 0.2, 0.25, 0.5,
            // 4, 5, 6, 7, 8, 9, 15, 20, 25, 40 and 50.
            switch (divisionNumber) {
                case 1:
                    // When showInterstitialAd returns true, this branch only swaps the shared
                    // interstitial's listener for one holding the position and intent. It sets no
                    // AppState field and starts no activity itself.
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new FirstLevelAdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        // levelItems.get(position) throws if position is past the end of the list.
                        // The exception is caught and printed, and the activity is then not
                        // started. The level number is narrowed by the (int) cast before it is
                        // stored.
                        try {
                            AppState.divisionLevel = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new SecondLevelAdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy2Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 3:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new ThirdLevelAdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divideBy3Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 4:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new AdThenIntentListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy0_2Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new AdThenIntentListenerDa(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy0_25Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 6:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new AdThenIntentListenerEa(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy0_5Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 7:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new AdThenIntentListenerFa(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy4Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 8:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new AdThenIntentListenerGa(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy5Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 9:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new AdThenIntentListenerHa(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy6Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 10:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division10AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy7Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 11:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division11AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy8Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 12:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division12AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy9Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 13:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division13AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy15Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 14:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division14AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy20Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 15:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division15AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy25Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 16:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new Division16AdListener(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy40Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 17:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                               new InterstitialOpenLevel17(DivisionLevelActivity.this,position,intent));
                    } else {
                        try {
                            AppState.divisionBy50Level = (int) levelItems.get(position).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

            }


        } else {

            // Locked-level path, reached for any progressMode other than 1. No intent is built
            // here. Cases 2 to 17 repeat case 1's score check and differ only in the handler class
            // handed to AdShowHelper.
            switch (divisionNumber) {
                case 1:{
                    // The score is read fresh from preferences, default 0, and kept in the score
                    // field. For example, with a stored score of 30 and an unlockCost of 50, only
                    // the plain ad is shown; at 50 or above, the handler is passed as well.
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    // Reaching AppState.unlockCost, inclusive, passes an unlock callback to
                    // AdShowHelper for this table and position. Below it, only the ad is shown,
                    // and no callback is passed.
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelAAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 2:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelBAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 3:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelCAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 4:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelDAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 5:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelAdvanceCallback(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 6:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelResetCallback(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 7:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelGAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 8:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelHAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 9:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelSetupCallback(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 10:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelJAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 11:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelUnlockCallback(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 12:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelLAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 13:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelMAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 14:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelNAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 15:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelOAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 16:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelPAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }
                case 17:{
                    score = PrefsHelper.getIntPref(this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(DivisionLevelActivity.this, new LevelQAdvanceHandler(this, position));
                    }
                    else {
                        AdShowHelper.showAd(DivisionLevelActivity.this);
                    }
                    break;
                }

            }
        }
    }

    /**
     * Fills the layout with a loaded ad's content. unregisterView runs first to drop any earlier
     * registration of this ad object before new views are registered. The fb_native_layout is
     * inflated without attaching, so that its own layout params are resolved against the
     * container; it is then added to native_ad_container explicitly.
     */
    void bindNativeAd(NativeAd nativeAd){
        nativeAd.unregisterView();

        adContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Add the Audience Network ad to the native ad view
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, adContainer, false);
        adContainer.addView(nativeAdView);

        // findViewById here searches the whole activity window, which includes the inflated ad
        // layout only because it was added on the line above.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adContainer);
        // The choices container is cleared before the AdOptionsView goes in at index 0, so binding
        // again does not stack a second options view there.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView nativeAdSponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action. The text is still set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button react to taps. The media and icon views are
        // passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Replaces the shared interstitial only when the current one has not finished loading. Its
     * listener is cleared first, then the field is nulled and a new load is started. The final
     * line dereferences the field again, so it relies on loadInterstitialAd assigning a new object
     * before it returns. MainApplication.interstitialAd must also be non-null on entry, since
     * isAdLoaded is called on it.
     */
    final void reloadInterstitialAd() {

        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();

            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdCloseListener(DivisionLevelActivity.this));
        }
    }




    /**
     * Shows the help dialog built from the custom_dialoge layout with the division_dia image. The
     * close icon gets a DialogDismissClickListener holding the dialog. The window background is
     * set to transparent so that only the layout's own drawing shows around the content.
     */
    private void showInfoDialog(DivisionLevelActivity divisionLevelActivity){
        final Dialog dialog = new Dialog(divisionLevelActivity);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");

        // set the custom dialog components
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_close);
        ImageView mimg1 = (ImageView) dialog.findViewById(R.id.img_sub_1);

            mimg1.setImageResource(R.drawable.division_dia);


        imageView.setOnClickListener(new DialogDismissClickListener(divisionLevelActivity, dialog));
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }
    /**
     * Refills levelItems from the query that matches divisionKey, clearing it first so that
     * records do not pile up across calls from initViews and onResume. An unknown key leaves the
     * list as it was. A null divisionKey makes the String switch throw NullPointerException, so
     * the "div" extra must be present.
     */
    private void loadLevelList() {
        switch (divisionKey) {

            case "1":
                levelItems.clear();
                levelItems.addAll(database.getDivisionLevelStars());
                break;
            case "2":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy2LevelStars());
                break;
            case "3":
                levelItems.clear();
                levelItems.addAll(database.getDivideBy3Levels());
                break;
            case "4":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy0_2LevelStars());
                break;
            case "5":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy0_2_5LevelStars());
                break;
            case "6":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy05LevelStars());
                break;
            case "7":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy4LevelStars());
                break;
            case "8":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy5Levels());
                break;
            case "9":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy6Levels());
                break;
            case "10":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy7Stars());
                break;
            case "11":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy8Stars());
                break;
            case "12":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy9Levels());
                break;
            case "13":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy15LevelStars());
                break;
            case "14":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy20Levels());
                break;
            case "15":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy25Levels());
                break;
            case "16":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy40Levels());
                break;
            case "17":
                levelItems.clear();
                levelItems.addAll(database.getDivisionBy50LevelStars());
                break;
        }
    }

    /**
     * Only the back icon is handled here; clicks from any other view id fall through and are
     * ignored. The listener is attached in setBackListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
        }

    }

    /**
     * Needs backButton, which initViews assigns, so it has to run after initViews.
     */
    private  void setBackListener(){
        backButton.setOnClickListener(this);
    }

    /**
     * Sets up the screen in a fixed order. The optional dialog comes first, then the static fields
     * and divisionKey, then the database and views. The list is loaded before the adapter is
     * created, so the grid starts out populated.
     */
    private void initViews(){

        try {
            // When the "dia" extra is missing, str is null and equals throws NullPointerException.
            // The catch below logs it and the dialog is simply not shown. Any other value also
            // skips the dialog.
            String str = getIntent().getStringExtra("dia");
            if(str.equals("dia")){
                Log.e(TAG, "initView: dia");
                showInfoDialog(DivisionLevelActivity.this);
            }
        }
        catch (Exception e){
            Log.e(TAG, "initView: dialogue exception    "+e.getMessage());
        }

        instance = this;

        divisionKey = getIntent().getStringExtra("div");



        selectedLevel = 0;
        selectedIndex = 0;

        // This database object is what loadLevelList queries on every later reload, including each
        // onResume.
        database = new LevelDatabase(this);

        backButton = findViewById(R.id.iv_back);
        scoreText = findViewById(R.id.txt_score);

        loadLevelList();

        recyclerView = findViewById(R.id.recycle_view_sub);
        // The grid shows four levels per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets levelItems itself. Later refills in loadLevelList change what it shows
        // once notifyDataSetChanged is called. Row taps go to DivisionLevelSelectListener, which is bound
        // to this activity.
        adapter = new DivisionAdapter(this, levelItems, divisionKey,new DivisionLevelSelectListener(this));
        adapter.setActivity(this);
        recyclerView.setAdapter(adapter);

    }

    private void setupExtras() {


    }

    /**
     * Leaving this screen also finishes DivisionTrickActivity when its static instance is set. It
     * then zeroes every DivisionActivity counter from 1 to 17 so the next visit starts from zero.
     * finish runs after super.onBackPressed, so the activity ends even if the superclass handled
     * the press in another way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if (DivisionTrickActivity.instance != null)
            DivisionTrickActivity.instance.finish();


        DivisionActivity.division1Counter = 0;
        DivisionActivity.division2Counter = 0;
        DivisionActivity.division3Counter = 0;
        DivisionActivity.division4Counter = 0;
        DivisionActivity.division5Counter = 0;
        DivisionActivity.division6Counter = 0;
        DivisionActivity.division7Counter = 0;
        DivisionActivity.division8Counter = 0;
        DivisionActivity.division8Counter = 0;
        DivisionActivity.division9Counter = 0;
        DivisionActivity.division10Counter = 0;
        DivisionActivity.division11Counter = 0;
        DivisionActivity.division12Counter = 0;
        DivisionActivity.division13Counter = 0;
        DivisionActivity.division14Counter = 0;
        DivisionActivity.division15Counter = 0;
        DivisionActivity.division16Counter = 0;
        DivisionActivity.division17Counter = 0;
    }

    /**
     * The layout is activity_subtract_level. The native ad load starts before the views exist;
     * bindNativeAd looks up its containers when it runs. initViews must precede setBackListener,
     * because backButton is only assigned inside initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtract_level);
        analytics = FirebaseAnalytics.getInstance(this);
        loadNativeAd();
        initViews();
        setupExtras();
        setBackListener();
    }

    /**
     * Releases the native ad before super.onDestroy. The static instance is cleared only when it
     * still refers to this activity.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        System.gc();
    }

    /**
     * onResume runs after onCreate, so the adapter already exists here. The "div" extra is re-read
     * and the list is reloaded and redrawn, so star or progress changes saved by other screens
     * show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        divisionKey = getIntent().getStringExtra("div");
        loadLevelList();
        adapter.notifyDataSetChanged();

// Shows the stored score, or 0 when none has been saved yet.
scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this, "score", 0)));

            // Starts loading the shared interstitial ahead of time when none is ready, so one can
            // be available for the next level tap.
            if (!MainApplication.getInstance().isInterstitialLoaded())
                MainApplication.getInstance().loadInterstitialAd();

    }
}
