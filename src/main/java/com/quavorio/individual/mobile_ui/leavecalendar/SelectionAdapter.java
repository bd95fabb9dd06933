/*
 * Binds NameValuePair entries to rows with a check icon and tracks which keys are selected. A tap
 * toggles the row's key in selectedValues and redraws every row. Labels show value while selection
 * is by name, so selections persist across setItems calls that refilter the list.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;

import java.util.ArrayList;

public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.SelectionViewHolder> {

    private ArrayList<NameValuePair> items;
    /**
     * Holds keys, not positions. getSelectedValues returns this same list, and setSelectedValues
     * replaces it with the caller's list, which later taps then modify.
     */
    private ArrayList<String> selectedValues = new ArrayList<>();

    public SelectionAdapter() {
        items = new ArrayList<>();
    }

    public ArrayList<String> getSelectedValues() {
        return selectedValues;
    }

    public class SelectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView checkBox;

        public SelectionViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.contents_title_id);
            checkBox = itemView.findViewById(R.id.checkbox_id);

            itemView.setOnClickListener(view -> toggleSelection(view));
        }

        private void toggleSelection(View view) {
            // Adding the key only when it is absent keeps repeated toggles from duplicating it; a
            // second tap removes it.
            if (!selectedValues.contains(items.get(getAdapterPosition()).name))
                selectedValues.add(items.get(getAdapterPosition()).name);
            else
                selectedValues.remove(items.get(getAdapterPosition()).name);

            // Rebinding every row updates the icon of the tapped one.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        if (selectedValues.contains(items.get(position).name))
            holder.checkBox.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_check_circle));
        else
            holder.checkBox.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.ic_radio_button));
        holder.titleView.setText(items.get(position).value);
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selection_roster_item_layout, parent, false);
        return new SelectionViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<NameValuePair> items) {
        this.items.clear();
        // Copies the given entries, so the caller may reuse or clear its own list afterwards.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectedValues(ArrayList<String> selectedValues) {
        this.selectedValues = selectedValues;
    }
}
