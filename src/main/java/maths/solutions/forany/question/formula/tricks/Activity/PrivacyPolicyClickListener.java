/*
 * Click listener that opens the privacy policy web page in whatever app handles a VIEW intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final PolicyActivity activity;

    PrivacyPolicyClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/privacy-policy.html"));
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
}
