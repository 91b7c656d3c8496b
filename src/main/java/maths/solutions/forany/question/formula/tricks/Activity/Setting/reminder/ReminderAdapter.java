/*
 * Binds reminders to the rows of a RecyclerView. Each row shows the reminder's day number and
 * short month name, its time in 12-hour form, and a badge colored from a fixed cycle. Rows are
 * inflated from rv_reminder, and their child views are looked up once in the view holder. A click
 * on a row goes through ReminderItemClickListener to the ItemClickListener given at construction,
 * with the row position captured at bind time.
 */
package maths.solutions.forany.question.formula.tricks.Activity.Setting.reminder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.common.shared.core.base.lib.helper.ItemClickListener;
import app.helper.ImageSizeHelper;

import maths.solutions.forany.question.formula.tricks.R;

public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    private Context context;
    /**
     * Eight color resources; onBindViewHolder picks one by position modulo 8, so rows 0 and 8
     * share a color and row 9 gets the second.
     */
    private int[] backgroundColors = {R.color.addition_background,R.color.substraction_background,R.color.multiplication_background,
            R.color.division_background,R.color.square_background,R.color.exponetial_background,R.color.nthroot_background,R.color.percentage_background};
    private List<Reminder> reminders;
    /**
     * Package-visible so that ReminderItemClickListener can call it when a row is tapped.
     */
    ItemClickListener listener;

    @Override
    public int getItemCount() {
        return this.reminders.size();
    }

    public ReminderAdapter(Context context, List<Reminder> reminders, ItemClickListener listener) {
        this.context = context;
        this.reminders = reminders;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder reminderViewHolder, int position) {
        Reminder reminder = this.reminders.get(position);
        reminderViewHolder.dateText.setText(reminder.getDate());
        String date = reminder.getDate();
        // The stored day must match "dd-MM-yyyy"; the parsed date is then formatted twice, as "dd"
        // for the day text and as "MMM" for the month text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date2 = null;
        Date dayDate = null;
        try {
            dayDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String sdf1 = new SimpleDateFormat("dd").format(dayDate);
        reminderViewHolder.dateText.setText(sdf1);
        String sdf2 = new SimpleDateFormat("MMM").format(dayDate);
        reminderViewHolder.monthText.setText(sdf2);
        Log.i("SDFFFF", "onBindViewHolder: " + sdf1);
        Log.i("SDFFFF", "onBindViewHolder: " + sdf2);
        String time = reminder.getTime();
        // The stored time is 24-hour "HH:mm"; in an English locale, "hh:mm aaa" turns "14:30" into
        // "02:30 PM" and "00:05" into "12:05 AM".
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        try {
            date2 = simpleDateFormat2.parse(time);
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        String sdf12 = new SimpleDateFormat("hh:mm aaa").format(date2);
        reminderViewHolder.timeText.setText(sdf12);
        // The badge background must be a GradientDrawable, or the cast on the next line throws
        // ClassCastException.
        int color = ContextCompat.getColor(context, this.backgroundColors[position % 8]);
        ((GradientDrawable) reminderViewHolder.colorBadge.getBackground()).setColor(color);
        // A new listener is attached on every bind, so in a recycled holder the captured position
        // matches the row now shown.
        reminderViewHolder.reminderLayout.setOnClickListener(new ReminderItemClickListener(this, position));
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params of rv_reminder apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rv_reminder, viewGroup, false);
        return new ReminderViewHolder(inflate);
    }

    /**
     * Holds a row's child views, so each lookup happens once per inflated row rather than on every
     * bind.
     */
    public class ReminderViewHolder extends RecyclerView.ViewHolder {
        private View colorBadge;
        private TextView dateText;
        private TextView monthText;
        private TextView messageText;
        private LinearLayout reminderLayout;
        private LinearLayout timeLayout;
        private ImageView timeIcon;
        private TextView timeText;

        public ReminderViewHolder(View view) {
            super(view);
            this.colorBadge = view.findViewById(R.id.v1);
            this.dateText = view.findViewById(R.id.tv_date);
            this.monthText = view.findViewById(R.id.tv_month);
            this.messageText = view.findViewById(R.id.tv_msg);
            this.reminderLayout = view.findViewById(R.id.lv_reminder);
            this.timeLayout = view.findViewById(R.id.linear_time);
            this.timeIcon = view.findViewById(R.id.iv_time);
            this.timeText = view.findViewById(R.id.tv_time);
            // The holder is a non-static inner class, so it can reach the outer adapter's context
            // here.
            ImageSizeHelper.setImageSize(ReminderAdapter.this.context, this.timeIcon, 37, 37);
        }
    }
}
