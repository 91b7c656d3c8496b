/*
 * Shows history items from LevelDatabase in a single-column RecyclerView under a banner ad, and
 * manages a more-app button and a blast button around the app-wide interstitial. onCreate loads
 * the banner and then builds the list, and setupMoreAppButton hides the more-app button and wires
 * it to BlastClickListener. The adPending flag is shared with BlastClickListener and
 * BlastAdHideListener: a click or an ad load clears it, a dismissal sets it, and onResume shows
 * the more-app button only while it is true. Back, from the system or the back icon, goes through
 * onBackPressed, which may show an interstitial and leave finish to ExitAdListener.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;

import app.levels.adapter.HistoryAdapter;
import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.R;

public class HistoryData extends AppCompatActivity {

    LevelDatabase historyDatabase;

    private HistoryAdapter historyAdapter;

    TextView emptyText;

    private ImageView backButton;

    private RecyclerView historyList;

    protected ImageView moreAppButton;

    protected ImageView blastButton;

    /**
     * This starts true so the first onResume after onCreate shows the more-app button.
     */
    protected boolean adPending = true;

    private AdView adView;

    private ArrayList<VideoItem> historyItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // A false result means no interstitial was shown here, so the screen closes at once;
        // otherwise ExitAdListener calls finish when the ad errors or is dismissed.
        if (!MainApplication.getInstance().showInterstitialAd()) {
            finish();
        } else {
            MainApplication.getInstance().interstitialAd.setAdListener(new ExitAdListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history_data);
        adView = new AdView(this, getResources().getString(R.string.facebook_banner_ad_unit_id), AdSize.BANNER_HEIGHT_50);
        ((FrameLayout) findViewById(R.id.fl_adplaceholder)).addView(adView);
        adView.loadAd();
        setupHistoryList();
    }

    private void setupHistoryList() {
        historyDatabase = new LevelDatabase(this);
        historyItems.addAll(this.historyDatabase.getHistory());
        // Items appear in the reverse of the order that getHistory returns them.
        Collections.reverse(this.historyItems);
        historyList = (RecyclerView) findViewById(R.id.rcv_history);
        emptyText = (TextView) findViewById(R.id.tv_history);
        backButton = (ImageView) findViewById(R.id.iv_back);
        historyList.setLayoutManager(new GridLayoutManager(this, 1));
        historyAdapter = new HistoryAdapter(getApplicationContext(), this, historyItems);
        historyAdapter.setListener(new HistoryEmptyListener(this));
        historyList.setAdapter(historyAdapter);
        backButton.setOnClickListener(new HistoryBackClickListener(this));
        if (historyItems.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            // The banner is hidden only for three or more items, so with one or two items it
            // stays; with none, the empty label is shown instead.
            if (historyItems.size() > 2) {
                findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
            }
            emptyText.setVisibility(View.GONE);
        }
        moreAppButton = (ImageView) findViewById(R.id.iv_more_app);
        blastButton = (ImageView) findViewById(R.id.iv_blast);
        setupMoreAppButton();
    }

    private void setupMoreAppButton() {
        // The button is hidden at setup, and onResume makes it visible while adPending is true.
        moreAppButton.setVisibility(View.GONE);
        moreAppButton.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) moreAppButton.getBackground()).start();
        moreAppButton.setOnClickListener(new BlastClickListener(this));
    }

    final void loadInterstitialAd() {
        if (!MainApplication.getInstance().showInterstitialAd()) {
            // With a false result the button is shown straight away; otherwise MoreAppAdListener
            // shows or hides it when the ad loads or fails.
            moreAppButton.setVisibility(View.VISIBLE);
        } else {
            MainApplication.getInstance().interstitialAd.setAdListener(new MoreAppAdListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is created in onCreate, so this guard only matters if the activity is
        // destroyed before that assignment.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adPending) {
            moreAppButton.setVisibility(View.VISIBLE);
        }
        // On every resume, this asks MainApplication for an interstitial whenever
        // isInterstitialLoaded reports false.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }
    }
}
