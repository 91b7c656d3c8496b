package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * On success it shows the layout and the text and hides the progress bar.
 */
class AssetLoadedCallback implements Callback {
    final SquareDataUpdateActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    AssetLoadedCallback(SquareDataUpdateActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        System.gc();
        // View constants: 0 is VISIBLE and 4 is INVISIBLE, so the bar still keeps its space in the
        // layout.
        this.layout.setVisibility(0);
        this.progressBar.setVisibility(4);
        this.textView.setVisibility(0);
    }
}
