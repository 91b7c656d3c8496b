/*
 * Click handler bound to one SplashHomeActivity; every click, from whatever view, is passed to
 * that activity's openRateApp().
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;

class ActionButtonClickListener implements View.OnClickListener {

    final SplashHomeActivity activity;

    ActionButtonClickListener(SplashHomeActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onClick(View v) {
           activity.openRateApp();
    }
}
