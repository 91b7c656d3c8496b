/*
 * Shows the level grid for one square-trick category and routes a tap on a level either to the
 * level screen or to an unlock prompt. The category string from the "squ" extra picks which
 * LevelDatabase query fills levelList, and that list is passed to a four-column RecyclerView
 * adapter. handleItemClick takes a lock flag, a branch number and a row index. For an unlocked
 * level it records the level number in an AppState counter and starts SquareDataUpdateActivity,
 * either directly or by handing the intent to an interstitial-ad listener. For a locked level it
 * compares the stored score with AppState.unlockCost. onResume reloads the rows and the score on
 * every return, and a Facebook native ad and an optional help dialog are shown alongside.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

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

import app.levels.adapter.AdditionLevelAdapter;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * onRowClick is empty, so the adapter's row callback does nothing here. View.OnClickListener
 * serves the back button, which setupListeners wires to this activity.
 */
public class SquareLevelActivity extends AppCompatActivity
        implements AdditionLevelAdapter.AdditionRowClickListener, View.OnClickListener {

    /**
     * Lets other classes reach the live screen through a static field. It is null before the first
     * creation and after the current screen is destroyed.
     */
    public static SquareLevelActivity instance=null;
    /**
     * Tag for the Log.e calls in handleItemClick and initViews. It is the plain class name.
     */
    static final String logTag = SquareLevelActivity.class.getSimpleName();


    /**
     * Category as a string, read from the "squ" extra in initViews and again in each onResume.
     * loadLevelItems recognises "1" to "17", and handleItemClick passes the same value to the
     * level screen under the same key.
     */
    protected String category;
    protected TextView scoreText;
    protected int selectedLevel;
    /**
     * Scratch copy of the stored score, re-read from the "score" preference before each unlock
     * check in swither.
     */
    protected int score;

    protected ImageView backButton;
    /**
     * Source of the level rows. It is built in initViews before loadLevelItems first runs, so its
     * creation must stay ahead of that call.
     */
    protected LevelDatabase dataHelper;

    RecyclerView recyclerView;
    /**
     * Rows shown in the grid. loadLevelItems clears and refills this same object rather than
     * replacing it, so the reference handed to the adapter in initViews stays the one being
     * filled.
     */
    ArrayList<TimeRecord> levelList = new ArrayList<>();
    /**
     * Created once in initViews. onResume calls notifyDataSetChanged on it after each refill, so
     * it must exist before the first resume; onCreate's order ensures that.
     */
    AdditionLevelAdapter levelAdapter;

            /**
             * Starts an asynchronous Facebook native ad request, with results going to
             * NativeLevelAdListener, which receives this activity. The NativeAd is kept in a field
             * so onDestroy can destroy it.
             */
            private void loadNativeAd() {

                // The placement id comes from the facebook_native_id string resource.
                nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
                nativeAd.setAdListener(new NativeLevelAdListener(this));
                nativeAd.loadAd();
            }




    /**
     * Only an intValue of 1 counts as unlocked, adid selects one of seventeen branches, and index
     * is the row position in levelList. Each branch has its own AppState.levelCountN field and its
     * own interstitial listener class. An adid outside 1 to 17 matches no case on either path, so
     * nothing happens.
     */
    final void handleItemClick(long intValue, int adid, int index) {
        // unlocked level: open it, after an interstitial ad when one is shown
        if (intValue == 1L) {
            // The level screen gets the same "squ" category string this screen was opened with, so
            // both screens stay on one category.
            Intent intent = new Intent(SquareLevelActivity.this, SquareDataUpdateActivity.class);
            intent.putExtra("squ", SquareLevelActivity.this.category);
            // The seventeen cases are identical except for the AppState counter they write and the
            // listener class they use, so a change to the pattern has to be repeated in every
            // case.
            switch (adid) {
                case 1:


                    // When showInterstitialAd returns true, the launch is handed to
                    // FirstLevelLaunchAdListener along with the row index and the prepared intent,
                    // and this method starts nothing itself. The listener is set on the
                    // application-wide interstitialAd after showInterstitialAd has been called.
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                                new FirstLevelLaunchAdListener(this, index, intent));
                        // Returning here leaves the AppState counter unwritten by this method; on
                        // the ad path the level number is not recorded here.
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            // Stores the tapped row's level number in the counter for this branch,
                            // narrowed to int by the cast, before the level screen starts.
                            AppState.levelCount1 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }


                case 2:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                                new SecondLevelLaunchAdListener(this, index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount2 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 3:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(
                                new ThirdLevelLaunchAdListener(this, index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount3 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 4:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new FourthLevelLaunchAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount4 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 5:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new FifthLevelLaunchAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount5 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 6:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SixthLevelLaunchAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount6 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 7:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new PendingLevelAAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount7 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 8:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new PendingLevelBAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount8 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 9:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new PendingLevelCAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount9 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 10:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new PendingLevelDAdListener(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount10 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 11:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherFb(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount11 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 12:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherGb(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount12 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 13:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherHb(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount13 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 14:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherIb(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount14 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                case 15:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherWa(this,
                                index, intent));
                        return;
                    }else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount15 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Here and in case 16 the return sits after the if-else, but both branches
                    // still end the method, as in the other cases.
                    return;

                case 16:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherXa(this,
                                index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount16 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;

                case 17:
                    if (MainApplication.getInstance().showInterstitialAd()) {
                        MainApplication.getInstance().interstitialAd.setAdListener(new SquareLevelAdLauncherYa(this, index, intent));
                        return;
                    } else {
                        try {
                            Log.e(logTag, "onItemClick: try if    ");
                            AppState.levelCount17 = (int) levelList.get(index).getLevelNumber();
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }



            }
        } else {

            // Any flag other than 1, such as 0, is treated as locked and handed to swither with
            // the same branch number and row.
            swither(adid, index);

        }

    }

    // locked level: offer unlocking only when the score reaches the threshold
    private void swither(int adid, int index) {
        // Each case re-reads the stored "score" preference, which defaults to 0 when it was never
        // saved, and shows the unlock dialog when the score is at least AppState.unlockCost. For
        // example, a stored score of 40 against a cost of 50 shows the not-enough-score dialog,
        // while a score of 50 or more shows the unlock dialog. The cases differ only in the
        // callback class, which receives this activity and the row index.
        switch (adid) {
            case 1:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);

                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new PrimaryLevelCompleteCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                // Returning at once keeps the later cases from running. An adid outside 1 to 17
                // falls past every case and shows no dialog.
                return;
            case 2:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new SecondaryLevelCompleteCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 3:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelNextCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 4:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelRetryCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 5:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelSkipCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 6:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelRestartCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 7:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelResumeCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 8:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelReviewCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 9:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelHintCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 10:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelBackCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 11:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelPreviewCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 12:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelReloadCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);

                return;
            case 13:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelPlayCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 14:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelStartCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
            case 15:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new LevelFinishCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);

                return;

            case 16:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new NextLevelCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;

            case 17:
                score =  0;
                score = PrefsHelper.getIntPref(SquareLevelActivity.this, "score", 0);
                if (score >= AppState.unlockCost)
                    AdShowHelper.showUnlockDialog(this, new RetryLevelCallback(this, index));
                else
                    AdShowHelper.showNotEnoughScoreDialog(this);
                return;
        }

    }

    /**
     * Left empty. The adapter is built with a separate LevelSelectClickListener, and this override
     * only satisfies AdditionLevelAdapter.AdditionRowClickListener.
     */
    @Override
    public void onRowClick(View v, int index) {
    }

    @Override
    public void onBackPressed() {
        // The default back handling of the activity runs first; the explicit finish follows it.
        super.onBackPressed();

        finish();
        // Also closes the SquareTrickActivity screen when its static reference is set, so backing
        // out of the level grid leaves that screen as well instead of returning to it.
        if (SquareTrickActivity.activeInstance != null)
            SquareTrickActivity.activeInstance.finish();
        // Resets seventeen static counters on SquareActivity, one per category, in the same order
        // in which loadLevelItems lists categories 1 to 17. Because the fields are static they
        // keep their values across screens until they are reset here.
        SquareActivity.countBtw10To19=0;
        SquareActivity.countBtw20To29=0;
        SquareActivity.countBtw30To39=0;
        SquareActivity.countEndIn5=0;
        SquareActivity.countEndIn05=0;
        SquareActivity.countEndIn15=0;
        SquareActivity.countEndIn25=0;
        SquareActivity.countEndIn75=0;
        SquareActivity.countEndIn95=0;
        SquareActivity.countEndIn125=0;
        SquareActivity.countBtw40To49=0;
        SquareActivity.countBtw50To59=0;
        SquareActivity.countBtw60To69=0;
        SquareActivity.countBtw70To79=0;
        SquareActivity.countBtw80To89=0;
        SquareActivity.countBtw90To99=0;
        SquareActivity.countBtw100To109=0;

    }


    /**
     * Kept as a field so onDestroy can release it. It stays null until loadNativeAd runs in
     * onCreate.
     */
    NativeAd nativeAd;
    /**
     * Root of the inflated fb_native_layout. The ad's title, body, media, icon and button views
     * are looked up inside it.
     */
    private LinearLayout nativeAdView;
    /**
     * The native_ad_container from the activity layout, which receives nativeAdView.
     */
    private NativeAdLayout adContainer;

    /**
     * Creates the native ad view from the loaded ad and displays it to the user.
     *
     * @param nativeAd the loaded native ad
     */
    void populateNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any views registered earlier, before new ones are registered at the
        // end of this method.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        adContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, adContainer, false);
        // The view was inflated with attachToRoot false, so it takes the container's layout
        // parameters without being attached, and this call is what adds it.
        adContainer.addView(nativeAdView);



        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // AdOptionsView is built from this ad and the container. It goes into
        // ad_choices_container, which is looked up on the activity rather than inside
        // nativeAdView.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, adContainer);
        // Clearing first keeps a single options view in the holder, and index 0 places it ahead of
        // any other child.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // The icon and media views are passed to registerViewForInteraction below rather than
        // filled here. Only the text views and the button receive values directly.
        AdIconView  nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action. Its text is still set on the next line.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());



        // The title and the call to action are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Body, social context and sponsored label are left out of this list, so taps on them are
        // not registered with the ad.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the ad to the whole nativeAdView, together with the media and icon views the SDK
        // fills and the click list built above.
        nativeAd.registerViewForInteraction(
                nativeAdView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }






    /**
     * Builds and shows a one-off help dialog from the custom_dialoge layout, with the square_dia
     * picture placed in its img_sub_1 image view. DismissDialogClickListener2 receives both this
     * activity and the dialog.
     */
    private void showCustomDialog(SquareLevelActivity context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");

        // set the custom dialog components - close icon and image
        ImageView image = dialog.findViewById(R.id.imageView_close);
        ImageView textView = dialog.findViewById(R.id.img_sub_1);



        textView.setImageResource(R.drawable.square_dia);
// if the close icon is clicked, close the custom dialog
        image.setOnClickListener(new DismissDialogClickListener2(this,dialog));

        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }



    /**
     * Assigned in onCreate from FirebaseAnalytics.getInstance.
     */
    private FirebaseAnalytics analytics;


    /**
     * Maps the category string to one LevelDatabase query and replaces the contents of levelList
     * with the result. The first switch uses the usual string-switch form: it compares
     * String.hashCode values and then confirms with equals, so a hash collision cannot pick the
     * wrong case. The strings "1" to "17" become indexes 0 to 16. The category must be non-null,
     * because hashCode is called on it directly.
     */
    private void loadLevelItems() {
        String str = this.category;
        int index = -1;

        switch (str.hashCode()) {
            // A one-character string's hashCode is its char code, so "1" gives 49 and "9" gives
            // 57.
            case 49:
                if (str.equals("1")) {
                    index = 0;
                }
                break;
            case 50:
                if (str.equals("2")) {
                    index = 1;
                }
                break;
            case 51:
                if (str.equals("3")) {
                    index = 2;
                }
                break;
            case 52:
                if (str.equals("4")) {
                    index = 3;
                }
                break;
            case 53:
                if (str.equals("5")) {
                    index = 4;
                }
                break;
            case 54:
                if (str.equals("6")) {
                    index = 5;
                }
                break;
            case 55:
                if (str.equals("7")) {
                    index = 6;
                }
                break;
            case 56:
                if (str.equals("8")) {
                    index = 7;
                }
                break;
            case 57:
                if (str.equals("9")) {
                    index = 8;
                }
                break;
            // Two-character strings hash as 31 times the first char plus the second. For example,
            // "10" is 31*49+48 = 1567, and "17" is 31*49+55 = 1574.
            case 1567:
                if (str.equals("10")) {
                    index = 9;
                }
                break;

            case 1568:
                if (str.equals("11")) {
                    index = 10;
                }
                break;
            case 1569:
                if (str.equals("12")) {
                    index = 11;
                }
                break;
            case 1570:
                if (str.equals("13")) {
                    index = 12;
                }
                break;
            case 1571:
                if (str.equals("14")) {
                    index = 13;
                }
                break;
            case 1572:
                if (str.equals("15")) {
                    index = 14;
                }
                break;
            case 1573:
                if (str.equals("16")) {
                    index = 15;
                }
                break;
            case 1574:
                if (str.equals("17")) {
                    index = 16;
                }
                break;
            // Any other string, such as "0" or "18", leaves index at -1.
            default:
                break;
        }

        // An index from 0 to 16 selects the query. Each case clears levelList before addAll, so
        // rows do not pile up across repeated onResume calls.
        switch (index) {
            case 0:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareBetween10To19Levels());
                return;

            case 1:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareBetween20To29Levels());
                return;

            case 2:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareBetween30To30Levels());
                return;
            case 3:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareEndingIn5LevelStars());
                return;

            case 4:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.loadSquareEndingIn05Levels());
                return;

            case 5:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareEndingIn15Levels());
                return;

            case 6:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.loadSquareEndingIn25Levels());
                return;

            case 7:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareEndingIn75LevelStars());
                return;

            case 8:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareEndingIn95Levels());
                return;

            case 9:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getAllSquareEndingIn125Levels());
                return;

            case 10:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareBetween40To49Levels());
                return;

            case 11:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.findAllSquare50To59LevelStars());
                return;

            case 12:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.findAllSquare60To69LevelStars());
                return;

            case 13:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.loadSquareBetween70To79LevelStars());
                return;

            case 14:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.loadAllSquareBetween80To89LevelStars());
                return;
            case 15:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.loadSquareBetween90To99Levels());
                return;

            case 16:
                this.levelList.clear();
                this.levelList.addAll(this.dataHelper.getSquareBetween100To109Levels());
                return;
            // An unrecognised category returns without clearing, so levelList keeps whatever it
            // held; on the first call that is an empty list.
            default:
                return;
        }
    }

    /**
     * Must run after initViews, because backButton is only assigned there. The click arrives in
     * onClick.
     */
    private void setupListeners() {
        this.backButton.setOnClickListener(this);
    }

    /**
     * Reads the intent extras, builds the database helper and the views, loads the rows and
     * attaches the adapter. Any step that uses category or dataHelper must stay after the line
     * that assigns it.
     */
    private void initViews() {

        try {
            // getStringExtra returns null when "dia" was not sent, so calling equals on it throws
            // a NullPointerException, which the catch below logs. Only an extra equal to "dia"
            // opens the help dialog.
            if (getIntent().getStringExtra("dia").equals("dia")) {
                Log.e(logTag, "initView: dia" );
                showCustomDialog(this);
            }

        } catch (Exception e) {
            Log.e(logTag, "initView: dialogue exception    "+e.getMessage() );
        }
        // The static instance is set on every creation, and it is cleared when this activity is
        // destroyed.
        instance=this;
        // The "squ" extra gives the category and is read before loadLevelItems, which depends on
        // it.
        this.category = getIntent().getStringExtra("squ");
        this.dataHelper = new LevelDatabase(this);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.scoreText = (TextView) findViewById(R.id.txt_score);
        loadLevelItems();
        this.recyclerView = findViewById(R.id.recycle_view_sub);
        // Four columns per row in the level grid.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter receives this activity, the levelList object, the category and a
        // LevelSelectClickListener bound to this activity. setActivity then passes it the activity
        // a second time through a setter.
        this.levelAdapter =
                new AdditionLevelAdapter(this, this.levelList, this.category, new LevelSelectClickListener(this));
        levelAdapter.setActivity(this);
        this.recyclerView.setAdapter(this.levelAdapter);

    }

    private void initExtras() {
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so any other id is ignored.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Uses the activity_subtract_level layout. Every findViewById in initViews and
            // populateNativeAd depends on it being set first.
            setContentView(R.layout.activity_subtract_level);
            this.analytics = FirebaseAnalytics.getInstance(this);
        // Starts the native ad request before initViews; the request completes asynchronously.
        loadNativeAd();
            initViews();
            initExtras();
            // Runs last because it uses backButton, which initViews assigns.
            setupListeners();


    }

    @Override
    protected void onDestroy() {
        // Releases the native ad when one was created.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Clears the static reference only if it still points at this screen, so destroying an
        // older screen does not clear a newer one that initViews has already stored.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // Asks the runtime for a garbage collection after teardown. The JVM may ignore the
        // request.
        System.gc();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The category and rows are reloaded on each resume, so progress made in the level screen
        // shows on return. The adapter is notified after the list is refilled.
        this.category = getIntent().getStringExtra("squ");
        loadLevelItems();
        this.levelAdapter.notifyDataSetChanged();
        TextView textView = this.scoreText;
        // The score label shows the stored "score" preference, or 0 when none has been saved.
        textView.setText(String.valueOf(PrefsHelper.getIntPref(this, "score", 0)));
        // Requests an interstitial when the application does not hold a loaded one, so one can be
        // ready for the next level tap in handleItemClick.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
    }



    /**
     * When the shared interstitial is not loaded, it is discarded and a fresh one is requested
     * with LevelAdCloseListener attached. When it is already loaded, nothing changes.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            // Detaches the old listener before the reference is dropped, so the discarded ad keeps
            // no listener set by this code.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;

            // The next line calls setAdListener on interstitialAd, so this relies on
            // loadInterstitialAd assigning a new instance to that field. Otherwise the field would
            // still be null at that point.
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdCloseListener(this));
        }
    }
}
