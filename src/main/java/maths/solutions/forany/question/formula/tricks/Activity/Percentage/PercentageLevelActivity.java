/*
 * Shows the level grid for one percentage trick type, chosen by the "per" intent extra, and routes
 * level taps either into PercentageDataUpdateActivity or into a score-gated unlock. onCreate
 * builds the views and loads the type's TimeRecord rows from LevelDatabase into the levels list,
 * which is the same list object handed to PercentageLevelAdapter. onResume refills that list in
 * place and refreshes the adapter and the score label. onLevelItemClick stores the tapped row's
 * level number in the matching AppState.levelProgress field and starts the next screen, or hands
 * the row index and intent to an interstitial listener when MainApplication shows an ad. A
 * Facebook native ad is requested on create, bindNativeAd fills the native_ad_container from a
 * loaded ad, and onDestroy releases it.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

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

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import app.levels.adapter.PercentageLevelAdapter;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Ads.AdShowHelper;

public class PercentageLevelActivity extends AppCompatActivity implements PercentageLevelAdapter.PercentageItemClickCallback, View.OnClickListener {

    static final String LOG_TAG = "PercentageLevelActivity";
    /**
     * Set in initViews and cleared in onDestroy only while it still points at this object, so
     * destroying an older activity never clears a newer one that has already replaced it.
     */
    public static PercentageLevelActivity instance;
    private FirebaseAnalytics analytics;
    /**
     * Created in initViews over the levels list; onResume calls notifyDataSetChanged on it, which
     * works only because onCreate runs initViews before the first onResume.
     */
    PercentageLevelAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Created in loadNativeAd and released in onDestroy, where the null check guards against an ad
     * that was never created.
     */
    NativeAd nativeAd;
    /**
     * One list object for the whole life of the activity: loadLevels clears and refills it in
     * place and the adapter holds the same reference, so assigning a new list here would leave the
     * adapter showing stale rows.
     */
    ArrayList<TimeRecord> levels = new ArrayList<>();
    int selectedIndex;
    /**
     * Last value read from the "score" preference in onLevelItemClick, compared against
     * AppState.unlockCost to decide whether a locked level can be opened.
     */
    int score;
    /**
     * Shows the stored "score" preference and is rewritten on every onResume, so a score changed
     * on another screen appears on return.
     */
    protected TextView scoreText;
    protected LevelDatabase dataSource;
    protected ImageView backButton;
    /**
     * Taken from the "per" extra in initViews and again in onResume; loadLevels recognises "1" to
     * "18", and the same string is passed unchanged to the adapter and to
     * PercentageDataUpdateActivity.
     */
    protected String percentageType;
    private LinearLayout nativeAdView;
    private NativeAdLayout nativeAdLayout;

    /**
     * Starts the Facebook native ad request with the id from resources and attaches a
     * LevelNativeAdListener bound to this activity; nothing is shown here, since the ad views are
     * filled by bindNativeAd.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new LevelNativeAdListener(this));
        nativeAd.loadAd();
    }

    private void initExtras() {

    }

    /**
     * The adapter's callback method is left empty, so clicks delivered through it have no effect;
     * level opening and unlocking run through onLevelItemClick.
     */
    @Override
    public void onItemClick(View view, int position) { }


    /**
     * Fills the native ad slot from a loaded ad: it detaches any earlier binding, inflates
     * fb_native_layout into native_ad_container, puts the AdChoices view first in
     * ad_choices_container, copies the ad's texts, then registers the views for interaction.
     */
    void bindNativeAd(NativeAd nativeAd) {
        // Unregistering first detaches the ad from views it was bound to earlier, before
        // registerViewForInteraction binds it again at the end.
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot false the inflated LinearLayout itself is returned rather than the
        // parent, so it can be cast and then added to the container explicitly.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing before adding keeps exactly one AdChoices view in the container, even across
        // repeated binds.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is set either way.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button go in the clickable list; the media and
        // icon views are passed to registerViewForInteraction as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    // value 1 opens the level (behind an interstitial when one is shown); any other value checks the score first
    final void onLevelItemClick(long value, int option, int i) {
        // The intent is built before the switch so each case can either start it directly or hand
        // it to its interstitial listener. With value 1 and an option outside 1 to 18, the default
        // case does nothing and no screen starts.
        if (value == 1){
            Intent intent = new Intent(PercentageLevelActivity.this, PercentageDataUpdateActivity.class);
            // The type string travels under the same "per" key this activity reads from its own
            // intent.
            intent.putExtra("per",percentageType);
            // Option picks the type's level field in AppState (levelProgress1 to 18) and, when an
            // interstitial is shown, one listener class. All eighteen cases follow the same pattern.
            switch (option) {
                case 1:
                    // When an interstitial is shown, the listener gets the row index and the
                    // prepared intent. The listener writes the level field; nothing is started here on
                    // that path.
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new PercentageLevelFirstAdListener(this, i, intent));
                    }else {
                        // Worked case with no interstitial: option 1 and i = 2 read levels.get(2);
                        // if its level number is 3, AppState.levelProgress1 becomes 3 before
                        // startActivity, so the field is already set when the intent is sent. The
                        // list read sits inside the try, so an index past the end of levels is
                        // caught and printed and no activity starts.
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress1 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 2:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new PercentageLevelSecondAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress2 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 3:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new PercentageLevelThirdAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress3 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 4:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new PercentageLevelFourthAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress4 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 5:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new PercentageLevelFifthAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress5 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 6:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new PercentageLevelSixthAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress6 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 7:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        // From option 7 on, the listener classes carry other names
                        // (FirstCategoryLaunchAdListener and so on), but each still receives this
                        // activity, the row index and the prepared intent, as in cases 1 to 6.
                        MainApplication.getInstance().interstitialAd.setAdListener(new FirstCategoryLaunchAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress7 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 8:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new SecondCategoryLaunchAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress8 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 9:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new ThirdCategoryLaunchAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress9 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 10:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new FourthCategoryLaunchAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress10 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 11:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new FifthCategoryLaunchAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress11 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 12:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new SixthCategoryLaunchAdListener(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress12 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 13:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerTwo(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress13 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 14:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerThree(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress14 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 15:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerOne(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress15 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;

                case 16:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdIntentListenerFour(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress16 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 17:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialOpenLevel17(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress17 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                case 18:
                    if (MainApplication.getInstance().showInterstitialAd()){
                        MainApplication.getInstance().interstitialAd.setAdListener(new LevelAdvanceListener18(this, i, intent));
                    }else {
                        try {
                            Log.e(LOG_TAG, "onItemClick: try if    ");
                            AppState.levelProgress18 = (int) levels.get(i).getLevelNumber();
                            startActivity(intent);
                        } catch (
                                Exception e) {
                            e.printStackTrace();

                        }
                    }
                    break;
                default:
                    break;
            }
        }else {
            // Every value other than 1 comes here. The stored score (0 when unset) is compared
            // with AppState.unlockCost; when it reaches the cost, an ad is shown through
            // AdShowHelper with an option-specific listener that receives i, and the method
            // returns. For example, with an unlock cost of 50, a score of 50 passes because the
            // test is >=, while 49 breaks out of the switch and reaches showInsufficientScore.
            switch (option) {
                case 1:
                    // The score is reread from preferences on each tap instead of being taken from
                    // the label, so it reflects changes made since the last onResume.
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener1(this,i));
                        return;
                    }
                    break;
                case 2:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener2(this,i));
                        return;
                    }
                    break;
                case 3:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener3(this,i));
                        return;
                    }
                    break;
                case 4:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener4(this,i));
                        return;
                    }
                    break;
                case 5:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener5(this,i));
                        return;
                    }
                    break;
                case 6:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener6(this,i));
                        return;
                    }
                    break;
                case 7:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener7(this,i));
                        return;
                    }
                    break;
                case 8:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener8(this,i));
                        return;
                    }
                    break;
                case 9:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener9(this,i));
                        return;
                    }
                    break;
                case 10:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener10(this,i));
                        return;
                    }
                    break;
                case 11:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener11(this,i));
                        return;
                    }
                    break;
                case 12:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener12(this,i));
                        return;
                    }
                    break;
                case 13:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelAdvanceListener13(this,i));
                        return;
                    }
                    break;
                case 14:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        // Options 14 to 18 use differently named callbacks
                        // (LevelAlternateCallback, LevelNextCallback, LevelRetryCallback,
                        // LevelNextCallback2, LevelSkipCallback) in the place
                        // LevelAdvanceListener1 to 13 hold for the lower options.
                        AdShowHelper.showAd(this,new LevelAlternateCallback(this,i));
                        return;
                    }
                    break;
                case 15:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelNextCallback(this,i));
                        return;
                    }
                    break;
                case 16:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelRetryCallback(this,i));
                        return;
                    }
                    break;
                case 17:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelNextCallback2(this,i));
                        return;
                    }
                    break;
                case 18:
                    score = PrefsHelper.getIntPref(PercentageLevelActivity.this, "score", 0);
                    if (score >= AppState.unlockCost) {
                        AdShowHelper.showAd(this,new LevelSkipCallback(this,i));
                        return;
                    }
                    break;

                // An unknown option returns without the insufficient-score message, unlike cases 1
                // to 18, which fall through to it on a low score.
                default:
                    return;
            }
            // Reached only by a break from cases 1 to 18, that is, when the stored score is below
            // AppState.unlockCost.
            AdShowHelper.showInsufficientScore(PercentageLevelActivity.this);
        }
    }


    /**
     * Closes this screen and the published PercentageTrickActivity, then zeroes the completion
     * counters; the explicit finish() closes this activity regardless of what
     * super.onBackPressed() does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The null check covers the case where no PercentageTrickActivity instance is published.
        if (PercentageTrickActivity.instance != null) {
            PercentageTrickActivity.instance.finish();
        }
        // Resets all eighteen completion counters in PercentageActivity to 0 when this screen is left
        // with back.
        PercentageActivity.completedMultiplication = 0;
        PercentageActivity.completedMultiplicationBy02 = 0;
        PercentageActivity.completedMultiplicationBy0225 = 0;
        PercentageActivity.completedMultiplicationBy05 = 0;
        PercentageActivity.completedMultiplicationBy2 = 0;
        PercentageActivity.completedMultiplicationBy3 = 0;
        PercentageActivity.completedMultiplicationBy4 = 0;
        PercentageActivity.completedMultiplicationBy5 = 0;
        PercentageActivity.completedMultiplicationBy6 = 0;
        PercentageActivity.completedMultiplicationBy7 = 0;
        PercentageActivity.completedMultiplicationBy8 = 0;
        PercentageActivity.completedMultiplicationBy9 = 0;
        PercentageActivity.completedMultiplicationBy15 = 0;
        PercentageActivity.completedMultiplicationBy20 = 0;
        PercentageActivity.completedMultiplicationBy25 = 0;
        PercentageActivity.completedMultiplicationBy40 = 0;
        PercentageActivity.completedMultiplicationBy50 = 0;
        PercentageActivity.completedPercentage750 = 0;
    }

    /**
     * Needs backButton, which initViews looks up, so onCreate calls this only after initViews.
     */
    private void setupBackButton() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled and any other view id is ignored; routing it through
        // onBackPressed means the counter reset runs for the on-screen button as well as the
        // system back key.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Order matters: initViews must run before setupBackButton, which uses backButton, and before
     * the first onResume, which uses adapter, scoreText and dataSource. The native ad request is
     * started before any view is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subtract_level);
        analytics = FirebaseAnalytics.getInstance(this);

        loadNativeAd();
        initViews();
        initExtras();
        setupBackButton();
    }


    /**
     * Releases the native ad, clears the static instance if it is still this activity, and then
     * calls System.gc(), which only requests a collection that the runtime may ignore.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (instance == this) {
            instance = null;
        }
        System.gc();
    }

    /**
     * Runs after onCreate and on every return to this screen: percentageType is reread, the levels
     * list is refilled in place and the adapter notified, so rows changed in LevelDatabase since
     * the last load are shown. On first start the grid is therefore loaded twice, once in
     * initViews and once here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        percentageType = getIntent().getStringExtra("per");
        loadLevels();
        adapter.notifyDataSetChanged();
        scoreText.setText(String.valueOf(PrefsHelper.getIntPref(this, "score", 0)));

        // A new interstitial is requested from MainApplication only when none is loaded, so
        // returning here never replaces an ad that is already ready.
        if (!MainApplication.getInstance().isInterstitialLoaded())
            MainApplication.getInstance().loadInterstitialAd();

    }

    /**
     * When the shared interstitial is not loaded, this drops its listener and reference, asks
     * MainApplication for a new one and attaches a LevelFinishAdListener; a loaded ad keeps its
     * current listener. The last step reads interstitialAd again, so it depends on
     * loadInterstitialAd having assigned a new non-null ad.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            // The old ad's listener is removed before the reference is dropped, so the discarded
            // object no longer holds a listener bound to this activity.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new LevelFinishAdListener(this));
        }
    }

    /**
     * Shows a one-image help dialog built from custom_dialoge with the percentage_dia drawable;
     * the close icon dismisses it through DialogDismissClickListener, and the transparent window
     * background replaces the default dialog frame.
     */
    private void showInfoDialog(PercentageLevelActivity context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialoge);
        dialog.setTitle("Title...");
        ImageView img,imageView_close;
        imageView_close = dialog.findViewById(R.id.imageView_close);
        img=dialog.findViewById(R.id.img_sub_1);
        img.setImageResource(R.drawable.percentage_dia);
        imageView_close.setOnClickListener(new DialogDismissClickListener(PercentageLevelActivity.this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Replaces the contents of levels with the rows for percentageType from the matching
     * LevelDatabase query, clearing first in every case so rows never pile up across calls. A
     * value outside "1" to "18" leaves the list unchanged, and a null percentageType makes the
     * String switch throw NullPointerException, so the "per" extra must be present.
     */
    private void loadLevels() {
        switch (percentageType) {
            case "1":
                levels.clear();
                levels.addAll(dataSource.findPercentageTip1Levels());
                break;
            case "2":
                levels.clear();
                levels.addAll(dataSource.findPercentageTip2Levels());
                break;
            case "3":
                levels.clear();
                levels.addAll(dataSource.getPercentage05LevelStars());
                break;

            case "4":
                levels.clear();
                levels.addAll(dataSource.loadPercentage2Levels());
                break;
            case "5":
                levels.clear();
                levels.addAll(dataSource.loadPercentage4LevelStars());
                break;
            case "6":
                levels.clear();
                levels.addAll(dataSource.getPercentage5LevelStars());
                break;
            case "7":
                levels.clear();
                levels.addAll(dataSource.getPercentage15LevelStars());
                break;
            case "8":
                levels.clear();
                levels.addAll(dataSource.getPercentage20Stars());
                break;
            case "9":
                levels.clear();
                levels.addAll(dataSource.getPercentage25LevelStars());
                break;
            case "10":
                levels.clear();
                levels.addAll(dataSource.loadPercentage40LevelStars());
                break;
            case "11":
                levels.clear();
                levels.addAll(dataSource.getPercentage50LevelStars());
                break;
            case "12":
                levels.clear();
                levels.addAll(dataSource.getPercentage75LevelStars());
                break;
            case "13":
                levels.clear();
                levels.addAll(dataSource.getPercentage150LevelStars());
                break;
            case "14":
                levels.clear();
                levels.addAll(dataSource.getPercentage200Stars());
                break;
            case "15":
                levels.clear();
                levels.addAll(dataSource.getPercentage250LevelStars());
                break;
            case "16":
                levels.clear();
                levels.addAll(dataSource.loadPercentage300Levels());
                break;
            case "17":
                levels.clear();
                levels.addAll(dataSource.getPercentage500LevelStars());
                break;
            case "18":
                levels.clear();
                levels.addAll(dataSource.getPercentage750LevelStars());
                break;
        }
    }

    /**
     * Fixed order: percentageType and dataSource must both be set before loadLevels runs, and
     * levels must be filled before the adapter is created over it.
     */
    private void initViews() {
        // A missing "dia" extra makes getStringExtra return null, so the equals call throws; the
        // catch logs it and setup continues. The dialog therefore appears only when "dia" is
        // exactly "dia".
        try {
            if (getIntent().getStringExtra("dia").equals("dia")) {
                showInfoDialog(PercentageLevelActivity.this);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "initView: dialogue exception    " + e.getMessage());

        }
        instance = this;
        percentageType = getIntent().getStringExtra("per");
        dataSource = new LevelDatabase(this);
        backButton = (ImageView) findViewById(R.id.iv_back);
        scoreText = (TextView) findViewById(R.id.txt_score);

        loadLevels();
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view_sub);
        // Four columns per row, so twelve levels fill three rows, and a thirteenth starts a fourth
        // row with one cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter receives this activity as its click callback, the shared levels list, the
        // current type, and a PercentageLevelSelectListener bound to this activity.
        adapter = new PercentageLevelAdapter(this, levels, percentageType, new PercentageLevelSelectListener(PercentageLevelActivity.this));
        adapter.setActivity(this);
        recyclerView.setAdapter(adapter);


    }
}
