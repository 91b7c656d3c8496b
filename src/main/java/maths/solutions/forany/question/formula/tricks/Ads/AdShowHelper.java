package maths.solutions.forany.question.formula.tricks.Ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import maths.solutions.forany.question.formula.tricks.Other.AppState;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * The two dialogs of a locked level: spending points to unlock it, and "not enough points".
 * No ad is shown first; the player's confirmation alone unlocks.
 */
public class AdShowHelper {

    /** Run once the player agrees to spend the points; it unlocks the level and deducts the cost. */
    public interface AdCallback {
        void onComplete();
    }

    public static void showUnlockDialog(final Activity activity, final AdCallback callback) {
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.shared_unlock_title)
                .setMessage(activity.getString(R.string.shared_unlock_message, AppState.unlockCost))
                .setPositiveButton(R.string.shared_unlock, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onComplete();
                    }
                })
                .setNegativeButton(R.string.shared_cancel, null)
                .show();
    }

    public static void showAd(Activity activity, AdCallback callback) {
        showUnlockDialog(activity, callback);
    }

    public static void showAdWithCallback(Activity activity, AdCallback callback) {
        showUnlockDialog(activity, callback);
    }

    public static void showNotEnoughScoreDialog(Activity activity) {
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.shared_locked_title)
                .setMessage(activity.getString(R.string.shared_not_enough_message, AppState.unlockCost))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showAd(Activity activity) {
        showNotEnoughScoreDialog(activity);
    }

    public static void showLowScoreDialog(Activity activity) {
        showNotEnoughScoreDialog(activity);
    }

    public static void showInsufficientScore(Activity activity) {
        showNotEnoughScoreDialog(activity);
    }
}
