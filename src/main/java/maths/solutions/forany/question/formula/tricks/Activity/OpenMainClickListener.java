/*
 * Click listener that opens MainActivity from PolicyActivity; the policy screen is not finished,
 * so Back returns to it.
 */
package maths.solutions.forany.question.formula.tricks.Activity;

import android.content.Intent;
import android.view.View;

class OpenMainClickListener implements View.OnClickListener {
    final PolicyActivity activity;

    OpenMainClickListener(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    }
}
