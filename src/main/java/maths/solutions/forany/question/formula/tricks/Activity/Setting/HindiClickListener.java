/*
 * Click handler for the Hindi row on SettingActivity, doing the same as the rdo_hindi case of
 * SettingActivity.onClick. It saves "hi" under SELECT_LANG and in the AppState and
 * PreferenceHelper statics, refreshes the radio buttons and restarts into MainActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.util.Log;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class HindiClickListener implements View.OnClickListener{
    final SettingActivity settingActivity;
    HindiClickListener(SettingActivity settingActivity){
        this.settingActivity = settingActivity;
    }
    @Override
    public void onClick(View view) {
        Log.e("radio", "rdo_hindi");
        settingActivity.prefs.put("SELECT_LANG", "hi");
        AppState.language = "hi";
        PreferenceHelper.language = "hi";
        settingActivity.refreshSelections();
        // This runs after PreferenceHelper.language is set because applyLanguageAndRestart builds
        // its Locale from that field; refreshSelections runs first so the radios show the new
        // choice.
        settingActivity.applyLanguageAndRestart();
    }
}
