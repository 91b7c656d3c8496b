package maths.solutions.forany.question.formula.tricks.Activity;

import android.view.View;

/**
 * Starts the in-app purchase that removes the ads; MainActivity.onProductPurchased handles the result.
 */
class RemoveAdsClickListener implements View.OnClickListener {
    final MainActivity activity;

    RemoveAdsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.billingHelper.purchase(activity, activity.productKey);
    }
}
