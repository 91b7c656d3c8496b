/*
 * Click listener on MainActivity that shares the app as plain text through the system chooser,
 * with the app name as subject and a store link built from the package name.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.R;

class ShareAppListener implements View.OnClickListener {
    final MainActivity activity;

    ShareAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("click", "share_app: ");
        try {
            Intent sendIntent = new Intent("android.intent.action.SEND");
            sendIntent.setType("text/plain");
            sendIntent.putExtra("android.intent.extra.SUBJECT", this.activity.getResources().getString(R.string.app_name));
            // The name is lowercased, so an app_name of "Maths Tricks" gives "Download this
            // amazing maths tricks app from play store".
            String shareMessage = "Download this amazing " + this.activity.getString(R.string.app_name).toLowerCase() + " app from play store";
            shareMessage = shareMessage + "\n\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName() + "\n\n";
            sendIntent.putExtra("android.intent.extra.TEXT", shareMessage);
            this.activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
