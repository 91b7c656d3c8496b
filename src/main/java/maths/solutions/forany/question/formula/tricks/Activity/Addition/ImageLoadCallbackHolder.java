/*
 * Picasso callback for an image load in AdditionActivity. On success it shows the layout and text
 * view and hides the progress bar. On error it does nothing, so the progress bar stays visible and
 * the layout keeps its earlier visibility.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import com.squareup.picasso.Callback;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ImageLoadCallbackHolder implements Callback {
    private final AdditionActivity activity;
    private final RelativeLayout layout;
    private final ProgressBar progressBar;
    private final TextView textView;

    ImageLoadCallbackHolder(AdditionActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView textView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {

    }


}
