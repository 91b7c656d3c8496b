/*
 * Flips the game-sound setting on each tap of SettingActivity's sound icon. The inverse of the
 * stored value (default true) goes to SettingsStore and to PreferenceHelper.setSoundPreference,
 * and refreshSelections then redraws the icon. For example, a stored true becomes false and the
 * icon is deselected.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.view.View;

import maths.solutions.forany.question.formula.tricks.common.PreferenceHelper;

class SoundToggleClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    SoundToggleClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        boolean oldSound = settingActivity.prefs.get("IS_GAME_SOUND", true);
        settingActivity.prefs.put("IS_GAME_SOUND", !oldSound);
        PreferenceHelper.setSoundPreference(this.settingActivity, PreferenceHelper.soundKey, !oldSound);
        this.settingActivity.refreshSelections();
    }
}
