/*
 * Menu screen that stores the display size in AppState, resets two preferences, and wires four
 * menu tiles and a promo image. onCreate() must call setupViews() before the
 * AppState.isLoadingFlag check, because that check uses views setupViews() looks up. Start opens
 * MainActivity, and share sends a chooser with a store link. More-apps opens HomePageActivity only
 * when AppState has items. Rate tries the market app and then the web page.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.Activity.App_center.HomePageActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

public class Splash_MenuActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String LOG_TAG = "Splash_MenuActivity";

    /**
     * True from onResume() until onStop() or onDestroy().
     */
    boolean isResumed;

    private ImageView adView;
    private FirebaseAnalytics analytics;

    private com.google.android.gms.ads.AdView interstitialAd;
    private ImageView logoView;
    private RelativeLayout moreAppsLayout;
    private RelativeLayout rateLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout startLayout;

    private String pendingText = "";


    /**
     * Promo image listener: it finishes this menu and opens FullScreenAdActivity; any exception is
     * only logged at debug level.
     */
    static class MenuImageClickListener implements View.OnClickListener
    {
        final Splash_MenuActivity splashMenuActivity;
        MenuImageClickListener(Splash_MenuActivity splashMenuActivity) {
            this.splashMenuActivity = splashMenuActivity;
        }
        @Override
        public void onClick(View view)
        {
            try
            {
                // finish() only marks the activity to close, so the startActivity() call that
                // follows still works from this context.
                splashMenuActivity.finish();
                splashMenuActivity.startActivity(new Intent(splashMenuActivity, FullScreenAdActivity.class));
            }
            catch (Exception e)
            {
                Log.d(Splash_MenuActivity.class.getSimpleName(), "Exception" + e.getMessage());
            }
        }
    }

    private void setupViews() {
        // onPause(), onResume() and onDestroy() forward to this AdView, so setupViews() must run
        // before any of them.
        this.interstitialAd = new com.google.android.gms.ads.AdView(this);

        // Views Setup
        this.startLayout = (RelativeLayout) findViewById(R.id.splash_start);
        this.rateLayout = (RelativeLayout) findViewById(R.id.iv_rate_app);
        this.shareLayout = (RelativeLayout) findViewById(R.id.iv_share_app);
        this.moreAppsLayout = (RelativeLayout) findViewById(R.id.splash_more_app);
        this.logoView = (ImageView) findViewById(R.id.iv_logo);
        this.adView = (ImageView) findViewById(R.id.iv_ntvads);
        // Loads whatever AppState.selectedLevelName refers to into the promo image at 300x300
        // pixels.
        Glide.with(this).load(AppState.selectedLevelName).override(300, 300).into(this.adView);

        this.adView.setOnClickListener(new MenuImageClickListener(this));

        // All four tiles share this activity's onClick(), which tells them apart by view identity.
        shareLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        rateLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the start path and the rate fallback reach the final startActivity(); every other
        // branch returns early.
        Intent intent;
        if (view == this.startLayout) {
            intent = new Intent(this, MainActivity.class);
        } else if (view == this.shareLayout) {
            try {
                Intent intent1 = new Intent("android.intent.action.SEND");
                intent1.setType("text/plain");
                intent1.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
                String shareMessage = (((getString(R.string.app_name) + " app from play store") + "\n\n") + "\n") + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent1.putExtra("android.intent.extra.TEXT", shareMessage);
                startActivity(Intent.createChooser(intent1, "choose one"));
            } catch (Exception e) {
                e.toString();
            }
            return;
        } else if (view == this.moreAppsLayout) {
            // Needs at least one of the two AppState lists to be non-empty; otherwise the tap is
            // only logged.
            if (AppState.levelItems.size() > 0 || AppState.favouriteItems.size() > 0) {
                Intent intent2 = new Intent(this, HomePageActivity.class);
                Log.e(LOG_TAG, "onClick:  mopre apps");
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP: an existing HomePageActivity is
                // reused and the activities above it are closed.
                intent2.setFlags(67108864);
                startActivity(intent2);
                finish();
            } else {
                Log.e("TAG", "MORE APPES ELSE");
            }
            return;
        } else if (view != this.rateLayout) {
            return;
        } else {
            try {
                // With no store app installed, this throws ActivityNotFoundException, which falls
                // back to the https store page.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                return;
            } catch (ActivityNotFoundException anfe) {
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            }
        }
        startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash__menu);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // The height in pixels goes to AppState.currentTab and the width to AppState.currentPage.
        AppState.currentTab = display.getHeight();
        AppState.currentPage = display.getWidth();

        PreferenceHelper.putString(this, "showface", "false");
        PreferenceHelper.remove(this, "background_image");

        setupViews();

        // Without the loading flag, more-apps is disabled and the promo image is hidden; the early
        // return skips the enabling below.
        if (!AppState.isLoadingFlag) {
            this.moreAppsLayout.setEnabled(false);
            this.adView.setVisibility(View.GONE);
            return;
        }
        this.moreAppsLayout.setEnabled(true);
        this.adView.setVisibility(View.VISIBLE);
    }



    public void onDestroy() {
        this.interstitialAd.destroy();
        super.onDestroy();
        this.isResumed = false;
    }

    public void onPause() {
        this.interstitialAd.pause();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        this.interstitialAd.resume();
        this.isResumed = true;
    }

    protected void onStop() {
        super.onStop();
        this.isResumed = false;
    }
}
