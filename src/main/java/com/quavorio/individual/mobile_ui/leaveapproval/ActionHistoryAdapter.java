/*
 * Turns a list of LeaveActionHistory records into RecyclerView rows. Each row shows the person's
 * name, the leave type, a formatted date range, a status label tinted by action, a circular avatar
 * loaded with Glide and an attachment icon. The owning screen hands over a whole list through
 * setItems, which forces a full rebind, and onBindViewHolder passes each record to the holder's
 * bind. Tapping a row starts LeaveApprovalDetailActivity with the record's leaveID under the
 * "leaveId" extra.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.LeaveActionHistory;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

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

public class ActionHistoryAdapter extends RecyclerView.Adapter<ActionHistoryAdapter.ActionHistoryViewHolder> {
    /**
     * Starts empty, so the adapter reports zero rows until setItems is called. After that it is
     * the caller's own list object, not a copy.
     */
    private List<LeaveActionHistory> items = new ArrayList<>();

    @Override
    public ActionHistoryAdapter.ActionHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_history_row, parent, false);
        ActionHistoryViewHolder viewHolder = new ActionHistoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ActionHistoryAdapter.ActionHistoryViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Swaps in the new list and redraws every row, with no per-item diff. The list must be
     * non-null, since getItemCount calls size on it.
     */
    public void setItems(List<LeaveActionHistory> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated row. RecyclerView reuses holders across
     * positions, so bind has to set every view each time.
     */
    class ActionHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView leaveTypeView;
        TextView dateView;
        TextView statusView;
        ImageView attachmentView;

        ActionHistoryViewHolder(View itemView) {
            super(itemView);
            statusView = (TextView) itemView.findViewById(R.id.tvStatus);
            avatarView = itemView.findViewById(R.id.imgavatar);
            nameView = itemView.findViewById(R.id.tvName);
            leaveTypeView = itemView.findViewById(R.id.tvLeaveType);
            dateView = itemView.findViewById(R.id.tvLeaveDate);
            attachmentView = itemView.findViewById(R.id.imgAttachment);
        }

        void bind(LeaveActionHistory history) {

            // The pattern expects a date and a time joined by a literal T, with no zone, and reads
            // them in the device's default time zone. Locale.US keeps parsing independent of the
            // user's locale.
            DateFormat sourceDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try {
                Date fromDate = sourceDate.parse(history.from);
                Date toDate = sourceDate.parse(history.to);
                // Half-day labels appear only when both fromHD and toHD are set; if either is
                // null, the plain start/end string is used.
                if (history.fromHD != null && history.toHD != null) {
                    dateView.setText(itemView.getResources().getString(R.string.startDateHDEndDateHD, DateUtils.formatDate(fromDate), history.fromHD, DateUtils.formatDate(toDate), history.toHD));
                } else {
                    dateView.setText(itemView.getResources().getString(R.string.startDateEndDate, DateUtils.formatDate(fromDate), DateUtils.formatDate(toDate)));
                }
            } catch (ParseException e) {
                // When parsing fails the date text is not set, so a recycled row keeps its
                // previous text, and binding carries on with the other fields.
                e.printStackTrace();
            }

            // Matching is exact and case-sensitive, and both rejection actions share one
            // background. For any other action no background is set here, so the view keeps the
            // one it already has.
            switch (history.action) {
                case "Approved":
                    statusView.setBackgroundResource(R.drawable.bg_approved);
                    break;

                case "Cancellation Approved":
                    statusView.setBackgroundResource(R.drawable.bg_cancel);
                    break;

                case "Cancellation Rejected":
                case "Rejected":
                    statusView.setBackgroundResource(R.drawable.bg_rejected);
                    break;
            }

            statusView.setText(history.action);
            nameView.setText(history.name);
            leaveTypeView.setText(history.leaveName);

            RequestBuilder<Drawable> glide = Glide.with(itemView.getContext())
                    .load(history.profileImage);
            glide.apply(RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.ic_user_profile)
                    .error(R.drawable.ic_user_profile)
            );
            // Loading into a recycled ImageView makes Glide drop any earlier request still pending
            // for it, so an old avatar cannot land on the new row.
            glide.into(avatarView);

            if (history.hasAttachment) {
                attachmentView.setVisibility(View.VISIBLE);
            } else {
                attachmentView.setVisibility(View.GONE);
            }

            // Set again on every bind so that a recycled row opens the record it now shows.
            itemView.setOnClickListener(view -> openDetail(history, view));
        }

        /**
         * Passes only the leave ID, under the key "leaveId", and starts the activity from the
         * row's own context.
         */
        private void openDetail(LeaveActionHistory history, View view) {
            Intent intent = new Intent(itemView.getContext(), LeaveApprovalDetailActivity.class);
            intent.putExtra("leaveId", history.leaveID);
            itemView.getContext().startActivity(intent);
        }
    }


}
