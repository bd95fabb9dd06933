/*
 * Binds upcoming leave records into RecyclerView rows: a duration number with a unit label, the
 * leave name, a from–to period, and a status tag shown only for pending requests. The duration
 * text is formatted first because its length decides the font size. The context given to the
 * constructor supplies dimensions and strings for every bind. Dates are parsed with
 * DateUtils.parseIsoDate and printed again with a day-half marker, so a parse failure skips both
 * the period and the status update for that row.
 */
package com.quavorio.individual.mobile_ui.dashboard.leaves;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Leave;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UpcomingLeaveAdapter extends RecyclerView.Adapter<UpcomingLeaveAdapter.UpcomingLeaveViewHolder> {

    private ArrayList<Leave> leaves;
    private Context context;
    /**
     * Compared case-sensitively with each leave's status description; no other status gets a
     * label.
     */
    private String pendingStatus="PENDING";

    public UpcomingLeaveAdapter(Context context,ArrayList<Leave> leaves) {
        this.leaves = leaves;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(UpcomingLeaveViewHolder upcomingLeaveViewHolder, int i) {

        // The default DecimalFormat follows the device locale, usually with grouping and up to
        // three fraction digits. For example, 12.5 becomes "12.5", which at four characters keeps
        // the large size, while 0.375 becomes "0.375", which at five characters gets the smaller
        // bold size.
        String duration = new DecimalFormat().format(leaves.get(i).duration);
        if(duration.length() > 4){
            upcomingLeaveViewHolder.dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_medium_large));
            upcomingLeaveViewHolder.dayView.setTypeface(upcomingLeaveViewHolder.dayView.getTypeface(), Typeface.BOLD);
        }
        else upcomingLeaveViewHolder.dayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_extra_large));

        // Only durations above 1 read as days; 1, 0.5 or 0 show the singular.
        if(leaves.get(i).duration > 1)
            upcomingLeaveViewHolder.dayLabelView.setText(context.getString(R.string.days));
        else upcomingLeaveViewHolder.dayLabelView.setText(context.getString(R.string.day));
        upcomingLeaveViewHolder.dayView.setText(duration);

        upcomingLeaveViewHolder.nameView.setText(leaves.get(i).leaveName);

        try {
            Date from = DateUtils.parseIsoDate(leaves.get(i).from);
            Date to = DateUtils.parseIsoDate(leaves.get(i).to);

            // Locale.US keeps the day-half marker as AM or PM whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy a", Locale.US);
            String upcomingFrom = sdf.format(from).toUpperCase();
            String upcomingTo = sdf.format(to).toUpperCase();

            String period = upcomingFrom+" - "+upcomingTo;

            upcomingLeaveViewHolder.periodView.setText(period);

            String leaveStatusDescr=leaves.get(i).leaveStatusDescr;
            if(leaveStatusDescr.equals(pendingStatus)) {
                upcomingLeaveViewHolder.statusView.setVisibility(View.VISIBLE);
                // Wraps the status in brackets, for example (PENDING).
                upcomingLeaveViewHolder.statusView.setText(("(".concat(leaveStatusDescr)).concat(")"));
            } else upcomingLeaveViewHolder.statusView.setVisibility(View.GONE);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public UpcomingLeaveViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_leave_item, viewGroup, false);
        return new UpcomingLeaveViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    /**
     * Caches the five text views of one row so that each bind does not search the layout again.
     */
    public class UpcomingLeaveViewHolder extends RecyclerView.ViewHolder {

        TextView dayLabelView;
        TextView dayView;
        TextView periodView;
        TextView nameView;
        TextView statusView;

        public UpcomingLeaveViewHolder(final View item) {
            super(item);
            dayLabelView = (TextView) item.findViewById(R.id.upcomingleave_day_label_tv);
            dayView = (TextView) item.findViewById(R.id.upcomingleave_day_tv);
            periodView = (TextView) item.findViewById(R.id.upcomingleave_period_tv);
            nameView = (TextView) item.findViewById(R.id.upcomingleave_name_tv);
            statusView = (TextView) item.findViewById(R.id.upcomingleave_status_tv);
        }

    }
}
