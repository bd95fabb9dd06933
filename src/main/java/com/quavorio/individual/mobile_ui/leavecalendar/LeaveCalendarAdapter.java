/*
 * Shows a personal calendar list of public holidays and leave days, one row per item, with a date
 * flag on the left that shows the weekday and day number. setItems copies the given rows in their
 * given order and redraws. Nothing here sorts the rows, so flag grouping only works when adjacent
 * rows share a date. An empty list yields one type-0 row with a no-data message. Otherwise each
 * row is type 1, and DayViewHolder reads the row and the row above it straight from items.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Calendar;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class LeaveCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Calendar> items = new ArrayList<>();

    public void setItems(List<Calendar> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        } else {
            // one row for the "no data" view
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is used only for the single placeholder position when there are no rows.
        if (items.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                ((NoDataViewHolder) holder).bindNoData();
                break;
            case 1:
                ((DayViewHolder) holder).bindDay(position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View noDataView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.no_data_layout, parent, false);
                return new LeaveCalendarAdapter.NoDataViewHolder(noDataView);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.my_calender_item_layout, parent, false);
                return new DayViewHolder(view);
            }
            default:
                throw new RuntimeException("Layout Inflate Error");
        }
    }


    /**
     * Holds the views of one calendar row. It is an inner class so that bindDay can read the
     * adapter's items by position.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        View flagContentView;
        TextView flagDayNameText;
        TextView flagDayNoText;
        View leftFlagBorder;
        TextView staffNameText;
        TextView dateText;
        TextView leaveStatusText;
        TextView leaveTypeText;
        ConstraintLayout leaveInfoLayout;

        DayViewHolder(@NonNull View itemView) {
            super(itemView);
            flagContentView = itemView.findViewById(R.id.flag_content_view);
            flagDayNameText = itemView.findViewById(R.id.flag_dayname_txt);
            flagDayNoText = itemView.findViewById(R.id.flag_dayno_txt);
            leftFlagBorder = itemView.findViewById(R.id.left_flag_border);
            staffNameText = itemView.findViewById(R.id.staff_name_tv);
            leaveStatusText = itemView.findViewById(R.id.tv_leave_status);
            leaveTypeText = itemView.findViewById(R.id.tv_leave_type);
            dateText = itemView.findViewById(R.id.tv_date);
            leaveInfoLayout = itemView.findViewById(R.id.leaveInfo);
        }


        private void bindDay(int position) {
            // Only the first row forces the leave info block visible; every other row keeps the
            // layout's default visibility.
            if (position == 0) {
                leaveInfoLayout.setVisibility(View.VISIBLE);
            }

            try {
                // A row with holidayDate is drawn as a holiday with a purple border. A row with no
                // holidayDate but a non-empty userGuid is drawn as leave with a red border, and
                // its flag comes from takenDateTime. A row with neither gets none of these texts
                // set.
                if (items.get(position).holidayDate != null) {
                    leftFlagBorder.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.cool_purple));
                    staffNameText.setText(items.get(position).holidayName);
                    flagDayNameText.setText(DateUtils.formatDayName(DateUtils.parseIsoDate(items.get(position).holidayDate)));
                    flagDayNoText.setText(DateUtils.formatDayOfMonth(DateUtils.parseIsoDate(items.get(position).holidayDate)));
                    // For a part-day row, where ampm is set to anything other than FULLDAY, the
                    // date comes from takenDateTime; otherwise it comes from holidayDate.
                    dateText.setText(items.get(position).ampm != null && !items.get(position).ampm.isEmpty() && !items.get(position).ampm.equals("FULLDAY") ? DateUtils.formatLongDateString(items.get(position).takenDateTime) : DateUtils.formatLongDateString(items.get(position).holidayDate));
                    leaveTypeText.setText(itemView.getContext().getResources().getString(R.string.public_holiday));
                } else if (items.get(position).holidayDate == null && (items.get(position).userGuid != null && !items.get(position).userGuid.isEmpty())) {
                    staffNameText.setText(items.get(position).fullName);
                    leftFlagBorder.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.red));
                    flagDayNameText.setText(DateUtils.formatDayName(DateUtils.parseIsoDate(items.get(position).takenDateTime)));
                    flagDayNoText.setText(DateUtils.formatDayOfMonth(DateUtils.parseIsoDate(items.get(position).takenDateTime)));
                    dateText.setText(DateUtils.formatLongDateString(items.get(position).takenDateTime));
                    if (items.get(position).leaveName != null && !items.get(position).leaveName.isEmpty()) {
                        leaveTypeText.setText(items.get(position).leaveName);
                    }
                }

            } catch (ParseException e) {
                // A date that fails to parse leaves in place the texts set before the failure, and
                // the status and flag handling below still run.
                e.printStackTrace();
            }

            if (items.get(position).leaveStatus != null && !items.get(position).leaveStatus.isEmpty()) {
                // PENDING gets the pending background. APPROVED hides the badge. Any other status
                // keeps the badge showing its text on the layout's background.
                switch (items.get(position).leaveStatus) {
                    case "PENDING":
                        leaveStatusText.setBackgroundResource(R.drawable.bg_pending);
                        break;
                    case "APPROVED":
                        leaveStatusText.setVisibility(View.INVISIBLE);
                        break;

                }
                leaveStatusText.setText(items.get(position).leaveStatus);
            } else {
                leaveStatusText.setVisibility(View.INVISIBLE);
            }

            // hide the date flag when the previous row falls on the same date
            if (position > 0) {
                // Each row's date is its holidayDate if present, otherwise its takenDateTime, and
                // the two rows are compared as short-formatted strings. Example: a leave row whose
                // takenDateTime formats to the same short date as the previous holiday's
                // holidayDate hides its flag, so a run of same-day rows shows a single flag.
                if (items.get(position).holidayDate == null) {
                    if (items.get(position - 1).holidayDate == null ? DateUtils.formatShortDate(items.get(position).takenDateTime).equals(DateUtils.formatShortDate(items.get(position - 1).takenDateTime)) : items.get(position - 1).holidayDate != null && DateUtils.formatShortDate(items.get(position).takenDateTime).equals(DateUtils.formatShortDate(items.get(position - 1).holidayDate))) {
                        flagContentView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (items.get(position).holidayDate != null) {
                        if (items.get(position - 1).holidayDate == null ? DateUtils.formatShortDate(items.get(position).holidayDate).equals(DateUtils.formatShortDate(items.get(position - 1).takenDateTime)) : items.get(position - 1).holidayDate != null && DateUtils.formatShortDate(items.get(position).holidayDate).equals(DateUtils.formatShortDate(items.get(position - 1).holidayDate))) {
                            flagContentView.setVisibility(View.INVISIBLE);
                        }
                    }
                }


            }
            // The flag and the badge are only ever hidden here, never shown again, so the holder
            // is kept out of reuse to stop those states reaching another row.
            setIsRecyclable(false);
        }
    }

    public class NoDataViewHolder extends RecyclerView.ViewHolder {
        TextView noDataText;


        private NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            noDataText = itemView.findViewById(R.id.tvNoData);
        }


        private void bindNoData() {
            noDataText.setText(itemView.getContext().getString(R.string.no_data_for_my_calendar));
        }
    }

}
