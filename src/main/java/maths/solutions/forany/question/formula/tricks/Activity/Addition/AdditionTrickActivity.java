/*
 * Shows the written explanation and pictures for one addition trick, chosen by the "add" intent
 * extra, and leads on to the level list for that trick. onCreate inflates the layout, then
 * initViews fills the text and images and setListeners wires the next and back buttons, in that
 * order because each step uses views found by the one before. On every resume the shared
 * MainApplication is asked to load an interstitial if none is loaded, and loadAd then either
 * attaches a listener to it or reveals the animated more-apps button.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Addition;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;

import maths.solutions.forany.question.formula.tricks.Activity.MainApplication;
import maths.solutions.forany.question.formula.tricks.R;

public class AdditionTrickActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in initViews and cleared in onDestroy only while it still refers to this activity, so
     * destroying an older screen does not wipe a newer one's reference.
     */
    public static AdditionTrickActivity instance;
    /**
     * The constructor sets this to true and nothing in this class changes it, so onResume calls
     * loadAd on every resume.
     */
    protected boolean shouldShowAd;
    protected CardView cardView;
    private FirebaseAnalytics firebaseAnalytics;
    protected String addType;
    protected TextView txt_mod;
    protected ImageView iv_blast;
    protected ImageView iv_more_app;
    protected LinearLayout linear_text;
    protected ImageView iv_back;
    protected ImageButton img_trick_next;
    protected ImageView img_sub_1;
    protected ImageView img_sub_2;
    protected ImageView img_one;
    protected ImageView img_two;



    public AdditionTrickActivity() {
        shouldShowAd = true;
    }


    /**
     * Appends one black TextView per string at size 18 in unit code 2 (scaled pixels). Views are
     * added, never replaced, so a second call would repeat the lines.
     */
    private void addTexts(String[] strArr) {
        for (int i = 0; i < strArr.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(strArr[i]);
            textView.setTextSize(2, 18.0f);
            textView.setTextColor(getResources().getColor(R.color.black));
            linear_text.addView(textView);
        }
    }

    private void initViews() {
        instance = this;
        // The caller must supply the "add" extra, because the switch below calls hashCode on it.
        addType = getIntent().getStringExtra("add");
        img_trick_next = (ImageButton) findViewById(R.id.img_trick_next);
        linear_text = (LinearLayout) findViewById(R.id.liner_text);
        txt_mod = (TextView) findViewById(R.id.txt_mod);
        txt_mod.setText(getResources().getString(R.string.addition_title));
        img_sub_1 = (ImageView) findViewById(R.id.img_sub_1);
        img_sub_2 = (ImageView) findViewById(R.id.img_sub_2);
        img_one = (ImageView) findViewById(R.id.img_one);
        img_two = (ImageView) findViewById(R.id.img_two);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        cardView = (CardView) findViewById(R.id.cardview);
        cardView.setBackgroundResource(R.drawable.backgroung);
        iv_more_app = (ImageView) findViewById(R.id.iv_more_app);
        iv_blast = (ImageView) findViewById(R.id.iv_blast);

        // "1" shows the basic addition trick, "2" the close-to-100 trick
        char c = 65535;
        // A one-character string hashes to its character code, so "1" gives 49 and "2" gives 50,
        // and equals then confirms the match. Any other value leaves c at 65535, and neither
        // branch below runs, so no text or trick images are set.
        switch (addType.hashCode()) {
            case 49:
                if (addType.equals("1")) {
                    c = 0;
                }

                break;
            case 50:
                if (addType.equals("2")) {
                    c = 1;
                }
                break;
        }
        // "1" (c == 0) makes both images visible and sets them but adds no text lines; "2" (c ==
        // 1) adds the close-to-100 text lines and sets the images without touching their
        // visibility.
        if (c != 0) {
            if (c == 1) {
                addTexts(getResources().getStringArray(R.array.addition_close_to_100));
                img_sub_1.setImageResource(R.drawable.addition_close_to_100_1);
                img_sub_2.setImageResource(R.drawable.addition_close_to_100_2);
            }
        } else {

            img_sub_1.setVisibility(View.VISIBLE);
            img_sub_2.setVisibility(View.VISIBLE);
            img_sub_1.setImageResource(R.drawable.addition_1);
            img_sub_2.setImageResource(R.drawable.addition_2);
        }
        startMoreAppAnimation();
    }

    private void initExtras() {
    }

    private void setListeners() {
        img_trick_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    /**
     * Hides the more-apps button and starts the animation list on its background; the cast
     * requires that drawable to be an AnimationDrawable. The button stays hidden until loadAd
     * reveals it.
     */
    private void startMoreAppAnimation() {
        iv_more_app.setVisibility(View.GONE);
        iv_more_app.setBackgroundResource(R.drawable.animation_list_filling);
        ((AnimationDrawable) iv_more_app.getBackground()).start();
        iv_more_app.setOnClickListener(new AdditionTrickClickListener(this));
    }

    /**
     * When showInterstitialAd returns true, AdditionTrickBackupAdListener is attached to the
     * shared interstitialAd; otherwise the hidden more-apps button is made visible.
     */
    final void loadAd() {
        if (MainApplication.getInstance().showInterstitialAd()) {
            MainApplication.getInstance().interstitialAd.setAdListener(new AdditionTrickBackupAdListener(this));
        } else {
            iv_more_app.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving this screen resets both completed-question counters held statically in
        // AdditionActivity.
        AdditionActivity.completedAdditionalCount = 0;
        AdditionActivity.completedAddingCloseTo100Count = 0;
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes the same addType plus a "dia" extra to the level screen, closes this screen
            // and plays the slide-in transition.
            case R.id.img_trick_next:
                Intent intent = new Intent(this, AdditionLevelActivity.class);
                intent.putExtra("add", addType);
                intent.putExtra("dia", "dia");
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
            case R.id.iv_back:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews looks up its views by id in this layout, so every id it uses must exist here.
        setContentView(R.layout.activity_subtraction_trick);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initViews();
        initExtras();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The load is requested only when no interstitial is ready, so a loaded ad is not reloaded
        // on each resume.
        if (!MainApplication.getInstance().isInterstitialLoaded()) {
            MainApplication.getInstance().loadInterstitialAd();
        }



        if (shouldShowAd) {
            loadAd();
        }

    }

}
