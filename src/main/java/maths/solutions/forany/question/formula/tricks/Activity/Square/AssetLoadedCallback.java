/*
 * Picasso load callback that reveals the views around a loaded image. On success it shows the
 * layout and the text and hides the progress bar. On error it changes nothing.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Square;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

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

    /**
     * A failed load leaves every view in its current state, so a visible progress bar stays on
     * screen.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        // Asks the JVM to collect garbage once the image has loaded. This is only a hint and may
        // have no effect.
        System.gc();
        // The bar goes INVISIBLE, so it still keeps its space in the layout.
        this.layout.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.textView.setVisibility(View.VISIBLE);
    }
}
