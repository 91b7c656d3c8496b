/*
 * Shows HistoryData's empty-list label whenever HistoryAdapter calls empty() on its listener;
 * nothing here hides the label again.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.view.View;

import app.levels.adapter.HistoryAdapter;

class HistoryEmptyListener implements HistoryAdapter.HistoryListener {
    final HistoryData historyData;

    HistoryEmptyListener(HistoryData historyData) {
        this.historyData = historyData;
    }

    @Override
    public void empty() {
        historyData.emptyText.setVisibility(View.VISIBLE);
    }
}
