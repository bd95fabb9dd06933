/*
 * Binds MoreMenuItem rows, each showing a group header, a label and an icon, and runs the item's
 * MoreActionHandler on click. A header shows only where the title differs from the row above, so
 * groups must be contiguous. setItems copies the given list and rebinds every row.
 */
package com.quavorio.individual.mobile_ui.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;

import java.util.ArrayList;
import java.util.List;

public class MoreMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoreMenuItem> items = new ArrayList<>();

    /**
     * Copies into the adapter's own list, so later changes to the caller's list show only after
     * the next setItems.
     */
    public void setItems(List<MoreMenuItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0, int i) {
        // The cast holds because onCreateViewHolder only creates MoreMenuViewHolder.
        MoreMenuViewHolder viewHolder = (MoreMenuViewHolder) d0;
        MoreActionHandler action = items.get(i).action;

        viewHolder.headerLabel.setText(items.get(i).title);
        viewHolder.contentLabel.setText(items.get(i).subtitle);
        viewHolder.iconView.setImageDrawable(items.get(i).icon);

        // Visibility is set in both branches because recycled holders keep their last state.
        // Example: titles Leave, Leave, General show headers at 0 and 2 and hide the one at 1. A
        // null title on a row after the first throws here.
        if (i != 0 && items.get(i).title.equals(items.get(i-1).title)) {
            viewHolder.headerLabel.setVisibility(View.GONE);
        } else {
            viewHolder.headerLabel.setVisibility(View.VISIBLE);
        }

        // Captures the handler of this position at bind time; a later rebind replaces the
        // listener.
        viewHolder.layout.setOnClickListener(view -> {
            action.onAction();
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(R.layout.item_more_option_layout, viewGroup, false);
        MoreMenuViewHolder viewHolder = new MoreMenuViewHolder(v);
        return viewHolder;
    }

    static class MoreMenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView headerLabel;
        TextView contentLabel;
        ImageView iconView;

        MoreMenuViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.more_opt_item_layout);
            headerLabel = itemView.findViewById(R.id.more_opt_item_header);
            contentLabel = itemView.findViewById(R.id.more_opt_item_content);
            iconView = itemView.findViewById(R.id.more_opt_item_icon);
        }
    }
}
