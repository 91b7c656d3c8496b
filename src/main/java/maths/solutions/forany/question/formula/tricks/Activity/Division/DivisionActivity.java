/*
 * Builds one clickable row per entry of the division_topics string array. On each resume it counts
 * the unlocked levels of seventeen division tables in LevelDatabase, writes "title   n/10" into
 * each row, and puts the sum in the header and under AppState.unlockAllKey. A row tap starts
 * DivisionTrickActivity with the row's key. Back first tries the shared interstitial held by
 * MainApplication. When none is shown, a random in-house ad from SplashHomeActivity.fullScreenAds
 * appears in a dialog, and the screen finishes when that cannot be done.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Topic menu of the division tricks, in the style of SquareActivity. Row N (keys "1".."17", the
 * order of DivisionTrickActivity and DivisionDataUpdateActivity) shows how many of its levels are
 * unlocked and opens DivisionTrickActivity with the "div" extra. Back goes through an interstitial
 * or the in-house full-screen ad.
 */
public class DivisionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Only zeroed by DivisionTrickActivity when it closes.
     */
    public static int trickState1, trickState2, trickState3, trickState4, trickState5, trickState6,
            trickState7, trickState8, trickState9, trickState10, trickState11, trickState12,
            trickState13, trickState14, trickState15, trickState16, trickState17;
    /**
     * Unlocked levels per topic, recounted on every onResume; DivisionLevelActivity zeroes them.
     */
    public static int division1Counter, division2Counter, division3Counter, division4Counter,
            division5Counter, division6Counter, division7Counter, division8Counter, division9Counter,
            division10Counter, division11Counter, division12Counter, division13Counter,
            division14Counter, division15Counter, division16Counter, division17Counter;

    Dialog adDialog;
    private AdView adBannerView;
    protected LevelDatabase database;
    protected LinearLayout topicList;
    protected TextView levelCompleteText;
    /**
     * Topic titles from R.array.division_topics. Their order sets each row's key and its index
     * into the counts array built in onResume, so index i is key i + 1.
     */
    protected String[] topics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_division);
        // The banner uses the facebook_banner_ad_unit_id string at a 50dp height. It is kept in
        // adBannerView so onDestroy can destroy it.
        adBannerView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        ((FrameLayout) findViewById(R.id.fl_adplaceholder)).addView(adBannerView);
        adBannerView.loadAd();
        database = new LevelDatabase(this);
        topics = getResources().getStringArray(R.array.division_topics);
        topicList = findViewById(R.id.liner_division_topics);
        levelCompleteText = findViewById(R.id.txt_level_complete);
        // One row per topic; its tag is the "div" key it opens.
        for (int i = 0; i < topics.length; i++) {
            TextView row = new TextView(this);
            row.setTag(String.valueOf(i + 1));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the row text is 18sp and follows the user's
            // font scale. The padding is in raw pixels.
            row.setTextSize(2, 18.0f);
            row.setPadding(32, 28, 32, 28);
            row.setOnClickListener(this);
            topicList.addView(row);
        }
        // The back arrow shares this listener, and onClick tells it apart by id before treating
        // the view as a topic row.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
        // Every other click is a topic row, whose String tag becomes the "div" extra; for example,
        // the third row sends "3".
        Intent intent = new Intent(this, DivisionTrickActivity.class);
        intent.putExtra("div", (String) v.getTag());
        startActivity(intent);
    }

    /**
     * Counts levels whose status is 1 and skips any other status. Statuses 1, 1, 0, 0 give 2, and
     * an empty list gives 0.
     */
    private static int countUnlocked(List<TimeRecord> levels) {
        int count = 0;
        for (TimeRecord level : levels) {
            if (level.getStatus() == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks MainApplication to load the shared interstitial only when none is loaded, so a
        // ready ad is not replaced on every resume.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
        // The same level lists as DivisionDataUpdateActivity.loadLevelItems, key by key.
        division1Counter = countUnlocked(database.getDivisionLevelStars());
        division2Counter = countUnlocked(database.getDivisionBy2Stars());
        division3Counter = countUnlocked(database.getDivideBy3Levels());
        division4Counter = countUnlocked(database.getDivisionBy0_2LevelStars());
        division5Counter = countUnlocked(database.getDivisionBy0_2_5LevelStars());
        division6Counter = countUnlocked(database.getDivisionBy05LevelStars());
        division7Counter = countUnlocked(database.getDivisionBy4LevelStars());
        division8Counter = countUnlocked(database.getDivisionBy5Levels());
        division9Counter = countUnlocked(database.getDivisionBy6Levels());
        division10Counter = countUnlocked(database.getDivisionBy7Stars());
        division11Counter = countUnlocked(database.getDivisionBy8Stars());
        division12Counter = countUnlocked(database.getDivisionBy9Levels());
        division13Counter = countUnlocked(database.getDivisionBy15LevelStars());
        division14Counter = countUnlocked(database.getDivisionBy20Levels());
        division15Counter = countUnlocked(database.getDivisionBy25Levels());
        division16Counter = countUnlocked(database.getDivisionBy40Levels());
        division17Counter = countUnlocked(database.getDivisionBy50LevelStars());
        int[] counts = {division1Counter, division2Counter, division3Counter, division4Counter,
                division5Counter, division6Counter, division7Counter, division8Counter, division9Counter,
                division10Counter, division11Counter, division12Counter, division13Counter,
                division14Counter, division15Counter, division16Counter, division17Counter};
        int total = 0;
        // Rows were added in onCreate in topic order, so child i of topicList is topic i and
        // counts[i] is its count. With 3 unlocked levels, a row reads its title, three spaces,
        // then "3/10"; the denominator is fixed at 10. The total sums only the rows shown: counts
        // of 10 and 3 with zero elsewhere give 13.
        for (int i = 0; i < topics.length; i++) {
            ((TextView) topicList.getChildAt(i)).setText(topics[i] + "   " + counts[i] + "/10");
            total += counts[i];
        }
        // As every category menu does, the total is kept under unlockAllKey.
        PrefsHelper.setIntPref(this, AppState.unlockAllKey, total);
        levelCompleteText.setText(String.valueOf(total));
    }

    /**
     * Replaces the shared interstitial only when it has not loaded, as SquareActivity does.
     */
    final void reloadInterstitialAd() {
        // Only an interstitial that has not loaded is swapped out; a loaded one is left for the
        // next showInterstitialAd.
        if (!MainApplication.getInstance().interstitialAd.isAdLoaded()) {
            // The old ad's listener is cleared before the field is dropped, so that ad no longer
            // calls back into this screen. loadInterstitialAd must put a new instance into
            // interstitialAd, because the next line sets DivisionAdCloseListener on that field.
            MainApplication.getInstance().interstitialAd.setAdListener(null);
            MainApplication.getInstance().interstitialAd = null;
            MainApplication.getInstance().loadInterstitialAd();
            MainApplication.getInstance().interstitialAd.setAdListener(new DivisionAdCloseListener(this));
        }
    }

    /**
     * Shows a random in-house full-screen ad; its cancel button finishes the screen. With no ad in
     * the list, or when building the dialog fails, the screen finishes at once.
     */
    final void showAdDialog() {
        try {
            if (SplashHomeActivity.fullScreenAds.size() > 0) {
                // nextInt(size) picks an index from 0 to size - 1. The size check above keeps it
                // from being called with 0, which would throw.
                int adIndex = new Random().nextInt(SplashHomeActivity.fullScreenAds.size());
                adDialog = new Dialog(this, android.R.style.Theme_Light);
                adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                adDialog.setContentView(R.layout.activity_full_screen_ads);
                adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Not cancelable, so back or an outside touch cannot close the dialog; only the
                // cancel button's DivisionDismissClickListener does.
                adDialog.setCancelable(false);
                ImageView image = (ImageView) adDialog.findViewById(R.id.iv_ad_image);
                RelativeLayout imageFrame = (RelativeLayout) adDialog.findViewById(R.id.fl_ad_image);
                ProgressBar progressBar = (ProgressBar) adDialog.findViewById(R.id.progressBar);
                TextView appName = (TextView) adDialog.findViewById(R.id.tv_app_name);
                // The image frame stays invisible while Picasso loads the ad picture.
                // DivisionLoadCallback receives the frame, the progress bar and the app name to
                // handle the result.
                imageFrame.setVisibility(View.INVISIBLE);
                appName.setText(SplashHomeActivity.fullScreenAds.get(adIndex).name);
                Picasso.with(this).load(SplashHomeActivity.fullScreenAds.get(adIndex).imgurl)
                        .into(image, new DivisionLoadCallback(this, imageFrame, progressBar, appName));
                // The picture and the download button both get a listener built with the same
                // adIndex, so both act on the ad that is shown.
                image.setOnClickListener(new DivisionPlayLinkListener(this, adIndex));
                ((Button) adDialog.findViewById(R.id.btn_download)).setOnClickListener(new DivisionAdPlayLinkListener(this, adIndex));
                ((Button) adDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new DivisionDismissClickListener(this));
                adDialog.show();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // showInterstitialAd reports whether the shared ad was shown, and only then is its
        // listener replaced with DivisionAdFinishListener. What follows the ad's close is left to
        // that listener. The default back handling is never called, so the screen does not finish
        // on this line.
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new DivisionAdFinishListener(this));
        } else {
            showAdDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the screen is destroyed, the banner is destroyed and a still-showing ad dialog is
        // dismissed, so neither outlives the activity.
        if (adBannerView != null) {
            adBannerView.destroy();
        }
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }
}
