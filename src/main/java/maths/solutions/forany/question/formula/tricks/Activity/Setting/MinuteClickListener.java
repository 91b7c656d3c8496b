/*
 * Click handler for one settings option: it writes "sec" under SELECT_CHALLENGE through the
 * activity's prefs object and "minute" under the "minute" key through PreferenceHelper, then has
 * the activity refresh its selection.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.view.View;

import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class MinuteClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    MinuteClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    public void onClick(View view) {
        settingActivity.prefs.putString("SELECT_CHALLENGE", "sec");
        PreferenceHelper.putString(settingActivity, "minute", "minute");
        this.settingActivity.refreshSelections();
    }
}
