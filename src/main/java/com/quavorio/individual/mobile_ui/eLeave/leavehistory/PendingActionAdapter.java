/*
 * Shows pending leave records as rows and reports taps by position. setData gives the adapter a
 * list and an avatar URL. onBindViewHolder fills a PendingActionViewHolder from one record and
 * hands it the current OnPageChangedListener. A tap calls that listener with the holder's adapter
 * position; the click handler set in PendingActionFragment turns that position back into a record.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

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
import com.quavorio.individual.mobile_ui.listener.OnPageChangedListener;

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

public class PendingActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Refers to the caller's list after setData, so any later change the caller makes to that list
     * shows up here.
     */
    private List<LeaveHistory> pendingLeaveHistories = new ArrayList<>();
    private String imageUrl;
    /**
     * Copied into each holder on every bind. A listener set later applies to a holder only once
     * that holder is bound again.
     */
    private OnPageChangedListener itemClickListener;

    private void bindHistory(PendingActionViewHolder holder, int position) {
        LeaveHistory leaveHistory = pendingLeaveHistories.get(position);
        holder.bind(leaveHistory);
    }

    public void setItemClickListener(OnPageChangedListener listener){
        this.itemClickListener = listener;
    }

    /**
     * No copy is made. The caller's list becomes the adapter's data, and every row is redrawn.
     */
    public void setData(List<LeaveHistory> leaveHistories, String imageUrl) {
        this.pendingLeaveHistories = leaveHistories;
        this.imageUrl = imageUrl;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pendingLeaveHistories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PendingActionViewHolder holder = (PendingActionViewHolder) viewHolder;
        bindHistory(holder, i);
        // Set on every bind, because a recycled holder may have been created before the listener
        // was set.
        holder.setClickListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pending_action_row, viewGroup, false);
        return new PendingActionViewHolder(itemView);
    }

    public class PendingActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnPageChangedListener clickListener;
        ImageView avatarView;
        TextView nameText;
        TextView leaveDateText;
        TextView leaveTypeText;
        ImageView attachmentView;

        public PendingActionViewHolder(View itemView) {
            super(itemView);
            TextView statusText = itemView.findViewById(R.id.tvStatus);
            avatarView = itemView.findViewById(R.id.imgavatar);
            attachmentView = itemView.findViewById(R.id.imgAttachment);
            nameText = itemView.findViewById(R.id.tvName);
            leaveTypeText = itemView.findViewById(R.id.tvLeaveType);
            leaveDateText = itemView.findViewById(R.id.tvLeaveDate);
            // Registered once per holder. Whether a tap does anything depends on the holder's
            // clickListener at that moment.
            itemView.setOnClickListener(this);
        }

        private void bind(LeaveHistory leaveHistory) {
            // Expects timestamps such as yyyy-MM-ddTHH:mm:ss. On a parse failure, the date view
            // keeps its previous text and binding continues.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

            try {
                Date fromDate = format.parse(leaveHistory.from);
                Date toDate = format.parse(leaveHistory.to);
                String leaveDateValue;
                // The half-day wording is used only when both fromHD and toHD are non-null.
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

            // Every row loads the same adapter-wide imageUrl, cropped to a circle, with the
            // profile icon as both placeholder and error image.
            RequestBuilder<Drawable> glideRequestBuilder = Glide
                    .with(itemView.getContext())
                    .load(imageUrl);

            glideRequestBuilder.apply(RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.ic_user_profile)
                    .error(R.drawable.ic_user_profile));
            glideRequestBuilder.into(avatarView);

            // the leave name is shown in the leave type row; the name row stays hidden
            leaveTypeText.setText(leaveHistory.name);

            // Set in both branches so a recycled holder does not keep the previous row's icon
            // state.
            if (leaveHistory.hasAttachment) {
                attachmentView.setVisibility(View.VISIBLE);
            } else {
                attachmentView.setVisibility(View.GONE);
            }
            nameText.setVisibility(View.GONE);
        }

        public void setClickListener(OnPageChangedListener listener){
            this.clickListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Nothing happens if no listener was set. The position comes from getAdapterPosition() at click time.
            if(clickListener != null){
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
                // longer bound, and that value is passed on as is.
                clickListener.onPageChanged(getAdapterPosition());
            }
        }
    }
}
