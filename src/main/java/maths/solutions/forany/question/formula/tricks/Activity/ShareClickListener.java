/*
 * Click listener on PolicyActivity that shares the app as plain text through the system chooser:
 * the subject is the app name, and the body invites a download and ends with a store link for this
 * package.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.Intent;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.R;

class ShareClickListener implements View.OnClickListener {
    final PolicyActivity activity;

    ShareClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            // Any exception from building or starting the intent is caught and dropped without
            // logging, so a failed share shows nothing.
            try {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                sendIntent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                // Unlike ShareAppListener, the app name keeps its case here.
                String shareMessage = "Download this amazing ".concat(this.activity.getString(R.string.app_name)).concat(" from Playstore, Please search in playstore or click below to download.\n\n");
                shareMessage = shareMessage.concat("https://play.google.com/store/apps/details?id=").concat(this.activity.getPackageName()).concat("\n\n");
                sendIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                this.activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception e) {
            }

    }
}
