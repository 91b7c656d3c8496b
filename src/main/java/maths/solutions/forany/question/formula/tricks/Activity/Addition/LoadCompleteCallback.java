package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.squareup.picasso.Callback;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class LoadCompleteCallback implements Callback {
    final AddDataUpdateActivity activity;
    final RelativeLayout guideLayout;
    final ProgressBar pbLoadImage;
    final TextView tvErrorLoading;

    LoadCompleteCallback(AddDataUpdateActivity addDataUpdateActivity, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        this.activity = addDataUpdateActivity;
        this.guideLayout = relativeLayout;
        this.pbLoadImage = progressBar;
        this.tvErrorLoading = textView;
    }

    @Override
    public void onError() {
    }

    /**
     * Runs once loading succeeds. It swaps the progress bar for the guide layout.
     */
    @Override
    public void onSuccess() {
        System.gc();
        this.guideLayout.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
        this.pbLoadImage.setVisibility(View.INVISIBLE);
        this.tvErrorLoading.setVisibility(View.VISIBLE);
    }
}
