// Stand-in for marcohc's RobotoCalendarView (not served): a small month view (title, previous/next arrows, 7-column day grid) with the members the reminder screen calls.
package com.marcohc.robotocalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** A month view: weeks start on Sunday; a tapped day becomes the selected day; marked days are tinted. */
public class RobotoCalendarView extends LinearLayout {

    /** Callbacks; the String of the month arrows is the month then shown, as "MM-yyyy". */
    public interface RobotoCalendarListener {
        void onDayClick(Date date);

        void onDayLongClick(Date date);

        void onRightButtonClick(String monthYear);

        void onLeftButtonClick(String monthYear);
    }

    private static final int MARKED_COLOR = 0xFFBBDEFB;
    private static final int SELECTED_COLOR = 0xFF1565C0;

    private final SimpleDateFormat dayKey = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /** First day of the shown month, at midnight. */
    private final Calendar shownMonth = Calendar.getInstance();
    private final Set<String> markedDays = new HashSet<>();
    private final TextView title;
    private final TextView[] weekDayNames = new TextView[7];
    private final TextView[] dayCells = new TextView[42];
    private Date selectedDay;
    private RobotoCalendarListener listener;

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = addRow();
        TextView previous = addCell(header, "<");
        title = addCell(header, "");
        title.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        TextView next = addCell(header, ">");
        previous.setOnClickListener(v -> showMonth(-1));
        next.setOnClickListener(v -> showMonth(1));
        LinearLayout names = addRow();
        for (int i = 0; i < 7; i++) {
            weekDayNames[i] = addCell(names, "");
        }
        for (int week = 0; week < 6; week++) {
            LinearLayout row = addRow();
            for (int i = 0; i < 7; i++) {
                TextView cell = addCell(row, "");
                cell.setOnClickListener(v -> {
                    selectedDay = (Date) v.getTag();
                    render();
                    if (listener != null) {
                        listener.onDayClick(selectedDay);
                    }
                });
                cell.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.onDayLongClick((Date) v.getTag());
                    }
                    return true;
                });
                dayCells[week * 7 + i] = cell;
            }
        }
        setShortWeekDays(true);
        setDate(new Date());
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    /** Weekday names as one letter (short) or as three letters. */
    public void setShortWeekDays(boolean shortWeekDays) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            String name = names[Calendar.SUNDAY + i];
            weekDayNames[i].setText(shortWeekDays ? name.substring(0, 1) : name);
        }
    }

    /** Shows or hides the month title. */
    public void showDateTitle(boolean showTitle) {
        title.setVisibility(showTitle ? VISIBLE : GONE);
    }

    /** Shows the month of the date and selects that day. */
    public void setDate(Date date) {
        selectedDay = date;
        shownMonth.setTime(date);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        shownMonth.set(Calendar.HOUR_OF_DAY, 0);
        shownMonth.set(Calendar.MINUTE, 0);
        shownMonth.set(Calendar.SECOND, 0);
        shownMonth.set(Calendar.MILLISECOND, 0);
        render();
    }

    /** Marks the day of the date. */
    public void markCircleImage1(Date date) {
        // In this stub, marking only tints the day cell's background, while the library shows a
        // small circle image on the marked day.
        markedDays.add(dayKey.format(date));
        render();
    }

    public Date getSelectedDay() {
        return selectedDay;
    }

    private void showMonth(int offset) {
        shownMonth.add(Calendar.MONTH, offset);
        render();
        if (listener != null) {
            String monthYear = new SimpleDateFormat("MM-yyyy", Locale.US).format(shownMonth.getTime());
            if (offset > 0) {
                listener.onRightButtonClick(monthYear);
            } else {
                listener.onLeftButtonClick(monthYear);
            }
        }
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(shownMonth.getTime()));
        String selectedKey = selectedDay == null ? null : dayKey.format(selectedDay);
        Calendar day = (Calendar) shownMonth.clone();
        day.add(Calendar.DATE, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        for (TextView cell : dayCells) {
            boolean inMonth = day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH);
            String key = dayKey.format(day.getTime());
            boolean selected = inMonth && key.equals(selectedKey);
            cell.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
            cell.setTag(day.getTime());
            cell.setEnabled(inMonth);
            cell.setTextColor(selected ? Color.WHITE : Color.BLACK);
            cell.setBackgroundColor(selected ? SELECTED_COLOR
                    : inMonth && markedDays.contains(key) ? MARKED_COLOR : Color.TRANSPARENT);
            day.add(Calendar.DATE, 1);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(row.getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setTextColor(Color.BLACK);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
