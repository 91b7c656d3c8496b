/*
 * Picasso load callback that reveals an image's surrounding layout and caption once loading
 * succeeds, and hides the spinner shown meanwhile.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * Swaps the progress bar for the layout and text on success; onError() is empty, so only onSuccess
 * changes visibility.
 */
class LoadCompleteCallback implements Callback {
    final NthRootDataUpdateActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    LoadCompleteCallback(NthRootDataUpdateActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onSuccess() {
        // Requests a garbage collection once the image has loaded; the visibility changes below do
        // not depend on it.
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the spinner's space in the layout, so the views around
        // it do not shift.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
