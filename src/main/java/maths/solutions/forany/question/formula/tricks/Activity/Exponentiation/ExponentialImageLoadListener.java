/*
 * Picasso callback for the promotion dialog's image: on success it reveals the image container and
 * the app name and hides the progress bar.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

class ExponentialImageLoadListener implements Callback {
    final Activity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView nameView;

    ExponentialImageLoadListener(Activity activity, RelativeLayout layout, ProgressBar progressBar, TextView nameView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.nameView = nameView;
    }

    /**
     * A failed load does nothing, so the container stays invisible and the progress bar keeps
     * showing.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        this.nameView.setVisibility(View.VISIBLE);
    }
}
