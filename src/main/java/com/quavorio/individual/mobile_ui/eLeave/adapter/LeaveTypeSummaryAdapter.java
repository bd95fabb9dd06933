/*
 * Binds a list of LeaveInfo rows to recycled views. setItems swaps the whole list and redraws, and
 * each row shows the type name and either a per-incident label or the balance. A tap copies every
 * figure of that row's LeaveInfo into Intent extras and starts the detail screen. The adapter
 * keeps no state beyond the list reference.
 */
package com.quavorio.individual.mobile_ui.eLeave.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.LeaveInfo;
import com.quavorio.individual.mobile_ui.eLeave.LeaveDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the balance of each leave type for the chosen year; tapping a type opens its balance
 * breakdown in LeaveDetailActivity.
 */
public class LeaveTypeSummaryAdapter extends RecyclerView.Adapter<LeaveTypeSummaryAdapter.LeaveTypeViewHolder> {

    /**
     * Starts empty, so nothing is drawn until setItems; the list passed later is kept by
     * reference, not copied.
     */
    private List<LeaveInfo> items = new ArrayList<>();

    public void setItems(List<LeaveInfo> items) {
        this.items = items;
        // The whole list is treated as changed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LeaveTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_leavetype, parent, false);
        return new LeaveTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveTypeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class so rows are bound from the adapter's current list; it holds no data of its
     * own between binds.
     */
    class LeaveTypeViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView countText;
        TextView headingText;

        LeaveTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            countText = itemView.findViewById(R.id.tvCount);
            headingText = itemView.findViewById(R.id.leaveBalance);
        }

        void bind(LeaveInfo info) {
            // The heading is hidden on every bind, so a recycled row never shows it.
            headingText.setVisibility(View.GONE);
            titleText.setText(info.leaveType);
            // Per-incident types have no running balance; whole numbers lose their decimals.
            if (info.perIncident) {
                countText.setText(itemView.getContext().getString(R.string.per_incident));
            } else {
                // balance % 1 is 0 only for whole numbers: 12.0 shows "12", while 7.5 fails the
                // test and shows "7.5". The int cast is applied only after that test, so it never
                // cuts off a fraction.
                countText.setText(info.balance % 1 == 0 ? String.valueOf((int) info.balance) : String.valueOf(info.balance));
            }
            // The click handler captures this bind's LeaveInfo, so a recycled row opens the
            // person's current row and not an earlier one.
            itemView.setOnClickListener(v -> openDetail(v.getContext(), info));
        }

        /**
         * Every extra is read from the LeaveInfo at tap time; nothing is computed here.
         */
        private void openDetail(Context context, LeaveInfo info) {
            Intent intent = new Intent(context, LeaveDetailActivity.class);
            // The keys are strings shared with whatever reads these extras, so a key renamed here
            // must be renamed where the extras are read.
            intent.putExtra("header", info.leaveType);
            intent.putExtra("per_incident", info.perIncident);
            intent.putExtra("leave_count", info.leaveCode);
            intent.putExtra("asAtDate", info.asAtDate);
            intent.putExtra("expired", info.expiryDate);
            intent.putExtra("expired_count", info.earnedOnExpiryDay);
            intent.putExtra("balanceAs", info.balanceAsAt);
            intent.putExtra("earnedLeave", info.earned);
            intent.putExtra("adjustment", info.adjustment);
            intent.putExtra("taken", info.taken);
            intent.putExtra("leaveBalance", info.balance);
            intent.putExtra("pending", info.pending);
            context.startActivity(intent);
        }
    }
}
