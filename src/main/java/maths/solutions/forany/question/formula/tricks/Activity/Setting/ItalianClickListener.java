/*
 * Click handler for the Italian row on SettingActivity, doing the same as the rdo_italian case of
 * SettingActivity.onClick. It saves "it" under SELECT_LANG and in the AppState and
 * PreferenceHelper statics, refreshes the radio buttons and restarts into MainActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class ItalianClickListener implements View.OnClickListener{
    final SettingActivity settingActivity;
    ItalianClickListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(View view) {
        Log.e("radio", "rdo_italian");
        settingActivity.prefs.put("SELECT_LANG", "it");
        AppState.language = "it";
        PreferenceHelper.language = "it";
        settingActivity.refreshSelections();
        // This runs after PreferenceHelper.language is set because applyLanguageAndRestart builds
        // its Locale from that field; refreshSelections runs first so the radios show the new
        // choice.
        settingActivity.applyLanguageAndRestart();
    }
}
