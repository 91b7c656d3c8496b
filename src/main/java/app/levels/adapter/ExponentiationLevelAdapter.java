/*
 * Feeds a RecyclerView with one level row per TimeRecord in a list. onCreateViewHolder inflates
 * the shared row layout, and onBindViewHolder sends each holder through bindItem to bindRow.
 * bindRow shows either the unlocked panel, with level number, score and a star image picked from
 * the score, or the locked panel, with only the level number. Clicks on either panel reach the
 * ExponentiationItemClickCallback through the holder. The list is held by reference, so the caller
 * must notify the adapter after changing it.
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
import maths.solutions.forany.question.formula.tricks.Activity.Exponentiation.ExponentiationLevelActivity;
import maths.solutions.forany.question.formula.tricks.Model.TimeRecord;
import maths.solutions.forany.question.formula.tricks.R;

public class ExponentiationLevelAdapter extends RecyclerView.Adapter {
    ExponentiationItemClickCallback itemClickCallback;
    ArrayList<TimeRecord> levels;
    String category;
    LayoutInflater inflater;
    LevelDatabase progressStore;

    ExponentiationLevelActivity activity;
    /**
     * Scratch star tier for the row being bound. It is overwritten on every bindRow call and read
     * only inside that call.
     */
    private int starLevel;

    /**
     * Keeps table by reference rather than copying it. table must be non-null, or getItemCount
     * throws.
     */
    public ExponentiationLevelAdapter(ExponentiationLevelActivity activity, ArrayList<TimeRecord> table, String category, ExponentiationItemClickCallback listener) {
        this.levels = new ArrayList<>();
        this.levels = table;
        this.activity = activity;
        this.category = category;
        progressStore = new LevelDatabase(this.activity);

        this.itemClickCallback = listener;
    }

    /**
     * p comes from getAdapterPosition, so it can be RecyclerView.NO_POSITION (-1) while the row is
     * being removed or a data change is pending.
     */
    public interface ExponentiationItemClickCallback {
        void onItemClick(View view, int p);
    }

    public class ExponentiationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView levelText;
        TextView scoreText;
        ImageView starImage;
        LinearLayout unlockedLayout, lockedLayout;
        TextView lockedLevelText;

        /**
         * Each id must exist in level_addition_row_layout. A missing id leaves its field null, and
         * bindRow then throws, which bindItem catches.
         */
        public ExponentiationViewHolder(View view) {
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
            // Exceptions from the callback, including a null callback, are caught and dropped
            // here, so a failing click leaves no log.
            try {
                ExponentiationLevelAdapter.this.itemClickCallback.onItemClick(v, getAdapterPosition());
            } catch (Exception e) {

            }
        }
    }

    private void bindRow(ExponentiationViewHolder vh, int i) {
        // Only status 1 counts as unlocked; every other value takes the locked branch.
        if (levels.get(i).getStatus() == 1) {
            vh.unlockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLayout.setVisibility(View.GONE);
            // Both panels use the holder as listener, so the callback gets clicks from locked and
            // unlocked rows alike and must tell them apart by position.
            vh.unlockedLayout.setOnClickListener(vh);
            vh.levelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.scoreText.setText(String.valueOf(levels.get(i).getScore()));
            // The cast drops any fraction. Tiers are: below 3 gives 0, 3–5 gives 1, 6–9 gives 2,
            // and 10 or more gives 3. For example, a score of 7 fails the first two tests, passes
            // "below 10" and shows star_fill_2.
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

            // Every tier first clears any animation left from an earlier bind of this recycled
            // holder. It then loads a fresh rotate animation from the activity and starts it; only
            // the drawable differs between tiers.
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


            vh.itemView.setOnClickListener(new NoOpClickListener(this));

        } else {
            // Locked rows fill only lockedLevelText, so levelText, scoreText and starImage keep
            // whatever an earlier bind of this holder set.
            vh.unlockedLayout.setVisibility(View.GONE);
            vh.lockedLayout.setVisibility(View.VISIBLE);
            vh.lockedLevelText.setText(String.valueOf(levels.get(i).getLevelNumber()));
            vh.lockedLayout.setOnClickListener(vh);
            vh.itemView.setOnClickListener(new PositionClickListener(this, i));
        }

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return this.levels.size();
    }

    @Override
    public long getItemId(int i) {
        // The base implementation returns RecyclerView.NO_ID.
        return super.getItemId(i);
    }

    /**
     * Any exception from bindRow is printed instead of crashing the list, leaving the row partly
     * bound. An example is an index past the end when levels shrank without a notify call.
     */
    public void bindItem(ExponentiationViewHolder vh, int i) {
        try {
            this.bindRow(vh, i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Affects only later binds, which load the rotate animation from this context; progressStore
     * keeps the constructor's activity.
     */
    public void setActivity(ExponentiationLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public ExponentiationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored because every row uses one layout. attachToRoot is false because
        // RecyclerView attaches the row itself.
        inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.level_addition_row_layout, viewGroup, false);
        return new ExponentiationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ExponentiationViewHolder.
        // The raw adapter type is why the parameter is the base holder.
        bindItem((ExponentiationViewHolder) holder, position);
    }

}
