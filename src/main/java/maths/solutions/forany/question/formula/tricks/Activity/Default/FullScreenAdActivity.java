/*
 * Shows one full-screen, portrait-only promo image and sends the user to a store page for the same
 * entry. Both the image and the package name come from shared static AppState, indexed by
 * AppState.levelIndexK. They are taken from AppState.downloadedFiles when that list is non-empty,
 * otherwise from AppState.searchResults. onCreate sets up the window, then binds views, attaches
 * click listeners and loads the image, in that order. A tap on download or cancel always ends by
 * finishing the activity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;

public class FullScreenAdActivity extends Activity implements View.OnClickListener {

    private FirebaseAnalytics analytics;

    private boolean isBack = false;

    private ImageView cancelButton;
    ImageView downloadButton;
    ImageView adImageView;
    Intent marketIntent;
    private RelativeLayout container;


    Animation zoomInAnimation;
    Animation zoomOutAnimation;
    Animation shakeAnimation;

    /**
     * Picks the image source by the same empty-list test onClick uses, so the picture and the
     * store link describe the same entry. Any exception, such as levelIndexK past the end of a
     * list, is only printed. The image then stays empty and the activity keeps running.
     */
    private void loadAdImage() {
        try {
            // A null or empty downloadedFiles list means no local files exist, so the Base64 image
            // string from the search result is used instead.
            if (AppState.downloadedFiles == null || AppState.downloadedFiles.size() <= 0) {
                // An empty image string skips decoding and leaves the image view as the layout
                // defined it.
                if (!AppState.searchResults.get(AppState.levelIndexK).getFull_img().equalsIgnoreCase("")) {
                    byte[] imageAsBytes = Base64.decode(AppState.searchResults.get(AppState.levelIndexK).getFull_img(), 0);
                    Bitmap bmp = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                    adImageView.setImageBitmap(bmp);
                }
            } else {
                // The file's string path is decoded from disk; if decoding fails, a null bitmap is
                // set.
                Bitmap myBitmap = BitmapFactory.decodeFile(AppState.downloadedFiles.get(AppState.levelIndexK).toString());
                adImageView.setImageBitmap(myBitmap);
            }

            zoomInAnimation = AnimationUtils.loadAnimation(FullScreenAdActivity.this, R.anim.zoomin);
            zoomOutAnimation = AnimationUtils.loadAnimation(FullScreenAdActivity.this, R.anim.zoomout);
            shakeAnimation = AnimationUtils.loadAnimation(FullScreenAdActivity.this, R.anim.shake);

            // setAnimation attaches the shake to the button so it runs when the view is next
            // drawn, rather than starting it at once.
            downloadButton.setAnimation(shakeAnimation);

            // Each listener gets this activity so it can reach the package-private views and
            // animations. The zoom animations get listeners here but are not started by this
            // method.
            shakeAnimation.setAnimationListener(new FullScreenAdFirstAnimationListener(FullScreenAdActivity.this));
            zoomInAnimation.setAnimationListener(new FullScreenAdSecondAnimationListener(FullScreenAdActivity.this));
            zoomOutAnimation.setAnimationListener(new FullScreenAdThirdAnimationListener(FullScreenAdActivity.this));

            adImageView.setOnTouchListener(new FullScreenAdTouchListener(FullScreenAdActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must run after setContentView, because findViewById returns null until the layout is set.
     */
    private void bindViews() {
        cancelButton = (ImageView) findViewById(R.id.btn_cancel);
        downloadButton = (ImageView) findViewById(R.id.btn_download);
        adImageView = (ImageView) findViewById(R.id.cock);
        container = (RelativeLayout) findViewById(R.id.relative);

    }

    private void setClickListeners() {
        downloadButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Only the download and cancel buttons reach finish(); any other view returns early and leaves
     * the screen open.
     */
    @Override
    public void onClick(View view) {

        if (view == downloadButton) {
            try {
                if (AppState.downloadedFiles == null || AppState.downloadedFiles.size() <= 0) {
                    marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", AppState.searchResults.get(AppState.levelIndexK).getPackage_name())));
                    startActivity(marketIntent);
                } else {
                    // The package is rebuilt from the file name. For example, "a_b_c.jpg" becomes
                    // "a.b.c.jpg" after underscores turn to dots, then "a.b.c" once ".jpg" is
                    // removed.
                    marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", AppState.downloadedFiles.get(AppState.levelIndexK).getName().replace("_", ".").replace(".jpg", ""))));
                    startActivity(marketIntent);

                }
            } catch (Exception anfe) {
                // Any failure of the first attempt lands here; the package name is derived again
                // by the same branch rule.
                final String appPackageName;
                if (AppState.downloadedFiles == null || AppState.downloadedFiles.size() <= 0) {
                    appPackageName = AppState.searchResults.get(AppState.levelIndexK).getPackage_name();
                } else {
                    appPackageName = AppState.downloadedFiles.get(AppState.levelIndexK).getName().replace("_", ".").replace(".jpg", "");
                }

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe2) {
                    // Used when no app handles market: URIs, so a browser can open the store page
                    // over https.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        } else if (view != cancelButton) {
            return;
        }
        finish();
    }


    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.full_screen_ad);

        analytics = FirebaseAnalytics.getInstance(this);
        bindViews();
        setClickListeners();
        loadAdImage();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("TAG", "is_back:==>" + isBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
