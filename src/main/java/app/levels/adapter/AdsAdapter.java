/*
 * Shows each AdsModel entry as a row_ads_app row, with its name, an icon that Picasso loads from
 * imgurl, and a tap that starts an ACTION_VIEW intent on playurl. The adapter reads the list it
 * was given on every count and bind.
 */
package app.levels.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import maths.solutions.forany.question.formula.tricks.Model.AdsModel;
import maths.solutions.forany.question.formula.tricks.R;

/**
 * Promo grid of the home screen: icon and name of each app; a tap opens its store page.
 */
public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.Holder> {
    private final Context context;
    /**
     * Kept as passed rather than copied, so changes the caller makes to this list are what the
     * grid shows on its next refresh.
     */
    private final List<AdsModel> apps;

    public AdsAdapter(Context context, List<AdsModel> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ads_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AdsModel app = apps.get(position);
        holder.name.setText(app.name);
        Picasso.with(context).load(app.imgurl).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an
                    // Activity.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.playurl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_title);
        }
    }
}
