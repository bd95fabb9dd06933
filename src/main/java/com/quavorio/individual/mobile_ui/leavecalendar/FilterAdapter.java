/*
 * Lists filter names as text rows and reports the position of a tapped row to the registered
 * OnItemClickListener. setItems stores the given list and redraws. The click handler is attached
 * once per holder, when the holder is created.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private List<String> items = new ArrayList<>();
    private OnItemClickListener listener;

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_row, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.filterTypeText.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear only after another notify.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView filterTypeText;

        private FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            filterTypeText = itemView.findViewById(R.id.tvFilterType);
            itemView.setOnClickListener(this::handleClick);
        }

        /**
         * Taps are ignored while no listener is set. getAdapterPosition can return NO_POSITION
         * while the row is being removed or the data is changing.
         */
        private void handleClick(View v) {
            if (listener != null)
                listener.onItemClick(v, getAdapterPosition());
        }
    }

}
