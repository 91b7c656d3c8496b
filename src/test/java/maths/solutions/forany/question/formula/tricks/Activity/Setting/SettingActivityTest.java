/*
 * Drives the settings screen and the category home under Robolectric. The tests check that the two
 * screens open each other, and that a chosen language and challenge are stored and come back after
 * a simulated restart. They also check that turning sound off stops the click sound. Started
 * screens are read from the shadow's queue of started intents. Some tests build the next screen
 * from that very intent so its extras carry over.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Locale;

import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Activity.Default.Splash_screen;
import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void backToEnglish() {
        // The language lives in static fields that keep their value between tests, so a test that
        // picks French would otherwise leave later tests in French.
        AppState.language = PreferenceHelper.language = "en";
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk the
        // started screens in order; an implicit intent has no component and would fail here.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsAndShareOpenFromTheCategoryHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_settings).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(home));
        home.findViewById(R.id.btn_share).performClick();
        // Taken straight from the queue because the share button starts a chooser, and the
        // chooser's wrapped intent is the actual send.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void chosenLanguageAndChallengeSurviveARestart() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Both choices are made on one settings screen; picking French also switches the default
        // locale and starts the home screen, which is checked next.
        settings.findViewById(R.id.linear_timer).performClick();
        settings.findViewById(R.id.rdo_french).performClick();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(MainActivity.class.getName(), nextStarted(settings));

        // Next start: the launcher screen runs, then a new process applies the stored language.
        AppState.language = "en";
        // The in-memory language was just reset to English, so the French read back after the
        // splash and MainApplication.onCreate can only come from what settings stored.
        Robolectric.buildActivity(Splash_screen.class).setup();
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("fr", AppState.language);
        // The stored challenge key holds "timer"; the "sec" fallback would show only if nothing
        // had been saved.
        assertEquals("timer", new SettingsStore(settings).getString("SELECT_CHALLENGE", "sec"));
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) reopened.findViewById(R.id.rdo_french)).isChecked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rdo_time_ch)).isChecked());
    }

    @Test
    public void frenchChosenInSettingsShowsOnTheCategoryHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_settings).performClick();
        // Built from the intent the home screen started, as on a device; the French home screen
        // below is built the same way from the intent settings started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.linear_french).performClick();
        MainActivity french = Robolectric.buildActivity(MainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The restarted home screen labels its settings button from the French resources.
        assertEquals("Paramètres", ((Button) french.findViewById(R.id.btn_settings)).getText().toString());
    }

    @Test
    public void soundOffSilencesTheClick() {
        // A one-element array, because the lambda may only capture effectively final locals but
        // still has to count.
        int[] players = {0};
        // Robolectric asks this provider each time a MediaPlayer is given a data source, so the
        // counter counts sounds set up for playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            players[0]++;
            return new ShadowMediaPlayer.MediaInfo();
        });
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.liner_addition).performClick();
        assertEquals(1, players[0]);

        View sound = Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.iv_sound);
        // Sound starts on, shown as the selected state. The click turns it off, and the setting
        // reaches a new home screen whose click then sets up no player, so the count stays at 1.
        assertTrue(sound.isSelected());
        sound.performClick();
        assertFalse(sound.isSelected());
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.liner_addition).performClick();
        assertEquals(1, players[0]);
    }
}
