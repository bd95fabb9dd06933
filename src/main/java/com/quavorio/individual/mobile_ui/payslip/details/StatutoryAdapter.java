/*
 * Shows one card per Statutories entry, each holding its own vertical nested list of element names
 * and amounts, with dashed dividers between them. Every card gets a new StatutoryElementAdapter
 * when its holder is created. On bind, that inner adapter is refilled with this entry and the
 * shared currency.
 */
package com.quavorio.individual.mobile_ui.payslip.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Statutories;

import java.util.List;

public class StatutoryAdapter extends RecyclerView.Adapter<StatutoryAdapter.StatutoryViewHolder> {

    private List<Statutories> statutories;
    private String currency = "";
    /**
     * Set just before each holder is built, so the holder constructor can attach it; only the
     * newest one is kept here.
     */
    StatutoryElementAdapter elementAdapter;

    @Override
    public void onBindViewHolder(StatutoryViewHolder holder, int position) {

        // Rebinds the adapter attached to this holder's own nested list.
        ((StatutoryElementAdapter) holder.elementRecyclerView.getAdapter()).bind(statutories.get(position), currency);
    }

    @Override
    public StatutoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must come before the holder is constructed, because the constructor reads this
        // field to give the new card its own inner adapter.
        elementAdapter = new StatutoryElementAdapter();
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payslip_statutory_layout, parent, false);
        return new StatutoryViewHolder(contactView);
    }

    /**
     * Does not refresh; set it before setStatutories so the first bind already uses it.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setStatutories(List<Statutories> statutories) {
        this.statutories = statutories;
        notifyDataSetChanged();
    }

    /**
     * Reads statutories.size(), so setStatutories has to run before the list first asks for a
     * count.
     */
    @Override
    public int getItemCount() {
        return statutories.size();
    }

    class StatutoryViewHolder extends RecyclerView.ViewHolder {

        RecyclerView elementRecyclerView;

        StatutoryViewHolder(View itemView) {
            super(itemView);

            elementRecyclerView = itemView.findViewById(R.id.statutory_recycler_view);
            elementRecyclerView.setAdapter(elementAdapter);
            elementRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));

            // Divides the inner elements with the bg_dash drawable; the decoration skips the first
            // element.
            ItemDividerDecoration itemDividerDecoration = new ItemDividerDecoration(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_dash));
            elementRecyclerView.addItemDecoration(itemDividerDecoration);
        }

    }
}
