/*
 * Picasso load callback that reveals the loaded content. On success it shows the layout and the
 * text view and hides the progress bar. A failed load leaves all three views as they were.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.squareup.picasso.Callback;

class DataLoadCallback implements Callback {
    final MultiplicationDataUpdateActivity dataUpdateActivity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    DataLoadCallback(MultiplicationDataUpdateActivity multiplicationDataUpdateActivity, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        this.dataUpdateActivity = multiplicationDataUpdateActivity;
        this.layout = relativeLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        // Requests garbage collection before the views change; the visibility updates below do not
        // depend on it.
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the progress bar's space in its parent, so the
        // surrounding views do not shift.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
}
