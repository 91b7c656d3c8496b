/*
 * Firebase listener that rebuilds the splash activity's promoted-app lists each time the database
 * value changes. Every child is read as an AdsModel into secondaryAds. Entries other than this
 * app's own store page are copied into fullScreenAds, which is then shown in a three-column grid.
 * When data arrives, the progress bar is hidden and the ad container is shown; a cancelled read is
 * only logged.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Default;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.levels.adapter.AdsAdapter;

import maths.solutions.forany.question.formula.tricks.Model.AdsModel;
import maths.solutions.forany.question.formula.tricks.R;

class SplashAdsValueListener implements ValueEventListener {


    final SplashHomeActivity activity;
    SplashAdsValueListener(SplashHomeActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Both lists are cleared first, so each change replaces the earlier data instead of adding
        // duplicates.
        activity.secondaryAds.clear();
        activity.fullScreenAds.clear();


        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
            AdsModel favoriteKKK = dataSnapshot.getValue(AdsModel.class);

            activity.secondaryAds.add(favoriteKKK);
        }

        // Skip the entry that points at this app itself
        for (int j = 0; j < activity.secondaryAds.size(); j++) {
            // Only an exact string match is skipped; a playurl for the same package with extra
            // query parameters would still be listed.
            if (!activity.secondaryAds.get(j).playurl.equals("https://play.google.com/store/apps/details?id=" + activity.getPackageName())) {
                activity.fullScreenAds.add(activity.secondaryAds.get(j));
            }
        }

        // The adapter gets the filtered fullScreenAds, not the raw secondaryAds.
        RecyclerView listView = (RecyclerView) activity.findViewById(R.id.list_ads_app);
        listView.setLayoutManager(new GridLayoutManager(activity, 3));
        listView.setAdapter(new AdsAdapter(activity.getApplicationContext(), activity.fullScreenAds));

        LinearLayout progressBar_add_ads_LinearLayout = (LinearLayout) activity.findViewById(R.id.loutad);
        ((ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(View.GONE);
        progressBar_add_ads_LinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        Log.e("MMM", "Failed to read value.", error.toException());
    }

}
