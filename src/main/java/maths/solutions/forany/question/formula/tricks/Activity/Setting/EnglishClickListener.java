/*
 * Click handler for the English row on SettingActivity, doing the same as the rdo_eng case of
 * SettingActivity.onClick. It saves "en" under SELECT_LANG and in the AppState and
 * PreferenceHelper statics, refreshes the radio buttons and restarts into MainActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class EnglishClickListener implements View.OnClickListener{
    final SettingActivity settingActivity;
    EnglishClickListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(View view) {
        Log.e("radio", "rdo_eng");
        settingActivity.prefs.put("SELECT_LANG", "en");
        AppState.language = "en";
        PreferenceHelper.language = "en";
        settingActivity.refreshSelections();
        // This runs after PreferenceHelper.language is set because applyLanguageAndRestart builds
        // its Locale from that field; refreshSelections runs first so the radios show the new
        // choice.
        settingActivity.applyLanguageAndRestart();
    }
}
