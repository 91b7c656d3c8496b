/*
 * Fills a RecyclerView with one row per TimeRecord level. Each bind shows either an unlocked
 * panel, with level number, score and a star image picked from the score, or a locked panel with
 * only the level number. onBindViewHolder hands the holder to bindRow, which wraps bindLevel in a
 * catch-all. Clicks on either panel reach AdditionRowClickListener through the holder, while
 * clicks elsewhere on the row go to a listener object built for that bind.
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
import maths.solutions.forany.question.formula.tricks.Activity.Square.SquareLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

public class AdditionLevelAdapter extends RecyclerView.Adapter {

    ArrayList<TimeRecord> levels = new ArrayList<>();
    SquareLevelActivity activity;
    LayoutInflater inflater;
    /**
     * Scratch value shared by all rows; each unlocked bind sets it before the switch reads it.
     */
    private int starTier;
    LevelDatabase helper;
    AdditionRowClickListener listener;
    String mode;

    public interface AdditionRowClickListener {
        void onRowClick(View v, int pos);
    }

    /**
     * Ids equal positions, so a row's id changes when rows are added or removed before it.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public AdditionLevelAdapter(SquareLevelActivity activity, ArrayList<TimeRecord> levels, String mode, AdditionRowClickListener listener) {
        this.activity = activity;
        this.mode = mode;
        this.levels = levels;
        helper = new LevelDatabase(activity);
        this.listener = listener;
    }

    public class AdditionLevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText, scoreText;
        TextView lockLevelText;
        ImageView starImage;
        LinearLayout unlockLayout, lockLayout;

        public AdditionLevelViewHolder(View v) {
            super(v);
            levelText = v.findViewById(R.id.add_level);
            scoreText = v.findViewById(R.id.add_score);
            starImage = v.findViewById(R.id.star);
            unlockLayout = v.findViewById(R.id.liner_unlock);
            lockLayout = v.findViewById(R.id.liner_lock);
            lockLevelText = v.findViewById(R.id.add_level_lock);
        }

        /**
         * Reports the holder's adapter position, not a position captured at bind time.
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
     * Both branches set the visibility of both panels because holders are recycled: a row bound as
     * locked earlier must hide its lock panel again.
     */
    private void bindLevel(AdditionLevelViewHolder holder, int position) {
        // A value of 1 shows the row as unlocked
        if (levels.get(position).getStatus() == 1) {
            holder.unlockLayout.setVisibility(View.VISIBLE);
            holder.lockLayout.setVisibility(View.GONE);
            holder.unlockLayout.setOnClickListener(holder);

            holder.levelText.setText(String.valueOf(levels.get(position).getLevelNumber()));
            holder.scoreText.setText(String.valueOf(levels.get(position).getScore()));
            // The score is cast to int for tiering; a score of 7 makes i < 3 and i < 6 false and i
            // < 10 true, so it lands in tier 2 and shows star_fill_2.
            int i = (int) levels.get(position).getScore();

            // Star rating from the score
            if (i < 3) this.starTier = 0;
            else if (i < 6) this.starTier = 1;
            else if (i < 10) this.starTier = 2;
            else this.starTier = 3;

            // Each case clears any animation left on the recycled image, then sets that tier's
            // drawable and starts a newly loaded rotate animation; scores below 3 show
            // star_blank_3, and scores of 10 and up show start_fill_3.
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
                    Animation animation3 = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
                    animation3.getRepeatCount();
                    holder.starImage.setImageResource(R.drawable.star_fill_2);
                    holder.starImage.startAnimation(animation3);
                    break;
                case 3:
                    holder.starImage.clearAnimation();
                    Animation animation4 = AnimationUtils.loadAnimation(this.activity, R.anim.rotate);
                    animation4.getRepeatCount();
                    holder.starImage.setImageResource(R.drawable.start_fill_3);
                    holder.starImage.startAnimation(animation4);
                    break;
            }

            // Clicks inside the unlock panel are taken by that panel's own listener; this one
            // covers the rest of the row.
            holder.itemView.setOnClickListener(new PercentageNoOpClickListener(this));


        } else {
            holder.unlockLayout.setVisibility(View.GONE);
            holder.lockLayout.setVisibility(View.VISIBLE);
            holder.lockLevelText.setText(String.valueOf(levels.get(position).getLevelNumber()));
            holder.lockLayout.setOnClickListener(holder);

            // This listener keeps the bind-time position, unlike the panel click, which reads the
            // adapter position when clicked.
            holder.itemView.setOnClickListener(new PercentageItemClickListener(this, position));
        }
    }

    /**
     * Any exception from bindLevel, such as an out-of-range position, is printed and dropped,
     * leaving the row partly or wholly as it was.
     */
    public void bindRow(AdditionLevelViewHolder holder, int position) {
        try {
            bindLevel(holder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActivity(SquareLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public AdditionLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.level_addition_row_layout, parent, false);
        return new AdditionLevelViewHolder(view);

    }

    /**
     * The cast holds since every holder comes from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((AdditionLevelViewHolder) holder, position);
    }
}
