package app.levels.adapter;

import android.content.Intent;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Division.DivisionDataUpdateActivity;

/**
 * Opens DivisionDataUpdateActivity for the clicked row, passing the adapter's category as the
 * "div" extra.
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
        Intent intent = new Intent(view.getContext(), DivisionDataUpdateActivity.class);
        intent.putExtra("div", this.adapter.category);
        // The row's getRemainingMillis() is cast to int and written to AppState.settingS. This
        // happens before startActivity is called.
        maths.solutions.forany.question.formula.tricks.Other.AppState.settingS = (int) this.adapter.items.get(this.position).getRemainingMillis();
        view.getContext().startActivity(intent);
    }
}
