/*
 * Click handler for the French row on SettingActivity, doing the same as the rdo_french case of
 * SettingActivity.onClick. It saves "fr" under SELECT_LANG and in the AppState and
 * PreferenceHelper statics, refreshes the radio buttons and restarts into MainActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class FrenchClickListener implements View.OnClickListener{
    final SettingActivity settingActivity;
    FrenchClickListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(View view) {
        Log.e("radio", "rdo_french");
        settingActivity.prefs.put("SELECT_LANG", "fr");
        AppState.language = "fr";
        PreferenceHelper.language = "fr";
        settingActivity.refreshSelections();
        // This runs after PreferenceHelper.language is set because applyLanguageAndRestart builds
        // its Locale from that field; refreshSelections runs first so the radios show the new
        // choice.
        settingActivity.applyLanguageAndRestart();
    }
}
