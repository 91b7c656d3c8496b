package maths.solutions.forany.question.formula.tricks.Activity.Multiplication;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;

/**
 * On onSuccess, shows the play layout and text and hides the progress bar; onError does nothing.
 */
class ShowViewsOnSuccess implements Callback {
    final MultiplicationActivity activity;
    final ProgressBar pg;
    final RelativeLayout playlayout;
    final TextView txtview;

    ShowViewsOnSuccess(MultiplicationActivity multiplicationActivity, RelativeLayout relativeLayout, ProgressBar progressBar, TextView textView) {
        this.activity = multiplicationActivity;
        this.playlayout = relativeLayout;
        this.pg = progressBar;
        this.txtview = textView;
    }

    @Override
    public void onSuccess() {
        // System.gc() is only a request; the runtime may ignore it.
        System.gc();
        this.playlayout.setVisibility(View.VISIBLE);
        // The bar goes INVISIBLE, so it keeps its layout space.
        this.pg.setVisibility(View.INVISIBLE);
        this.txtview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
    }
}
