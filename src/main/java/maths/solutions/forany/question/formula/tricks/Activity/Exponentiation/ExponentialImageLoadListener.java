package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Reveals the promo image and app name, and hides the spinner, once the image has loaded.
 */
class ExponentialImageLoadListener implements b.h.b.l {
    final ExponentialActivity activity;
    final RelativeLayout layout;
    final ProgressBar progressBar;
    final TextView nameView;

    ExponentialImageLoadListener(ExponentialActivity activity, RelativeLayout layout, ProgressBar progressBar, TextView nameView) {
        this.activity = activity;
        this.layout = layout;
        this.progressBar = progressBar;
        this.nameView = nameView;
    }

    @Override
    public void a() {

    }

    @Override
    public void onSuccess() {
        System.gc();
        layout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        this.nameView.setVisibility(View.VISIBLE);
    }
}
