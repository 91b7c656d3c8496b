/*
 * Binds the division levels' TimeRecord list into the same row layout and view ids as the addition
 * grid. Each row shows either the unlocked panel with the score and a rotating star tier, or the
 * locked panel with the level number. bindRowSafely wraps bindRow, which switches the panels and
 * sets both the panel and the row-root click handlers on every bind. Every tap reaches
 * OnDivisionClickListener.onDivisionClick: panel taps pass the holder's live adapter position, and
 * root taps pass a bind-time position held by DivisionDataUpdateClickListener on unlocked rows or
 * by DivisionClickListener on locked ones.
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
import maths.solutions.forany.question.formula.tricks.Activity.Division.DivisionLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Level grid for division, built on the same row layout as addition. An unlocked row, where
 * getStatus() is exactly 1, opens the update screen. A locked row reports to the listener.
 */
public class DivisionAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    DivisionLevelActivity activity;
    String category = "";
    /**
     * Replaced in the constructor by the caller's own list object, which every bind and count
     * reads directly.
     */
    ArrayList<TimeRecord> items = new ArrayList<>();
    OnDivisionClickListener listener;
    LevelDatabase database;
    /**
     * Written in bindRow right before the switch reads it, so its value never passes from one row
     * to another.
     */
    private int starLevel = 0;

    public DivisionAdapter(DivisionLevelActivity activity, ArrayList<TimeRecord> items, String
            category, OnDivisionClickListener listener) {
        super();

        this.activity = activity;
        this.category = category;
        this.items = items;
        database = new LevelDatabase(this.activity);
        this.listener = listener;
    }

    /**
     * Must reset panel visibility, click handlers and the star animation, because a recycled
     * holder keeps them from whichever row it showed before.
     */
    private void bindRow(DivisionViewHolder holder, int position) {

        if (items.get(position).getStatus() == 1) {
            holder.unlockLayout.setVisibility(View.VISIBLE);
            holder.lockLayout.setVisibility(View.GONE);

            holder.unlockLayout.setOnClickListener(holder);

            holder.levelText.setText(String.valueOf(items.get(position).getLevelNumber()));
            holder.scoreText.setText(String.valueOf(items.get(position).getScore()));

            // The cast drops any fraction. Below 3 gives tier 0, 3 to 5 gives 1, 6 to 9 gives 2,
            // and 10 or more gives 3; for example, a score of 4 passes the second test and shows
            // one filled star.
            int score = (int) items.get(position).getScore();
            if (score < 3)
                starLevel = 0;
            else if (score < 6)
                starLevel = 1;
            else if (score < 10)
                starLevel = 2;
            else
                starLevel = 3;

            Animation animation;
            // Every case clears the previous animation, loads a new rotate animation and starts it
            // after setting the tier's drawable; only the drawable differs.
            switch (starLevel) {
                case 0:
                    holder.starIcon.clearAnimation();
                    animation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    animation.getRepeatCount();
                    holder.starIcon.setImageResource(R.drawable.star_blank_3);
                    holder.starIcon.startAnimation(animation);
                    break;
                case 1:
                    holder.starIcon.clearAnimation();
                    animation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    animation.getRepeatCount();
                    holder.starIcon.setImageResource(R.drawable.star_fill_1);
                    holder.starIcon.startAnimation(animation);
                    break;
                case 2:
                    holder.starIcon.clearAnimation();
                    animation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    animation.getRepeatCount();
                    holder.starIcon.setImageResource(R.drawable.star_fill_2);
                    holder.starIcon.startAnimation(animation);
                    break;
                case 3:
                    holder.starIcon.clearAnimation();
                    animation = AnimationUtils.loadAnimation(activity, R.anim.rotate);
                    animation.getRepeatCount();
                    holder.starIcon.setImageResource(R.drawable.start_fill_3);
                    holder.starIcon.startAnimation(animation);
                    break;
            }
            // Unlike the addition grid, an unlocked row's root stays clickable. The new listener
            // replaces any DivisionClickListener a recycled holder kept from a locked row.
            holder.itemView.setOnClickListener(new DivisionDataUpdateClickListener(this, position));
        } else {
            holder.unlockLayout.setVisibility(View.GONE);
            holder.lockLayout.setVisibility(View.VISIBLE);
            // Locked rows show the level number from getLevelNumber() in the lock layout.
            holder.lockLevelText.setText(String.valueOf(items.get(position).getLevelNumber()));
            holder.lockLayout.setOnClickListener(holder);

            // Replaced on every bind, so the captured position always matches the row just bound.
            holder.itemView.setOnClickListener(new DivisionClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Prints and swallows any exception from bindRow, such as a position past the end of items, so
     * one bad row does not stop the list. The holder may be left partly bound.
     */
    public void bindRowSafely(DivisionViewHolder holder, int position) {
        try {
            bindRow(holder, position);
        } catch (Exception en) {
            en.printStackTrace();
        }
    }

    /**
     * Affects only the context used for loading animations; the LevelDatabase keeps the activity
     * it was created with.
     */
    public void setActivity(DivisionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public DivisionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.level_addition_row_layout, parent, false);
        return new DivisionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderObj, int position) {
        // The cast holds because onCreateViewHolder only creates DivisionViewHolder; the raw
        // adapter type hides this from the compiler.
        DivisionViewHolder holder = (DivisionViewHolder) holderObj;
        bindRowSafely(holder, position);
    }

    public class DivisionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText, scoreText, lockLevelText;
        LinearLayout unlockLayout, lockLayout;
        ImageView starIcon;

        public DivisionViewHolder(View itemView) {
            super(itemView);
            levelText = (TextView) itemView.findViewById(R.id.add_level);
            scoreText = (TextView) itemView.findViewById(R.id.add_score);
            starIcon = (ImageView) itemView.findViewById(R.id.star);
            unlockLayout = (LinearLayout) itemView.findViewById(R.id.liner_unlock);
            lockLayout = (LinearLayout) itemView.findViewById(R.id.liner_lock);
            lockLevelText = (TextView) itemView.findViewById(R.id.add_level_lock);
        }

        @Override
        public void onClick(View view) {
            // Uses the adapter position at tap time, which can be RecyclerView.NO_POSITION (-1)
            // while an update is pending.
            listener.onDivisionClick(view, getAdapterPosition());
        }
    }

    public interface OnDivisionClickListener {
        void onDivisionClick(View view, int position);
    }

}
