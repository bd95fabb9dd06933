/*
 * Lists filter labels in a RecyclerView and reports a tapped row's position to an
 * OnItemClickListener. setItems replaces the label list and redraws every row; binding shows the
 * label and shows the check icon only beside the "All" label.
 */
package com.quavorio.individual.mobile_ui.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FilterNotificationAdapter extends RecyclerView.Adapter<FilterNotificationAdapter.FilterViewHolder> {
    /**
     * Empty until setItems is called, so no rows show before then; setItems keeps the passed list
     * by reference and needs a non-null one.
     */
    private List<String> items = new ArrayList<>();


    @Override
    public FilterNotificationAdapter.FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_notification_row, viewGroup, false);
        return new FilterNotificationAdapter.FilterViewHolder(view);
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FilterNotificationAdapter.FilterViewHolder filterViewHolder, final int i) {

        // Exact, case-sensitive match: the icon follows the label text, not the row last tapped,
        // and it is reset on each bind for recycled rows.
        if(items.get(i).equals("All"))
            filterViewHolder.selectIcon.setVisibility(View.VISIBLE);
        else
            filterViewHolder.selectIcon.setVisibility(View.GONE);

        filterViewHolder.typeText.setText(items.get(i));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView typeText;
        ImageView selectIcon;
        private FilterViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tvFilterType);
            selectIcon = itemView.findViewById(R.id.img_select);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is read at click time, so it may be set after rows exist; with none
            // set, taps do nothing.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
