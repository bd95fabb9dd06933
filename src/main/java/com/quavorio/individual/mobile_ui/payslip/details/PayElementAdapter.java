/*
 * Lists pay elements as a name and an amount, with an optional text prefix before each amount. The
 * bottomStyle flag given to the constructor picks one of two row layouts; both must contain the
 * same title and amount view ids.
 */
package com.quavorio.individual.mobile_ui.payslip.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.PayElementNew;

import java.util.ArrayList;

public class PayElementAdapter extends RecyclerView.Adapter<PayElementAdapter.PayElementViewHolder> {

    private ArrayList<PayElementNew> elements;
    /**
     * Starts empty so concat never runs on null; a later value is used only when rows are next
     * bound.
     */
    private String amountPrefix = "";
    private boolean bottomStyle;

    public PayElementAdapter(ArrayList<PayElementNew> elements, boolean bottomStyle) {
        this.elements = elements;
        this.bottomStyle = bottomStyle;
    }

    @Override
    public void onBindViewHolder(PayElementViewHolder holder, int position) {
        holder.titleText.setText(elements.get(position).elementName);
        // The amount comes from String.valueOf, so it shows the number's default Java text form
        // with no rounding or grouping.
        holder.amountText.setText(amountPrefix.concat(String.valueOf(elements.get(position).payAmount)));
    }

    @Override
    public PayElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = bottomStyle ?
                LayoutInflater.from(parent.getContext()).inflate(R.layout.payslip_bottom_item, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.payslip_item, parent, false);
        return new PayElementViewHolder(contactView);
    }

    /**
     * Calls no notify method, so it should be set before the list is shown or followed by a
     * refresh.
     */
    public void setAmountPrefix(String amountPrefix) {
        this.amountPrefix = amountPrefix;
    }

    @Override
    public int getItemCount() {
        return elements.size();
    }

    class PayElementViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView amountText;

        PayElementViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.pay_item_title_tv);
            amountText = itemView.findViewById(R.id.pay_item_amount_tv);
        }

    }
}
