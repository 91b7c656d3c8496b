/*
 * Binds a list of TimeRecord levels into a RecyclerView grid. Each row shows either an unlocked
 * panel with the level number, the score and a rotating star picked from the score, or a locked
 * panel with only the level number. onCreateViewHolder inflates the row and caches its views in
 * AdditionViewHolder. onBindViewHolder then goes through bindRowSafely into bindRow, which
 * switches the two panels and rewires the click handlers on every bind. Every tap ends in the
 * OnLevelClickListener given to the constructor: panel taps pass the holder's live adapter
 * position, and a tap elsewhere on a locked row passes the bind-time position held by
 * AdditionClickListener.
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
import maths.solutions.forany.question.formula.tricks.Activity.Addition.AdditionLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Level grid for addition. A TimeRecord row counts as unlocked only when getStatus() is
 * exactly 1. The level number shown comes from getLevelNumber().
 */
public class AdditionAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    AdditionLevelActivity activity;
    String category = "";
    /**
     * Replaced in the constructor by the caller's own list object, so getItemCount and bindRow
     * read whatever that list holds at the time.
     */
    ArrayList<TimeRecord> items = new ArrayList<>();
    OnLevelClickListener listener;
    LevelDatabase database;
    /**
     * Scratch value for the star tier. bindRow writes it just before the switch reads it, so
     * nothing carries over from one row to the next.
     */
    private int starLevel = 0;

    public AdditionAdapter(AdditionLevelActivity activity, ArrayList<TimeRecord> items, String
            category, OnLevelClickListener listener) {
        super();

        this.activity = activity;
        this.category = category;
        this.items = items;
        database = new LevelDatabase(activity);
        this.listener = listener;
    }

    /**
     * Sets everything a recycled holder may still carry from another row: panel visibility, click
     * handlers and the star animation.
     */
    private void bindRow(AdditionViewHolder holder, int position) {

        if (items.get(position).getStatus() == 1) {
            holder.unlockLayout.setVisibility(View.VISIBLE);
            holder.lockLayout.setVisibility(View.GONE);

            // A holder recycled from a locked row still has an AdditionClickListener on its root.
            // Clearing it leaves the unlock panel as the only tap target here.
            holder.unlockLayout.setOnClickListener(holder);
            holder.itemView.setOnClickListener(null);

            holder.levelText.setText(String.valueOf(items.get(position).getLevelNumber()));
            holder.scoreText.setText(String.valueOf(items.get(position).getScore()));

            // The cast drops any fraction before tiering. Below 3 gives tier 0, 3 to 5 gives 1, 6
            // to 9 gives 2, and 10 or more gives 3; for example, 7 fails the first test, passes
            // the second and lands on tier 2.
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
            // Each case stops any animation the recycled star still runs, loads a fresh rotate
            // animation, sets the tier's drawable and starts rotating; only the drawable differs
            // between cases.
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

        } else {

            holder.unlockLayout.setVisibility(View.GONE);
            holder.lockLayout.setVisibility(View.VISIBLE);
            holder.lockLevelText.setText(String.valueOf(items.get(position).getLevelNumber()));
            holder.lockLayout.setOnClickListener(holder);

            // A new listener holding this bind's position replaces the root's previous one, and it
            // reports to the same callback as the panel taps.
            holder.itemView.setOnClickListener(new AdditionClickListener(this, position));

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
     * Any exception from bindRow, such as an index past the end of items, is printed and
     * swallowed. The holder can then be left partly bound instead of the list crashing.
     */
    public void bindRowSafely(AdditionViewHolder holder, int position) {
        try {
            bindRow(holder, position);
        } catch (Exception en) {
            en.printStackTrace();
        }
    }

    /**
     * Changes only the context used for loading star animations; the LevelDatabase built in the
     * constructor is not rebuilt.
     */
    public void setActivity(AdditionLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public AdditionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.level_addition_row_layout, parent, false);
        return new AdditionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderObj, int position) {
        // The adapter is declared raw, so the holder arrives as the base type. The cast holds
        // because onCreateViewHolder only returns AdditionViewHolder.
        AdditionViewHolder holder = (AdditionViewHolder) holderObj;
        bindRowSafely(holder, position);
    }

    public class AdditionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText, scoreText, lockLevelText;
        LinearLayout unlockLayout, lockLayout;
        ImageView starIcon;

        public AdditionViewHolder(View itemView) {
            super(itemView);
            levelText = itemView.findViewById(R.id.add_level);
            scoreText = itemView.findViewById(R.id.add_score);
            starIcon = itemView.findViewById(R.id.star);
            unlockLayout = itemView.findViewById(R.id.liner_unlock);
            lockLayout = itemView.findViewById(R.id.liner_lock);
            lockLevelText = itemView.findViewById(R.id.add_level_lock);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it follows moves made since binding. It can be
            // RecyclerView.NO_POSITION (-1) while an update is pending.
            listener.onLevelClick(view, getAdapterPosition());
        }
    }

    public interface OnLevelClickListener {
        void onLevelClick(View view, int position);
    }

}
