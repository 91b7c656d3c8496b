/*
 * Picasso callback for one ad image load: the layout, progress bar and app-name view it is built
 * with are switched once the image has loaded. A failed load changes none of them, so the progress
 * bar stays visible.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.squareup.picasso.Callback;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LoadCompleteCallback implements Callback {
    final AddDataUpdateActivity activity;
    final RelativeLayout adImageLayout;
    final ProgressBar pbLoadImage;
    final TextView tvAppName;

    LoadCompleteCallback(AddDataUpdateActivity addDataUpdateActivity, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        this.activity = addDataUpdateActivity;
        this.adImageLayout = relativeLayout;
        this.pbLoadImage = progressBar;
        this.tvAppName = textView;
    }

    @Override
    public void onError() {
    }

    /**
     * Runs once loading succeeds. It swaps the progress bar for the ad image and shows the app name.
     */
    @Override
    public void onSuccess() {
        // System.gc() is only a hint to the VM, which may ignore it.
        System.gc();
        this.adImageLayout.setVisibility(View.VISIBLE);
        this.pbLoadImage.setVisibility(View.INVISIBLE);
        this.tvAppName.setVisibility(View.VISIBLE);
    }
}
