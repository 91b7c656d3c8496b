/*
 * The three public entries, show, showRateDialog and load, all build the same AlertDialog. Its
 * dismiss listener is the only place the caller's listener is reached: first onDismiss, then
 * onConfirm. openStorePage tries a market: address and falls back to the web store address when no
 * activity can handle the first.
 */
package maths.solutions.forany.question.formula.tricks.Ads;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import maths.solutions.forany.question.formula.tricks.Other.PrefsHelper;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * The rate-the-app prompt shown after a completed level. However it closes, the listener's
 * onConfirm() runs, so the game goes on; "rate" opens the store page and records IS_APP_RATED.
 */
public class AdLoader {

    public interface DialogListener {
        /** The prompt has closed: carry on with the game. */
        void onConfirm();

        /**
         * This hook is empty by default and runs just before onConfirm.
         */
        default void onDismiss() {
        }
    }

    public static void show(final Context context, final DialogListener listener) {
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle(R.string.shared_rate_title)
                .setMessage(R.string.shared_rate_message)
                .setPositiveButton(R.string.shared_rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before leaving for the store, so the tap itself counts as the app
                        // being rated.
                        PrefsHelper.setBooleanPref(context, "IS_APP_RATED", true);
                        openStorePage(context);
                    }
                })
                .setNegativeButton(R.string.shared_later, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Both buttons and a back-press end here, because each one dismisses the
                        // dialog; the "later" button has no click listener of its own.
                        listener.onDismiss();
                        listener.onConfirm();
                    }
                })
                .show();
    }

    public static void showRateDialog(Context context, DialogListener listener) {
        show(context, listener);
    }

    public static void load(Context context, DialogListener listener) {
        show(context, listener);
    }

    public static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            // ActivityNotFoundException means nothing handles market: addresses, so the same
            // package id is then opened as a web address.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
