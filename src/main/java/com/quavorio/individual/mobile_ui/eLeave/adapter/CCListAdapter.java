/*
 * Shows a list of text tags, each row with a close icon that removes its tag. Tags come in through
 * setTags, which also registers the removal listener, or one at a time through addTag. Tapping a
 * close icon deletes the tag at that row, reports the position to the listener and redraws the
 * whole list.
 */
package com.quavorio.individual.mobile_ui.eLeave.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;

import java.util.ArrayList;

public class CCListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> tags = new ArrayList<>();

    private OnTagRemovedListener removeListener;

    public interface OnTagRemovedListener {
        void onTagRemoved(int position);
    }

    public class CCRowViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView closeButton;

        public CCRowViewHolder(View itemView) {
            super(itemView);
            this.text = itemView.findViewById(R.id.tvText);
            this.closeButton = itemView.findViewById(R.id.imgClose);
        }
    }

    /**
     * The tag is removed before the listener is told, so the listener sees the list without it.
     */
    private void removeTag(int position, View view) {
        this.tags.remove(position);
        if (this.removeListener != null) {
            this.removeListener.onTagRemoved(position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Trims the tag and skips it when the trimmed text is already present, so "a" and " a " end up
     * as one tag; the list is redrawn either way.
     */
    public void addTag(String tag) {
        if (!this.tags.contains(tag.trim())) {
            this.tags.add(tag.trim());
        }
        this.notifyDataSetChanged();
    }

    /**
     * Copies the given tags into the adapter's own list, so later changes to the caller's list
     * don't show here.
     */
    public void setTags(ArrayList<String> tags, OnTagRemovedListener removeListener) {
        this.tags.clear();
        this.tags.addAll(tags);
        this.removeListener = removeListener;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets type 1; onCreateViewHolder ignores the type and inflates the same
        // row layout for both types.
        if (position == this.tags.size() - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CCRowViewHolder holder1 = (CCRowViewHolder) holder;
        holder1.text.setText(this.tags.get(position));
        // The click captures the bound position. Every change calls notifyDataSetChanged, which
        // rebinds all rows, so the captured positions match the list again after each removal.
        holder1.closeButton.setOnClickListener((v) -> this.removeTag(position, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_row_layout, parent, false);
        return new CCRowViewHolder(view);
    }
}
