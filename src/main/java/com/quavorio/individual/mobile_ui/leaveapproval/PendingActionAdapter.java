/*
 * Turns a list of PendingLeaveApproval records into RecyclerView rows showing the name, the leave
 * type, a formatted date range, a circular Glide avatar and an attachment icon. Unlike the history
 * rows, these have no status label. setItems replaces the whole list, forces a full rebind and
 * then calls DataChangeListener.onDataChanged when a listener is set. Tapping a row starts
 * LeaveApprovalDetailActivity with the record's leaveID under "leaveId".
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
import com.quavorio.individual.domain.model.PendingLeaveApproval;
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

public class PendingActionAdapter extends RecyclerView.Adapter<PendingActionAdapter.PendingActionViewHolder> {
    /**
     * Empty until setItems is called; afterwards it holds the caller's list object, not a copy.
     */
    private List<PendingLeaveApproval> items = new ArrayList<>();
    /**
     * Called after every list replacement, only when non-null.
     */
    private DataChangeListener listener;

    @Override
    public PendingActionAdapter.PendingActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_action_row, parent, false);
        PendingActionViewHolder viewHolder = new PendingActionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PendingActionAdapter.PendingActionViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * The listener is told only after notifyDataSetChanged, so it sees the new item count. The
     * list must be non-null because getItemCount reads its size.
     */
    public void setItems(List<PendingLeaveApproval> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row. Holders are recycled, so bind
     * resets every view.
     */
    public class PendingActionViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView leaveTypeView;
        TextView dateView;
        ImageView attachmentView;

        public PendingActionViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.imgavatar);
            nameView = itemView.findViewById(R.id.tvName);
            leaveTypeView = itemView.findViewById(R.id.tvLeaveType);
            dateView = itemView.findViewById(R.id.tvLeaveDate);
            attachmentView = itemView.findViewById(R.id.imgAttachment);
        }

        private void bind(PendingLeaveApproval pendingLeaveApproval) {
            // Expects a date and a time separated by a literal T, with no zone, read in the
            // device's default time zone; Locale.US keeps parsing locale-independent.
            DateFormat sourceDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            try {
                Date fromDate = sourceDate.parse(pendingLeaveApproval.from);
                Date toDate = sourceDate.parse(pendingLeaveApproval.to);
                // Half-day labels are shown only when both fromHD and toHD are non-null.
                if (pendingLeaveApproval.fromHD != null && pendingLeaveApproval.toHD != null) {
                    dateView.setText(itemView.getResources().getString(R.string.startDateHDEndDateHD, DateUtils.formatDate(fromDate), pendingLeaveApproval.fromHD, DateUtils.formatDate(toDate), pendingLeaveApproval.toHD));
                } else {
                    dateView.setText(itemView.getResources().getString(R.string.startDateEndDate, DateUtils.formatDate(fromDate), DateUtils.formatDate(toDate)));
                }
            } catch (ParseException e) {
                // When parsing fails the date text is left unset, so a recycled row keeps its old
                // dates while the other fields still bind.
                e.printStackTrace();
            }
            nameView.setText(pendingLeaveApproval.name);
            leaveTypeView.setText(pendingLeaveApproval.leaveName);

            RequestBuilder<Drawable> glide = Glide.with(itemView.getContext())
                    .load(pendingLeaveApproval.profileImage);
            glide.apply(RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.ic_user_profile)
                    .error(R.drawable.ic_user_profile)
            );
            // Placeholder and error both use the default profile drawable. Loading into the
            // ImageView cancels any earlier request for that recycled view.
            glide.into(avatarView);
            if (pendingLeaveApproval.hasAttachment) {
                attachmentView.setVisibility(View.VISIBLE);
            } else {
                attachmentView.setVisibility(View.GONE);
            }

            // Reassigned on every bind so a recycled row opens the record it now shows.
            itemView.setOnClickListener(view -> openDetail(pendingLeaveApproval, view));

        }

        /**
         * Only leaveID is passed, under the key "leaveId".
         */
        private void openDetail(PendingLeaveApproval pendingLeaveApproval, View view) {
            Intent intent = new Intent(itemView.getContext(), LeaveApprovalDetailActivity.class);
            intent.putExtra("leaveId", pendingLeaveApproval.leaveID);
            itemView.getContext().startActivity(intent);
        }
    }


}
