/*
 * Lists the elements of a single Statutories entry, showing each one's name and its amount
 * formatted with a currency. bind supplies the entry and the currency together and redraws the
 * rows. It reuses the payslip_bottom_item row layout, which has the same title and amount ids
 * PayElementAdapter uses.
 */
package com.quavorio.individual.mobile_ui.payslip.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Statutories;

public class StatutoryElementAdapter extends RecyclerView.Adapter<StatutoryElementAdapter.StatutoryElementViewHolder> {

    /**
     * Stays null until bind is called, and both the count and the bind step read its elementList.
     */
    Statutories statutory;
    private String currency = "";

    @Override
    public void onBindViewHolder(StatutoryElementViewHolder holder, int position) {
        holder.nameText.setText(statutory.elementList.get(position).Name);
        // The amount uses the same payment_Amount string as the payslip history, with currency as
        // the first argument and the amount as the second.
        holder.amountText.setText(holder.itemView.getContext().getString(R.string.payment_Amount,currency, statutory.elementList.get(position).Amount));
    }

    @Override
    public StatutoryElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payslip_bottom_item, parent, false);
        return new StatutoryElementViewHolder(contactView);
    }

    /**
     * Swaps in a new entry and rebinds every row, which lets an outer card reuse this adapter for
     * a different entry.
     */
    public void bind(Statutories statutories, String currency) {
        this.statutory = statutories;
        this.currency = currency;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return statutory.elementList.size();
    }


    class StatutoryElementViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView amountText;
        StatutoryElementViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.pay_item_title_tv);
            amountText = itemView.findViewById(R.id.pay_item_amount_tv);
        }

    }
}
