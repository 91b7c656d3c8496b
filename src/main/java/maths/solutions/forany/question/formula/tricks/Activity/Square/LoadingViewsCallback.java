/*
 * Picasso load callback for SquareActivity: on success it shows the given layout and text view and
 * hides the progress bar. On error nothing changes, so the bar stays visible and the layout keeps
 * its earlier visibility.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LoadingViewsCallback implements com.squareup.picasso.Callback {
    final SquareActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;
    LoadingViewsCallback(SquareActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }


    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
}
