/*
 * Shows leave records as rows in a RecyclerView and opens a detail screen when a row is tapped.
 * The caller passes a list and an avatar URL through setData. getItemCount and onBindViewHolder
 * then read that same list by index, and each LeaveHistoryViewHolder fills its views from one
 * LeaveHistory in bind. Every row loads the same adapter-wide imageUrl as its avatar. A tap starts
 * LeaveHistoryDetailActivity with the record's id under the extra key leaveId.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.LeaveHistory;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.leaveapproval.DataChangeListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first setData. Afterwards it is the
     * caller's own list object, so a caller that clears or refills that list changes what the
     * adapter reads.
     */
    private List<LeaveHistory> leaveHistories = new ArrayList<>();
    /**
     * Shared by all rows. It is only replaced on the next setData, so an avatar URL that arrives
     * later is not shown until the caller pushes data again.
     */
    private String imageUrl;
    /**
     * Read only in setData, and skipped there when null.
     */
    private DataChangeListener approvalListener;


    private void bindHistory(LeaveHistoryViewHolder holder, int position) {
        LeaveHistory history = leaveHistories.get(position);
        holder.bind(history);
    }

    /**
     * Keeps a reference to the given list. notifyDataSetChanged() redraws every row, and only afterwards is the
     * optional listener notified.
     */
    public void setData(List<LeaveHistory> leaveHistories, String imageUrl) {
        this.leaveHistories = leaveHistories;
        this.imageUrl = imageUrl;
        notifyDataSetChanged();
        if (approvalListener != null) {
            approvalListener.onDataChanged();
        }
    }

    @Override
    public int getItemCount() {
        return leaveHistories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns LeaveHistoryViewHolder.
        LeaveHistoryViewHolder holder = (LeaveHistoryViewHolder) viewHolder;
        bindHistory(holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.action_history_row, viewGroup, false);
        return new LeaveHistoryAdapter.LeaveHistoryViewHolder(itemView);
    }

    public class LeaveHistoryViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;
        ImageView avatarView;
        TextView nameText;
        TextView leaveDateText;
        TextView leaveTypeText;
        ImageView attachmentView;

        public LeaveHistoryViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tvStatus);
            avatarView = itemView.findViewById(R.id.imgavatar);
            attachmentView = itemView.findViewById(R.id.imgAttachment);
            nameText = itemView.findViewById(R.id.tvName);
            leaveTypeText = itemView.findViewById(R.id.tvLeaveType);
            leaveDateText = itemView.findViewById(R.id.tvLeaveDate);

        }

        /**
         * Sets every view on each call, because holders are recycled and would otherwise keep
         * another record's values. Two exceptions: the date text is not reset when parsing fails,
         * and the status background is not reset for an unlisted status.
         */
        private void bind(LeaveHistory leaveHistory) {
            // A new formatter is built on each bind. The pattern expects timestamps such as
            // yyyy-MM-ddTHH:mm:ss with no zone or fraction.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try {
                Date fromDate = format.parse(leaveHistory.from);
                Date toDate = format.parse(leaveHistory.to);
                String leaveDateValue;
                // The half-day form is used only when both fromHD and toHD are set. If only one is
                // set, both half-day values are dropped and the plain start–end string is used.
                if (leaveHistory.fromHD != null && leaveHistory.toHD != null) {
                    leaveDateValue = itemView.getResources().getString(R.string.startDateHDEndDateHD,
                            DateUtils.formatFullDateValue(fromDate), leaveHistory.fromHD, DateUtils.formatFullDateValue(toDate), leaveHistory.toHD);
                } else {
                    leaveDateValue = itemView.getResources().getString(R.string.startDateEndDate,
                            DateUtils.formatFullDateValue(fromDate), DateUtils.formatFullDateValue(toDate));
                }
                leaveDateText.setText(leaveDateValue);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            nameText.setText(leaveHistory.name);


            // The status is matched by exact string. For example, "CANCELLATION PENDING" gets
            // bg_cancel and "CANCELLATION REJECTED" gets bg_rejected. Any other value, such as
            // "PENDING", leaves the previous background in place.
            switch (leaveHistory.status) {

                case "APPROVED":
                    statusText.setBackgroundResource(R.drawable.bg_approved);
                    break;

                case "REJECTED":
                case "CANCELLATION REJECTED":
                    statusText.setBackgroundResource(R.drawable.bg_rejected);
                    break;

                case "CANCELLED":
                case "CANCELLATION PENDING":
                case "CANCELLATION APPROVED":
                    statusText.setBackgroundResource(R.drawable.bg_cancel);
                    break;
            }
            statusText.setText(leaveHistory.status);
            leaveTypeText.setVisibility(View.GONE);
            // A new listener is set on each bind, so it captures the record now bound rather than
            // one from an earlier position.
            itemView.setOnClickListener(v -> openDetail(leaveHistory, v));
            RequestBuilder<Drawable> glideRequestBuilder = Glide
                    .with(itemView.getContext())
                    .load(imageUrl);
            // circleCropTransform crops the avatar to a circle. The profile icon is shown while
            // loading and also when the URL fails to load.
            glideRequestBuilder.apply(RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.ic_user_profile)
                    .error(R.drawable.ic_user_profile));
            glideRequestBuilder.into(avatarView);

            if (leaveHistory.hasAttachment) {
                attachmentView.setVisibility(View.VISIBLE);
            } else {
                attachmentView.setVisibility(View.GONE);
            }
        }

        private void openDetail(LeaveHistory leaveHistory, View v) {
            Intent intent = new Intent(itemView.getContext(), LeaveHistoryDetailActivity.class);
            intent.putExtra("leaveId", leaveHistory.id);
            itemView.getContext().startActivity(intent);
        }
    }
}
