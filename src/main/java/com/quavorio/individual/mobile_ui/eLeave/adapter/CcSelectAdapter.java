/*
 * Shows two parallel lists passed in together, the people and their selected flags, and draws each
 * row from both by position. A tap calls the listener with the clicked view, the row's adapter
 * position at that moment and that person. The adapter never changes a flag: the caller updates
 * its own flag list and hands it back through setItems to redraw.
 */
package com.quavorio.individual.mobile_ui.eLeave.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.CC;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the people that can be copied on a leave application, each with a check mark for whether
 * it is selected; a tap reports the row's position and person to the listener.
 */
public class CcSelectAdapter extends RecyclerView.Adapter<CcSelectAdapter.CcViewHolder> {

    /**
     * Implemented by the screen that owns the selection; it decides what a tap does to the flags.
     */
    public interface CcSelectListener {
        void onCcSelected(View v, int position, CC cc);
    }

    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn before the first setItems.
     */
    private List<CC> items = new ArrayList<>();
    /**
     * Kept parallel to items by index; it may be shorter than items, which onBindViewHolder
     * allows.
     */
    private List<Boolean> selectedFlags = new ArrayList<>();
    private CcSelectListener selectListener;

    /**
     * Keeps both lists by reference; the flag at an index tells whether the person at the same
     * index is selected.
     */
    public void setItems(List<CC> items, List<Boolean> selectedFlags) {
        this.items = items;
        this.selectedFlags = selectedFlags;
        // The whole list may have changed, so every visible row is rebound. A caller that changes
        // a flag inside the same list must still call setItems, or the check marks stay as last
        // drawn.
        notifyDataSetChanged();
    }

    public void setSelectListener(CcSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public CcViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_select_row, parent, false);
        return new CcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CcViewHolder holder, int position) {
        // A missing flag counts as not selected: with 3 people and 2 flags, position 2 fails the
        // size test and is drawn unchecked without reading the flag list.
        holder.bind(items.get(position), position < selectedFlags.size() && selectedFlags.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class rather than a static one, so the tap handler can read the adapter's current
     * selectListener.
     */
    class CcViewHolder extends RecyclerView.ViewHolder {
        ImageView profileImage;
        TextView nameText;
        TextView emailText;
        ImageView checkImage;

        CcViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.imgProfile);
            nameText = itemView.findViewById(R.id.tvName);
            emailText = itemView.findViewById(R.id.tvEmail);
            checkImage = itemView.findViewById(R.id.imgCheck);
        }

        /**
         * Every view is set on each bind, because a recycled row still shows the previous person
         * until it is overwritten.
         */
        void bind(CC cc, boolean selected) {
            nameText.setText(cc.fullName);
            emailText.setText(cc.workEmail);
            checkImage.setImageResource(selected ? R.drawable.ic_check_circle : R.drawable.ic_radio_button);
            // The photo is cropped to a circle; the user icon shows while it loads and again if
            // loading fails.
            Glide.with(itemView.getContext()).load(cc.image)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.ic_user_profile)
                            .error(R.drawable.ic_user_profile))
                    .into(profileImage);
            // The listener is read when the tap happens, so one set after binding still receives
            // taps on rows already drawn.
            itemView.setOnClickListener(v -> {
                if (selectListener != null) {
                    // getAdapterPosition is read at tap time and so reflects moves since this row
                    // was bound, not the position passed to bind.
                    selectListener.onCcSelected(v, getAdapterPosition(), cc);
                }
            });
        }
    }
}
