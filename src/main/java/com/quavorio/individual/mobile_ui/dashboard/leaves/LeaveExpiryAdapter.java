/*
 * Binds a list of leave expiry records into RecyclerView rows. Each row shows a description
 * containing the leave name, a reformatted expiry date, and the remaining days with a matching
 * day/days unit. The constructor builds two number formats once, and the bind step picks one of
 * them per row, so no format is created during scrolling. The list is held by reference, so
 * callers that change it must notify the adapter themselves.
 */
package com.quavorio.individual.mobile_ui.dashboard.leaves;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.LeaveExpiry;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class LeaveExpiryAdapter extends RecyclerView.Adapter<LeaveExpiryAdapter.LeaveExpiryViewHolder> {

    private List<LeaveExpiry> expiries;
    NumberFormat integerFormat;
    NumberFormat decimalFormat;

    public LeaveExpiryAdapter(List<LeaveExpiry> expiries) {
        this.expiries = expiries;
        // The "0" pattern drops fractions and "0.00" always prints two decimals; both round
        // half-even, as DecimalFormat does by default.
        integerFormat = new DecimalFormat("0");
        decimalFormat = new DecimalFormat("0.00");
    }

    @Override
    public void onBindViewHolder(LeaveExpiryViewHolder leaveExpiryViewHolder, int i) {
        leaveExpiryViewHolder.descriptionView.setText(leaveExpiryViewHolder.itemView.getContext()
                .getString(R.string.leave_expiry_description, expiries.get(i).getLeaveName()));

        // The stored expiry value is read with the ISO-like date-time pattern and shown as a
        // two-digit day, short month name and four-digit year.
        leaveExpiryViewHolder.expireDateView.setText(leaveExpiryViewHolder.itemView.getContext()
                .getString(R.string.leave_expiry_date, DateUtils.reformatDate(expiries.get(i)
                        .getExpireOn(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy")));

        leaveExpiryViewHolder.daysLeftView.setText(String.valueOf(expiries.get(i).getLeftDays()));

        double leftDays = expiries.get(i).getLeftDays();
        // Only exactly 1 takes the singular, so 0.5 or 0 still read as days.
        leaveExpiryViewHolder.daysUnitView.setText(leaveExpiryViewHolder.itemView.getContext().getString(leftDays == 1 ? R.string.day : R.string.days));
        // Whole numbers are shown without decimals, fractions with two
        NumberFormat numberFormat = (leftDays % 1 == 0) ? integerFormat : decimalFormat;
        // The formatted value replaces the plain text set above: 3.0 prints as 3 and 2.5 as 2.50.
        leaveExpiryViewHolder.daysLeftView.setText(numberFormat.format(expiries.get(i).getLeftDays()));
    }

    @Override
    public LeaveExpiryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.leave_expiry_row, viewGroup, false);
        return new LeaveExpiryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return expiries.size();
    }

    public class LeaveExpiryViewHolder extends RecyclerView.ViewHolder {
        TextView daysLeftView;
        TextView daysUnitView;
        TextView descriptionView;
        TextView expireDateView;

        public LeaveExpiryViewHolder(final View item) {
            super(item);
            daysLeftView = (TextView) item.findViewById(R.id.tv_leave_days_left);
            daysUnitView = (TextView) item.findViewById(R.id.tv_days);
            descriptionView = (TextView) item.findViewById(R.id.tv_leave_expiry_description);
            expireDateView = (TextView) item.findViewById(R.id.tv_leave_expire_date);
        }

    }
}
