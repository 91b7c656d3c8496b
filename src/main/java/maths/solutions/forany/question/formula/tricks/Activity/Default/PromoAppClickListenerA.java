/*
 * Click handler for one promoted app, fixed at construction by its position in
 * SplashHomeActivity.fullScreenAds; a click opens that entry's playurl with a VIEW intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PromoAppClickListenerA implements View.OnClickListener {


    final int position;
    final SplashHomeActivity activity;

    PromoAppClickListenerA(SplashHomeActivity _activity, int pos) {
        activity = _activity;
        position = pos;

    }

    @Override
    public void onClick(View v) {

        // The position must still be in range when clicked; 268435456 is
        // Intent.FLAG_ACTIVITY_NEW_TASK.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl)).setFlags(268435456));
    }
}
