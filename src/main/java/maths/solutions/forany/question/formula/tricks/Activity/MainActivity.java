/*
 * Builds the home screen of a maths-practice app. It shows eight category tiles, settings and
 * share buttons, an app-centre tile and a shaking remove-ads icon, and it also sets up in-app
 * billing and a one-time database copy from assets. onCreate must call initViews before the click
 * wiring, because initViews assigns the layout fields that the wiring uses. A tile tap goes
 * through onClick, which sets the shared busy flag, animates the tile and posts a per-tile
 * runnable 300 ms later. Each nested task opens one category screen, re-enables its tile and
 * schedules ResetFlagRunnable.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import app.common.library.base.core.utils.database.DatabaseCopier;
import app.database.LevelDatabase;
import app.helper.ImageSizeHelper;
import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.Activity.Addition.AdditionActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Division.DivisionActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Exponentiation.ExponentialActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Multiplication.MultiplicationActivity;
import maths.solutions.forany.question.formula.tricks.Activity.NthRoot.NthRootActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Percentage.PercentageActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Square.SquareActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Substraction.SubstractActivity;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

/**
 * Acts as the click listener for all eight category tiles and as the billing handler, so billing
 * callbacks arrive on this activity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, BillingProcessor.IBillingHandler {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Built with this activity when the activity is constructed; DatabaseCopyTask opens and closes
     * it once, and only when the database file is missing.
     */
    final LevelDatabase databaseHelper = new LevelDatabase(this);
    /**
     * Null until DatabaseCopyTask sets it to the bundled asset's stream, just before
     * DatabaseCopier.copy is called.
     */
    public static InputStream databaseStream;
    /**
     * Created while the activity is constructed on the main thread, so the 300 ms tile runnables
     * posted in onClick run on the UI thread.
     */
    final Handler handler = new Handler();
    /**
     * Loaded in initViews and shared by all eight tiles; onClick clears a tile's current animation
     * before starting this one on it.
     */
    Animation bubbleAnimation;
    /**
     * Set to repeat without end in onCreate, so the remove-ads icon keeps shaking while it is
     * shown.
     */
    Animation shakeAnimation;
    ProgressDialog progressDialog;
    /**
     * Created and initialized in onCreate with licenseKey; onActivityResult offers results to it
     * first.
     */
    BillingProcessor billingHelper;
    public static String[] storeUrls = new String[]{"https://play.google.com/store/apps/developer?id=Sample+Studio"};
    public static String storeUrl = storeUrls[0];
    private static String storeIdParam = "Sample+Studio";
    protected boolean ready = true;
    /**
     * Both keys are filled from string resources in onCreate, before the billing processor is
     * built.
     */
    String productKey = "";
    String licenseKey = "";
    /**
     * The same object as this, kept so the nested tasks and billing callbacks can use it as a
     * context.
     */
    private Activity activity;
    /**
     * Set true by the first accepted tap in onClick; while it stays true, every later tap is
     * ignored.
     */
    boolean busy = false;
    private FirebaseAnalytics analytics;

    /**
     * Tile containers assigned in initViews; each one is disabled when tapped and re-enabled by
     * its task's onPostExecute.
     */
    protected LinearLayout additionLayout;
    protected LinearLayout subtractionLayout;
    protected LinearLayout multiplicationLayout;
    protected LinearLayout divisionLayout;
    protected LinearLayout squareLayout;
    protected LinearLayout nthRootLayout;
    protected LinearLayout exponentialLayout;
    protected LinearLayout percentageLayout;
    protected LinearLayout appCenterLayout;

    /**
     * Shown and shaken in onCreate; in this class only onProductPurchased hides it.
     */
    protected ImageView removeAdsIcon;
    protected ImageView appCenterImage;


    /**
     * Created in onCreate; playClickSound reads the sound switch from it.
     */
    private SettingsStore preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;

        preferences = new SettingsStore(this);

        // Blocks the main thread for 500 ms before any view setup; an interrupt only prints the
        // trace, and setup then continues.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        Log.e(TAG, "onCreate: ");


        // initViews must run before appCenterClick and categoryClick, because it assigns the
        // layout fields they attach listeners to; if it threw partway, the later calls would meet
        // unassigned fields.
        try {
            initViews();
        } catch (IOException e) {
            e.printStackTrace();
        }


        appCenterClick();
        findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareAppListener(this));

        categoryClick();

        // The keys are read before the BillingProcessor is created, because its constructor takes
        // licenseKey.
        productKey = getString(R.string.ads_product_key);
        licenseKey = getString(R.string.licenseKey);

        //for in app purchase Integration
        billingHelper = new BillingProcessor(activity, licenseKey, this);
        // Starts the billing connection; its outcome arrives through onBillingInitialized or
        // onBillingError.
        billingHelper.initialize();

        removeAdsIcon = findViewById(R.id.iv_remove_Ads);

        // Made visible here on every create; only onProductPurchased hides it again.
        removeAdsIcon.setVisibility(View.VISIBLE);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        removeAdsIcon.startAnimation(shakeAnimation);

        removeAdsIcon.setOnClickListener(new RemoveAdsClickListener(this));

    }


    /**
     * GONE also removes the icon from the layout, so it takes up no space.
     */
    private void hideRemoveAdsIcon() {
        removeAdsIcon.setVisibility(View.GONE);
    }

    private void appCenterClick() {
        appCenterLayout.setOnClickListener(new AppCenterClickListener(this));
    }

    /**
     * Routes all eight category tiles to this activity's onClick; the app-centre tile has its own
     * listener instead.
     */
    private void categoryClick() {

        additionLayout.setOnClickListener(this);
        subtractionLayout.setOnClickListener(this);
        multiplicationLayout.setOnClickListener(this);
        divisionLayout.setOnClickListener(this);
        squareLayout.setOnClickListener(this);
        exponentialLayout.setOnClickListener(this);
        nthRootLayout.setOnClickListener(this);
        percentageLayout.setOnClickListener(this);


    }


    /**
     * Adds three animations to the shared AppState list on each call and never clears it, so a
     * list of size n becomes n + 3 after every onCreate.
     */
    private void initViews() throws IOException {
        AppState.animations.add(AnimationUtils.loadAnimation(this, R.anim.siliding_up));
        AppState.animations.add(AnimationUtils.loadAnimation(this, R.anim.left_out));
        AppState.animations.add(AnimationUtils.loadAnimation(this, R.anim.siliding_up));

        Log.e(TAG, "initView: Share.animation  size    " + AppState.animations.size());

        // DatabaseInitializer.prepare runs before the copy task starts; the task then checks for
        // the database file on a background thread.
        DatabaseInitializer.prepare();
        // doInBackground ignores the empty-string argument.
        new MainActivity.DatabaseCopyTask().execute("");

        bubbleAnimation = AnimationUtils.loadAnimation(this, R.anim.bubble_animation);


        // Each tile is looked up and explicitly enabled, because onClick disables a tile when it
        // is tapped.
        additionLayout = findViewById(R.id.liner_addition);
        additionLayout.setEnabled(true);

        subtractionLayout = findViewById(R.id.liner_substraction);
        subtractionLayout.setEnabled(true);

        multiplicationLayout = findViewById(R.id.liner_multiplication);
        multiplicationLayout.setEnabled(true);

        divisionLayout = findViewById(R.id.liner_division);
        divisionLayout.setEnabled(true);

        squareLayout = findViewById(R.id.liner_square);
        squareLayout.setEnabled(true);

        exponentialLayout = findViewById(R.id.liner_exponential);
        exponentialLayout.setEnabled(true);

        nthRootLayout = findViewById(R.id.liner_nthroot);
        nthRootLayout.setEnabled(true);

        percentageLayout = findViewById(R.id.liner_percentage);
        percentageLayout.setEnabled(true);

        appCenterLayout = findViewById(R.id.ll_app_center);
        appCenterImage = findViewById(R.id.iv_app_center);
        ImageSizeHelper.setSize(getApplicationContext(), appCenterImage, 77, 77);
    }

    /**
     * When a purchase completes, this closes any open progress dialog, stores is_ads_removed as
     * true, hides the icon and shows a message dialog with the app name and the remove-ads text.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("onProductPurchased", "Purchased");
        PrefsHelper.setBooleanPref(activity, "is_ads_removed", true);
        hideRemoveAdsIcon();
        AppState.showMessageDialog(activity, getString(R.string.app_name), getString(R.string.remove_ads_msg));
    }

    /**
     * This callback and the next two are empty; among the billing callbacks, only
     * onProductPurchased does any work.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

    }

    /**
     * The billing helper inspects the result first; a result it does not handle goes to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
        if (billingHelper != null) {
            // Pass on the activity result to the helper for handling
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    /**
     * Shows a progress dialog, does no background work, then on the UI thread opens the addition
     * screen and restores the tile. onPreExecute runs before onPostExecute, so progress is set by
     * the time it is read.
     */
    public class AdditionTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            // The dialog may already have been closed, so it is dismissed only while it is
            // showing.
            if (progress.isShowing()) {
                progress.dismiss();
            }
            Intent toy = new Intent(MainActivity.this, AdditionActivity.class);
            startActivity(toy);
            // Clearing the bubble animation and re-enabling the tile undo what onClick did on the
            // tap.
            additionLayout.clearAnimation();
            additionLayout.setEnabled(true);
            // Schedules ResetFlagRunnable to run two seconds later.
            postDelayedReset();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }



    /**
     * Follows the same flow as AdditionTask, but opens SubstractActivity and restores the
     * subtraction tile.
     */
    public class SubtractionTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            if (progress.isShowing()) {
                progress.dismiss();
            }
            Intent toy = new Intent(MainActivity.this, SubstractActivity.class);
            startActivity(toy);
            subtractionLayout.clearAnimation();
            subtractionLayout.setEnabled(true);
            postDelayedReset();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }



    /**
     * Follows the same flow as AdditionTask, but opens MultiplicationActivity and restores the
     * multiplication tile.
     */
    public class MultiplicationTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            if (progress.isShowing()) {
                progress.dismiss();
            }
            Intent toy = new Intent(MainActivity.this, MultiplicationActivity.class);
            startActivity(toy);
            multiplicationLayout.clearAnimation();
            multiplicationLayout.setEnabled(true);
            postDelayedReset();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }

    /**
     * Follows the same flow as AdditionTask, but opens DivisionActivity, and wraps its
     * post-execute steps in a try block.
     */
    public class DivisionTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            // Any exception from dismissing the dialog or starting the activity is swallowed, and
            // the steps after it, including re-enabling the tile and the delayed reset, are then
            // skipped.
            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
                Intent toy = new Intent(MainActivity.this, DivisionActivity.class);
                startActivity(toy);
                divisionLayout.clearAnimation();
                divisionLayout.setEnabled(true);
                postDelayedReset();
            }catch (Exception e){

            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }


    /**
     * Follows the same flow as AdditionTask, but opens SquareActivity and restores the square
     * tile.
     */
    public class SquareTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            if (progress.isShowing()) {
                progress.dismiss();
            }
            Intent toy = new Intent(MainActivity.this, SquareActivity.class);
            startActivity(toy);
            squareLayout.clearAnimation();
            squareLayout.setEnabled(true);
            postDelayedReset();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }


    /**
     * Follows the same flow as AdditionTask, but opens ExponentialActivity and restores the
     * exponential tile.
     */
    public class ExponentialTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            if (progress.isShowing()) {
                progress.dismiss();
            }
            Intent toy = new Intent(MainActivity.this, ExponentialActivity.class);
            startActivity(toy);
            exponentialLayout.clearAnimation();
            exponentialLayout.setEnabled(true);
            postDelayedReset();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }




    /**
     * Follows the same flow as AdditionTask, but opens NthRootActivity and restores the nth-root
     * tile.
     */
    public class NthRootTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            if (progress.isShowing()) {
                progress.dismiss();
            }
            Intent toy = new Intent(MainActivity.this, NthRootActivity.class);
            startActivity(toy);
            nthRootLayout.clearAnimation();
            nthRootLayout.setEnabled(true);
            postDelayedReset();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }

    /**
     * Follows the same flow as DivisionTask, try block included, but opens PercentageActivity and
     * restores the percentage tile.
     */
    public class PercentageTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress;

        @Override
        protected Void doInBackground(Void... params) {
            Log.e(TAG, "doInBackground: ");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Log.e(TAG, "onPostExecute: ");
            // As in DivisionTask, an exception here is swallowed, and the tile stays disabled if
            // it is thrown before setEnabled.
            try {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
                Intent toy = new Intent(MainActivity.this, PercentageActivity.class);
                startActivity(toy);
                percentageLayout.clearAnimation();
                percentageLayout.setEnabled(true);
                postDelayedReset();
            }catch (Exception e){

            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e(TAG, "onPreExecute: ");
            progress = new ProgressDialog(MainActivity.this);
            progress.show();
        }
    }

    /**
     * The result is true unless something outside the inner try throws; a failed copy is only
     * printed and still gives true, and onPostExecute does nothing with the value.
     */
    public class DatabaseCopyTask extends AsyncTask<String, Void, Boolean> {

        /***
         * Copies the bundled database from the assets when it is not on the device yet.
         */
        @Override
        protected Boolean doInBackground(String... params) {
            Boolean success = false;
            try {
                // The copy is decided only by whether a file with this name exists at the database
                // path, so any existing file skips it.
                File f = getDatabasePath("hindi_database.sql");

                Log.e("package", getPackageName());
                Log.e("copyLocalDataBAse", "f : " + f);
                Log.e("File Of Local DataBAse", "f : " + f.exists());
                if (!f.exists()) {
                    try {
                        Log.e(TAG, "onPreExecute: Database Is copying.....");
                        // The helper is opened and closed on this background thread before the
                        // asset stream is opened.
                        databaseHelper.open();
                        databaseHelper.closeDatabase();

                        // Stores the asset stream in the static field right before
                        // DatabaseCopier.copy is called with the activity.
                        MainActivity.databaseStream = activity.getAssets().open("hindi_database.sql");
                        DatabaseCopier.copy(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                success = true;

            }catch (Exception e){
                e.printStackTrace();
            }

            return success;
        }

        @Override
        protected void onPreExecute() {

            Log.e(TAG, "onPreExecute: CopyDB.....");

        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
        }
    }

    /**
     * A tap is accepted only while busy is false. The code then sets busy, plays the click sound,
     * disables the tapped tile, restarts the bubble animation on it, and posts that tile's
     * runnable after 300 ms. An id that matches no case still sets busy and plays the sound.
     */
    @Override
    public void onClick(View v) {

        if (!busy) {

            busy = true;

            playClickSound();

            switch (v.getId()) {

                case R.id.liner_addition:
                    additionLayout.setEnabled(false);
                    additionLayout.clearAnimation();
                    additionLayout.startAnimation(bubbleAnimation);
                    // The runnable class is chosen per tile id, but all eight cases use the same
                    // 300 ms delay.
                    handler.postDelayed(new ExitLauncherRunnable(this), 300);
                    break;

                case R.id.liner_substraction:
                    subtractionLayout.setEnabled(false);
                    subtractionLayout.clearAnimation();
                    subtractionLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new SubtractionLauncherRunnable(this), 300);
                    break;

                case R.id.liner_multiplication:
                    multiplicationLayout.setEnabled(false);
                    multiplicationLayout.clearAnimation();
                    multiplicationLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new ResetLauncherRunnable(this), 300);
                    break;

                case R.id.liner_division:
                    divisionLayout.setEnabled(false);
                    divisionLayout.clearAnimation();
                    divisionLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new ShareAppLauncherRunnable(this), 300);
                    break;

                case R.id.liner_square:
                    squareLayout.setEnabled(false);
                    squareLayout.clearAnimation();
                    squareLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new SquareLauncherRunnable(this), 300);
                    break;

                case R.id.liner_exponential:
                    exponentialLayout.setEnabled(false);
                    exponentialLayout.clearAnimation();
                    exponentialLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new ExponentialLauncherRunnable(this), 300);
                    break;

                case R.id.liner_nthroot:
                    nthRootLayout.setEnabled(false);
                    nthRootLayout.clearAnimation();
                    nthRootLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new ShareLauncherRunnable(this), 300);
                    break;

                case R.id.liner_percentage:
                    percentageLayout.setEnabled(false);
                    percentageLayout.clearAnimation();
                    percentageLayout.startAnimation(bubbleAnimation);
                    handler.postDelayed(new SettingsLauncherRunnable(this), 300);
                    break;

            }
        }
    }

    /**
     * Sound plays unless IS_GAME_SOUND is stored as false, with true as the default. Each tap
     * creates a new MediaPlayer that releases itself in its completion listener, so overlapping
     * taps each hold their own player until it finishes.
     */
    private void playClickSound() {

        if (preferences.getBoolean("IS_GAME_SOUND", true)) {
            MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.touch1);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Uses a new Handler on the calling thread; each task's onPostExecute calls this from the UI
     * thread.
     */
    private void postDelayedReset() {

        // Post a delayed action after 2 seconds
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);

    }

    /**
     * Requests a new interstitial only when none is loaded, then posts LocaleResetRunnable to run
     * 200 ms later, after the current resume work.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");

        if(!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }

        new Handler().postDelayed(new LocaleResetRunnable(this), 200);
    }



}
