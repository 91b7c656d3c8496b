package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * Image-load callback for the ad dialog. On success it shows the ad frame and app name and hides
 * the spinner. onError() does nothing.
 */
class SplashAdImageListener implements Callback {
    final SplashHomeActivity splashActivity;
    final RelativeLayout adLayout;
    final ProgressBar progressBar;
    final TextView titleView;

    SplashAdImageListener(SplashHomeActivity activity, RelativeLayout layout, ProgressBar bar, TextView view) {
        splashActivity = activity;
        adLayout = layout;
        progressBar = bar;
        titleView = view;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        System.gc();
        adLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        titleView.setVisibility(View.VISIBLE);
    }
}
