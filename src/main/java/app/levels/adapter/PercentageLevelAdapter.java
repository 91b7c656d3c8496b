/*
 * Turns a list of TimeRecord entries into RecyclerView level rows, one per entry, all inflated
 * from level_addition_row_layout. Each bind flows from onBindViewHolder through bindItem, which
 * catches exceptions, into bindRow. bindRow chooses the unlocked panel, with level, score and a
 * star tier from the score, or the locked panel, with the level only. Panel clicks go through the
 * holder to the PercentageItemClickCallback. The itemView gets a no-op listener when unlocked, or
 * a forwarder carrying the bind-time index when locked.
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
import maths.solutions.forany.question.formula.tricks.Activity.Percentage.PercentageLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

public class PercentageLevelAdapter extends RecyclerView.Adapter {
    /**
     * Called without a null check by the holder and by NthRootItemClickListener.
     */
    PercentageItemClickCallback itemClickCallback;
    ArrayList<TimeRecord> levels;
    String category;
    LayoutInflater inflater;
    LevelDatabase progressStore;

    PercentageLevelActivity activity;
    /**
     * Holds the tier for the row being bound; rewritten every bindRow call.
     */
    private int starLevel;

    /**
     * Keeps table by reference; a null table makes getItemCount throw.
     */
    public PercentageLevelAdapter(PercentageLevelActivity activity, ArrayList<TimeRecord> table, String category, PercentageItemClickCallback listener) {
        this.levels = new ArrayList<>();
        this.levels = table;
        this.activity = activity;
        this.category = category;
        progressStore = new LevelDatabase(this.activity);

        this.itemClickCallback = listener;
    }

    /**
     * p can be NO_POSITION (-1) from getAdapterPosition, or a bind-time index from the itemView
     * listener.
     */
    public interface PercentageItemClickCallback {
        void onItemClick(View view, int p);
    }

    public class PercentageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText;
        TextView scoreText;
        ImageView starImage;
        LinearLayout unlockedLayout, lockedLayout;
        TextView lockedLevelText;

        /**
         * Every id must be in the row layout, or bindRow throws on the null field and bindItem
         * catches it.
         */
        public PercentageViewHolder(View view) {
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
            // Callback exceptions are not caught here and propagate to the click dispatch.
            PercentageLevelAdapter.this.itemClickCallback.onItemClick(v, getAdapterPosition());
        }
    }

    private void bindRow(PercentageViewHolder vh, int i) {
        // Status 1 means unlocked; all other values show the locked panel.
        if (levels.get(i).getStatus() == 1) {
            vh.unlockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLayout.setVisibility(View.GONE);
            // Holder handles panel clicks in both branches, so the callback must check whether the
            // row is locked.
            vh.unlockedLayout.setOnClickListener(vh);
            vh.levelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.scoreText.setText(String.valueOf(levels.get(i).getScore()));
            // The cast drops any fraction. For example, a score of 2 is below 3, giving tier 0 and
            // star_blank_3; 3–5, 6–9 and 10 or more give tiers 1, 2 and 3.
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

            // Each case clears any animation left on the recycled star, then starts a fresh rotate
            // animation; only the drawable changes.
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


            // The itemView of an unlocked row gets an empty click listener.
            vh.itemView.setOnClickListener(new NthRootNoOpClickListener(this));

        } else {
            // Unlocked views are not cleared, so they keep earlier bind values.
            vh.unlockedLayout.setVisibility(View.GONE);
            vh.lockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLevelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.lockedLayout.setOnClickListener(vh);
            // Captures i at bind time, so a moved row reports its old index.
            vh.itemView.setOnClickListener(new NthRootItemClickListener(this, i));
        }

    }

    /**
     * Requires the constructor's list to be non-null.
     */
    @Override
   public int getItemCount() {
        return this.levels.size();
    }

    /**
     * Falls back to RecyclerView.NO_ID from the base class.
     */
    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * Prints and ignores any bindRow exception, leaving the row partly bound.
     */
    public void bindItem(PercentageViewHolder vh, int i) {
        try {
            this.bindRow(vh, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only later binds load the rotate animation from this activity; progressStore still uses the
     * constructor's activity.
     */
    public void setActivity(PercentageLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public PercentageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.level_addition_row_layout, viewGroup, false);
        return new PercentageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because only PercentageViewHolder is ever created.
        bindItem((PercentageViewHolder) holder, position);
    }

}
