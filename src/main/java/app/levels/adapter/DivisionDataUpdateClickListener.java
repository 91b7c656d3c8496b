package app.levels.adapter;

import android.view.View;

/**
 * Opens DivisionDataUpdateActivity for the clicked row through the grid's listener, which passes
 * the adapter's category as the "div" extra.
 */
class DivisionDataUpdateClickListener implements View.OnClickListener {
    final DivisionAdapter adapter;
    final int position;

    DivisionDataUpdateClickListener(DivisionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Same path as a tap on the row's unlock layout: the level grid stores the tapped level in
        // the topic's own AppState field, the one the quiz plays, then opens the quiz.
        this.adapter.listener.onDivisionClick(view, this.position);
    }
}
