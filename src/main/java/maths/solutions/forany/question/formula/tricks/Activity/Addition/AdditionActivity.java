/*
 * Hub screen for the two addition sections. Each resume reloads both level lists from
 * LevelDatabase, counts the rows with status 1, shows each count, and stores their sum in
 * preferences under AppState.unlockAllKey. Tapping a section row opens AdditionTrickActivity with
 * an "add" extra of "1" or "2". A Facebook NativeAd is requested on create, and bindNativeAd draws
 * a loaded ad into native_ad_container. Leaving goes through onBackPressed. It either attaches a
 * listener to MainApplication's shared interstitial, or falls back to showFullScreenAd, a house ad
 * dialog picked at random from SplashHomeActivity.fullScreenAds.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Default.ChainAnimationListener;
import maths.solutions.forany.question.formula.tricks.Activity.Default.AdDialogLayoutListener;

/**
 * The activity is its own click listener: setClickListeners registers it on the two section rows
 * and the back image, and onClick dispatches on the view id.
 */
public class AdditionActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Static, so other screens can reset them. initViews and onResume both zero them before
     * recounting, and AdditionLevelActivity.onBackPressed also zeroes both.
     */
    public static int completedAdditionalCount;
    public static int completedAddingCloseTo100Count;
    protected ArrayList<VideoItem> unusedItems = new ArrayList<>();
    protected ArrayList<TimeRecord> additionalItems = new ArrayList<TimeRecord>();
    protected ArrayList<TimeRecord> addingCloseTo100Items = new ArrayList<TimeRecord>();
    protected LevelDatabase levelStorage;
    protected LinearLayout additionalLayout;
    protected LinearLayout addingCloseTo100Layout;
    protected TextView additionalCompletedText;
    protected TextView addingCloseTo100CompletedText;
    protected TextView levelCompleteText;
    protected ImageView backImage;
    /**
     * Kept in a field so onDestroy can dismiss it if it is still showing when the activity goes
     * away, which avoids leaking the dialog's window.
     */
    Dialog fullScreenAdDialog;
    /**
     * Held so onDestroy can release it. bindNativeAd takes the ad as a parameter that shadows this
     * field.
     */
    NativeAd nativeAd;
    private FirebaseAnalytics analytics;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdView;

    private void loadNativeAd() {
        // The placement id comes from string resources. Loading is asynchronous, and the
        // NativeAdLoadedListener is constructed with this activity.
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new NativeAdLoadedListener(this));
        nativeAd.loadAd();
    }

    /**
     * Inflates fb_native_layout into native_ad_container, fills the ad choices slot, copies text
     * from the ad's metadata, and registers the inflated view for interaction. The parameter
     * shadows the nativeAd field, so every call below works on the ad passed in. The two
     * containers are looked up in the activity layout; all other views are looked up inside the
     * inflated nativeAdView.
     */
    void bindNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot false, inflate returns the inflated LinearLayout itself, which the
        // cast requires. With true it would return the container and the cast would fail, so the
        // view is added explicitly on the next line instead.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Clearing first keeps a single AdOptionsView at index 0, even if this method runs more
        // than once.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is still set below.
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
     * Shows a non-cancelable house ad dialog for a random entry of
     * SplashHomeActivity.fullScreenAds. The activity finishes instead when that list is empty or
     * when any step here throws. onBackPressed reaches this method when no interstitial was shown.
     */
    void showFullScreenAd() {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                int start = 0;
                int end = SplashHomeActivity.fullScreenAds.size() - 1;
                Random r = new Random();
                // Equivalent to r.nextInt(size). With 3 ads, end is 2, so nextInt(3) + 0 yields 0,
                // 1 or 2: every index is reachable and none is out of range.
                final int TrendyPos = r.nextInt((end - start) + 1) + start;

                fullScreenAdDialog = new Dialog(this, android.R.style.Theme_Light);
                fullScreenAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fullScreenAdDialog.setContentView(R.layout.activity_full_screen_ads);
                fullScreenAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so the back key and touches outside do not close it. The close
                // path wired here is btn_cancel's DismissAndFinishListener.
                fullScreenAdDialog.setCancelable(false);

                ImageView ivAdImage = fullScreenAdDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout fl_ad_image = fullScreenAdDialog.findViewById(R.id.fl_ad_image);
                ImageView iv_corner_ad = fullScreenAdDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = fullScreenAdDialog.findViewById(R.id.progressBar);
                final TextView tv_app_name = fullScreenAdDialog.findViewById(R.id.tv_app_name);
                LinearLayout sfl_main = fullScreenAdDialog.findViewById(R.id.sfl_main);
                RelativeLayout rll_ad_image = fullScreenAdDialog.findViewById(R.id.rll_ad_image);
                Button btn_cancel = fullScreenAdDialog.findViewById(R.id.btn_cancel);
                final Button btn_download = fullScreenAdDialog.findViewById(R.id.btn_download);
                RelativeLayout relative = fullScreenAdDialog.findViewById(R.id.relative);
                // The image frame starts hidden. ImageLoadCallbackHolder receives it together with
                // the progress bar and the name label when Picasso's load completes.
                fl_ad_image.setVisibility(View.INVISIBLE);
                tv_app_name.setText(SplashHomeActivity.fullScreenAds.get(TrendyPos).name);

                // Registered before the image load starts, so the listener sees the first layout
                // pass of rll_ad_image.
                rll_ad_image.getViewTreeObserver().addOnGlobalLayoutListener(new AdDialogLayoutListener(rll_ad_image));

                Picasso.with(this)
                        .load(SplashHomeActivity.fullScreenAds.get(TrendyPos).imgurl)
                        .into(ivAdImage, new ImageLoadCallbackHolder(this, fl_ad_image, progressBar, tv_app_name));

                // The image and the download button both act on the same TrendyPos entry, through
                // two different listener classes.
                ivAdImage.setOnClickListener(new PlayStoreLinkClickListener(this, TrendyPos));

                Animation zoomInAnim = AnimationUtils.loadAnimation(AdditionActivity.this, R.anim.zoomin);
                Animation zoomOutAnim = AnimationUtils.loadAnimation(AdditionActivity.this, R.anim.zoomout);
                Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
                // The shake runs on the download button, and its ChainAnimationListener is given
                // that same animation back. The zoom-in and zoom-out listeners each point at the
                // other animation.
                btn_download.setAnimation(shakeAnim);
                shakeAnim.setAnimationListener(new ChainAnimationListener(btn_download, shakeAnim));
                zoomInAnim.setAnimationListener(new ChainAnimationListener(null, zoomOutAnim));
                zoomOutAnim.setAnimationListener(new ChainAnimationListener(null, zoomInAnim));


                btn_download.setOnClickListener(new PlayStoreAppClickListener(this, TrendyPos));

                btn_cancel.setOnClickListener(new DismissAndFinishListener(this));
                fullScreenAdDialog.show();

            } else {
                finish();
            }
        } catch (Exception e) {
            // Any failure, such as a missing view or a bad entry in fullScreenAds, is logged and
            // the activity closes, so the user is not left stuck on this screen.
            Log.e("MMM", "AdsDialog1: " + e.getMessage());
            finish();
        }
    }

    /**
     * Zeroes the static counters and binds the view fields. It must run after setContentView and
     * before setClickListeners, which dereferences these fields.
     */
    private void initViews() {
        AdditionActivity.completedAdditionalCount = 0;
        AdditionActivity.completedAddingCloseTo100Count = 0;
        levelStorage = new LevelDatabase(this);
        additionalLayout = findViewById(R.id.liner_additional);
        addingCloseTo100Layout = findViewById(R.id.liner_adding_close_to_100);
        additionalCompletedText = findViewById(R.id.txt_level_completed_additional);
        addingCloseTo100CompletedText = findViewById(R.id.txt_level_completed_adding_close_to_100);
        levelCompleteText = findViewById(R.id.txt_level_complete);
        backImage = findViewById(R.id.iv_back);
    }

    private void prepareData() {
    }

    private void setClickListeners() {
        additionalLayout.setOnClickListener(this);
        addingCloseTo100Layout.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }


    void reloadInterstitialAd() {
        // Acts only when the shared interstitial is not loaded. It detaches the old listener,
        // drops the instance, asks the application to load a new one, and attaches
        // InterstitialRetryListener. The last step needs loadInterstitialAd to have assigned
        // interstitialAd again; otherwise it throws NullPointerException.
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialRetryListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // The finish listener is attached only when showInterstitialAd reports that an ad is
        // shown. super.onBackPressed is not called here, so closing depends on that listener or on
        // the finish() paths in showFullScreenAd.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialFinishListener(this));
        } else {
            showFullScreenAd();
        }
    }


    @Override
    public void onClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.liner_additional:
                mIntent = new Intent(this, AdditionTrickActivity.class);
                // The extra is a string, not an int. These are the same values
                // AdditionLevelActivity switches on: "1" for loadAddLevels and "2" for
                // loadAddNearTo100Levels.
                mIntent.putExtra("add", "1");
                startActivity(mIntent);
                break;

            case R.id.liner_adding_close_to_100:
                mIntent = new Intent(this, AdditionTrickActivity.class);
                mIntent.putExtra("add", "2");
                startActivity(mIntent);
                break;

            case R.id.iv_back:
                // Routing the back image through onBackPressed gives it the same interstitial or
                // house ad handling as the system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition);

        analytics = FirebaseAnalytics.getInstance(this);
        // Order matters. The layout is set before initViews looks up views, and setClickListeners
        // needs the fields initViews assigns. The native ad request is started first and completes
        // asynchronously.
        loadNativeAd();
        initViews();
        prepareData();
        setClickListeners();
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy where loadNativeAd never assigned the ad.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fullScreenAdDialog != null && fullScreenAdDialog.isShowing()) {
            fullScreenAdDialog.dismiss();
        }
        super.onDestroy();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The counters are static and incremented below, so they are zeroed first. Without this,
        // each resume would add to the previous total: 3 completed levels would read 3, then 6.
        AdditionActivity.completedAdditionalCount = 0;
        AdditionActivity.completedAddingCloseTo100Count = 0;
        // Starts loading the shared interstitial again whenever this screen returns and none is
        // ready.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        try {
            // Load failures for this list are swallowed. If loadAddLevels throws, clear has
            // already run and addAll never does, so the text below shows 0.
            additionalItems.clear();
            additionalItems.addAll(levelStorage.loadAddLevels());
        } catch (Exception e) {
        }
        for (int i2 = 0; i2 < additionalItems.size(); i2++) {
            // A status of 1 is counted as completed. AdditionLevelActivity treats the same
            // value as a playable level.
            if (additionalItems.get(i2).getStatus() == 1) {
                completedAdditionalCount++;
            }
        }
        additionalCompletedText.setText(String.valueOf(completedAdditionalCount));


        // This second load is not wrapped, so an exception from loadAddNearTo100Levels propagates
        // out of onResume.
        addingCloseTo100Items.clear();
        addingCloseTo100Items.addAll(levelStorage.loadAddNearTo100Levels());
        for (int i2 = 0; i2 < addingCloseTo100Items.size(); i2++) {
            if (addingCloseTo100Items.get(i2).getStatus() == 1) {
                completedAddingCloseTo100Count++;
            }
        }
        addingCloseTo100CompletedText.setText(String.valueOf(completedAddingCloseTo100Count));

        // Example: 4 completed plain levels and 3 close-to-100 levels store 7 under unlockAllKey.
        // Reading back with the same default then displays 7.
        int levelCount = completedAdditionalCount + completedAddingCloseTo100Count;
        PrefsHelper.setIntPref(this, AppState.unlockAllKey, levelCount);
        levelCompleteText.setText(String.valueOf(PrefsHelper.getIntPref(this, AppState.unlockAllKey, levelCount)));


    }

}
