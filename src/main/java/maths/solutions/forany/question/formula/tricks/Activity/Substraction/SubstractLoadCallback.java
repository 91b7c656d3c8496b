/*
 * Picasso load callback holding three views: once the image arrives it reveals the layout and
 * label and hides the progress bar. On failure nothing changes, so the bar stays visible.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Substraction;

import com.squareup.picasso.Callback;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SubstractLoadCallback implements Callback {
    final SubstractActivity activity;

    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView label;

    SubstractLoadCallback(SubstractActivity activity,  RelativeLayout layout, ProgressBar progressBar, TextView label) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.label = label;
    }

    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
        progressBar.setVisibility(View.INVISIBLE);
        label.setVisibility(View.VISIBLE);

    }

    public void onError() {
    }
}
