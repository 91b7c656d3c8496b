/*
 * Home screen: full-screen layout with a Facebook banner, a Firebase value listener and a
 * back-press dialog holding a native ad. fullScreenAds is a static list of AdsModel entries.
 * showExitAd and showPolicyAd each pick a random entry and build a non-cancelable promo dialog
 * from it. If the list is empty or any step throws, they open ExitActivity or PolicyActivity
 * instead. loadInterstitialThenExit and loadInterstitialThenPolicy first try MainApplication's
 * interstitial and fall back to those promo dialogs. onDestroy releases the banner, native ad,
 * database listener, any visible dialog and the handler's pending runnable.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Activity.ExitActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Activity.PolicyActivity;
import maths.solutions.forany.question.formula.tricks.Model.AdsModel;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;

public class SplashHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static reference set in initViews to the latest created instance.
     */
    public static Activity currentActivity;
    private ImageView startButton;
    /**
     * Shared by index with AdItemClickListener, so an index handed to a listener must stay valid
     * until its click.
     */
    public static List<AdsModel> fullScreenAds = new ArrayList<>();
    public static List<AdsModel> secondaryAds = new ArrayList<>();
    private List<String> pendingItems = new ArrayList<>();

    private int mPermissionsRequestCode = 23;
    private FirebaseAnalytics analytics;
    private Activity activity;


    private AdView bannerAdView;

    private NativeAdLayout nativeAdLayout;
    private LinearLayout nativeAdContent;
    NativeAd nativeAd;


    private Runnable pendingRunnable;
    private Handler handler;
    private SplashAdsValueListener adsValueListener;
    Dialog adDialog;


    private void bindStartButton() {
        startButton = (ImageView) findViewById(R.id.start);
    }

    /**
     * Tries the store app's market: URI for this app's package first. Only when no activity can
     * handle it does it fall back to the http store page.
     */
    final void openRateApp() {
        String appPackageName = this.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Records the display size in shared AppState. For example, a 1080x2340 display stores 1080 in
     * currentPage and 2340 in currentTab.
     */
    private void storeScreenSize() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        AppState.currentPage = size.x;
        AppState.currentTab = size.y;
    }

    private void initViews() {
        currentActivity = this;
        analytics = FirebaseAnalytics.getInstance(this);
        GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 3);
        startButton.setOnClickListener(new HomeButtonClickListener(this));
    }

    private void emptyHook() {
    }

    /**
     * Acts only when the current interstitial has not loaded. Its listener is cleared before the
     * reference is dropped. loadInterstitialAd must assign a fresh interstitialAd, because the
     * next line dereferences the field that was just set to null.
     */
    final void reloadInterstitial() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new FallbackInterstitialAdListener(SplashHomeActivity.this));
        }
    }

    /**
     * When MainApplication reports the interstitial as shown, the next step is left to
     * ExitInterstitialAdListener. Otherwise the exit promo dialog opens at once.
     */
    private void loadInterstitialThenExit() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new ExitInterstitialAdListener(SplashHomeActivity.this));
        } else {
            showExitAd();
        }

    }


    final void retryInterstitial() {
        loadInterstitialThenExit();
    }


    /**
     * Destroys any previous native ad before replacing it, so only one is held at a time. The
     * listener receives the dialog the ad is meant for.
     */
    private void loadNativeAd(Dialog dialog) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));
        nativeAd.setAdListener(new NativeAdShowListener(SplashHomeActivity.this, dialog));
        nativeAd.loadAd();
    }


    /**
     * Fills the dialog's native_ad_container from fb_native_layout and registers the ad's views
     * for clicks.
     */
    void bindNativeAd(Dialog dialog, NativeAd ad) {
        // Detaches the ad from views it was registered with before, so only the new views are tied
        // to it.
        ad.unregisterView();

        nativeAdLayout = dialog.findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and then added explicitly, so nativeAdContent refers to
        // the inflated LinearLayout itself.
        nativeAdContent = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdContent);


        LinearLayout adChoicesContainer = nativeAdContent.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        // Clearing first keeps exactly one AdOptionsView in the choices container, placed at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = nativeAdContent.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdContent.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdContent.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdContent.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdContent.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdContent.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdContent.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // The call-to-action button stays in the layout as INVISIBLE when the ad has none, so
        // surrounding views keep their positions.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action are passed as clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                nativeAdContent,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * Builds the exit promo dialog from one random entry of fullScreenAds. An empty list, or any
     * exception while building it, opens ExitActivity instead.
     */
    final void showExitAd() {
        try {
            if (fullScreenAds.size() > 0) {
                // With min at 0 the result is nextInt(size); for example, 3 ads give an index of
                // 0, 1 or 2.
                int min = 0, max = fullScreenAds.size();
                // random index into the ad list
                int random = new Random().nextInt(max - min) + min;
                // Assigned to the field so onDestroy can dismiss it if it is still showing.
                adDialog = new Dialog(SplashHomeActivity.this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Non-cancelable, so the back key does not close the dialog; the user has to use
                // its buttons.
                adDialog.setCancelable(false);

                final ImageView ivAdImage = adDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout flAdImage = adDialog.findViewById(R.id.fl_ad_image);
                final ImageView ivCornerAd = adDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = adDialog.findViewById(R.id.progressBar);
                final TextView tvAppName = adDialog.findViewById(R.id.tv_app_name);
                final LinearLayout sflMain = adDialog.findViewById(R.id.sfl_main);
                final RelativeLayout rllAdImage = adDialog.findViewById(R.id.rll_ad_image);
                final Button cancelButton = adDialog.findViewById(R.id.btn_cancel);
                final Button downloadButton = adDialog.findViewById(R.id.btn_download);
                final RelativeLayout container = adDialog.findViewById(R.id.relative);

                Animation zoomInAnimation;
                Animation zoomOutAnimation;
                Animation shakeAnimation;

                // Kept hidden until SplashAdImageListener.onSuccess shows it and hides the
                // spinner. Its onError is empty, so after a failed load the frame stays hidden and
                // the spinner stays visible.
                flAdImage.setVisibility(View.INVISIBLE);
                tvAppName.setText(fullScreenAds.get(random).name);

                ViewTreeObserver viewTreeObserver = rllAdImage.getViewTreeObserver();
                // The layout listener stops listening once the container is laid out.
                viewTreeObserver.addOnGlobalLayoutListener(new AdDialogLayoutListener(rllAdImage));

                Picasso.with(SplashHomeActivity.this)
                        .load(fullScreenAds.get(random).imgurl)
                        .into(ivAdImage,
                                new SplashAdImageListener(SplashHomeActivity.this,
                                        flAdImage,
                                        progressBar,
                                        tvAppName));
                // The same index goes to the image and download listeners, so the name, image and
                // both actions all refer to one entry.
                final int finalRandom = random;
                ivAdImage.setOnClickListener(new AdItemClickListener(SplashHomeActivity.this, finalRandom));

                zoomInAnimation = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomin);
                zoomOutAnimation = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomout);
                shakeAnimation = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.shake);

                // The shake runs on the download button, and its listener is handed the same
                // button and animation.
                downloadButton.setAnimation(shakeAnimation);
                shakeAnimation.setAnimationListener(new ChainAnimationListener(downloadButton, shakeAnimation));

                // The zoom pair is wired so each animation's listener holds the other; neither is
                // started in this method.
                zoomInAnimation.setAnimationListener(new ChainAnimationListener(null, zoomOutAnimation));

                zoomOutAnimation.setAnimationListener(new ChainAnimationListener(null, zoomInAnimation));

                final int finalRandom1 = random;
                downloadButton.setOnClickListener(new PromoAppClickListenerA(SplashHomeActivity.this, finalRandom1));

                cancelButton.setOnClickListener(new ExitDialogClickListener(SplashHomeActivity.this));
                adDialog.show();
                return;
            }
            // An empty ad list skips the dialog and goes straight to ExitActivity.
            startActivity(new Intent(SplashHomeActivity.this, ExitActivity.class));
            return;
        } catch (Exception e) {
        }
        // Reached only when something above threw; the exception is dropped and ExitActivity
        // opens.
        startActivity(new Intent(SplashHomeActivity.this, ExitActivity.class));
    }

    /**
     * Built like showExitAd, with a different image callback, click listeners and cancel handler;
     * it falls back to PolicyActivity.
     */
    final void showPolicyAd() {
        try {
            if (fullScreenAds.size() > 0) {
                int min = 0, max = fullScreenAds.size();
                // random index into the ad list
                int random = new Random().nextInt(max - min) + min;
                adDialog = new Dialog(SplashHomeActivity.this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                adDialog.setCancelable(false);

                final ImageView ivAdImage = adDialog.findViewById(R.id.iv_ad_image);
                final RelativeLayout flAdImage = adDialog.findViewById(R.id.fl_ad_image);
                final ImageView ivCornerAd = adDialog.findViewById(R.id.iv_corner_ad);
                final ProgressBar progressBar = adDialog.findViewById(R.id.progressBar);
                final TextView tvAppName = adDialog.findViewById(R.id.tv_app_name);
                final LinearLayout sflMain = adDialog.findViewById(R.id.sfl_main);
                final RelativeLayout rllAdImage = adDialog.findViewById(R.id.rll_ad_image);
                final Button cancelButton = adDialog.findViewById(R.id.btn_cancel);
                final Button downloadButton = adDialog.findViewById(R.id.btn_download);
                final RelativeLayout container = adDialog.findViewById(R.id.relative);

                Animation zoomInAnimation;
                Animation zoomOutAnimation;
                Animation shakeAnimation;

                flAdImage.setVisibility(View.INVISIBLE);
                tvAppName.setText(fullScreenAds.get(random).name);

                ViewTreeObserver viewTreeObserver = rllAdImage.getViewTreeObserver();
                viewTreeObserver.addOnGlobalLayoutListener(new AdDialogLayoutListener(rllAdImage));

                Picasso.with(SplashHomeActivity.this)
                        .load(fullScreenAds.get(random).imgurl)
                        .into(ivAdImage,
                                new SplashLoadCallback(SplashHomeActivity.this,
                                        flAdImage,
                                        progressBar,
                                        tvAppName));
                final int finalRandom = random;
                // PromoAppClickListenerB for the image and PromoAppClickListenerC for the download
                // button both get the same random index.
                ivAdImage.setOnClickListener(new PromoAppClickListenerB(SplashHomeActivity.this, finalRandom));

                zoomInAnimation = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomin);
                zoomOutAnimation = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.zoomout);
                shakeAnimation = AnimationUtils.loadAnimation(SplashHomeActivity.this, R.anim.shake);

                downloadButton.setAnimation(shakeAnimation);
                shakeAnimation.setAnimationListener(new ChainAnimationListener(downloadButton, shakeAnimation));

                zoomInAnimation.setAnimationListener(new ChainAnimationListener(null, zoomOutAnimation));

                zoomOutAnimation.setAnimationListener(new ChainAnimationListener(null, zoomInAnimation));

                final int finalRandom1 = random;
                downloadButton.setOnClickListener(new PromoAppClickListenerC(SplashHomeActivity.this, finalRandom1));

                cancelButton.setOnClickListener(new PolicyDialogClickListener(SplashHomeActivity.this));
                adDialog.show();
                return;
            }
            // An empty ad list goes straight to PolicyActivity.
            startActivity(new Intent(SplashHomeActivity.this, PolicyActivity.class));
            return;
        } catch (Exception e) {
        }
        // Reached only when building the dialog threw.
        startActivity(new Intent(SplashHomeActivity.this, PolicyActivity.class));
    }

    @Override
    public void finish() {
        // Clears Glide's in-memory image cache before the activity finishes; Glide requires this
        // call on the main thread.
        Glide.get(this).clearMemory();
        super.finish();
    }

    @SuppressLint("MissingSuperCall")
    private void showBackDialog() {

        // A new dialog is created on each back press and stored in adDialog.
        adDialog = new Dialog(SplashHomeActivity.this);
        adDialog.setContentView(R.layout.back_dialoghome);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setCancelable(false);

        final Button buttonRateNow = adDialog.findViewById(R.id.btn_ratenow);
        final Button buttonNo = adDialog.findViewById(R.id.btn_no);
        final Button buttonYes = adDialog.findViewById(R.id.btn_yes);

        // The native ad load starts before the dialog is shown, with the dialog passed along as
        // its target.
        loadNativeAd(adDialog);

        adDialog.show();

        buttonRateNow.setOnClickListener(new ActionButtonClickListener(SplashHomeActivity.this));

        buttonYes.setOnClickListener(new DialogDismissAndRunListener(this));

        buttonNo.setOnClickListener(new DialogDismissClickListener(this));
    }


    /**
     * super is not called, so the back key never closes this activity directly; the dialog's
     * buttons decide what happens next.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * The listener is kept in a field so onDestroy can remove it. A value listener keeps receiving
     * every later change at that path until it is removed.
     */
    private void fetchFirebaseData() {
        adsValueListener = new SplashAdsValueListener(SplashHomeActivity.this);
        FirebaseDatabase.getInstance().getReference("data_mbcp").addValueEventListener(adsValueListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

    }

    /**
     * Same pattern as loadInterstitialThenExit: a shown interstitial hands off to
     * PolicyInterstitialAdListener, otherwise the policy promo dialog opens.
     */
    final void loadInterstitialThenPolicy() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new PolicyInterstitialAdListener(SplashHomeActivity.this));
        } else {
            showPolicyAd();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = SplashHomeActivity.this;

        // Requested before setContentView, because window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_home);
        Log.e("SplashHomeActivity", "onCreate");

        // bindStartButton must run before initViews, which attaches a listener to startButton.
        bindStartButton();
        initViews();
        emptyHook();
        storeScreenSize();

        fetchFirebaseData();


        // The banner is created in code and placed into fl_adplaceholder before it loads.
        bannerAdView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }


    @Override
    protected void onDestroy() {
        // BaseActivity's onDestroy runs first and dismisses its progressDialog if one is showing.
        super.onDestroy();
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // nativeAd is nulled after destroy so no later code touches a destroyed ad.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Removing the same listener instance stops database callbacks reaching a destroyed
        // activity.
        if (adsValueListener != null) {
            FirebaseDatabase.getInstance().getReference("data_mbcp").removeEventListener(adsValueListener);
            adsValueListener = null;
        }
        // Dismissing a still-visible dialog keeps its window from outliving the activity.
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
        try {
            // Pending callbacks are removed before the handler reference is dropped, so a queued
            // runnable cannot run after destruction.
            if (handler != null) {
                handler.removeCallbacks(pendingRunnable);
                pendingRunnable = null;
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (mPermissionsRequestCode == requestCode) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores true under "IS_LUNCH" in SettingsStore each time the activity resumes.
        new SettingsStore(this).put("IS_LUNCH", true);
    }
}
