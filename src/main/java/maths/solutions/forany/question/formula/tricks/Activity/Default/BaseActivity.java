/*
 * Base for this package's activities that dismisses a still-showing progressDialog when the
 * activity is destroyed.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressDialog dialog = this.progressDialog;
        // Subclasses may never create the dialog, so it is null-checked before dismissal.
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }
}
