/*
 * Drives the app's start-up and home screens under Robolectric: application setup, the splash to
 * home to policy to category-home chain, the exit dialog, the policy page's outside links, the
 * category tiles and the store and remove-ads buttons. Each test builds its activities itself and
 * reads the intents they start through the shadow queue rather than really launching them. Delayed
 * work is run by advancing the main looper's virtual clock, and the setup method makes background
 * tasks and media preparation run without waiting.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import app.database.LevelDatabase;
import app.settings.SettingsStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import maths.solutions.forany.question.formula.tricks.Activity.Addition.AdditionActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Default.Splash_screen;
import maths.solutions.forany.question.formula.tricks.Activity.Division.DivisionActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Exponentiation.ExponentialActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Multiplication.MultiplicationActivity;
import maths.solutions.forany.question.formula.tricks.Activity.NthRoot.NthRootActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Percentage.PercentageActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Square.SquareActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Substraction.SubstractActivity;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void runTasksInline() {
        // With the executor replaced by Runnable::run, an AsyncTask's background work runs inline
        // on the calling thread, so its results are in place before the assertions that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives every media source a known length of 100 ms and no preparation delay, so screens
        // that play sounds can prepare their players under the shadow.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /**
     * Pops the oldest intent the activity started and not yet read, or gives null if there is
     * none, so successive calls walk through the started screens in order.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void applicationInitialisesImageLoaderAndStoredLanguage() {
        // Robolectric has already run onCreate once before the test, so this second call is what
        // reads the language stored just above.
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        new SettingsStore(app).put("SELECT_LANG", "fr");
        app.onCreate();
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals("fr", AppState.language);
        // The ad stubs never load, so this expects no interstitial to be reported as loaded.
        assertFalse(app.isInterstitialLoaded());
    }

    @Test
    public void launcherOpensHomeThenPolicyThenCategoryHome() {
        // Resolves the launcher intent the way the system launcher does, so the test fails if the
        // manifest's launcher entry moves to another activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        assertEquals(Splash_screen.class.getName(), launcher);

        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class, launch).setup().get();
        // Advances virtual time by one second so the splash's delayed start of the next screen
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent home = next(splash);
        assertEquals(SplashHomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashHomeActivity homeScreen = Robolectric.buildActivity(SplashHomeActivity.class, home).setup().get();
        homeScreen.findViewById(R.id.start).performClick();
        Intent policy = next(homeScreen);
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());

        PolicyActivity policyScreen = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        policyScreen.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), next(policyScreen).getComponent().getClassName());
    }

    @Test
    public void backOnHomeAsksThenYesEndsTheApp() {
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        // The first back press is expected to open a confirm dialog; tapping No must close it and
        // leave the app running.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Intent exit = next(home);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        ExitActivity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // Runs the work ExitActivity has posted, after which it is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void policyLinksStartTheirIntents() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        policy.findViewById(R.id.policy).performClick();
        assertEquals("https://policy.example/privacy-policy.html", next(policy).getDataString());

        policy.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=" + policy.getPackageName(), next(policy).getDataString());

        policy.findViewById(R.id.share).performClick();
        Intent chooser = next(policy);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button wraps its send intent in a chooser, so the text is read from the inner
        // intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + policy.getPackageName()));
    }

    @Test
    public void categoryHomeCopiesDatabaseAndEachTileOpensItsCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the activity is expected to have copied the bundled database to this path; 10
        // rows in add1_levels shows that the copy is complete.
        File db = main.getDatabasePath("hindi_database.sql");
        try (SQLiteDatabase copy = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor levels = copy.rawQuery("SELECT count(*) FROM add1_levels", null)) {
            levels.moveToFirst();
            assertEquals(10, levels.getInt(0));
        }

        // tiles and screens are paired by index, so a new category needs an entry at the same
        // position in both arrays.
        int[] tiles = {R.id.liner_addition, R.id.liner_substraction, R.id.liner_multiplication, R.id.liner_division,
                R.id.liner_square, R.id.liner_exponential, R.id.liner_nthroot, R.id.liner_percentage};
        Class<?>[] screens = {AdditionActivity.class, SubstractActivity.class, MultiplicationActivity.class,
                DivisionActivity.class, SquareActivity.class, ExponentialActivity.class, NthRootActivity.class,
                PercentageActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // The tile starts its screen after a short delay, so the test idles 300 ms before
            // reading the intent, then 2 s more so nothing left pending carries into the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        }
    }

    @Test
    public void categoryHomeOpenedAgainKeepsProgressAndHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LevelDatabase db = new LevelDatabase(main);
        // Writes a star score, a level unlock and a history row, which a second MainActivity must
        // not wipe.
        db.setAddStar(1, 1, 3);
        db.updateLevelLock(2, 1);
        db.saveHistory("Addition", "15", "11", "165", "+");

        // Building the activity again reruns its database setup; the assertions below show that
        // this does not replace the database holding the rows written above.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, db.getAddLevelStars("1").get(0).getScore());
        assertEquals(1, db.getAddLevelStars("2").get(0).getStatus());
        assertEquals(1, db.getHistory().size());
    }

    @Test
    public void removeAdsStaysUnpaidAndAppCenterOpensTheStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View removeAds = main.findViewById(R.id.iv_remove_Ads);
        removeAds.performClick();
        // A tap on remove-ads must not record a purchase or hide the button.
        assertFalse(PrefsHelper.getBooleanPref(main, "is_ads_removed"));
        assertEquals(View.VISIBLE, removeAds.getVisibility());

        main.findViewById(R.id.ll_app_center).performClick();
        assertEquals(MainActivity.storeUrl, next(main).getDataString());
    }
}
