/*
 * Sets up app-wide state once per process. It stores itself as a static singleton, starts the
 * Audience Network SDK, loads a first interstitial, configures the image loader's disk cache and
 * reapplies the saved language. Activities reach the ad through getInstance.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import androidx.multidex.MultiDexApplication;

import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.R;

public class MainApplication extends MultiDexApplication {

    private static final String TAG = MainApplication.class.getSimpleName();

    /**
     * Null until onCreate runs.
     */
    private static MainApplication instance;

    public InterstitialAd interstitialAd;


    public static MainApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance works for anything that runs after this point.
        instance = this;

        AudienceNetworkAds.initialize(this);
        this.loadInterstitialAd();

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext());

        // Disk-cached images are capped at 480 by 800 with no processor; the cache holds at most
        // 104857600 bytes (100 × 1024 × 1024) and 100 files.
        builder.diskCacheExtraOptions(480, 800, null);
        builder.diskCacheSize(104857600);
        builder.diskCacheFileCount(100);

        ImageLoaderConfiguration config = builder.build();
        ImageLoader.getInstance().init(config);

        initLanguage();


    }


    /**
     * Each call replaces interstitialAd with a new ad that is not yet loaded, so an ad loaded
     * earlier is dropped; failures are only printed.
     */
    public void loadInterstitialAd() {

        try {

            interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter_placement));
            interstitialAd.setAdListener(new AppInterstitialListener(this));

            interstitialAd.loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initLanguage() {

        String language = SettingsStore.getLanguage(this);

        // When no language is saved, nothing is applied; otherwise the stored value is passed back
        // through setLanguage.
        if (language != null) {

            SettingsStore.setLanguage(this, language);

            Log.i(TAG, "initLanguage: " + language);
        }

    }


    /**
     * If interstitialAd is null, isAdLoaded throws first and the catch returns false, so both a
     * null ad and an unloaded ad give false.
     */
    public boolean isInterstitialLoaded() {
        try {

            if (interstitialAd.isAdLoaded() && interstitialAd != null) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true only after showing a loaded ad; an unloaded ad, a null field or an error all
     * return false.
     */
    public boolean showInterstitialAd() {
        try {

            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
    }

}
