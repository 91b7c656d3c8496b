/*
 * Shows level rows from a list of TimeRecord entries in a RecyclerView, one row per entry, all
 * using level_addition_row_layout. onBindViewHolder passes through bindItem, which logs failures,
 * to bindRow. bindRow picks the unlocked panel, with level, score and a star tier from the score,
 * or the locked panel, with the level only. Panel clicks go through the holder to the
 * NthRootItemClickCallback. The itemView also gets a do-nothing listener for unlocked rows, or a
 * fixed-position forwarder for locked rows.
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
import maths.solutions.forany.question.formula.tricks.Activity.NthRoot.NthRootLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

public class NthRootLevelAdapter extends RecyclerView.Adapter {
    /**
     * Used without a null check by the holder and by MultiplicationItemClickListener.
     */
    NthRootItemClickCallback itemClickCallback;
    ArrayList<TimeRecord> levels;
    String category;
    LayoutInflater inflater;
    LevelDatabase progressStore;

    NthRootLevelActivity activity;
    /**
     * Star tier of the row currently being bound, recomputed in every bindRow call.
     */
    private int starLevel;

    /**
     * Holds table by reference; a null table makes getItemCount throw.
     */
    public NthRootLevelAdapter(NthRootLevelActivity activity, ArrayList<TimeRecord> table, String category, NthRootItemClickCallback listener) {
        this.levels = new ArrayList<>();
        this.levels = table;
        this.activity = activity;
        this.category = category;
        progressStore = new LevelDatabase(this.activity);

        this.itemClickCallback = listener;
    }

    /**
     * p may be RecyclerView.NO_POSITION (-1) when it comes from getAdapterPosition, or a bind-time
     * index when it comes from the itemView listener.
     */
    public interface NthRootItemClickCallback {
        void onItemClick(View view, int p);
    }

    public class NthRootViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText;
        TextView scoreText;
        ImageView starImage;
        LinearLayout unlockedLayout, lockedLayout;
        TextView lockedLevelText;

        /**
         * A missing id leaves its field null, and bindRow then throws into bindItem's catch.
         */
        public NthRootViewHolder(View view) {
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
            // Not guarded, so a callback exception reaches the view's click handling.
            NthRootLevelAdapter.this.itemClickCallback.onItemClick(v, getAdapterPosition());
        }
    }

    private void bindRow(NthRootViewHolder vh, int i) {
        // Anything but status 1 is treated as locked.
        if (levels.get(i).getStatus() == 1) {
            vh.unlockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLayout.setVisibility(View.GONE);
            // Both branches route panel clicks through the holder, so the callback sees clicks on
            // locked rows too.
            vh.unlockedLayout.setOnClickListener(vh);
            vh.levelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.scoreText.setText(String.valueOf(levels.get(i).getScore()));
            // The int cast drops any fraction. Thresholds are below 3 → 0, below 6 → 1, below 10 →
            // 2, otherwise 3. For example, a score of 12 fails all three tests and shows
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

            // Each tier clears the recycled view's old animation before starting a fresh rotate
            // animation on its drawable.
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


            // The listener on an unlocked row's itemView has an empty onClick.
            vh.itemView.setOnClickListener(new MultiplicationNoOpClickListener(this));

        } else {
            // Unlocked-panel views are not reset here and keep earlier values.
            vh.unlockedLayout.setVisibility(View.GONE);
            vh.lockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLevelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.lockedLayout.setOnClickListener(vh);
            // i is fixed at bind time, so after moves without a rebind the callback receives a
            // stale index.
            vh.itemView.setOnClickListener(new MultiplicationItemClickListener(this, i));
        }

    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return this.levels.size();
    }

    @Override
    public long getItemId(int i) {
        // The base implementation returns RecyclerView.NO_ID.
        return super.getItemId(i);
    }

    /**
     * Catches and prints any bindRow exception, leaving that row partly bound.
     */
    public void bindItem(NthRootViewHolder vh, int i) {
        try {
            this.bindRow(vh, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Later binds use this context for the animation; progressStore is not recreated.
     */
    public void setActivity(NthRootLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public NthRootViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is not attached here because RecyclerView attaches it itself.
        inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.level_addition_row_layout, viewGroup, false);
        return new NthRootViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast, since only NthRootViewHolder instances are created.
        bindItem((NthRootViewHolder) holder, position);
    }

}
