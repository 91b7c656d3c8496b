/*
 * When the view is clicked, opens the play URL of one full-screen ad entry with a generic VIEW
 * intent.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class ExponentiationPlayUrlListener implements View.OnClickListener {
  final ExponentiaionDataUpdateActivity activity;
  final int position;

  ExponentiationPlayUrlListener(ExponentiaionDataUpdateActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // position is used to look up the shared SplashHomeActivity.fullScreenAds list at click time,
    // so it must still be in range when the click happens.
    Intent videoClient =
        new Intent(
            "android.intent.action.VIEW",
            Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl));
    // NEW_TASK lets the app that handles the URL start in its own task. If no app can handle it,
    // startActivity throws ActivityNotFoundException.
    videoClient.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(videoClient);
  }
}
