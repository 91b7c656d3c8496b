/*
 * Click handler for one settings option: it writes "timer" under SELECT_CHALLENGE through the
 * activity's prefs object and under the "minute" key through PreferenceHelper, then has the
 * activity refresh its selection.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.view.View;

import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class TimerClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    TimerClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    public void onClick(View view) {
        settingActivity.prefs.putString("SELECT_CHALLENGE", "timer");
        PreferenceHelper.putString(settingActivity, "minute", "timer");
        this.settingActivity.refreshSelections();
    }
}
