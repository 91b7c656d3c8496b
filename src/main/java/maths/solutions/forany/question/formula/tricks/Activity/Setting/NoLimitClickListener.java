/*
 * Click handler for one settings option: it writes "no_limit" under SELECT_CHALLENGE through the
 * activity's prefs object and "nolimit" under the "minute" key through PreferenceHelper, then has
 * the activity refresh its selection.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.view.View;

import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class NoLimitClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    NoLimitClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    public void onClick(View view) {
        settingActivity.prefs.putString("SELECT_CHALLENGE", "no_limit");
        PreferenceHelper.putString(settingActivity, "minute", "nolimit");
        this.settingActivity.refreshSelections();
    }
}
