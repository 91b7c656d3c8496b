/*
 * Click handler that opens the play URL of the full-screen ad entry at a fixed position in a
 * viewer chosen by the system.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Exponentiation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Activity.Default.SplashHomeActivity;

class ExponentiationVideoClickListener implements View.OnClickListener {
  final ExponentiaionDataUpdateActivity activity;
  final int position;

  ExponentiationVideoClickListener(ExponentiaionDataUpdateActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // The entry is read from SplashHomeActivity.fullScreenAds when the click happens. A position
    // out of range throws there, and a URL no app can open makes startActivity throw
    // ActivityNotFoundException.
    Intent shareIntent =
        new Intent(
            "android.intent.action.VIEW",
            Uri.parse(SplashHomeActivity.fullScreenAds.get(position).playurl));
    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(shareIntent);
  }
}
