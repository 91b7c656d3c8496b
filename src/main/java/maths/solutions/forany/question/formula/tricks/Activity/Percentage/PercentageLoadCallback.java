/*
 * Picasso load callback bound to one layout, progress bar and text view, which it switches from a
 * loading state to a shown state.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

class PercentageLoadCallback implements Callback {
    final PercentageActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    PercentageLoadCallback(PercentageActivity percentageActivity, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        this.activity = percentageActivity;
        this.layout = relativeLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onError() {
    }

    /**
     * On success the layout and text appear and the progress bar hides. onError() leaves every view
     * unchanged.
     */
    @Override
    public void onSuccess() {
        // System.gc() only requests a collection before the views change; the runtime may ignore
        // it.
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the surrounding views
        // do not shift.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
}
