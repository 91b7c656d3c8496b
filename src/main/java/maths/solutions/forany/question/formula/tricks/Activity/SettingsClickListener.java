/*
 * Click listener that starts SettingActivity from MainActivity; MainActivity is not finished, so
 * Back returns to it.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.Intent;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Setting.SettingActivity;

class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, SettingActivity.class);
        this.activity.startActivity(intent);
    }
}
