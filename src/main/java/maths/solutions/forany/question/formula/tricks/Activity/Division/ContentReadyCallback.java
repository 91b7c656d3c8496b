/*
 * Picasso load callback holding the views of DivisionDataUpdateActivity that are swapped once an
 * image has loaded.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * onError() does nothing. Only onSuccess changes the views, revealing the content in place of the
 * progress bar.
 */
class ContentReadyCallback implements Callback {
    final DivisionDataUpdateActivity activity;
    final ProgressBar bar;
    final TextView label;
    final RelativeLayout layout;

    @Override
    public void onError() {
    }

    ContentReadyCallback(DivisionDataUpdateActivity divisiondataupdateactivity, RelativeLayout relativelayout, ProgressBar progressbar, TextView textview) {
        this.activity = divisiondataupdateactivity;
        this.layout = relativelayout;
        this.bar = progressbar;
        this.label = textview;
    }

    @Override
    public void onSuccess() {
        // System.gc only requests a collection, and the visibility changes below run whatever its
        // outcome.
        System.gc();
        this.layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the views around it
        // do not shift.
        this.bar.setVisibility(View.INVISIBLE);
        this.label.setVisibility(View.VISIBLE);
    }
}
