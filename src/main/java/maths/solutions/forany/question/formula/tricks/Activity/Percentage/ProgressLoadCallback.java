/*
 * Picasso callback that, once an image loads, shows its layout and text and hides the spinner.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Percentage;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

class ProgressLoadCallback implements Callback {
    final PercentageDataUpdateActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    ProgressLoadCallback(PercentageDataUpdateActivity dataUpdateActivity, RelativeLayout relativeLayout, ProgressBar progressBar2, TextView textView2) {
        activity = dataUpdateActivity;
        layout = relativeLayout;
        progressBar = progressBar2;
        textView = textView2;
    }

    /**
     * On failure nothing changes, so the spinner stays visible and the layout and text keep their
     * earlier visibility.
     */
    public void onError() {
    }

    public void onSuccess() {
        // An explicit collection request is made before the views are switched.
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
}
