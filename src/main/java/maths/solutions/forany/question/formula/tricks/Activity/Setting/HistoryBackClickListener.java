/*
 * Routes taps on the history screen's back icon into HistoryData.onBackPressed, so they get the
 * same interstitial-then-finish handling as the system back button.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.view.View;

class HistoryBackClickListener implements View.OnClickListener {
    final HistoryData historyData;

    HistoryBackClickListener(HistoryData historyData) {
        this.historyData = historyData;
    }

    @Override
    public void onClick(View view) {
        this.historyData.onBackPressed();
    }
}
