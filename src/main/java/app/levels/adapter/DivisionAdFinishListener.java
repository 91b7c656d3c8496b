package app.levels.adapter;

import android.view.View;

import java.util.Iterator;

import maths.solutions.forany.question.formula.tricks.Model.VideoItem;

/** Deletes every history row of the day of the row it was bound to ("dd-MM-yyyy", the start of the stored time). */
class DivisionAdFinishListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final int position;

    DivisionAdFinishListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String day = adapter.items.get(position).getTime().substring(0, 10);
        adapter.database.deleteHistoryByDate(day);
        for (Iterator<VideoItem> rows = adapter.items.iterator(); rows.hasNext(); ) {
            if (rows.next().getTime().startsWith(day)) {
                rows.remove();
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter.items.isEmpty()) {
            adapter.listener.empty();
        }
    }
}
