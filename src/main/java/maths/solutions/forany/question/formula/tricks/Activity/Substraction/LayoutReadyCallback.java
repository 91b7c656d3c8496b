/*
 * Picasso load callback that reveals a layout and a text view and hides a progress bar once the
 * image loads. A failed load leaves all three as they were, so the progress bar stays up.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import com.squareup.picasso.Callback;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LayoutReadyCallback implements Callback {
    final SubstractDataUpdateActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    LayoutReadyCallback(SubstractDataUpdateActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public void onError() {
    }

    public void onSuccess() {
        System.gc();
        this.layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
        this.progressBar.setVisibility(View.INVISIBLE);
        this.textView.setVisibility(View.VISIBLE);
    }
}
