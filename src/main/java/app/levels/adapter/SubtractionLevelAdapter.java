/*
 * Fills a RecyclerView with one row per TimeRecord subtraction level, using the same row layout as
 * the addition list. A row is bound only while mode is "1", "2" or "3". A bound row shows either
 * an unlocked panel, with level number, score and a star image tiered by score, or a locked panel
 * with only the level number. Panel clicks go through the holder to SubtractionRowClickListener
 * with the current adapter position. Clicks elsewhere on an unlocked row open
 * SubstractDataUpdateActivity through SubtractionUnlockClickListener, and on a locked row they
 * reach the row listener through SubtractionLockClickListener.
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
import maths.solutions.forany.question.formula.tricks.Activity.Substraction.SubtractionLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

public class SubtractionLevelAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself is kept, not copied; SubtractionUnlockClickListener reads it at the
     * bind-time position.
     */
    ArrayList<TimeRecord> levels = new ArrayList<>();
    SubtractionLevelActivity activity;
    LayoutInflater inflater;
    /**
     * Shared by all rows and overwritten on each unlocked bind before the switch reads it.
     */
    private int starTier;
    LevelDatabase helper;
    SubtractionRowClickListener listener;
    /**
     * mode also decides, in SubtractionUnlockClickListener, which AppState level field is set, and
     * it is sent as the "sub" extra.
     */
    String mode;

    public interface SubtractionRowClickListener {
        void onRowClick(View v, int pos);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public SubtractionLevelAdapter(SubtractionLevelActivity activity, ArrayList<TimeRecord> levels, String mode,SubtractionRowClickListener listener) {
        this.activity = activity;
        this.mode = mode;
        this.levels = levels;
        helper = new LevelDatabase(activity);
        this.listener = listener;
    }

    public class SubtractionLevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText, scoreText;
        TextView lockLevelText;
        ImageView starImage;
        LinearLayout unlockLayout, lockLayout;

        public SubtractionLevelViewHolder(View v) {
            super(v);
            levelText = v.findViewById(R.id.add_level);
            scoreText = v.findViewById(R.id.add_score);
            starImage = v.findViewById(R.id.star);
            unlockLayout = v.findViewById(R.id.liner_unlock);
            lockLayout = v.findViewById(R.id.liner_lock);
            lockLevelText = v.findViewById(R.id.add_level_lock);
        }

        /**
         * Reports the holder's adapter position, not the bind-time position.
         */
        @Override
        public void onClick(View view) {
            listener.onRowClick(view, getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Both panels' visibility is set in each branch, since a recycled holder may carry the other
     * state.
     */
    private void bindLevel(SubtractionLevelViewHolder holder, int position) {
        // A value of 1 shows the row as unlocked
        if (levels.get(position).getStatus() == 1) {
            holder.unlockLayout.setVisibility(View.VISIBLE);
            holder.lockLayout.setVisibility(View.GONE);
            holder.unlockLayout.setOnClickListener(holder);

            holder.levelText.setText(String.valueOf(levels.get(position).getLevelNumber()));
            holder.scoreText.setText(String.valueOf(levels.get(position).getScore()));
            // Cast to int for tiering: a score of 4 fails i < 3 and passes i < 6, so it gets tier
            // 1 and shows star_fill_1.
            int i = (int) levels.get(position).getScore();

            // Star rating from the score
            if (i < 3) this.starTier = 0;
            else if (i < 6) this.starTier = 1;
            else if (i < 10) this.starTier = 2;
            else this.starTier = 3;

            // Each case clears the recycled image's old animation before setting the tier drawable
            // and starting a freshly loaded rotate animation.
            switch (this.starTier) {
                case 0:
                    holder.starImage.clearAnimation();
                    Animation animation1 = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
                    animation1.getRepeatCount();
                    holder.starImage.setImageResource(R.drawable.star_blank_3);
                    holder.starImage.startAnimation(animation1);
                    break;
                case 1:
                    holder.starImage.clearAnimation();
                    Animation animation2 = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
                    animation2.getRepeatCount();
                    holder.starImage.setImageResource(R.drawable.star_fill_1);
                    holder.starImage.startAnimation(animation2);
                    break;
                case 2:
                    holder.starImage.clearAnimation();
                    Animation animation4 = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
                    animation4.getRepeatCount();
                    holder.starImage.setImageResource(R.drawable.star_fill_2);
                    holder.starImage.startAnimation(animation4);
                    break;
                case 3:
                    holder.starImage.clearAnimation();
                    Animation animation5 = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
                    animation5.getRepeatCount();
                    holder.starImage.setImageResource(R.drawable.start_fill_3);
                    holder.starImage.startAnimation(animation5);
                    break;
            }
            // An unlocked row opens SubstractDataUpdateActivity for this row's level when clicked
            // outside the panel; the panel takes its own clicks.
            holder.itemView.setOnClickListener(new SubtractionUnlockClickListener(this,position));

        } else {
            holder.unlockLayout.setVisibility(View.GONE);
            holder.lockLayout.setVisibility(View.VISIBLE);
            holder.lockLevelText.setText(String.valueOf(levels.get(position).getLevelNumber()));
            holder.lockLayout.setOnClickListener(holder);

            // Passes the bind-time position, while the lock panel reports the adapter position.
            holder.itemView.setOnClickListener(new SubtractionLockClickListener(this, position));
        }
    }

    /**
     * Any other mode leaves the holder with its inflated or recycled contents. A null mode throws
     * NullPointerException, which the catch prints and drops, as it does for any bindLevel
     * failure.
     */
    public void bindRow(SubtractionLevelViewHolder holder, int position) {
        try {
            if (this.mode.equals("1") ||
                    this.mode.equals("2") ||
                    this.mode.equals("3"))
                bindLevel(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only later animation loads use the new activity; the LevelDatabase keeps the one from the
     * constructor.
     */
    public void setActivity(SubtractionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public SubtractionLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        // Reuses the addition row layout, so the view ids looked up in the holder match.
        View view = inflater.inflate(R.layout.level_addition_row_layout, parent, false);
        return new SubtractionLevelViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((SubtractionLevelViewHolder) holder, position);
    }
}
