/*
 * Binds a list of TimeRecord entries into RecyclerView level rows using level_addition_row_layout.
 * Binding runs from onBindViewHolder through bindItem, which catches failures, into bindRow.
 * bindRow shows either an unlocked panel with level, score and a score-based star, or a locked
 * panel with the level only. Panel clicks reach the MultiplicationItemClickCallback through the
 * holder. The row's itemView gets a do-nothing listener when unlocked, or a fixed-position
 * forwarding listener when locked.
 */
package app.levels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.database.LevelDatabase;
import maths.solutions.forany.question.formula.tricks.Activity.Multiplication.MultiplicationLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

public class MultiplicationLevelAdapter extends RecyclerView.Adapter {
    /**
     * Called with no null check from the holder and from ExponentiationItemClickListener, so it
     * must be set.
     */
    MultiplicationItemClickCallback itemClickCallback;
    ArrayList<TimeRecord> levels;
    String category;
    LayoutInflater inflater;
    LevelDatabase progressStore;

    MultiplicationLevelActivity activity;
    /**
     * Scratch star tier, rewritten on each bindRow call and used only within that call.
     */
    private int starLevel;

    /**
     * table is kept by reference and must be non-null. Changes the caller makes show up only after
     * a notify call.
     */
    public MultiplicationLevelAdapter(MultiplicationLevelActivity activity, ArrayList<TimeRecord> table, String category, MultiplicationItemClickCallback listener) {
        this.levels = new ArrayList<>();
        this.levels = table;
        this.activity = activity;
        this.category = category;
        progressStore = new LevelDatabase(this.activity);

        this.itemClickCallback = listener;
    }

    /**
     * p is either the holder's live adapter position, which can be NO_POSITION (-1), or the index
     * captured at bind time, depending on which view was clicked.
     */
    public interface MultiplicationItemClickCallback {
        void onItemClick(View view, int p);
    }

    public class MultiplicationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText;
        TextView scoreText;
        ImageView starImage;
        LinearLayout unlockedLayout, lockedLayout;
        TextView lockedLevelText;

        /**
         * All six ids must be present in the inflated layout, or the missing field stays null and
         * bindRow fails inside bindItem's catch.
         */
        public MultiplicationViewHolder(View view) {
            super(view);
            this.levelText = (TextView) view.findViewById(R.id.add_level);
            this.scoreText = (TextView) view.findViewById(R.id.add_score);
            this.starImage = (ImageView) view.findViewById(R.id.star);
            this.unlockedLayout = (LinearLayout) view.findViewById(R.id.liner_unlock);
            this.lockedLayout = (LinearLayout) view.findViewById(R.id.liner_lock);
            this.lockedLevelText = (TextView) view.findViewById(R.id.add_level_lock);
        }

        @Override
        public void onClick(View v) {
            // No try/catch here, so an exception from the callback propagates out of the click
            // dispatch.
            MultiplicationLevelAdapter.this.itemClickCallback.onItemClick(v, getAdapterPosition());
        }
    }

    private void bindRow(MultiplicationViewHolder vh, int i) {
        // Status 1 is unlocked; any other status is shown as locked.
        if (levels.get(i).getStatus() == 1) {
            vh.unlockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLayout.setVisibility(View.GONE);
            // The holder handles panel clicks for both branches, so the callback must check the
            // row's status itself.
            vh.unlockedLayout.setOnClickListener(vh);
            vh.levelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.scoreText.setText(String.valueOf(levels.get(i).getScore()));
            // The cast drops any fraction before the tier checks. For example, a score of 4 is not
            // below 3 but is below 6, so it gives tier 1 and star_fill_1; 10 or more gives
            // start_fill_3.
            int days = (int) levels.get(i).getScore();

            if (days < 3) {
                starLevel = 0;
            } else if (days < 6) {
                starLevel = 1;
            } else if (days < 10) {
                starLevel = 2;
            } else {
                starLevel = 3;
            }

            // Each case clears any animation left on the recycled star view, then starts a newly
            // loaded rotate animation; only the drawable differs.
            switch (starLevel) {
                case 0:
                    vh.starImage.clearAnimation();
                    Animation blinkStart1 = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    blinkStart1.getRepeatCount();
                    vh.starImage.setImageResource(R.drawable.star_blank_3);
                    vh.starImage.startAnimation(blinkStart1);
                    break;

                case 1:
                    vh.starImage.clearAnimation();
                    Animation blinkStar2 = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    blinkStar2.getRepeatCount();
                    vh.starImage.setImageResource(R.drawable.star_fill_1);
                    vh.starImage.startAnimation(blinkStar2);
                    break;

                case 2:
                    vh.starImage.clearAnimation();
                    Animation blinkStar3 = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    blinkStar3.getRepeatCount();
                    vh.starImage.setImageResource(R.drawable.star_fill_2);
                    vh.starImage.startAnimation(blinkStar3);
                    break;

                case 3:
                    vh.starImage.clearAnimation();
                    Animation blinkStar4 = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    blinkStar4.getRepeatCount();
                    vh.starImage.setImageResource(R.drawable.start_fill_3);
                    vh.starImage.startAnimation(blinkStar4);
                    break;
            }


            // Unlocked rows' itemView gets a listener whose onClick is empty, so clicks outside
            // the panel have no effect.
            vh.itemView.setOnClickListener(new ExponentiationNoOpClickListener(this));

        } else {
            // Only lockedLevelText is refreshed, so the unlocked-panel views keep values from any
            // earlier bind of this holder.
            vh.unlockedLayout.setVisibility(View.GONE);
            vh.lockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLevelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.lockedLayout.setOnClickListener(vh);
            // Passes i as bound; if rows move without a rebind, the callback gets the old index.
            vh.itemView.setOnClickListener(new ExponentiationItemClickListener(this, i));
        }

    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return this.levels.size();
    }

    @Override
    public long getItemId(int i) {
        // Returns the base RecyclerView.NO_ID.
        return super.getItemId(i);
    }

    /**
     * Prints and swallows any exception from bindRow, so a bad row stays partly bound instead of
     * crashing the list.
     */
    public void bindItem(MultiplicationViewHolder vh, int i) {
        try {
            this.bindRow(vh, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only later binds load the rotate animation from the new activity; progressStore keeps the
     * original.
     */
    public void setActivity(MultiplicationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public MultiplicationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot must be false because RecyclerView adds the row to the parent itself.
        inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.level_addition_row_layout, viewGroup, false);
        return new MultiplicationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MultiplicationViewHolder.
        bindItem((MultiplicationViewHolder) holder, position);
    }

}
