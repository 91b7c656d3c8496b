/*
 * Settings screen that stores language, challenge mode and sound choices in SettingsStore and
 * mirrors them in its controls. onCreate looks up views, attaches listeners and calls
 * refreshSelections, which redraws the radio buttons and sound icon from the stored values. The
 * radio buttons, the reminder, history and invite rows, and the share and back icons all go
 * through this class's onClick switch by view id. The language, challenge and sound rows use
 * separate listener classes in this package, which reach back through the package-private prefs
 * field and refreshSelections. A language choice stores the code, sets the AppState and
 * PreferenceHelper language statics, and then applyLanguageAndRestart relaunches MainActivity
 * under the new locale.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.helper.ImageSizeHelper;
import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Activity.MainActivity;
import maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder.ReminderUpdateActivity;
import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

public class
SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout englishLayout;
    private LinearLayout timerLayout;
    private LinearLayout frenchLayout;
    private LinearLayout italianLayout;
    private LinearLayout hindiLayout;
    private LinearLayout noLimitLayout;
    private LinearLayout secondsLayout;
    private ImageView shareButton;
    private ImageView soundIcon;
    private ImageView backButton;

    private RadioButton englishRadio;
    private RadioButton frenchRadio;
    private RadioButton italianRadio;
    private RadioButton hindiRadio;

    private RadioButton noLimitRadio;
    private RadioButton timeChallengeRadio;
    private RadioButton minuteChallengeRadio;

    /**
     * Set to this activity in onCreate; applyLanguageAndRestart uses it for the resources it
     * updates and for the restart Intent.
     */
    private Context context;
    /**
     * Package-private so the listener classes in this package can read and write settings; it is
     * created in onCreate before any listener is attached.
     */
    SettingsStore prefs;

    private LinearLayout reminderLayout;
    private LinearLayout historyLayout;

    private LinearLayout inviteLayout;

    /**
     * Shared by the history and reminder rows, so a tap on either blocks both for one second.
     * Because it starts at 0, the first tap gets through once device uptime passes one second.
     */
    private long lastClickTime = 0L;

    /**
     * Every view here is routed to onClick, which tells them apart by view id. This must run after
     * findViews, since the fields are null before it.
     */
    private void bindClickListeners() {
        englishRadio.setOnClickListener(this);
        frenchRadio.setOnClickListener(this);
        italianRadio.setOnClickListener(this);
        hindiRadio.setOnClickListener(this);
        minuteChallengeRadio.setOnClickListener(this);
        timeChallengeRadio.setOnClickListener(this);
        noLimitRadio.setOnClickListener(this);
        reminderLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Any exception while building or starting the chooser is printed and swallowed, so a failure
     * leaves the user on this screen.
     */
    private void shareApp() {
        Log.e("click", "share_app: ");
        try {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name));
            // The text joins the app name in lower case with a store listing address built from
            // this app's package name.
            shareIntent.putExtra("android.intent.extra.TEXT", ("Download this amazing " + getString(R.string.app_name).toLowerCase() + " app from play store\n\n\n") + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Redraws the controls from SettingsStore after every change, so the checked radio follows the
     * stored value rather than whichever button was tapped.
     */
    final void refreshSelections() {
        shareButton.setImageResource(R.drawable.share);
        // The invite row is hidden on every refresh, including the first one from onCreate.
        inviteLayout.setVisibility(View.GONE);
        boolean z = prefs.get("IS_GAME_SOUND", true);

        soundIcon.setSelected(z);

        // A stored language other than en, hi, fr or it matches no branch below, so the four
        // language radios keep whatever checked state they already had.
        String select_lang = prefs.get("SELECT_LANG", "en");

        if (select_lang.equalsIgnoreCase("en")) {
            englishRadio.setChecked(true);
            hindiRadio.setChecked(false);
            frenchRadio.setChecked(false);
            italianRadio.setChecked(false);

        } else if (select_lang.equalsIgnoreCase("hi")) {
            englishRadio.setChecked(false);
            hindiRadio.setChecked(true);
            frenchRadio.setChecked(false);
            italianRadio.setChecked(false);
        } else if (select_lang.equalsIgnoreCase("fr")) {
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            frenchRadio.setChecked(true);
            italianRadio.setChecked(false);
        } else if (select_lang.equalsIgnoreCase("it")) {
            englishRadio.setChecked(false);
            hindiRadio.setChecked(false);
            frenchRadio.setChecked(false);
            italianRadio.setChecked(true);
        }

        // The default "sec" checks minuteChallengeRadio, "timer" maps to timeChallengeRadio and
        // "no_limit" to noLimitRadio, all compared ignoring case. Any other value leaves all three
        // unchanged.
        String select_challenge = prefs.get("SELECT_CHALLENGE", "sec");

        if (select_challenge.equalsIgnoreCase("sec")) {
            minuteChallengeRadio.setChecked(true);
            timeChallengeRadio.setChecked(false);
            noLimitRadio.setChecked(false);
        } else if (select_challenge.equalsIgnoreCase("timer")) {
            minuteChallengeRadio.setChecked(false);
            timeChallengeRadio.setChecked(true);
            noLimitRadio.setChecked(false);
        } else if (select_challenge.equalsIgnoreCase("no_limit")) {
            minuteChallengeRadio.setChecked(false);
            timeChallengeRadio.setChecked(false);
            noLimitRadio.setChecked(true);
        }
    }

    private void setupAds() {
    }

    private void findViews() {

        englishRadio = (RadioButton) findViewById(R.id.rdo_eng);
        frenchRadio = (RadioButton) findViewById(R.id.rdo_french);
        italianRadio = (RadioButton) findViewById(R.id.rdo_italian);
        hindiRadio = (RadioButton) findViewById(R.id.rdo_hindi);
        noLimitRadio = (RadioButton) findViewById(R.id.rdo_no_limit);
        timeChallengeRadio = (RadioButton) findViewById(R.id.rdo_time_ch);
        minuteChallengeRadio = (RadioButton) findViewById(R.id.rdo_minute_ch);
        reminderLayout = (LinearLayout) findViewById(R.id.reminder);
        historyLayout = (LinearLayout) findViewById(R.id.history);
        inviteLayout = (LinearLayout) findViewById(R.id.txt_invite_frd);
        soundIcon = (ImageView) findViewById(R.id.iv_sound);

        englishLayout = (LinearLayout) findViewById(R.id.linear_english);
        hindiLayout = (LinearLayout) findViewById(R.id.linear_hindi);
        frenchLayout = (LinearLayout) findViewById(R.id.linear_french);
        italianLayout = (LinearLayout) findViewById(R.id.linear_italian);

        secondsLayout = (LinearLayout) findViewById(R.id.linear_seconds);
        timerLayout = (LinearLayout) findViewById(R.id.linear_timer);
        noLimitLayout = (LinearLayout) findViewById(R.id.linear_no_limit);
        backButton = (ImageView) findViewById(R.id.iv_back);
        shareButton = (ImageView) findViewById(R.id.iv_app_center);
        // This call comes after soundIcon has been looked up because setSize works on that view.
        ImageSizeHelper.setSize(getApplicationContext(), soundIcon, 105, 57);
    }

    private void setLayoutListeners() {
        // The four language rows repeat the steps of the matching language cases in onClick, and
        // the sound icon toggles IS_GAME_SOUND through SoundToggleClickListener.
        soundIcon.setOnClickListener(new SoundToggleClickListener(this));
        englishLayout.setOnClickListener(new EnglishClickListener(this));
        hindiLayout.setOnClickListener(new HindiClickListener(this));
        frenchLayout.setOnClickListener(new FrenchClickListener(this));
        italianLayout.setOnClickListener(new ItalianClickListener(this));
        secondsLayout.setOnClickListener(new MinuteClickListener(this));
        timerLayout.setOnClickListener(new TimerClickListener(this));
        noLimitLayout.setOnClickListener(new NoLimitClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the screen; the locale below is applied to
        // the base context afterwards.
        super.onBackPressed();
        // Re-apply the app's current language to the base context
        Locale locale = new Locale(AppState.language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Challenge choices store the mode, log a "minute" event with the chosen label and
            // refresh the radios; unlike language choices, they do not restart the app.
            case R.id.rdo_no_limit:
                prefs.put("SELECT_CHALLENGE", "no_limit");
                PreferenceHelper.logEvent(this, "minute", "nolimit");
                refreshSelections();
                return;
            case R.id.rdo_time_ch:
                prefs.put("SELECT_CHALLENGE", "timer");
                PreferenceHelper.logEvent(this, "minute", "timer");
                refreshSelections();
                return;
            case R.id.rdo_minute_ch:
                prefs.put("SELECT_CHALLENGE", "sec");
                PreferenceHelper.logEvent(this, "minute", "minute");
                refreshSelections();
                return;
            // Each language case saves the code and sets both language statics before
            // applyLanguageAndRestart reads PreferenceHelper.language, and it refreshes the radios
            // first.
            case R.id.rdo_italian:
                Log.e("radio", "rdo_it");
                prefs.put("SELECT_LANG", "it");
                AppState.language = "it";
                PreferenceHelper.language = "it";
                refreshSelections();
                applyLanguageAndRestart();
                return;
            case R.id.rdo_hindi:
                Log.e("radio", "rdo_hindi");
                prefs.put("SELECT_LANG", "hi");
                AppState.language = "hi";
                PreferenceHelper.language = "hi";
                refreshSelections();
                applyLanguageAndRestart();
                return;
            case R.id.rdo_french:
                Log.e("radio", "radioFrench");
                prefs.put("SELECT_LANG", "fr");
                AppState.language = "fr";
                PreferenceHelper.language = "fr";
                refreshSelections();
                applyLanguageAndRestart();
                return;
            case R.id.rdo_eng:
                Log.e("radio", "rdo_eng");
                prefs.put("SELECT_LANG", "en");
                AppState.language = "en";
                PreferenceHelper.language = "en";
                refreshSelections();
                applyLanguageAndRestart();
                return;
            case R.id.txt_invite_frd:
                shareApp();
                return;
            case R.id.history:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    intent = new Intent(this, HistoryData.class);
                } else {
                    return;
                }
                break;
            case R.id.reminder:
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    intent = new Intent(this, ReminderUpdateActivity.class);
                } else {
                    return;
                }
                break;
            case R.id.iv_app_center:
                shareApp();
                return;
            case R.id.iv_back:
                // The back icon goes through onBackPressed, so it also re-applies the locale.
                onBackPressed();
                return;
            default:
                return;
        }
        // Only the history and reminder cases reach this line, and both assign intent; every other
        // case returns earlier.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_new_setting_activity);
        context = this;
        // prefs has to exist before refreshSelections and the listener classes, which read it.
        prefs = new SettingsStore(context);
        // findViews has to run before both listener setups, since they dereference the view
        // fields.
        findViews();
        setupAds();
        setLayoutListeners();
        bindClickListeners();
        // This runs last so the controls start out matching the stored settings.
        refreshSelections();
    }

    /**
     * Applies PreferenceHelper.language to this context's resources, then finishes and starts
     * MainActivity in a cleared task (clear-top, clear-task and new-task flags).
     */
    public void applyLanguageAndRestart() {
        // This reads PreferenceHelper.language, so callers must set that field before calling.
        Locale locale = new Locale(PreferenceHelper.language);
        // Setting the default as well makes Locale.getDefault return the chosen language for any
        // code that reads it.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // The flags on the Intent clear the existing task, so MainActivity starts in a fresh task
        // with no earlier screen left on the back stack.
        finish();
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
