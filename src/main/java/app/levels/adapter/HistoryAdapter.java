/*
 * Lists VideoItem entries, each with two operands, an operator, an answer, a category and a stored
 * time string, as rows grouped by calendar day. onBindViewHolder builds the question as HTML so
 * exponents render raised. It splits the parsed time into a clock line and a day header, and hides
 * the header when the previous entry falls on the same day. The sign icon follows the entry's
 * category. The two delete buttons get DivisionAdCloseListener and DivisionAdFinishListener bound
 * to the row's position.
 */
package app.levels.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.database.LevelDatabase;
import app.helper.ImageSizeHelper;
import maths.solutions.forany.question.formula.tricks.Activity.Setting.HistoryData;
import maths.solutions.forany.question.formula.tricks.Model.VideoItem;
import maths.solutions.forany.question.formula.tricks.R;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    private final static String TAG = "c";
    Context context = null;

    HistoryData historyData = null;
    ArrayList<VideoItem> items = null;
    HistoryListener listener;

    LevelDatabase database;

    public HistoryAdapter(Context context, HistoryData historyData, ArrayList<VideoItem> items) {
        super();

        this.context = context;
        this.items = items;
        this.historyData = historyData;
        database = new LevelDatabase(context);
    }

    /**
     * Looks up every row view once per inflation and passes five icons with fixed number pairs to
     * ImageSizeHelper.setSize, so binding does not repeat that work.
     */
    protected class HistoryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout headerLayout;
        private ImageView calendarIcon;
        private TextView timestampText;
        private LinearLayout containerLayout;
        private ImageView signIcon;
        private LinearLayout dataLayout;
        private TextView questionText;
        private TextView answerText;
        private LinearLayout timeLayout;
        private ImageView timeIcon;
        private TextView timeText;
        private ImageView deleteButton;
        private ImageView rightArrowIcon;
        private ImageView deleteDateButton;
        private View separatorView, firstLineView, secondLineView;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            headerLayout = (LinearLayout) itemView.findViewById(R.id.linear_header);
            calendarIcon = (ImageView) itemView.findViewById(R.id.iv_calender);
            timestampText = (TextView) itemView.findViewById(R.id.txt_timestamp);
            containerLayout = (LinearLayout) itemView.findViewById(R.id.linear_container);
            signIcon = (ImageView) itemView.findViewById(R.id.iv_sign);
            dataLayout = (LinearLayout) itemView.findViewById(R.id.linear_data);
            questionText = (TextView) itemView.findViewById(R.id.txt_qus);
            answerText = (TextView) itemView.findViewById(R.id.txt_ans);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.linear_time);
            timeIcon = (ImageView) itemView.findViewById(R.id.iv_time);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
            rightArrowIcon = (ImageView) itemView.findViewById(R.id.iv_right_arrow);
            separatorView = itemView.findViewById(R.id.v_seperator);
            firstLineView = itemView.findViewById(R.id.v1);
            secondLineView = itemView.findViewById(R.id.v2);
            deleteDateButton = (ImageView) itemView.findViewById(R.id.iv_delete_date);

            ImageSizeHelper.setSize(context, signIcon, 88, 88);
            ImageSizeHelper.setSize(context, calendarIcon, 63, 63);
            ImageSizeHelper.setSize(context, timeIcon, 37, 37);
            ImageSizeHelper.setSize(context, deleteButton, 45, 57);
            ImageSizeHelper.setSize(context, rightArrowIcon, 27, 48);
        }
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView reuses a holder only
     * for its own view type, so a holder is only rebound at the position it was made for, and
     * visibility or text size set in one row never reaches another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_history, parent, false);

        HistoryViewHolder viewHolder = new HistoryViewHolder(v);

        return viewHolder;
    }

    long baseIndex = 0;

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        String question = "";
        String answer = "";

        String expo1 = "";
        String expo2 = "";

        // For Expo, num2 is wrapped as a small superscript after num1, so num1 "2" and num2 "5"
        // render as 2 with a raised 5.
        if (items.get(position).getOperator().equalsIgnoreCase("Expo")) {
            expo1 = items.get(position).getNum1();
            expo2 = items.get(position).getNum2();

            question = "" + expo1 + "<small><sup>" + expo2 + "</sup></small>";
            answer = " = " + items.get(position).getAnswer();

        } else if (items.get(position).getOperator().equalsIgnoreCase("square")) {
            // Square always raises num1 to a literal 2.
            question = "" + items.get(position).getNum1() + "<small><sup>" + 2 + "</sup><small>";
            answer = " = " + items.get(position).getAnswer();

        } else if (items.get(position).getOperator().equalsIgnoreCase("%")) {

            // For a % operator the text is num2, the sign, an arrow and then num1, so num2 "20"
            // and num1 "50" read "20% ->  50".
            question = items.get(position).getNum2() + items.get(position).getOperator() + " -> " + " " + items.get(position).getNum1();

            answer = " = " + items.get(position).getAnswer();

        } else {

            // Any other operator reads num1, two spaces, the operator, a space and num2, as in "7
            // + 3". The answer is always " = " followed by getAnswer().
            question = "" + items.get(position).getNum1() + "  " + items.get(position).getOperator() + " " + items.get(position).getNum2() + "";
            answer = " = " + items.get(position).getAnswer();
        }

        holder.questionText.setText(Html.fromHtml(question));
        if (items.get(position).getOperator().equalsIgnoreCase("Expo") || items.get(position).getOperator().equalsIgnoreCase
                ("square")) {
            // Only superscript questions get an explicit pixel size from the _9sdp dimension; the
            // others keep the layout's text size.
            holder.questionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._9sdp));
        }
        holder.answerText.setText(answer);

        // The stored time must start with day, month and year followed by a 12-hour clock and an
        // AM/PM marker. A string that fails to parse leaves date1 null.
        SimpleDateFormat formate1 = new SimpleDateFormat("dd-MM-yyyy hh:mm aaa");

        String timeFromDB = items.get(position).getTime();

        Date date1 = null;
        try {
            date1 = formate1.parse(timeFromDB);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // With date1 null, format fails, the empty catch swallows the error and the time text
        // keeps whatever it already showed.
        try {
            SimpleDateFormat format = new SimpleDateFormat("hh:mm aaa");
            String hour = format.format(date1);
            System.out.println("TIMEEEE=" + hour);


            holder.timeText.setText(hour);
        } catch (Exception e) {

        }

        SimpleDateFormat sdfDTime = new SimpleDateFormat("EEEE, dd MMM yyyy");
        if (date1 != null) {
            String formatDTime = sdfDTime.format(date1);
            System.out.println("TIMEEEE=" + formatDTime);

            holder.timestampText.setText(formatDTime);
        }

        // A row shows its header only when its day differs from the previous item's day. The list
        // therefore needs same-day entries next to each other to get one header per day.
        if (position > 0) {

            String currDateTime = items.get(position).getTime();
            String prevDateTime = items.get(position - 1).getTime();

            // parse(String) stops once the pattern is matched and ignores the trailing clock part.
            // Each timestamp thus becomes midnight of its day, and two entries compare equal when
            // only their times differ.
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date currDate = f.parse(currDateTime);
                Date prevDate = f.parse(prevDateTime);

                System.out.println(currDate);
                System.out.println(prevDate);

                if (currDate.compareTo(prevDate) == 0) {

                    System.out.println("currDate is equal to prevDate");

                    holder.headerLayout.setVisibility(View.GONE);

                } else {

                    System.out.println("How to get here?");
                    holder.headerLayout.setVisibility(View.VISIBLE);
                }

                holder.firstLineView.setVisibility(View.VISIBLE);

                // The separator shows when the next item falls on this row's day. The last row,
                // like the first, leaves it as inflated.
                if (position + 1 < items.size()) {
                    Date currDate1 = f.parse(items.get(position + 1).getTime());

                    if (currDate1.compareTo(currDate) == 0) {

                        holder.separatorView.setVisibility(View.VISIBLE);
                    } else {

                        holder.separatorView.setVisibility(View.GONE);
                    }
                }


            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The first row always opens its group with a header and hides firstLineView.
            holder.firstLineView.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.VISIBLE);
        }
        // The category is compared without regard to case, and any unmatched value gets the plus
        // icon. A null category throws inside this try, which skips the icon and the log lines.
        try {
            VideoItem item = items.get(position);
            String typeName = item.getCategory();
            if (typeName.equalsIgnoreCase("Per")) {
                holder.signIcon.setImageResource(R.drawable.history_per);
            } else if (typeName.equalsIgnoreCase("NthRoot")) {
                holder.signIcon.setImageResource(R.drawable.history_under_root);
            } else if (typeName.equalsIgnoreCase("Expo")) {
                holder.signIcon.setImageResource(R.drawable.history_a_x);
            } else if (typeName.equalsIgnoreCase("Squ")) {
                holder.signIcon.setImageResource(R.drawable.history_a_2);
            } else if (typeName.equalsIgnoreCase("Div")) {
                holder.signIcon.setImageResource(R.drawable.history_div);
            } else if (typeName.equalsIgnoreCase("Mul")) {
                holder.signIcon.setImageResource(R.drawable.history_cross);
            } else if (typeName.equalsIgnoreCase("Sub")) {
                holder.signIcon.setImageResource(R.drawable.history_minus);
            } else {
                holder.signIcon.setImageResource(R.drawable.history_plus);
            }

            Log.i(TAG, "onBindViewHolder: Time=" + item.getTime());
            Log.i(TAG, "onBindViewHolder: Num1=" + item.getNum1());
            Log.i(TAG, "onBindViewHolder: Num2=" + item.getNum2());
            Log.i(TAG, "onBindViewHolder: ANS=" + item.getAnswer());
            Log.i(TAG, "onBindViewHolder: OPERATOR=" + item.getOperator());
            Log.i(TAG, "onBindViewHolder: CAT=" + item.getCategory());
            Log.i(TAG, "onBindViewHolder: ==========================");
        } catch (Exception e) {

        }

        // Both buttons get fresh listeners carrying this bind's position on every bind.
        holder.deleteButton.setOnClickListener(new DivisionAdCloseListener(this, position));
        holder.deleteDateButton.setOnClickListener(new DivisionAdFinishListener(this, position));
    }

    /**
     * The constructor never sets the listener, so it stays null until this is called.
     */
    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface HistoryListener {
        void empty();
    }
}
