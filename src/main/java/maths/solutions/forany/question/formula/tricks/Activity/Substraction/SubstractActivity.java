/*
 * Shows the subtraction menu with its three categories, counts each category's completed levels
 * from LevelDatabase, and opens the trick screen for the tapped category. onCreate looks up views
 * and opens the database, and every onResume recomputes the counts, writes their total to
 * preferences and shows it. Back presses, including the back icon, go through an app-wide
 * interstitial when one is shown, otherwise through a full-screen dialog built from
 * SplashHomeActivity.fullScreenAds, and the activity finishes when that list is empty or building
 * the dialog fails. The three static counters are shared with SubtractionLevelActivity, which
 * zeroes them on its own back press.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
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

public class SubstractActivity extends AppCompatActivity implements View.OnClickListener {

    protected LevelDatabase database;
    protected LinearLayout substractionLayout, closeTo100Layout,from1000Layout;
    protected TextView completedSubstractionText,completedCloseTo100Text,completedFrom1000Text,levelCompleteText;
    protected ImageView backImage;

    protected ArrayList<TimeRecord> substractionItems = new ArrayList<>();
    protected ArrayList<TimeRecord> closeTo100Items = new ArrayList<>();
    protected ArrayList<TimeRecord> from1000Items = new ArrayList<>();

    /**
     * Public static counters of completed levels per category, reset to 0 in bindViews, in
     * onResume before recounting, and from SubtractionLevelActivity.onBackPressed.
     */
    public static int completedSubstraction,completedCloseTo100,completedFrom1000;

    private FirebaseAnalytics mFirebaseAnalytics;
    private LinearLayout nativeAdView;
    private NativeAdLayout adLayout;
    /**
     * Package-visible so helper listeners in this package can reach it; onDestroy destroys it when
     * it is not null.
     */
    NativeAd nativeAd;

    /**
     * Kept as a field so onDestroy can dismiss the dialog if it is still showing when the activity
     * goes away.
     */
    Dialog fullScreenAdDialog;

    /**
     * Loading is asynchronous; SubstractNativeAdListener gets this activity so the outcome is
     * handled outside this method, and nativeAd holds the instance for onDestroy.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        SubstractNativeAdListener nativeAdListener = new SubstractNativeAdListener(this);
        nativeAd.setAdListener(nativeAdListener);
        nativeAd.loadAd();
    }

    /**
     * Unregisters the ad from any earlier view, then inflates the ad layout with attachToRoot
     * false and adds it to the container explicitly, fills its text from the ad, and registers it
     * for interaction.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are passed as click targets.
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * The back-press fallback: when SplashHomeActivity.fullScreenAds is empty the activity
     * finishes at once, otherwise a non-cancelable dialog shows the chosen entry's name and image.
     * Any exception while building it is logged and also finishes, so a back press always ends in
     * either a dialog or a finished activity.
     */
    final void showFullScreenAd() {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {

                // picks one of the loaded ads at random
                int random = new Random().nextInt(SplashHomeActivity.fullScreenAds.size());

                fullScreenAdDialog = new Dialog(this, android.R.style.Theme_Light);
                fullScreenAdDialog.requestWindowFeature(1);
                fullScreenAdDialog.setContentView(R.layout.activity_full_screen_ads);
                fullScreenAdDialog.getWindow().setBackgroundDrawableResource(17170445);
                // Not cancelable, so the back key does not close the dialog; only the listeners
                // set below on the image and buttons react to the user.
                fullScreenAdDialog.setCancelable(false);

                ImageView adImage = fullScreenAdDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout frameLayout = fullScreenAdDialog.findViewById(R.id.fl_ad_image);
                ImageView cornerImage = fullScreenAdDialog.findViewById(R.id.iv_corner_ad);
                ProgressBar progressBar = fullScreenAdDialog.findViewById(R.id.progressBar);
                TextView appName = fullScreenAdDialog.findViewById(R.id.tv_app_name);
                LinearLayout mainLayout = fullScreenAdDialog.findViewById(R.id.sfl_main);

                RelativeLayout layout = fullScreenAdDialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel = fullScreenAdDialog.findViewById(R.id.btn_cancel);
                Button btn_download = fullScreenAdDialog.findViewById(R.id.btn_download);
                RelativeLayout relativeLayout = fullScreenAdDialog.findViewById(R.id.relative);


                // The image frame stays hidden until Picasso's load completes;
                // SubstractLoadCallback gets the frame, progress bar and name view to update at
                // that point.
                frameLayout.setVisibility(View.INVISIBLE);

                appName.setText(SplashHomeActivity.fullScreenAds.get(random).name);

                layout.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(layout));

                // The same random index drives the name, the image URL and both click listeners,
                // so they all refer to one ad entry.
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(random).imgurl).into(adImage, new SubstractLoadCallback(this, frameLayout, progressBar, appName));

                PlayLinkClickListener adImageClickListener = new PlayLinkClickListener(this, random);
                adImage.setOnClickListener(adImageClickListener);

                Animation zoomInAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomin);
                Animation zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoomout);
                Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

                btn_download.setAnimation(shakeAnimation);
                // The shake animation's listener is given the download button and the same
                // animation.
                ChainAnimationListener shakeAnimationListener = new ChainAnimationListener(btn_download, shakeAnimation);
                shakeAnimation.setAnimationListener(shakeAnimationListener);


                // Each zoom listener is given the other animation and no view, so the zoom-in and
                // zoom-out listeners reference each other.
                ChainAnimationListener zoomInAnimationListener = new ChainAnimationListener(null, zoomOutAnimation);
                zoomInAnimation.setAnimationListener(zoomInAnimationListener);
                ChainAnimationListener zoomOutAnimationListener = new ChainAnimationListener(null, zoomInAnimation);
                zoomOutAnimation.setAnimationListener(zoomOutAnimationListener);

                btn_download.setOnClickListener(new OpenLinkClickListener(this, random));

                // The cancel button's listener receives this activity.
                btn_cancel.setOnClickListener(new DismissFinishClickListener(this));

                fullScreenAdDialog.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            finish();
        }
    }



    /**
     * Must run after setContentView, since every lookup reads the inflated layout, and before
     * onResume, which needs the database and the count views.
     */
    private void bindViews() {

        completedSubstraction = 0;
        completedCloseTo100 = 0;
        completedFrom1000 = 0;
        database = new LevelDatabase(this);
        substractionLayout = findViewById(R.id.liner_substraction);
        closeTo100Layout = findViewById(R.id.liner_substraction_close_to_100);
        from1000Layout = findViewById(R.id.liner_substract_from_1000);
        completedSubstractionText = findViewById(R.id.txt_level_completed_substraction);
        completedCloseTo100Text = findViewById(R.id.txt_level_completed_substaction_close_to_100);
        completedFrom1000Text = findViewById(R.id.txt_level_completed_substract_from_1000);
        levelCompleteText = findViewById(R.id.txt_level_complete);
        backImage = findViewById(R.id.iv_back);

    }

    private void setupEmpty() {
    }

    private void setClickListeners() {
        substractionLayout.setOnClickListener(this);
        closeTo100Layout.setOnClickListener(this);
        from1000Layout.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    /**
     * Only acts when the application's current interstitial has not loaded: its listener is
     * detached, the field is cleared, a new load is requested, and SubstractInterstitialAdListener
     * is attached to whatever instance loadInterstitialAd leaves in the field.
     */
    final void reloadInterstitialAd()
    {
        if(!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new SubstractInterstitialAdListener(this));
        }
    }

    /**
     * super.onBackPressed is not called, so a back press never closes the activity directly. When
     * showInterstitialAd reports true, SubstractFinishAdListener is attached to the interstitial;
     * otherwise showFullScreenAd takes over.
     */
    @Override
    public void onBackPressed() {

        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new SubstractFinishAdListener(this));
        }else {
            showFullScreenAd();
        }
    }

    /**
     * Each category sets an AppState flag and starts SubtractionTrickActivity with "sub" set to
     * "1", "2" or "3"; the close-to-100 and from-1000 categories both set rangeSubtractionOpened.
     * The back icon calls onBackPressed, so it takes the same ad path as the system back key.
     */
    @Override
    public void onClick(View v) {

        Intent intent;

        switch (v.getId()) {

            case R.id.liner_substraction:

                AppState.basicSubtractionOpened = 1;
                intent = new Intent(this, SubtractionTrickActivity.class);
                intent.putExtra("sub", "1");
                startActivity(intent);

                break;

            case R.id.liner_substraction_close_to_100:

                AppState.rangeSubtractionOpened = 1;
                intent = new Intent(this, SubtractionTrickActivity.class);
                intent.putExtra("sub", "2");
                startActivity(intent);

                break;

            case R.id.liner_substract_from_1000:
                AppState.rangeSubtractionOpened = 1;
                intent = new Intent(this, SubtractionTrickActivity.class);
                intent.putExtra("sub", "3");
                startActivity(intent);

                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before bindViews, whose findViewById calls return null
        // without the layout.
        setContentView(R.layout.activity_substraction);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        loadNativeAd();
        bindViews();
        setupEmpty();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fullScreenAdDialog != null && fullScreenAdDialog.isShowing()) {
            fullScreenAdDialog.dismiss();
        }
        super.onDestroy();
        // Only a request to the runtime; collection may happen later or not at all.
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counters are zeroed on every resume because the loops below only increment them;
        // without this they would grow each time the screen returns.
        completedSubstraction = 0;
        completedCloseTo100 = 0;
        completedFrom1000 = 0;
        if(!MainApplication.getInstance().isInterstitialLoaded())
        {
            MainApplication.getInstance().loadInterstitialAd();
        }
        try {
            // If getSubLevels throws, the list has already been cleared, so the count for this
            // category shows 0.
            substractionItems.clear();
            substractionItems.addAll(database.getSubLevels());
        }catch (Exception ignored){}
        // Example: statuses 1, 0, 1 give completedSubstraction 2.
        for (int i = 0; i< substractionItems.size();i++){
            // A level counts as completed when getStatus() equals 1.
            if (substractionItems.get(i).getStatus() == 1){
                completedSubstraction++;
            }
        }
        completedSubstractionText.setText(String.valueOf(completedSubstraction));

        try {
            closeTo100Items.clear();
            closeTo100Items.addAll(database.getSubCloseto100Levels());
        }catch (Exception ignored){}
        for (int i = 0; i< closeTo100Items.size();i++){
            if (closeTo100Items.get(i).getStatus() == 1){
                completedCloseTo100++;
            }
        }
        completedCloseTo100Text.setText(String.valueOf(completedCloseTo100));

        from1000Items.clear();
        from1000Items.addAll(database.getSubFrom1000Levels());
        for (int i = 0; i< from1000Items.size();i++){
            if (from1000Items.get(i).getStatus() == 1){
                completedFrom1000++;
            }
        }
        completedFrom1000Text.setText(String.valueOf(completedFrom1000));

        // Example: 3 + 2 + 5 completed levels stores 10 under unlockAllKey. The
        // read-back uses x as its default, so it shows x even if the write was not kept.
        int x = completedSubstraction+completedCloseTo100+ completedFrom1000;
        // The total is written on every resume, so unlockAllKey always reflects the latest
        // recount.
        PrefsHelper.setIntPref(SubstractActivity.this,AppState.unlockAllKey,x);
        levelCompleteText.setText(String.valueOf(PrefsHelper.getIntPref(SubstractActivity.this,AppState.unlockAllKey,x)));
    }


}
