package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.SettingsStore;
import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;

import maths.solutions.forany.question.formula.tricks.R;

public class Splash_screen extends AppCompatActivity {


    private Context context;
    private String licenseKey = "";
    private String adsProductKey = "";

    private SettingsStore languageHelper;
    private Handler navigationHandler;
    private Runnable navigationRunnable;

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this.context, cls));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // 1 is FEATURE_NO_TITLE. Window features must be requested before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        languageHelper = new SettingsStore(this);

        context = this;
        // Cleared on every launch, so a dismissed rate dialog counts only until the next start.
        // The language stays as chosen; "en" until one is.
        PrefsHelper.setBooleanPref(this.context, "RATE_DIALOG_DISMISSED", false);

        languageHelper.putString("SELECT_LANG", languageHelper.getString("SELECT_LANG", "en"));



        adsProductKey = getString(R.string.ads_product_key);
        licenseKey = getString(R.string.licenseKey);


        startDelayedNavigation();
    }

    protected void onDestroy() {
        if (navigationHandler != null && navigationRunnable != null) {
            navigationHandler.removeCallbacks(navigationRunnable);
        }
        super.onDestroy();
    }

    public void startDelayedNavigation() {
        // Moves on after 1000 ms. The posted OpenHomeRunnable keeps a reference to this activity
        // until it runs or is removed in onDestroy.
        navigationHandler = new Handler();
        navigationRunnable = new OpenHomeRunnable(this);
        navigationHandler.postDelayed(navigationRunnable, 1000);
    }
}
