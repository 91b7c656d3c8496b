package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import maths.solutions.forany.question.formula.tricks.Other.AppState;

class FullScreenAdTouchListener implements View.OnTouchListener {

    final FullScreenAdActivity activity;

    FullScreenAdTouchListener(FullScreenAdActivity _activity) {
        activity = _activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {

        Log.e("TAG", "Share.al_ad_package_name:==>"+ AppState.pendingNames);
        Log.e("TAG", "Share.AD_index:==>"+AppState.levelIndexK);
        try {
            if (AppState.downloadedFiles != null && AppState.downloadedFiles.size() > 0) {
                // The file name encodes the package: "com_example_app.jpg" becomes
                // "com.example.app.jpg" after the underscores are replaced, then "com.example.app"
                // once ".jpg" is dropped.
                activity.marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", AppState.downloadedFiles.get(AppState.levelIndexK).getName().replace("_", ".").replace(".jpg", ""))));
                activity.startActivity(activity.marketIntent);

            } else {
                activity.marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(String.format("market://details?id=%1$s", AppState.searchResults.get(AppState.levelIndexK).getPackage_name())));
                activity.startActivity(activity.marketIntent);
            }

        } catch (Exception e) {
            String packName = "";
            if (AppState.downloadedFiles != null && AppState.downloadedFiles.size() > 0) {
                packName = AppState.downloadedFiles.get(AppState.levelIndexK).getName().replace("_", ".").replace(".jpg", "");
            } else {
                packName = AppState.searchResults.get(AppState.levelIndexK).getPackage_name();
            }
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packName)));
                activity.startActivity(activity.marketIntent);
            } catch (ActivityNotFoundException notFound) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packName)));
            }
        }
        activity.finish();
        // Returning false leaves the touch event unconsumed, and the activity is already
        // finishing.
        return false;
    }
}
