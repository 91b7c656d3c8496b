/*
 * A Picasso callback that shows an ad layout once its image has loaded. On success it shows the
 * layout and the text view and hides the progress bar. On error nothing changes, so the progress
 * bar stays visible.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Division;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

class DivisionLoadCallback implements Callback {
    final DivisionActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    DivisionLoadCallback(DivisionActivity divisionActivity, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        activity = divisionActivity;
        layout = relativeLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {

    }
}
