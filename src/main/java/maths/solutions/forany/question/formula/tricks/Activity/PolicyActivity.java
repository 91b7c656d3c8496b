/*
 * Start screen with a banner ad, a native ad and start, policy, rate and share buttons, each wired
 * to its own listener class. onCreate loads the native ad, and bindNativeAd fills the layout once
 * NativeAdLoadListener reports it loaded. Back presses go through the interstitial held by
 * MainApplication: if one is shown, ExitInterstitialListener finishes the screen after it;
 * otherwise the screen closes at once.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import maths.solutions.forany.question.formula.tricks.R;

public class PolicyActivity extends AppCompatActivity {
    Button rateButton;
    /**
     * Package-private so NativeAdLoadListener can compare a loaded ad with this one by identity.
     */
    NativeAd nativeAd;
    Button startButton;
    Button policyButton;
    Button shareButton;
    private AdView bannerAdView;
    private LinearLayout nativeAdView;
    private NativeAdLayout nativeAdContainer;

    /**
     * Inflates fb_native_layout into the container, places the AdChoices view, copies the ad's
     * texts and registers the views for interaction.
     */
    void bindNativeAd(NativeAd nativeAd) {
        // Drops any earlier binding of the ad before the new views are registered.
        nativeAd.unregisterView();
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdContainer);
        // Clearing first keeps a single AdOptionsView in the AdChoices slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView nativeAdSponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and call-to-action button are registered as clickable; media and icon are
        // passed separately.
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
     * Acts only when the shared interstitial is not loaded: it detaches the old listener, drops
     * the ad, asks MainApplication for a new one and attaches an InterstitialRetryListener. A
     * loaded ad is left untouched.
     */
    final void reloadInterstitialAd() {
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            // This needs loadInterstitialAd to have assigned a new interstitialAd, since the field
            // was set to null just above.
            MainApplication.getInstance().interstitialAd.setAdListener(new InterstitialRetryListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_policy);

        // Built in code from the unit id in resources with a 50dp height, then added to
        // banner_container before loading.
        bannerAdView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout)findViewById(R.id.banner_container)).addView(bannerAdView);
        bannerAdView.loadAd();

        startButton = findViewById(R.id.start);
        policyButton = findViewById(R.id.policy);
        rateButton=findViewById(R.id.rate);
        shareButton=findViewById(R.id.share);

        startButton.setOnClickListener(new OpenMainClickListener(this));
        policyButton.setOnClickListener(new PrivacyPolicyClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        //fb native ad
        loadNativeAd();
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, getString(R.string.facebook_native_id));

        NativeAdListener nativeAdListener =  new NativeAdLoadListener(this);

        nativeAd.setAdListener(nativeAdListener);

        nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // The exit listener is swapped in only when an ad was shown, so the screen finishes after
        // that ad closes.
        if (MainApplication.getInstance().showInterstitialAd())
            MainApplication.getInstance().interstitialAd.setAdListener(new ExitInterstitialListener(this));
        else
            this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // unregisterView before destroy releases the views bound in bindNativeAd.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.destroy();
        }
    }
}
