/*
 * Picasso load callback that holds the three views the splash screen toggles once an image has
 * loaded.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * Success shows the layout and text and hides the progress bar. onError() does nothing.
 */
class SplashLoadCallback implements Callback {

    final SplashHomeActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;
    SplashLoadCallback(SplashHomeActivity _activity, RelativeLayout _layout, ProgressBar _progressBar, TextView _textView) {
        activity = _activity;
        layout = _layout;
        progressBar = _progressBar;
        textView  = _textView;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {
        // Asks for a garbage collection before the views change; the runtime may ignore the
        // request.
        System.gc();
        layout.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the progress bar's space in the layout, so the surrounding
        // views do not shift.
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
}
