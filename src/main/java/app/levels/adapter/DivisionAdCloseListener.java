package app.levels.adapter;

import android.view.View;

/** Deletes the history row at the position it was bound to, and shows the empty text when none is left. */
class DivisionAdCloseListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final int position;

    DivisionAdCloseListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.database.deleteHistory(adapter.items.remove(position).getId());
        adapter.notifyDataSetChanged();
        if (adapter.items.isEmpty()) {
            adapter.listener.empty();
        }
    }
}
