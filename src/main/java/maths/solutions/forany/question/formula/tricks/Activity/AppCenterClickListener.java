/*
 * When the view is clicked, asks the system to open MainActivity.storeUrl with ACTION_VIEW,
 * started from the held MainActivity.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's page in the store.
 */
class AppCenterClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppCenterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.storeUrl)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
