/*
 * Picasso callback for an ad image. When the image loads, it reveals the layout and the text and
 * hides the progress bar. When the load fails, the views are left as they were.
 */
package maths.solutions.forany.question.formula.tricks.Activity.NthRoot;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

class AdImageLoadListener implements Callback {
    final NthRootActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView textView;

    AdImageLoadListener(NthRootActivity activity,
                        RelativeLayout layout, ProgressBar progressBar, TextView textView) {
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

        // The progress bar becomes INVISIBLE, not GONE, so it keeps its space in the layout while
        // the layout and text appear.
        layout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }
}
