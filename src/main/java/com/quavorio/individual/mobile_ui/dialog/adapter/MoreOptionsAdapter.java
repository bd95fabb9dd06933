/*
 * Shows a list of option strings as tappable rows and reports the tapped row's text to a
 * StringSelectListener. The adapter keeps the caller's list object itself rather than a copy, so
 * getItemCount and binding read whatever that list holds at the time. Each row is inflated from
 * list_row_more and its text goes into the view with id title.
 */
package com.quavorio.individual.mobile_ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.callback.StringSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MoreOptionsAdapter extends RecyclerView.Adapter<MoreOptionsAdapter.TitleViewHolder> {
    Context context;
    StringSelectListener listener;
    List<String> items = new ArrayList<>();

    /**
     * The listener must be non-null, because every row tap calls it without a check, and the items
     * list passed here replaces the empty default list.
     */
    public MoreOptionsAdapter(Context context, StringSelectListener listener, List<String> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Only the string reaches the listener; the tapped view is accepted but not passed on.
     */
    private void onItemClicked(String string, View view) {
        listener.onStringSelected(string);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int i) {
        // Reads by holder.getAdapterPosition() rather than i. The click handler keeps the text captured here at
        // bind time.
        String item = items.get(holder.getAdapterPosition());
        holder.titleView.setText(item);
        holder.itemView.setOnClickListener(view -> onItemClicked(item, view));
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the stored context, not the parent's, and the row is inflated
        // without attaching it, as RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_row_more, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the title view once per row so that binding only has to set its text.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
